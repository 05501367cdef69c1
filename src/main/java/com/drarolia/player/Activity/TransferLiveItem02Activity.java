/*
 * Lets the user enter an amount to convert out of the transferable balance, keeps it within that
 * balance, and shows what remains after the fee. The balance and the fee arrive as strings in the
 * starting Intent. Each text edit sets applyAmount, then setFinal recomputes result and doTransfer
 * and restyles the button. The transfer button opens TransferLiveItem03Activity only when
 * doTransfer is true, passing the entered amount, fee and result. When that screen returns
 * RESULT_OK, this one passes RESULT_OK up and finishes, so the whole chain closes together.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityTransferLiveItem02Binding;

import java.math.BigDecimal;

public class TransferLiveItem02Activity extends AppCompatActivity {

    Activity activity;
    ActivityTransferLiveItem02Binding binding;

    /**
     * Transferable amount from the "possible" extra; it is the upper bound for input and the text
     * used by the full-amount button.
     */
    String possible;
    /**
     * Decimal string subtracted from the entered amount in setFinal.
     */
    String fee;
    String applyAmount; //신청금액
    String result; //적용금액
    /**
     * False until setFinal first runs, so the button does nothing before any text is entered.
     */
    boolean doTransfer; //전환신청 가능?

    /**
     * Inside this lambda, result is the ActivityResult, not the field. RESULT_OK from the confirm
     * step means the transfer completed, so it is passed up and this screen closes too.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_live_item02);
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "TransferLiveItem02Activity"));

        possible = getIntent().getStringExtra("possible");
        fee = getIntent().getStringExtra("fee");

        binding.possibleCount.setText(Html.fromHtml(activity.getString(R.string.possible_transfer_amount, possible)));
        binding.fee.setText(fee + " " + activity.getString(R.string.CANDY));

        EditText();
        Click();
    }

    void Click() {
        binding.back.setOnClickListener(v -> activityClose() );

        //전액전환
        binding.transferAmountAll.setOnClickListener(v -> {
            // Setting the text fires the TextWatcher, which clamps the amount and recomputes the
            // result; the cursor then moves to the end.
            binding.transferAmountEdit.setText(possible);
            binding.transferAmountEdit.setSelection(possible.length());
        });

        //전환 실행
        binding.doTransfer.setOnClickListener(v -> {
            // Ignored while the amount after the fee is negative or nothing has been entered yet.
            if (! doTransfer) return;

            Intent intent = new Intent(activity, TransferLiveItem03Activity.class);
            intent.putExtra("apply", applyAmount);
            intent.putExtra("fee", fee);
            intent.putExtra("result", result);
            launcher.launch(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    //전환신청 금액
    void EditText() {
        binding.transferAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is left empty, the amount is reset to 0.
                if (s.length() == 0) {
                    // "0" keeps BigDecimal parsing in setFinal valid; with fee "5" the difference
                    // is -5, so result shows "0" and the button is disabled.
                    applyAmount = 0 + "";
                    setFinal();
                } else if (count == 2) {
                    // Reached only when two characters were inserted at once; a leading zero such
                    // as "05" is cut to "5".
                    if (s.toString().charAt(0) == '0') { //0이 제일 앞에 오는경우
                        // setText re-enters this watcher with the shortened text before the next
                        // lines run, so setFinal runs twice with the same value.
                        binding.transferAmountEdit.setText(s.toString().substring(1));
                        binding.transferAmountEdit.setSelection(binding.transferAmountEdit.length());
                        applyAmount = binding.transferAmountEdit.getText().toString();
                        setFinal();
                    } else {
                        applyAmount(s.toString());
                    }
                } else {
                    applyAmount(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //전환신청 금액
    void applyAmount(String pApplyAmount) {
        // BigDecimal compares by numeric value, so "100.0" and "100" count as equal here, where a
        // string comparison would not.
        BigDecimal a = new BigDecimal(pApplyAmount);
        BigDecimal b = new BigDecimal(possible);
        // Example: possible "100", typed "150": the field is replaced by "100" and applyAmount
        // becomes "100". Replacing the text triggers the watcher again with "100", which passes
        // this check.
        if (a.compareTo(b) > 0) { //보유금액 초과
            binding.transferAmountEdit.setText(possible);
            binding.transferAmountEdit.setSelection(possible.length());
            applyAmount = possible;
        }
        else {
            applyAmount = pApplyAmount;
        }
        setFinal();
    }

    //전환신청 결과 금액 표시
    void setFinal() {
        // Example: fee "5" with applyAmount "100" gives "95" and an enabled button. "5" gives "0"
        // and is still enabled, because only a negative difference blocks. "3" gives -2, which is
        // shown as "0" and disabled.
        BigDecimal f = new BigDecimal(fee);
        BigDecimal a = new BigDecimal(applyAmount);
        BigDecimal r = a.subtract(f);
        result = r.toString();

        // Reset on every call, so a blocked state clears once the amount covers the fee.
        doTransfer = true;
        if (r.compareTo(BigDecimal.ZERO) < 0) {
            doTransfer = false;
            result = "0";
        }
        binding.resultAmount.setText(result);

        int textColor;
        int backgroundColor;
        if (doTransfer) { //전환신청가능
            textColor = ContextCompat.getColor(activity, R.color.draroliaFontWhite);
            backgroundColor = ContextCompat.getColor(activity, R.color.draroliaPrimary);
        }
        else { //전환신청불가
            textColor = ContextCompat.getColor(activity, R.color.draroliaFontGray);
            backgroundColor = ContextCompat.getColor(activity, R.color.draroliaFontWhite);
        }
        binding.doTransfer.setTextColor(textColor);
        binding.doTransfer.setBackgroundColor(backgroundColor);
    }

    /**
     * Slides left to right, the reverse of the transition used when opening the next step.
     */
    void activityClose() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    /**
     * Routes the system back action through the same close path and animation.
     */
    @Override
    public void onBackPressed() {
        activityClose();
    }
}

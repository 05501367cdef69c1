/*
 * Lets the user enter an amount and a receiving address for a coin transfer, keeps the amount text
 * and the total shown below it in step while the user types, and hands a checked request to
 * WalletConfirmActivity. onCreate reads the min, max and fee extras, then Click wires the buttons
 * and EditText wires two text watchers. The amount watcher cleans each edit and calls
 * UpdateAmount, which clamps the value, writes the total and sets the minus and minOver flags that
 * the send button checks later. coinText and addressText, set by the two watchers, decide whether
 * back asks before leaving. A RESULT_OK from the confirm screen notifies the wallet fragments and
 * closes this screen.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.Fragment.HotWalletFragment;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityWalletWithdrawalBinding;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class WalletWithdrawalActivity extends AppCompatActivity {

    Activity activity;
    ActivityWalletWithdrawalBinding binding;

    String marketId;
    String minAmount;
    String maxAmount;
    String fee;

    boolean minus;
    /**
     * True while the amount field holds text that the amount watcher neither clears nor rewrites;
     * with addressText it makes back ask before leaving.
     */
    boolean coinText;
    /**
     * True while the receiving address field is non-empty.
     */
    boolean addressText;
    /**
     * Starts false, so a fresh screen cannot send; UpdateAmount sets it true once the amount text,
     * after clamping, is at least minWey.
     */
    boolean minOver;

    /**
     * Minimum sendable amount, compared against the amount text in UpdateAmount and shown in the
     * minimum-send toast.
     */
    String minWey = "1";
    /**
     * Ten to the power -18; UpdateAmount raises amounts above zero but below this to this value.
     */
    String oneWey = "0.000000000000000001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_withdrawal);

        // An instance recreated from saved state does not rebuild this screen: it closes itself
        // and the app restarts at IntroActivity, so the code below never runs without the original
        // intent extras.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;

        CommonUtil.StatusBarColor(WalletWithdrawalActivity.this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "WalletWithdrawalActivity"));

        // Turning off long press keeps the selection and paste menu from opening on the amount
        // field.
        binding.walletWithdrawalAmountEdit.setLongClickable(false);

        Intent intent = getIntent();
        // "min", "max" and "fee" must be numeric strings that BigDecimal can parse. UpdateAmount
        // and the send button parse them, and they throw otherwise.
        marketId = intent.getStringExtra("marketId");
        minAmount = intent.getStringExtra("min");
        maxAmount = intent.getStringExtra("max");
        fee = intent.getStringExtra("fee");

        // The max extra is shown as the sendable amount; Html.fromHtml renders the markup held in
        // the string resource.
        String holdingCoin = String.valueOf(Html.fromHtml(activity.getString(R.string.send_possible_amount_cfx, CommonUtil.convertNumber(maxAmount))));
        binding.walletWithdrawalHoldingCoinText.setText(holdingCoin);
        binding.walletWithdrawalFeeText.setText(fee);
        binding.walletWithdrawalFeeQuestionText.setText(Html.fromHtml(activity.getString(R.string.token_cfx_send_tool_tip, fee)));

        // Runs on every layout pass, so the keyboard height kept in the shared CM object is
        // recomputed whenever the layout changes.
        binding.withdrawalLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> CM.get().keyboardHeight = CommonUtil.KeyboardHeight(binding.withdrawalLayout));

        // The listener is a static field and is null when the main wallet screen has not
        // registered one, hence the check.
        if(MainWalletActivity.mainWalletListener != null) {
            MainWalletActivity.mainWalletListener.ListenerMainWallet(0, true);
        }

        Click();
        EditText();
    }


    void Click() {
        // Close goes through onBackPressed, so it also asks for confirmation when either field has
        // text.
        binding.walletWithdrawalCloseImage.setOnClickListener(v -> onBackPressed());

        binding.walletWithdrawalBottomWithdrawalText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Set in UpdateAmount when the formatted total starts with "-". While it is true,
                // the button does nothing.
                if(minus) {
                    return;
                }

                // Matches only the exact text "0"; values such as "0.0" pass here and are stopped
                // by the minOver check below.
                if(binding.walletWithdrawalAmountEdit.getText().toString().equals("0")) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_send_zero_coin), Toast.LENGTH_SHORT);
                    return;
                }

                if(binding.walletWithdrawalAmountEdit.getText().length() == 0 || binding.walletWithdrawalReceivingEdit.getText().length() == 0) {
                    return;
                }

                // Sending to the user's own stored wallet address is refused; the comparison is
                // exact and case-sensitive.
                if(CM.get().pref.getString("WALLET_ADDRESS", "").equals(binding.walletWithdrawalReceivingEdit.getText().toString())) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_send_your_wallet), Toast.LENGTH_SHORT);
                    return;
                }

                // An amount below minWey leaves minOver false, so the send is refused with a toast
                // naming the minimum.
                if(!minOver) {
                    String minWeyMessage = String.valueOf(Html.fromHtml(activity.getString(R.string.minimum_send, minWey)));
                    CommonUtil.CustomToast(activity, minWeyMessage, Toast.LENGTH_LONG);
                    return;
                }

                // The address must start with "0x" and be 42 characters long, which leaves 40
                // characters after the prefix; the characters themselves are not checked.
                if(!binding.walletWithdrawalReceivingEdit.getText().toString().startsWith("0x") || binding.walletWithdrawalReceivingEdit.getText().toString().length() != 42) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_check_address), Toast.LENGTH_LONG);
                    return;
                }


                // The total passed on is the typed amount plus the fee, for example "2" and fee
                // "0.5" give "2.5".
                BigDecimal sum = new BigDecimal(binding.walletWithdrawalAmountEdit.getText().toString()).add(new BigDecimal(fee));

                Intent intent = new Intent(activity, WalletConfirmActivity.class);
                intent.putExtra("address", binding.walletWithdrawalReceivingEdit.getText().toString());
                intent.putExtra("sendCoin", binding.walletWithdrawalAmountEdit.getText().toString());
                intent.putExtra("total", String.valueOf(sum));
                intent.putExtra("fee", fee);
                // Request code 0 reaches the non-scanner branch of onActivityResult, where
                // RESULT_OK finishes this screen.
                startActivityForResult(intent, 0);
            }
        });

        // Opening one tooltip hides the other, so these handlers never leave the fee and total
        // tooltips both visible.
        binding.walletWithdrawalTransferLayout.setOnClickListener(v -> {
            if(binding.walletWithdrawalTotalQuestionLayout.getVisibility() == View.VISIBLE) {
                binding.walletWithdrawalTotalQuestionLayout.setVisibility(View.GONE);
            }
            binding.walletWithdrawalFeeQuestionLayout.setVisibility(View.VISIBLE);
        });

        binding.walletWithdrawalFeeQuestionClose.setOnClickListener(v -> {
            binding.walletWithdrawalFeeQuestionLayout.setVisibility(View.GONE);
        });

        binding.walletWithdrawalTotalTextLayout.setOnClickListener(v -> {
            if(binding.walletWithdrawalFeeQuestionLayout.getVisibility() == View.VISIBLE) {
                binding.walletWithdrawalFeeQuestionLayout.setVisibility(View.GONE);
            }
            binding.walletWithdrawalTotalQuestionLayout.setVisibility(View.VISIBLE);
        });

        binding.walletWithdrawalTotalQuestionClose.setOnClickListener(v -> {
            binding.walletWithdrawalTotalQuestionLayout.setVisibility(View.GONE);
        });

    }


    void EditText() {
        binding.walletWithdrawalAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText inside this watcher runs onTextChanged again on the new text before
                // the current call goes on, so every rewrite below is checked by a nested pass.
                if(s.length() == 0) {
                    coinText = false;
                    binding.walletWithdrawalBottomWithdrawalText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                    binding.walletWithdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                    // An empty amount resets the total to 0 and greys the send button.
                    binding.walletWithdrawalAmountText.setText("0");

                } else if(s.length() == 1 && s.toString().equals(".")) {
                    // A lone "." is cleared; the nested pass then takes the empty branch.
                    coinText = false;
                    binding.walletWithdrawalAmountEdit.setText("");

                } else if(s.length() == 2 && s.toString().charAt(0) == '0' && s.toString().charAt(1) != '.') {
                    // Drops a leading zero before a digit, for example "05" becomes "5" with the
                    // cursor after it, while "0." is kept so decimals can follow.
                    coinText = false;
                    binding.walletWithdrawalAmountEdit.setText(s.toString().substring(1, 2));
                    binding.walletWithdrawalAmountEdit.setSelection(s.toString().substring(1, 2).length());

                } else {
                    coinText = true;
                    // 마지막 글자가 "." 이면 "." 개수를 세어 2개 이상일 때 마지막 글자를 지운다
                    if(".".equals(String.valueOf(s.charAt(s.length() - 1)))) {
                        // BigDecimal accepts "5." as 5, so a single trailing dot reaches
                        // UpdateAmount unchanged.
                        int cnt = 0;
                        for(int i=0; i<s.length(); i++) {
                            if(String.valueOf(s.charAt(i)).equals(".")) {
                                cnt++;
                            }
                        }

                        if(cnt < 2) {
                            UpdateAmount(s);
                        } else {
                            binding.walletWithdrawalAmountEdit.setText(s.toString().substring(0, s.length() - 1));
                            binding.walletWithdrawalAmountEdit.setSelection(s.toString().substring(0, s.length() - 1).length());
                        }

                    } else {
                        // A dot inserted when one already exists is cut out by its inserted range:
                        // typing "." after the 1 in "1.5" gives "1..5", cut back to "1.5".
                        // UpdateAmount is skipped because the nested pass runs it on the corrected
                        // text.
                        if(s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
                            binding.walletWithdrawalAmountEdit.setText(s.toString().substring(0, start) + s.toString().substring(start + count));
                            binding.walletWithdrawalAmountEdit.setSelection(start);
                            return;
                        }

                        // At most 8 decimal places are kept: "1.123456789" becomes "1.12345678". s
                        // is reassigned so that UpdateAmount below parses the trimmed value, not
                        // the rejected one.
                        if (s.toString().contains(".") && s.toString().substring(s.toString().indexOf(".") + 1).length() > 8) {
                            binding.walletWithdrawalAmountEdit.setText(s.toString().substring(0, s.length() - 1));
                            binding.walletWithdrawalAmountEdit.setSelection(s.toString().substring(0, s.length() - 1).length());
                            s = s.toString().substring(0, s.length() - 1);

                        }

                        UpdateAmount(s);
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.walletWithdrawalReceivingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the address greys the send button whatever the amount holds.
                if(s.length() == 0) {
                    addressText = false;
                    binding.walletWithdrawalBottomWithdrawalText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                    binding.walletWithdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

                } else {
                    addressText = true;
                    // The button is coloured active only when both fields have text; this is
                    // appearance only, as the send handler makes its own checks.
                    if(binding.walletWithdrawalAmountEdit.getText().length() != 0) {
                        binding.walletWithdrawalBottomWithdrawalText.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                        binding.walletWithdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The first matching branch wins: above the stored HOT_CFX balance, above zero but below
     * oneWey, above maxAmount, or otherwise. The first three rewrite the field, which reruns the
     * amount watcher and so this method on the new value; only the last sets minus.
     */
    void UpdateAmount(CharSequence s) {
        BigDecimal editCoin = new BigDecimal(s.toString());
        BigDecimal draroliaWey = new BigDecimal(oneWey);
        BigDecimal dMax = new BigDecimal(maxAmount);
        BigDecimal min = new BigDecimal(minAmount);
        BigDecimal dFee = new BigDecimal(fee);

        BigDecimal dPreference = new BigDecimal(CommonStatic.WeyToEther(CM.get().pref.getString("HOT_CFX", "0"), 8)); // 쉐어드 값
        // A stored balance of zero or less turns this cap off, leaving maxAmount as the only upper
        // limit.
        if(dPreference.compareTo(BigDecimal.ZERO) > 0 && editCoin.compareTo(dPreference) > 0) {
            // An amount over the stored balance is replaced by balance minus the fee shown on
            // screen. For example, balance 10 and fee 0.5 give an amount of 9.5, and the watcher
            // that this setText runs again shows the total, 10.
            binding.walletWithdrawalAmountEdit.setText(dPreference.subtract(new BigDecimal(binding.walletWithdrawalFeeText.getText().toString())).toString());

        } else if(editCoin.compareTo(BigDecimal.ZERO) > 0 && editCoin.compareTo(draroliaWey) < 0) {
            // The total shown is oneWey plus the fee read from the fee text.
            String eTotal = draroliaWey.add(new BigDecimal(binding.walletWithdrawalFeeText.getText().toString())).toString();
            binding.walletWithdrawalAmountEdit.setText(oneWey);
            binding.walletWithdrawalAmountText.setText(eTotal);

        } else if(editCoin.compareTo(dMax) > 0) {
            // For example max "100" and typed "150" rewrite the field to "100"; the nested pass
            // computes the total.
            binding.walletWithdrawalAmountEdit.setText(dMax.toString());

        } else {
            // Rounded to 18 decimals and formatted with grouping and up to 18 fraction digits, so
            // amount 1234.5 with fee 0.5 shows as "1,235".
            String total = new DecimalFormat("###,###.##################").format(editCoin.setScale(18, BigDecimal.ROUND_HALF_EVEN).add(dFee));
            binding.walletWithdrawalAmountText.setText(total);

            // minus is true only if amount plus fee is negative, shown as a leading minus sign.
            minus = String.valueOf(total.charAt(0)).equals("-");
        }


        if(s.length() != 0) {
            BigDecimal min1 = new BigDecimal(minWey);
            // Reads the field rather than s, so after a branch above rewrote it the check uses the
            // clamped value; "0.5" sets minOver false and greys the button, "1" or more sets it
            // true.
            BigDecimal editCoinPlus = new BigDecimal(binding.walletWithdrawalAmountEdit.getText().toString());

            if(editCoinPlus.compareTo(min1) < 0) {
                minOver = false;
                binding.walletWithdrawalBottomWithdrawalText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                binding.walletWithdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

            } else {
                minOver = true;
                binding.walletWithdrawalBottomWithdrawalText.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                binding.walletWithdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));

            }

        }

    }

    @Override
    public void onBackPressed() {
        // Confirm closes the screen with a slide animation; no handler is set on cancel here, so
        // it is left to DialogDefault.
        if(coinText || addressText) {
            final DialogDefault dialog = new DialogDefault(activity);
            TextView dialogExclamationMark = dialog.findViewById(R.id.dialog_default_first_text);
            TextView dialogExit = dialog.findViewById(R.id.dialog_default_second_text);

            TextView btnCancel = dialog.findViewById(R.id.dialog_default_cancel);
            TextView btnDelete = dialog.findViewById(R.id.dialog_default_confirm);

            dialogExclamationMark.setText(activity.getString(R.string.cancel_transfer_coin));

            dialogExit.setVisibility(View.GONE);

            btnCancel.setText(activity.getString(R.string.cancel));
            btnCancel.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

            btnDelete.setText(activity.getString(R.string.confirm));
            btnDelete.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));

            btnDelete.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dialog.cancel();
                    finish();
                    overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
                }
            });

            dialog.show();

        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == IntentIntegrator.REQUEST_CODE) { // 바코드 스캔 결과
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // ZXing returns null contents when the scan was cancelled, leaving the address as it
            // was.
            if(result.getContents() != null) {
                binding.walletWithdrawalReceivingEdit.setText(result.getContents());
            }

        } else {
            // Only RESULT_OK calls the hot and cold wallet listeners, where registered, and closes
            // this screen; any other result leaves it open for edits.
            if (resultCode == RESULT_OK) {
                if(HotWalletFragment.walletHotListener != null) {
                    HotWalletFragment.walletHotListener.ListenerWalletHot(0, "");
                }

                if(ColdWalletFragment.walletColdListener != null) {
                    ColdWalletFragment.walletColdListener.ListenerWalletCold();
                }

                finish();

            }

        }

    }

}

/*
 * Confirms a CFX transfer prepared by the previous screen and takes it through a password step
 * and, when enabled, an OTP step before sending it. onCreate displays the address, amount, fee and
 * total from the intent. The confirm button starts InputPasswordActivity, whose result stores the
 * password and then opens the OTP screen or calls TokenTransfer directly, depending on the OTP
 * preference. On success TokenTransfer opens TokenTransferCompleteActivity; when that returns
 * RESULT_OK, this screen passes RESULT_OK to its own caller and finishes.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityWalletConfirmBinding;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class WalletConfirmActivity extends AppCompatActivity {

    Activity activity;

    /**
     * password and otpCode are filled in by the launcher callbacks; otpCode stays null when OTP is
     * off and is sent as null.
     */
    String address, sendCoin, total, fee, password, otpCode;

    ActivityWalletConfirmBinding binding;

    /**
     * The launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> launcherPassword = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A result without a data intent is ignored even when it is OK, so the flow stops
                // there.
                if (result.getData() == null) return;

                Intent intent = result.getData();

                if (result.getResultCode() == Activity.RESULT_OK) {
                    password = intent.getStringExtra("password");

                    if (CM.get().pref.getBoolean("OTP",false)) moveOPT();

                    else TokenTransfer();
                }
            });

    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() == null) return;

                Intent intent = result.getData();

                if (result.getResultCode() == Activity.RESULT_OK) {

                    otpCode = intent.getStringExtra("otp");

                    TokenTransfer();
                }
            });

    ActivityResultLauncher<Intent> launcherComplete = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only OK from the completion screen closes this one; any other result leaves it
                // open.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_confirm);

        // When recreated, this screen is not restored; it closes and restarts from IntroActivity
        // before reading any extra.
        if (savedInstanceState != null) {
            finish();

            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(this, "WalletConfirmActivity"));

        Intent intent = getIntent();

        address = intent.getStringExtra("address");

        sendCoin = intent.getStringExtra("sendCoin");

        total = intent.getStringExtra("total");

        fee = intent.getStringExtra("fee");

        // Splits the amount on its point: "12.5" puts "12." in the front view and "5" in the back
        // view, while a whole amount goes through convertNumber. An amount with more than one
        // point sets neither view.
        String[] sendCoinSplit = sendCoin.split("\\.");

        if (sendCoinSplit.length == 1) {
            binding.walletConfirmFirstFront.setText(CommonUtil.convertNumber(sendCoinSplit[0]));

        } else if (sendCoinSplit.length == 2) {

            String front = sendCoinSplit[0]+".";

            binding.walletConfirmFirstFront.setText(front);

            binding.walletConfirmFirstBack.setText(sendCoinSplit[1]);
        }

        // Fee and total are formatted with convertNumber and a " CFX" suffix; the same formatted
        // fee also fills the fee tooltip text.
        String strFee = CommonUtil.convertNumber(fee)+" CFX";

        String strTotal = CommonUtil.convertNumber(total)+" CFX";

        binding.walletConfirmAddress.setText(address);

        binding.walletConfirmFee.setText(strFee);

        binding.walletConfirmTotal.setText(strTotal);

        binding.walletConfirmQuestionText.setText(Html.fromHtml(activity.getString(R.string.token_send_tool_tip, CommonUtil.convertNumber(fee))));

        Click();
    }

    void Click() {

        binding.walletConfirmClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onBackPressed();
            }
        });

        binding.walletConfirmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                movePassword();
            }
        });

        // Tapping the fee title shows the fee explanation panel; its close icon hides it again.
        binding.walletConfirmFeeTitleLayout.setOnClickListener(click -> binding.walletConfirmQuestionLayout.setVisibility(View.VISIBLE));

        binding.walletConfirmQuestionLayoutClose.setOnClickListener(click -> binding.walletConfirmQuestionLayout.setVisibility(View.GONE));

    }

    void TokenTransfer() {

        // The market id is fixed to CFX_CFX and the amount sent is sendCoin converted with
        // EtherToWei; fee and total are not sent.
        RetrofitSender.getClient().hot_wallet_token_transfer(
                "CFX_CFX",
                password,
                otpCode,
                address,
                CommonStatic.EtherToWei(sendCoin)
        ).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {

                try {
                    // An empty body ends the flow silently with the screen left open.
                    if (response.body() == null) return;
                    String jsonData = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonData);
                    String result = jsonObject.get("result_code").toString();
                    // Success hands the details to the completion screen through launcherComplete;
                    // both error branches show a message and finish this screen.
                    if (result.equals("1")) {
                        Intent intent = new Intent(activity, TokenTransferCompleteActivity.class);
                        intent.putExtra("marketId", "CFX_CFX");
                        intent.putExtra("address", address);
                        intent.putExtra("totalCoin", total);
                        intent.putExtra("inputCoin", sendCoin);
                        intent.putExtra("fee", fee);

                        launcherComplete.launch(intent);
                        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                    } else if (result.equals("-104")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.already_exist_wallet), Toast.LENGTH_LONG);
                        finish();
                    } else {
                        CommonStatic.WalletCommonError(activity, result, jsonObject.get("error_message").toString(), "");
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception, such as a JSON parse error or a missing key, is only logged,
                    // and the screen stays open.
                    Log.e("DraroliaLog", "Hot Wallet Token Transfer CFX_CFX Exception" + e);
                }
            }
        });
    }

    void movePassword() {

        Intent intent = new Intent(activity, InputPasswordActivity.class);
        intent.putExtra("specialUser", false);
        intent.putExtra("status", CommonEnum.PasswordStatus.CHECK);

        launcherPassword.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    void moveOPT() {

        Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
        intent.putExtra("type", "WalletConfirmActivity");
        intent.putExtra("address", address);
        // Under the key sendCoin the OTP screen receives the total converted with EtherToWei, not
        // the amount sent.
        intent.putExtra("sendCoin", CommonStatic.EtherToWei(total));

        launcherOTP.launch(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super has handed the result to the launcher registry; a cancelled result
        // carrying retry set to OPT restarts the password step.
        if (resultCode == RESULT_CANCELED) {

            if (data != null && "OPT".equals(data.getStringExtra("retry"))) movePassword();
        }
    }
}

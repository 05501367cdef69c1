/*
 * Confirms a transfer amount and checks the user's password. When the "OTP" preference is on, it
 * also asks for an OTP code. It then sends the request to the server and opens the completion
 * screen. apply, fee and result come unchanged from the previous step and are shown formatted, but
 * only apply, password and otpCode are sent. Each step is a separate launcher: the password
 * screen, then optionally the OTP screen, then the network call, then TransferLiveItem04Activity.
 * RESULT_OK from the last screen finishes this one with RESULT_OK, so the previous step closes as
 * well.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Model.LiveProductBuy;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityTransferLiveItem03Binding;

import retrofit2.Response;

public class TransferLiveItem03Activity extends AppCompatActivity {

    Activity activity;
    ActivityTransferLiveItem03Binding binding;

    String apply;
    String fee;
    String result;
    /**
     * Filled from the password screen's result and sent with the request.
     */
    String password;
    /**
     * Assigned only by the OTP step; if that step has not run, it is sent as null.
     */
    String otpCode;

    ActivityResultLauncher<Intent> launcherPassword = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Missing data or a result other than RESULT_OK stops the flow without sending
                // anything.
                if (result.getData() == null)
                    return;

                Intent intent = result.getData(); //데이터
                if (result.getResultCode() != RESULT_OK)
                    return;

                password = intent.getStringExtra("password");
                // This flag decides whether the OTP screen sits between the password check and the
                // request.
                if (CM.get().pref.getBoolean("OTP", false))
                    checkOTP(); //OTP 인증
                else
                    doTransfer(); //전환신청 서버호출
            });

    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() == null)
                    return;

                Intent intent = result.getData(); //데이터
                if (result.getResultCode() != RESULT_OK)
                    return;

                // The password from the earlier step is still held in its field, so both values go
                // in one request.
                otpCode = intent.getStringExtra("otp");
                doTransfer(); //전환신청 서버호출
            });

    /**
     * Waits for the completion screen's RESULT_OK and passes it back to the previous step.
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_live_item03);
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "TransferLiveItem03Activity"));

        apply = getIntent().getStringExtra("apply");
        fee = getIntent().getStringExtra("fee");
        result = getIntent().getStringExtra("result");

        setDetail(binding.title, apply, true);
        setDetail(binding.applyText, apply, false);
        setDetail(binding.feeText, fee, false);
        setDetail(binding.resultText, result, false);

        Click();
    }

    void Click() {
        binding.back.setOnClickListener(v -> activityClose() );

        //취소
        binding.cancel.setOnClickListener(v -> activityClose() );

        //전환하기
        binding.doTransfer.setOnClickListener(v -> checkPassword() );
    }

    /**
     * Both variants format the amount with changeUnit; the title appends a transfer string
     * resource, and the detail rows append the unit.
     */
    void setDetail(TextView textView, String amount, boolean isTitle) {
        String unit = " " + activity.getString(R.string.CANDY);
        String build;

        if (isTitle) //타이틀 부분
            build = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, amount) + activity.getString(R.string.transfer_live_item_to_cfxt);
        else //하단 설명부분
            build = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, amount) + unit;

        textView.setText(build);
    }

    //비밀번호인증
    void checkPassword() {
        Intent intent = new Intent(activity, InputPasswordActivity.class);
        intent.putExtra("specialUser", false);
        intent.putExtra("status", CommonEnum.PasswordStatus.CHECK);
        // Passes CHECK as the status; the password screen's answer is handled in launcherPassword.
        launcherPassword.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    //OTP 인증
    void checkOTP() {
        Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
        // Passes this class's name as type; the code comes back through launcherOTP.
        intent.putExtra("type", "TransferLiveItem03Activity");
        launcherOTP.launch(intent);
    }

    //전환신청
    void doTransfer() {
        // The first two arguments are fixed to "CFXT" and "candy"; the amount sent is apply, not
        // the after-fee result.
        RetrofitSender.getClient().live_product_withdraw(
                "CFXT", "candy", apply, password, otpCode
        ).enqueue(new RetrofitCallBack<LiveProductBuy>() {
            @Override
            protected void onSuccess(Response<LiveProductBuy> response) {
                // Only result_code 1 opens the completion screen; an empty body or any other code
                // leaves this screen open with nothing shown.
                if (response.body() == null) return;

                int resultCode = Integer.parseInt(response.body().result_code);
                if (resultCode != 1) {
                    return;
                }
                Intent intent = new Intent(activity, TransferLiveItem04Activity.class);
                intent.putExtra("apply", apply);
                intent.putExtra("fee", fee);
                intent.putExtra("result", result);
                launcher.launch(intent);
            }
        });
    }

    void activityClose() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        activityClose();
    }
}

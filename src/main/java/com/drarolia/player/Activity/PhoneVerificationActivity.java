/*
 * Two server calls run in order: send checks the typed number and calls SendCode, whose result
 * code 1 records the number and reveals the code field and confirm button; confirm then checks the
 * code and calls CheckCode. Both replies are read as JSON by result_code. Other codes show the
 * server's error_message. A body that cannot be read or parsed shows a generic server error. A
 * null body shows nothing. A restored instance finishes and restarts at IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.commom.basic.BasicActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Verifies a phone number: user_phone_get sends a code to the number, user_phone_post checks it.
 * Success stores IS_REG_PHONE and PHONE; a caller that asked for "refresh" gets RESULT_OK to re-read
 * them.
 */
public class PhoneVerificationActivity extends BasicActivity {
    Activity activity;
    ImageView phoneVerificationCloseImage;
    EditText phoneVerificationPhoneEdit, phoneVerificationCodeEdit;
    TextView phoneVerificationSendText, phoneVerificationConfirmText;
    /**
     * Read once from the refresh extra, false when absent; it decides whether a verified code sets
     * RESULT_OK.
     */
    boolean refresh;
    /** The number the last code was sent to; it is the one stored on success. */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification);
        // A system-recreated instance is dropped for IntroActivity; the return skips all view
        // setup.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "PhoneVerificationActivity"));
        phoneVerificationCloseImage = findViewById(R.id.phone_verification_close_image);
        phoneVerificationPhoneEdit = findViewById(R.id.phone_verification_phone_edit);
        phoneVerificationSendText = findViewById(R.id.phone_verification_send_text);
        phoneVerificationCodeEdit = findViewById(R.id.phone_verification_code_edit);
        phoneVerificationConfirmText = findViewById(R.id.phone_verification_confirm_text);
        refresh = getIntent().getBooleanExtra("refresh", false);
        Click();
    }

    void Click() {
        phoneVerificationCloseImage.setOnClickListener(v -> close());
        phoneVerificationSendText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Trimmed first, so a number of only spaces counts as empty and is stopped by the
                // toast before any request.
                String number = phoneVerificationPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.phone_number_required), Toast.LENGTH_SHORT);
                    return;
                }
                SendCode(number);
            }
        });
        phoneVerificationConfirmText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Trimmed the same way; an empty code never reaches CheckCode.
                String code = phoneVerificationCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
                    return;
                }
                CheckCode(code);
            }
        });
    }

    /** Asks the server to send a code; the code field opens once it is sent. */
    void SendCode(String number) {
        RetrofitSender.getClient().user_phone_get(number).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // A null body ends the callback silently: no toast, and the views stay as they
                // were.
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // get().toString() makes a numeric 1 and a string "1" match alike; a missing
                    // result_code throws JSONException and lands in the generic error toast.
                    switch (object.get("result_code").toString()) {
                        case "1":
                            // Only a successful send updates phone; a failed retry keeps the
                            // number of the earlier successful send.
                            phone = number;
                            // These views are made visible only here, and nothing in this class
                            // hides them again.
                            phoneVerificationCodeEdit.setVisibility(View.VISIBLE);
                            phoneVerificationConfirmText.setVisibility(View.VISIBLE);
                            CommonUtil.CustomToast(activity, activity.getString(R.string.phone_code_sent), Toast.LENGTH_SHORT);
                            break;
                        case "-242": // 이미 사용중인 번호
                            CommonUtil.CustomToast(activity, activity.getString(R.string.number_already_use), Toast.LENGTH_LONG);
                            break;
                        default:
                            // If error_message is missing, get throws and the generic server error
                            // shows instead.
                            CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.error_server_message), Toast.LENGTH_LONG);
                }
            }
        });
    }

    void CheckCode(String code) {
        RetrofitSender.getClient().user_phone_post(code).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    if (object.get("result_code").toString().equals("1")) {
                        // Both keys go through the shared editor and are written by the one apply
                        // below; readers of the same preferences see them at once.
                        CM.get().editor.putBoolean("IS_REG_PHONE", true);
                        CM.get().editor.putString("PHONE", phone);
                        CM.get().editor.apply();
                        CommonUtil.CustomToast(activity, activity.getString(R.string.verification_completed), Toast.LENGTH_SHORT);
                        // Without refresh no result is set, so the caller receives the default
                        // RESULT_CANCELED even after success.
                        if (refresh) setResult(Activity.RESULT_OK);
                        close();
                    } else {
                        CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.error_server_message), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    protected void close() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    /**
     * Clicks are wired in Click, so this override does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}

/*
 * Collects a six-digit one-time code and, depending on the "type" extra that names the calling
 * screen, sends it to the server in one of three ways. It can remove the account's OTP
 * registration, register a new key together with a first code, or check the code and hand it back
 * to the caller. onCreate reads "type" and "otpKey" before Click() attaches the handlers, and the
 * button handler reads "type" again on every press. The delete and register paths write the "OTP"
 * flag before finishing with RESULT_OK. The text watcher styles the button and trims input to six
 * characters, and the IME callback presses the button automatically once six characters are
 * entered.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SettingOtpEnterActivity extends AppCompatActivity {

    ImageView otpEnterCloseImage; // 닫기
    TextView otpEnterTopText; // 타이틀
    CustomEditText otpEnterEdit; // 에디트박스
    TextView otpEnterPressText; // 안내글1
    TextView otpEnterCompleted; // 버튼
    TextView otpEnterPressDetailText; // 안내글2
    TextView otpEnterBottomText; // 안내글3

    Activity activity;

    /**
     * Name of the screen that opened this one; it picks both the texts set in onCreate and the
     * request made by the confirm button.
     */
    String type;
    /**
     * Key to register with the server; only the "SettingOtpLinkActivity" branch sends it.
     */
    String otpKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_otp_enter);

        // Restored state: restart the app from the intro screen
        if(savedInstanceState != null) {
            finish();
            Intent intent = new Intent(SettingOtpEnterActivity.this, IntroActivity.class);
            startActivity(intent);
            return;
        }

        otpEnterCloseImage = findViewById(R.id.otp_enter_close_image);
        otpEnterTopText = findViewById(R.id.otp_enter_top_text);
        otpEnterEdit = findViewById(R.id.otp_enter_edit);
        otpEnterPressText = findViewById(R.id.otp_enter_press_text);
        otpEnterCompleted = findViewById(R.id.otp_enter_completed);
        otpEnterPressDetailText = findViewById(R.id.otp_enter_press_detail_text);
        otpEnterBottomText = findViewById(R.id.otp_enter_bottom_text);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "SettingOtpEnterActivity"));

        Intent intent = getIntent();

        type = intent.getStringExtra("type");
        otpKey = intent.getStringExtra("otpKey");

        // Types matched by neither branch, such as "SettingOtpLinkActivity",
        // "WalletWithdrawalPersonalActivity" and "ProtectWalletActivity", keep the layout's
        // default texts and bottom-text visibility, although the button handler still serves them.
        if(type.equals("SettingOtpDisableActivity")) {
            otpEnterTopText.setText(R.string.disabling_google_otp);
            otpEnterPressText.setText(R.string.please_input_otp_code);
            otpEnterPressDetailText.setText(R.string.disable_input_google_code);
            otpEnterCompleted.setText(R.string.disconnect);

            otpEnterBottomText.setVisibility(View.VISIBLE);
        } else if (type.equals("TokenTransferConfirmActivity") || type.equals("SettingOtpEnterActivity") || type.equals("ConfirmWalletActivity") || type.equals("LoadWalletActivity") || type.equals("WalletConfirmActivity") || type.equals("MainProfileFragment") || type.equals("TransferLiveItem03Activity") || type.equals("ChargingLiveItemActivity") || type.equals("GiftReceiptActivity")) {
            otpEnterTopText.setText(activity.getString(R.string.check_enter_otp_code));
            otpEnterCompleted.setText(R.string.confirm);

            otpEnterBottomText.setVisibility(View.GONE);
        }

        // Listeners are attached only after type is set, because both handlers read type when they
        // fire.
        Click();
        EditText();
    }

    void Click() {
        otpEnterCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        otpEnterCompleted.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A null Editable leaves nothing to send, so the press is ignored.
                if(otpEnterEdit.getText() == null) {return;}

                if(type.equals("SettingOtpDisableActivity")) {
                    try {
                        JSONObject param = new JSONObject();
                        param.put("otp_number", otpEnterEdit.getText().toString());

                        // The code is passed directly as the request argument; the result arrives
                        // on the callback, and the screen stays open until then.
                        RetrofitSender.getClient().otp_delete(otpEnterEdit.getText().toString()).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    // The body stream is read once into a string, and the JSON is
                                    // parsed from that string.
                                    String s = response.body().string();
                                    JSONObject jsonObject = new JSONObject(s);

                                    // A "1" result code means the server removed the registration.
                                    if (jsonObject.get("result_code").equals("1")) {
                                        CommonUtil.CustomToast(activity, getString(R.string.authentication_deleted), Toast.LENGTH_LONG);

                                        // The stored "OTP" flag is set to false so it matches the
                                        // server.
                                        CM.get().editor.putBoolean("OTP", false);
                                        CM.get().editor.apply();

                                        setResult(RESULT_OK);
                                        finish();
                                    } else if (jsonObject.get("result_code").equals("-206") || jsonObject.get("result_code").equals("-100")) {
                                        CommonUtil.CustomToast(activity, getString(R.string.incorrect_expired_otp), Toast.LENGTH_LONG);
                                    } else {
                                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }

                                } catch(IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("SettingOtpLinkActivity")) {
                    try {
                        // Sends the key shown on the previous screen together with the typed code,
                        // so the server can check the code against that key before linking it.
                        RetrofitSender.getClient().otp_put(otpKey, otpEnterEdit.getText().toString()).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    String s = response.body().string();
                                    JSONObject jsonObject = new JSONObject(s);

                                    if (jsonObject.get("result_code").equals("1")) {
                                        CommonUtil.CustomToast(activity, getString(R.string.authentication_set_up_completed), Toast.LENGTH_LONG);

                                        // After a successful link the stored "OTP" flag becomes
                                        // true, and RESULT_OK tells the link screen to close as
                                        // well.
                                        CM.get().editor.putBoolean("OTP", true);
                                        CM.get().editor.apply();

                                        setResult(RESULT_OK);
                                        finish();
                                    } else if(jsonObject.get("result_code").equals("-206") || jsonObject.get("result_code").equals("-100")) {
                                        CommonUtil.CustomToast(activity, getString(R.string.incorrect_expired_otp), Toast.LENGTH_LONG);
                                    } else {
                                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }

                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(type.equals("WalletConfirmActivity") || type.equals("SettingOtpEnterActivity") || type.equals("ConfirmWalletActivity") || type.equals("LoadWalletActivity") || type.equals("WalletWithdrawalPersonalActivity") || type.equals("TokenTransferConfirmActivity") || type.equals("MainProfileFragment") || type.equals("ProtectWalletActivity") || type.equals("TransferLiveItem03Activity") || type.equals("ChargingLiveItemActivity") || type.equals("GiftReceiptActivity")) {
                    // OTP 검증
                    RetrofitSender.getClient().otp_valid(otpEnterEdit.getText().toString()).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                // With no body the callback returns silently, so the user sees no
                                // message and the screen stays open.
                                if (response.body() == null) {
                                    return;
                                } else {
                                    String s = response.body().string();
                                    JSONObject jsonObject = new JSONObject(s);

                                    // Calling toString lets a numeric or a string result_code
                                    // compare the same way against "1".
                                    String result_code = jsonObject.get("result_code").toString();

                                    if (result_code.equals("1")) {
                                        Intent intent = new Intent();
                                        // The verified code goes back to the caller under "otp",
                                        // so the caller can attach it to its own request.
                                        intent.putExtra("otp", otpEnterEdit.getText().toString());

                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        // All non-"1" codes, and the server's message, go to the
                                        // shared wallet error handler rather than being handled
                                        // here.
                                        CommonStatic.WalletCommonError(activity, result_code, jsonObject.get("error_message").toString(), "");
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("DraroliaLog", "OTP valid Exception" + e);
                            }
                        }
                    });
                } else {
                    // Any other type finishes with RESULT_OK and sends no server request.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    void EditText() {
        otpEnterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of six shows the active colors; shorter input falls back to
                // the gray style.
                if(s.length() == 6) {
                    otpEnterCompleted.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                    otpEnterCompleted.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                } else {
                    otpEnterCompleted.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                    otpEnterCompleted.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                }

                String chStr = s.toString();

                // Limit the code to 6 characters
                if(chStr.length() > 6) {
                    // Replacing the text calls onTextChanged again with length 6, which applies
                    // the active colors and stops further trimming. For example, pasting "1234567"
                    // leaves "123456".
                    otpEnterEdit.setText(chStr.substring(0, 6));
                    // setText moves the cursor, so it is put back at the end of the six
                    // characters.
                    otpEnterEdit.setSelection(6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the keyboard reports six characters, the completion button is pressed through
        // performClick, which runs the same handler as a tap.
        otpEnterEdit.setKeyImeChangeListener(new CustomEditText.KeyImeChange() {
            @Override
            public void onKeyIme(int length) {
                // Any other length does nothing, so the user must tap the button.
                if(length == 6) {
                    otpEnterCompleted.performClick();
                }
            }
        });
    }

    /**
     * Results are forwarded to the caller. RESULT_OK and code 10 are passed on and close this
     * screen, while RESULT_CANCELED keeps it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if(resultCode == RESULT_CANCELED) {

        } else if(resultCode == 10) {
            setResult(10);
            finish();
        }
    }
}

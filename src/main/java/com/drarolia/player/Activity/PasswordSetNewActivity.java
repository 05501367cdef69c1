/*
 * Sets a new password in one of two modes, chosen by the "oldPassWold" extra. With the extra, the
 * change_password request sends old and new passwords. When the extra is null, password_sns sets
 * one for the sns path. The button first checks that the length is 8 to 30 and that both fields
 * match. Then ReCAPTCHA fetches a token from get_signup_token, and only after that sends the
 * password request with the token. The button stays unclickable for the whole round trip, and each
 * outcome frees it again. RequestFailed covers transport errors and unreadable replies.
 */
package com.drarolia.player.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordSetNewActivity extends BasicActivity {

    RelativeLayout settingChangePasswordLayout;
    ImageView passwordSetCloseImage;
    TextInputEditText passwordSetNewEdit, passwordSetConfirmEdit;
    Button passwordSetButton;
    TextView passwordSetNoticeText, passwordSetReEnterText;
    Context context;

    /**
     * The current password handed over by PasswordEnterActivity. When launched without it, the
     * value is null, and that selects the sns path in ReCAPTCHA.
     */
    String oldPassWold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_change_password);
        // A non-null saved state only happens on recreation. The screen finishes and the app
        // restarts from IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        settingChangePasswordLayout = findViewById(R.id.setting_change_password_layout);
        passwordSetCloseImage = findViewById(R.id.password_set_close_image);
        passwordSetNewEdit = findViewById(R.id.password_set_new_edit);
        passwordSetReEnterText = findViewById(R.id.password_set_re_enter_text);
        passwordSetConfirmEdit = findViewById(R.id.password_set_confirm_edit);
        passwordSetButton = findViewById(R.id.password_set_button);
        passwordSetNoticeText = findViewById(R.id.password_set_notice_text);

        context = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(this, "PasswordSetNewActivity"));//앱 라이프 사이클

        oldPassWold = getIntent().getStringExtra("oldPassWold");
        // The notice text shows only when no old password came in.
        if (TextUtils.isEmpty(oldPassWold)) {
            passwordSetNoticeText.setVisibility(View.VISIBLE);
        } else {
            passwordSetNoticeText.setVisibility(View.GONE);
        }

        // The global layout listener runs on every layout pass, including keyboard show and hide.
        // CM.get().keyboardHeight is therefore recomputed from this layout each time.
        settingChangePasswordLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> CM.get().keyboardHeight = CommonUtil.KeyboardHeight(settingChangePasswordLayout));

        passwordSetConfirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button turns primary only when the confirm field equals the new field. Only
                // the confirm field is watched, so editing the new field afterwards does not
                // repaint the button. The colours are only a hint, and the click handler checks
                // again.
                if (s.toString().equals(passwordSetNewEdit.getText().toString())) {
                    passwordSetButton.setBackgroundColor(ContextCompat.getColor(context, R.color.draroliaPrimary));
                    passwordSetButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontWhite));
                } else {
                    passwordSetButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                    passwordSetButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passwordSetCloseImage.setOnClickListener(view -> {
            finish();
        });

        // The button is greyed and made unclickable before any check. A failed check makes it
        // clickable again but leaves it grey. On the request path, the callbacks free it.
        passwordSetButton.setOnClickListener((view) -> {
            PasswordSetNewActivity.this.passwordSetButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            PasswordSetNewActivity.this.passwordSetButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));
            PasswordSetNewActivity.this.passwordSetButton.setClickable(false);

            // Length is counted in chars: 7 fails, 8 to 30 pass, and 31 fails. The field at fault
            // gets the red stroke, and the other field goes back to the normal selector.
            if (passwordSetNewEdit.length() < 8 || passwordSetNewEdit.length() > 30) {
                passwordSetNewEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                passwordSetConfirmEdit.setBackgroundResource(R.drawable.edittext_selector_radius6);
                PasswordSetNewActivity.this.passwordSetButton.setClickable(true);

                CommonUtil.CustomToast(context, getString(R.string.enter_8_to_30), Toast.LENGTH_LONG);
            } else if (!passwordSetNewEdit.getText().toString().equals(passwordSetConfirmEdit.getText().toString())) {
                passwordSetNewEdit.setBackgroundResource(R.drawable.edittext_selector_radius6);
                passwordSetConfirmEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                PasswordSetNewActivity.this.passwordSetButton.setClickable(true);

                CommonUtil.CustomToast(context, getString(R.string.is_not_matched_password), Toast.LENGTH_LONG);
            } else {
                // A null old password sends the sns request. A password passed from
                // PasswordEnterActivity sends the change request.
                ReCAPTCHA(oldPassWold == null);
            }
        });
    }

    /**
     * Both password requests need the token, so this fetch always comes first. Only its success
     * leads to SnsPassword or Password.
     */
    private void ReCAPTCHA(boolean sns) {
        RetrofitSender.getClient().get_signup_token().enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // A missing body still frees the button through RequestFailed, so the user can
                    // try again.
                    if (response.body() == null) {
                        RequestFailed();
                    } else {
                        JSONObject resultObj = new JSONObject(response.body().string());

                        // A reply without a "token" key throws JSONException, which ends in
                        // RequestFailed.
                        final String token = resultObj.get("token").toString();

                        if (sns) {
                            SnsPassword(token);//소셜 비번 설정
                        } else {
                            Password(token);//비번 변경
                        }
                    }
                } catch (IOException | JSONException e) {
                    Log.e(TAG, e.getMessage());
                    RequestFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RequestFailed();
            }
        });
    }

    /** A request that failed or gave an unreadable reply frees the button and says so. */
    void RequestFailed() {
        // Only clickability comes back here, not the colours. The button stays grey until the
        // confirm field changes.
        passwordSetButton.setClickable(true);
        CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
    }

    @Override
    protected void close() {

    }

    @Override
    public void onClick(View view) {
    }

    void SnsPassword(String token) {
        // Sends the confirmed text, the platform label "android" and the token fetched in
        // ReCAPTCHA.
        RetrofitSender.getClient().password_sns(passwordSetConfirmEdit.getText().toString(), "android", token).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    JSONObject resultObj = new JSONObject(response.body().string());

                    // The button is freed before the code is checked, so it is clickable again
                    // whether or not the server accepted.
                    PasswordSetNewActivity.this.passwordSetButton.setClickable(true);
                    if (resultObj.get("result_code").equals("1")) {
                        CommonUtil.CustomToast(context, getString(R.string.password_is_set), Toast.LENGTH_LONG);
                        // On success, SNS_LINKAGE is stored as true and SIGN_WITH_SNS as false.
                        // Then the static SettingAccountActivity.settingAccountListener is called
                        // with 0, and this screen finishes.
                        CM.get().editor.putBoolean("SNS_LINKAGE", true);
                        CM.get().editor.putBoolean("SIGN_WITH_SNS", false);
                        CM.get().editor.apply();
                        SettingAccountActivity.settingAccountListener.ListenerSettingAccount(0);
                        finish();
                    } else {
                        CommonUtil.CustomToast(context, resultObj.get("error_message").toString(), Toast.LENGTH_LONG);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    RequestFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RequestFailed();
            }
        });
    }

    void Password(String token) {
        final JSONObject body = new JSONObject();
        try {
            body.put("old_password", oldPassWold);
            body.put("new_password", passwordSetConfirmEdit.getText().toString());

            // Sends the old password from the extra, the confirmed new password, "android" and the
            // token.
            RetrofitSender.getClient().change_password(oldPassWold, passwordSetConfirmEdit.getText().toString(), "android", token).enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    try {
                        JSONObject resultObj = new JSONObject(response.body().string());

                        PasswordSetNewActivity.this.passwordSetButton.setClickable(true);

                        if (resultObj.get("result_code").equals("1")) {
                            CommonUtil.CustomToast(context, getString(R.string.password_changed), Toast.LENGTH_LONG);
                            finish();

                        } else if (resultObj.get("result_code").equals("-101")) {
                            passwordSetReEnterText.setVisibility(View.VISIBLE);
                            passwordSetReEnterText.setText(R.string.new_password_cannot_current_password);
                        } else
                            CommonUtil.CustomToast(context, resultObj.get("error_message").toString(), Toast.LENGTH_LONG);

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        RequestFailed();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RequestFailed();
                }
            });
        } catch (Exception e) {
            // Only synchronous errors from building or queueing the request land here, and the
            // button is not freed in that case.
            e.printStackTrace();
        }
    }
}

/*
 * Asks for the current password, checks it with the server, and then continues the flow named by
 * the "type" extra. A text watcher arms the submit button only while the field has text. Submit
 * sends check_password. On code "1" it either opens PasswordSetNewActivity with the typed password
 * or runs delete_account and then user_logout. A wrong password outlines the field in red and
 * shows a toast. The submitButton flag is shared by the watcher and the click handler, so each
 * edit allows only one submit.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PasswordEnterActivity extends AppCompatActivity {

    ImageView enterPasswordCloseImage;
    TextInputEditText enterPasswordEdit;
    TextView enterPasswordSubmitText, enterPasswordForgotText;

    Activity activity;

    String type, totalCoin, address;
    /**
     * True while the field holds text and no submit has been sent since the last edit. The watcher
     * sets it, and the click handler clears it.
     */
    boolean submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password);
        // A non-null saved state only happens on recreation by Android. The screen finishes and
        // restarts the app from IntroActivity instead of rebuilding itself.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        enterPasswordCloseImage = findViewById(R.id.enter_password_close_image);
        enterPasswordEdit = findViewById(R.id.enter_password_edit);
        enterPasswordSubmitText = findViewById(R.id.enter_password_submit_text);
        enterPasswordForgotText = findViewById(R.id.enter_password_forgot_text);

        enterPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, arms the button and paints it in the
                // primary colour. An empty field disarms it and restores the grey bordered look.
                if (!s.toString().equals("")) {
                    submitButton = true;
                    enterPasswordSubmitText.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                    enterPasswordSubmitText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                } else {
                    submitButton = false;
                    enterPasswordSubmitText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                    enterPasswordSubmitText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "PasswordEnterActivity"));//앱 라이프 사이클

        // type picks what happens after a password is confirmed: "SettingAccountActivity" goes on
        // to set a new password, and "TerminationActivity" deletes the account. With any other
        // value, a confirmed password leads to nothing further.
        type = getIntent().getStringExtra("type");
        address = getIntent().getStringExtra("address");
        totalCoin = getIntent().getStringExtra("sendCoin");

        Click();
    }

    void Click() {
        // Closing finishes this screen without sending anything and without calling the server.
        enterPasswordCloseImage.setOnClickListener(view -> {
            finish();
        });

        // Forgot-password opens ResetPasswordForgotActivity on top of this screen, which stays on
        // the back stack.
        enterPasswordForgotText.setOnClickListener(view -> {
            startActivity(new Intent(activity, ResetPasswordForgotActivity.class));
        });

        enterPasswordSubmitText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A tap counts only while the button is armed. The button is disarmed and greyed
                // at once, so another tap cannot send a second request. It stays disarmed after
                // the reply until the text changes, so a retry needs an edit.
                if (submitButton) {
                    submitButton = false;
                    enterPasswordSubmitText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                    enterPasswordSubmitText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

                    final JSONObject body = new JSONObject();
                    try {
                        body.put("password", enterPasswordEdit.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        // check_password gets the raw field text. Every next step starts from this
                        // callback.
                        RetrofitSender.getClient().check_password(enterPasswordEdit.getText().toString()).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    JSONObject resultObj = new JSONObject(response.body().string());

                                    // "1" means the password matched, and type then decides what
                                    // follows.
                                    if (resultObj.get("result_code").equals("1")) {
                                        // The typed password is passed on as oldPassWold, and
                                        // PasswordSetNewActivity sends it as the old password.
                                        // This screen finishes, so back from the next screen skips
                                        // it.
                                        if (type.equals("SettingAccountActivity")) {
                                            Intent intent = new Intent(activity, PasswordSetNewActivity.class);
                                            intent.putExtra("oldPassWold", enterPasswordEdit.getText().toString());
                                            startActivity(intent);
                                            finish();
                                        } else if (type.equals("TerminationActivity")) {
                                            // Termination runs two more requests in a chain, each
                                            // started only from the previous success. First
                                            // delete_account is sent with the same password. Then
                                            // user_logout is sent with the value stored under
                                            // REFRESH_TOKEN and the device uuid from
                                            // CommonUtil.getUuid.
                                            RetrofitSender.getClient().delete_account(enterPasswordEdit.getText().toString()).enqueue(new RetrofitCallBack<ResponseBody>() {
                                                @Override
                                                protected void onSuccess(Response<ResponseBody> response) {
                                                    try {
                                                        JSONObject resultObj = new JSONObject(response.body().string());

                                                        if (resultObj.get("result_code").equals("1")) {
                                                            RetrofitSender.getClient().user_logout(CM.get().pref.getString("REFRESH_TOKEN", ""), CommonUtil.getUuid(activity)).enqueue(new RetrofitCallBack<ResponseBody>() {
                                                                @Override
                                                                protected void onSuccess(Response<ResponseBody> response) {
                                                                    try {
                                                                        JSONObject resultObj = new JSONObject(response.body().string());

                                                                        // Deletion has already returned "1" by this point.
                                                                        // So logout codes "1", "-200" and "-202" all end
                                                                        // with the deleted-account toast and
                                                                        // CommonStatic.LogOut(false, "").
                                                                        if (resultObj.get("result_code").equals("1") || resultObj.get("result_code").equals("-200") || resultObj.get("result_code").equals("-202")) {
                                                                            CommonUtil.CustomToast(activity, getString(R.string.deleted_your_account), Toast.LENGTH_SHORT);
                                                                            CommonStatic.LogOut(false, "");

                                                                        } else {
                                                                            // For any other logout code, only the server's
                                                                            // error_message is shown, and CommonStatic.LogOut is
                                                                            // not called.
                                                                            CommonUtil.CustomToast(activity, resultObj.get("error_message").toString(), Toast.LENGTH_LONG);

                                                                        }
                                                                    } catch (IOException | JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });

                                                        } else {
                                                            // A failed delete shows the server's error_message,
                                                            // and no logout request is sent.
                                                            CommonUtil.CustomToast(activity, resultObj.get("error_message").toString(), Toast.LENGTH_LONG);
                                                        }
                                                    } catch (IOException | JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        // Codes "-101", "-206" and "-992" get the fixed
                                        // wrong_password_check text. Any other failure shows the
                                        // server's own error_message. Both cases outline the field
                                        // with the red stroke.
                                        if (resultObj.get("result_code").equals("-101") || resultObj.get("result_code").equals("-206") || resultObj.get("result_code").equals("-992")) {
                                            enterPasswordEdit.setBackgroundResource(R.drawable.shape_stroke_e12239);
                                            CommonUtil.CustomToast(activity, activity.getString(R.string.wrong_password_check), Toast.LENGTH_LONG);
                                        } else {
                                            enterPasswordEdit.setBackgroundResource(R.drawable.shape_stroke_e12239);
                                            CommonUtil.CustomToast(activity, resultObj.get("error_message").toString(), Toast.LENGTH_LONG);
                                        }
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception ex) {
                        // This catch only covers errors thrown while the request is built or
                        // queued. Errors inside the callbacks are caught in their own blocks.
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
}

/*
 * Lets a user set a new password for the account identified by the "email" and "emailToken"
 * extras, then sends it to the password_reset endpoint. onCreate does all the work. Text watchers
 * cap both fields at 30 characters and tint the button while the confirmation matches the new
 * password. The button click checks length and match before sending. A result_code of "1" opens
 * MainActivity in a fresh task, and other codes show a toast. If the activity is recreated from
 * saved state, it goes back to IntroActivity instead, because the request depends on the extras.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    Intent intent;
    Context context;
    /**
     * Both are read once from the Intent in onCreate and passed unchanged to password_reset; they
     * stay null if the launching Intent did not include them.
     */
    String email;
    String email_token;

    RelativeLayout changePasswordLayout;
    ImageView changePasswordCloseImage;
    EditText changePasswordNewEdit, changePasswordConfirmEdit;
    TextView  changePasswordReEnterText;
    Button changePasswordButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        if (savedInstanceState != null) {
            // 비정상적인 경우 intent를 통해 값을 받아 올 수 없기 때문에 로그인 페이지로 이동함.
            finish();
            // finish() comes first so this screen leaves the back stack as IntroActivity starts,
            // and the return skips all the view setup below.
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        changePasswordLayout        = findViewById(R.id.change_password_layout);
        changePasswordCloseImage    = findViewById(R.id.change_password_close_image);
        changePasswordNewEdit       = findViewById(R.id.change_password_new_edit);
        changePasswordReEnterText   = findViewById(R.id.change_password_re_enter_text);
        changePasswordConfirmEdit   = findViewById(R.id.change_password_confirm_edit);
        changePasswordButton        = findViewById(R.id.change_password_button);

        context = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver((Activity) context, "ChangePasswordActivity"));

        intent = getIntent();
        email       = intent.getStringExtra("email");
        email_token = intent.getStringExtra("emailToken");

        // Runs on every layout pass of the root layout, so the value stored in the shared CM
        // instance is refreshed whenever the layout changes, for example when the soft keyboard
        // opens or closes.
        changePasswordLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> CM.get().keyboardHeight = CommonUtil.KeyboardHeight(changePasswordLayout));

        // The confirm field has two watchers: this one only tints the button and the one further
        // down truncates. The tint is cosmetic, because the click handler checks the match again
        // before sending.
        changePasswordConfirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The comparison is exact and case-sensitive, so "abc" against "Abc" leaves the
                // button white with gray text.
                if (s.toString().equals(changePasswordNewEdit.getText().toString())) {

                    changePasswordButton.setBackgroundColor(ContextCompat.getColor(context, R.color.draroliaPrimary));
                    changePasswordButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontWhite));

                } else {

                    changePasswordButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                    changePasswordButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        changePasswordNewEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text over 30 characters is cut to its first 30. For example, pasting 35
                // characters keeps characters 0 to 29. The setText call fires this watcher again
                // with 30 characters, which takes the else branch and leaves the cursor at the
                // end.
                if (s.toString().length() > 30) {

                    changePasswordNewEdit.setText(s.toString().substring(0, 30));
                    changePasswordNewEdit.setSelection(30);
                } else changePasswordNewEdit.setSelection(s.length());
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        changePasswordConfirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same 30-character cap as the new-password field. The truncating setText also
                // fires the tint watcher above with the shortened text.
                if (s.toString().length() > 30) {

                    changePasswordConfirmEdit.setText(s.toString().substring(0, 30));
                    changePasswordConfirmEdit.setSelection(30);
                } else changePasswordConfirmEdit.setSelection(s.length());
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        changePasswordCloseImage.setOnClickListener(view -> finish());

        changePasswordButton.setOnClickListener(view -> {

            // Only the new-password field's length is checked, from 8 to 30 inclusive, so 7
            // characters fail and 8 pass. The confirm field needs no separate check because it
            // must equal this text.
            if (changePasswordNewEdit.length() >= 8 && changePasswordNewEdit.length() <= 30) {

                if (!changePasswordNewEdit.getText().toString().equals(changePasswordConfirmEdit.getText().toString())) {

                    // On a mismatch, the confirm field gets the red stroke and the new field is
                    // reset to its normal background, the reverse of the length-error branch
                    // below.
                    changePasswordNewEdit.setBackgroundResource(R.drawable.edittext_selector_radius6);
                    changePasswordConfirmEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                    CommonUtil.CustomToast(context, getString(R.string.is_not_matched_password), Toast.LENGTH_LONG);

                } else {

                    // The confirm text is sent, and at this point it equals the new-password text.
                    String password = changePasswordConfirmEdit.getText().toString();

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("email", email);
                        jsonObject.put("email_token", email_token);
                        jsonObject.put("new_password", password);

                        RetrofitSender.getClient().password_reset(email, email_token, password).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    String string = response.body().string();
                                    JSONObject json = new JSONObject(string);
                                    // result_code is compared as the objects "1" and "-232". Any
                                    // other value shows the server's error_message as the toast
                                    // text.
                                    if (json.get("result_code").equals("1")) {

                                        CommonUtil.CustomToast(context, getString(R.string.password_changed), Toast.LENGTH_LONG);

                                        Intent intentOk = new Intent(context, MainActivity.class);
                                        // NEW_TASK with CLEAR_TASK removes this and all earlier
                                        // screens of the task, so Back from MainActivity does not
                                        // return to this form.
                                        intentOk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intentOk);

                                    } else if (json.get("result_code").equals("-232")) {

                                        CommonUtil.CustomToast(context, context.getString(R.string.already_set_password), Toast.LENGTH_LONG);

                                    } else CommonUtil.CustomToast(context, json.get("error_message").toString(), Toast.LENGTH_LONG);

                                } catch (IOException | JSONException e) {
                                    // Body read or JSON parse failures are only logged, and the
                                    // user sees no message.
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (Exception e) { e.printStackTrace(); }
                }

            } else {

                // On a length error, the new field gets the red stroke and the confirm field is
                // reset, so the highlight points at the field that failed.
                changePasswordNewEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                changePasswordConfirmEdit.setBackgroundResource(R.drawable.edittext_selector_radius6);
                CommonUtil.CustomToast(context, getString(R.string.enter_8_to_30), Toast.LENGTH_LONG);
            }
        });


    }
}

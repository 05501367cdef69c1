/*
 * Runs the forgot-password screen: the user types an email, the send button changes style as the
 * text becomes a valid address, and a tap checks the address with the server before asking it to
 * send a reset email. The TextWatcher stores the typed text in the email field, and
 * CheckButtonPossible validates that field and shows or hides the red error text. A tap makes two
 * chained Retrofit calls, check_email then password_email. Only when the second returns result
 * code "1" does the screen open ResetPasswordCompleteActivity with the email and finish. If the
 * activity is being recreated from saved state, it finishes and restarts IntroActivity instead of
 * building the screen.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ResetPasswordForgotActivity extends AppCompatActivity {

    ImageView passwordForgotCloseImage;
    TextView passwordForgotRedText;
    CustomEditText passwordForgotEmailEdit;
    Button passwordForgotSendButton;
    /**
     * Last text seen by the watcher. It is null until the first edit, and CheckButtonPossible
     * treats null as empty and therefore invalid.
     */
    String email;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_forgot);
        // A non-null bundle means the system is recreating this activity, so the views are never
        // looked up and the app goes back to IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            passwordForgotCloseImage = findViewById(R.id.password_forgot_close_image);
            passwordForgotRedText = findViewById(R.id.password_forgot_red_text);
            passwordForgotEmailEdit = findViewById(R.id.password_forgot_email_edit);
            passwordForgotSendButton = findViewById(R.id.password_forgot_send_button);
            activity = this;
            getLifecycle().addObserver(new AppObserver(activity, "ResetPasswordForgotActivity"));
            passwordForgotEmailEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copying the text on every change keeps this field in step with the view, so
                    // CheckButtonPossible judges the current input.
                    email = s.toString();
                    // Only the styling changes here. The button stays clickable either way, and
                    // the click handler repeats the check before sending anything.
                    if (CommonUtil.EmailCheck(s.toString())) {
                        passwordForgotSendButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                        passwordForgotSendButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                    } else {
                        passwordForgotSendButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                        // For invalid text a drawable background replaces the flat primary color
                        // set in the valid branch.
                        passwordForgotSendButton.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                    }
                }
            });
            Click();
            // Focus is requested after the watcher and listeners are attached, so the email field
            // is active when the screen opens.
            passwordForgotEmailEdit.setFocusableInTouchMode(true);
            passwordForgotEmailEdit.requestFocus();
        }
    }


    void Click() {
        // Closing only finishes, which returns to whatever screen started this one.
        passwordForgotCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });


        passwordForgotSendButton.setOnClickListener(v -> {
            // CheckButtonPossible also applies the error styling, so tapping with invalid input
            // shows the red border and text and sends no request.
            if (CheckButtonPossible()) {
                try {
                    // The email is read again from the field and captured as final, so both nested
                    // callbacks use the same address even if the user keeps typing.
                    final String email = passwordForgotEmailEdit.getText().toString();
                    JSONObject obj = new JSONObject();
                    obj.put("email", email);
                    RetrofitSender.getClient().check_email(email)
                            .enqueue(new RetrofitCallBack<ResponseBody>() {
                                @Override
                                protected void onSuccess(Response<ResponseBody> response) {
                                    try {
                                        // A missing body or a reply that is not JSON throws here.
                                        // The catch below only prints the stack trace, so the user
                                        // sees no message.
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        // Only a result_code equal to the string "-304" moves on
                                        // to requesting the reset email. Any other code shows the
                                        // not-registered toast.
                                        if (jsonObject.get("result_code").equals("-304")) {
                                            JSONObject jsonObject1 = new JSONObject();
                                            jsonObject1.put("email", email);
                                            jsonObject1.put("lang", CM.get().lang);
                                            // The second request sends the same email together
                                            // with the current app language held in CM.
                                            RetrofitSender.getClient().password_email(email, CM.get().lang)
                                                    .enqueue(new RetrofitCallBack<ResponseBody>() {
                                                        @Override
                                                        protected void onSuccess(Response<ResponseBody> response) {
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(response.body().string());
                                                                // On "1" the screen shows a toast, opens the
                                                                // completion screen with the email, and finishes, so
                                                                // Back does not return to this form.
                                                                if (jsonObject.get("result_code").equals("1")) {
                                                                    CommonUtil.CustomToast(activity, getString(R.string.email_sent_complete), Toast.LENGTH_LONG);
                                                                    Intent i = new Intent(activity, ResetPasswordCompleteActivity.class);
                                                                    i.putExtra("email", email);
                                                                    startActivity(i);
                                                                    finish();
                                                                } else {
                                                                    // Any other code becomes a wait message built from
                                                                    // the server's rest_time. For example, a rest_time
                                                                    // of 42 gives "<time remaining text> 42 <seconds
                                                                    // text>".
                                                                    CommonUtil.CustomToast(activity, getString(R.string.time_remaining_to_resend_requests) + " " + jsonObject.get("rest_time") + " " + getString(R.string.seconds), Toast.LENGTH_LONG);
                                                                }
                                                            } catch (IOException | JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            CommonUtil.CustomToast(activity, getString(R.string.not_registered_email), Toast.LENGTH_LONG);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Returns true only when email is non-empty and passes EmailCheck, and sets the border and red
     * text to match. Before any typing, email is null, so isEmpty is true, the red border and text
     * are shown, and the method returns false.
     */
    boolean CheckButtonPossible() {
        boolean buttonPossible = false;
        if (!TextUtils.isEmpty(email) && CommonUtil.EmailCheck(email)) {
            passwordForgotEmailEdit.setBackgroundResource(R.drawable.shape_stroke_whitegray);
            passwordForgotRedText.setVisibility(View.INVISIBLE);
            buttonPossible = true;
        } else {
            passwordForgotEmailEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
            passwordForgotRedText.setVisibility(View.VISIBLE);
            buttonPossible = false;
        }
        return buttonPossible;
    }
}

/*
 * Shows the address the verification mail goes to, requests that mail from the server, and runs a
 * 180-second resend cooldown on the authentication label. The cooldown start time lives in
 * CM.get().emailReSendSecond, so it carries over to a new instance of this screen. secondRunnable
 * recomputes the label from it once a second through secondHandler. SendEmail treats the label
 * text as its state: it sends only when the label reads request_authentication, which
 * secondRunnable sets when the cooldown ends. onDestroy clears the handler so the loop stops with
 * the screen.
 */
package com.drarolia.player.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SignUpEmailSendActivity extends AppCompatActivity {

    ImageView emailSendCloseImage, emailSendQuestion;
    TextView emailSendTopText, emailSendVerifyText, emailSendAuthenticationText;
    CustomTextView emailSendEmailText;
    Button emailSendButton;

    Activity activity;

    /**
     * Created on the main thread as the activity is constructed, so it posts to that thread's
     * looper; it drives the one-second countdown loop.
     */
    Handler secondHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_email_send);

        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            emailSendCloseImage = findViewById(R.id.email_send_close_image);
            emailSendTopText = findViewById(R.id.email_send_top_text);
            emailSendVerifyText = findViewById(R.id.email_send_verify_text);
            emailSendEmailText = findViewById(R.id.email_send_email_text);
            emailSendQuestion = findViewById(R.id.email_send_question);
            emailSendAuthenticationText = findViewById(R.id.email_send_authentication_text);
            emailSendButton = findViewById(R.id.email_send_button);

            activity = this;

            getLifecycle().addObserver(new AppObserver(activity, "SignUpEmailSendActivity"));

            // The value reSend only swaps the two heading texts; any other value keeps the
            // layout's own texts.
            String type = getIntent().getExtras().getString("type");
            if (type.equals("reSend")) {
                emailSendTopText.setText(getString(R.string.email_has_send));
                emailSendVerifyText.setText(getString(R.string.check_email_complete));
            }

            // The address comes from the stored EMAIL preference and is empty if none is stored.
            emailSendEmailText.setText(CM.get().pref.getString("EMAIL", ""));

            // This runs at once, so SendEmail(true) below sees the label for the current
            // window.
            secondRunnable.run();

            // Passing true suppresses the sent toast, since opening the screen is itself the send.
            SendEmail(true);
            Click();
        }
    }

    void Click() {

        // 닫기
        emailSendCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        emailSendQuestion.setOnClickListener(view -> CommonStatic.TooltipShow(activity, emailSendQuestion, R.string.external_incoming));

        // Taps during the cooldown do nothing, because SendEmail only sends while the label shows
        // request_authentication.
        emailSendAuthenticationText.setOnClickListener(view -> SendEmail(false));

        emailSendButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    void SendEmail(boolean first) {
        // The label doubles as the cooldown flag; while it shows a countdown, the method returns
        // without contacting the server.
        if (emailSendAuthenticationText.getText().equals(getString(R.string.request_authentication))) {

            // 이메일 인증시작
            RetrofitSender.getClient().verify_email_post(CM.get().lang).enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    if (response.body() == null) return;
                    try {
                        String body = response.body().string();
                        JSONObject jsonObject = new JSONObject(body);
                        if (jsonObject.get("result_code").equals("1")) {
                            if (!first)
                                CommonUtil.CustomToast(activity, getString(R.string.email_has_send), Toast.LENGTH_LONG);

                            // 3분 이내에 같은 정보로 메일 재요청 할 경우 무시
                            CM.get().emailReSendSecond = System.currentTimeMillis() / 1000;
                            // Starts the countdown one second later, unless the screen is already
                            // destroyed, so no loop is posted for a finished activity.
                            if (!activity.isDestroyed())
                                secondHandler.postDelayed(secondRunnable, 1000);
                        } else {
                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    Runnable secondRunnable = new Runnable() {
        @Override
        public void run () {
            // Worked example: if the mail was sent at 1000 s and it is now 1050 s, term is 50,
            // value is 130, min is 2, sec is 10, and the label shows 02:10.
            long term = (System.currentTimeMillis() / 1000) - CM.get().emailReSendSecond;
            long limit = 180; // sec
            // Each tick reposts itself while term is under the limit. At 180 s or more it stops
            // and restores the clickable request label.
            if (term < limit) {
                long value = (limit - term);
                int min = (int) (value / 60);
                long sec = (value - min * 60);
                String minute = String.format(Locale.getDefault(), "%02d", min) + ":" + String.format(Locale.getDefault(), "%02d", sec);

                emailSendAuthenticationText.setText(Html.fromHtml(getString(R.string.time_resend_email, minute)).toString());
                emailSendAuthenticationText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleGray));

                secondHandler.postDelayed(secondRunnable, 1000);
            } else {
                emailSendAuthenticationText.setText(getString(R.string.request_authentication));
                emailSendAuthenticationText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending tick, ending the loop that would otherwise keep updating this
        // activity's views.
        secondHandler.removeCallbacksAndMessages(null);
    }
}

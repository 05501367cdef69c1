/*
 * Shows the address a password-reset email was sent to and runs a five-minute countdown before
 * another email can be requested. A runnable on secondHandler reschedules itself every second and
 * measures the elapsed seconds since second. Once the time is up, it replaces the countdown with
 * the request label, and the click handler checks for that label before calling password_email. A
 * successful resend restarts the countdown by resetting second, and onDestroy clears the handler's
 * queue.
 */
package com.drarolia.player.Activity;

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
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ResetPasswordCompleteActivity extends AppCompatActivity {

    ImageView passwordCompleteCloseImage;
    CustomTextView passwordCompleteEmail;
    ImageView passwordCompleteQuestion;
    TextView passwordCompleteVerificationText;
    Button passwordCompleteButton;

    String email;

    Activity activity;

    /**
     * Start of the countdown in epoch seconds, first taken when the activity instance is created.
     */
    long second = System.currentTimeMillis() / 1000;
    /**
     * Countdown length: 300 seconds.
     */
    int limitSecond = 5* 60;

    Handler secondHandler = new Handler();
    Runnable secondRunnable = new Runnable() {
        @Override
        public void run() {
            long current = System.currentTimeMillis()/1000;
            long time = current - second;
            // With 75 seconds elapsed, 225 remain, so minute is 3 and restSecond is 45, shown as
            // "03:45".
            if(time<limitSecond) {
                long leftSecond = limitSecond-time;
                int minute = (int) (leftSecond/60);
                long restSecond = leftSecond - (minute*60);

                String minuteStr = String.format(Locale.getDefault(),"%02d",minute);
                String secondStr = String.format(Locale.getDefault(),"%02d",restSecond);
                String timeString = minuteStr + ":" + secondStr;    //현재 남은 시간을 분:초 꼴로 표시함
                passwordCompleteVerificationText.setText(Html.fromHtml(getString(R.string.time_resend_email,timeString)).toString());
                passwordCompleteVerificationText.setTextColor(ContextCompat.getColor(activity,R.color.draroliaFontMiddleGray));
                // Reschedules itself only while time remains, so the loop stops once the request
                // label is shown.
                secondHandler.postDelayed(secondRunnable,1000);
            }
            else {      //이메일 재전송을 받을 수 있는 시간이면 "인증요청"표시함
                passwordCompleteVerificationText.setText(getString(R.string.request_authentication));
                passwordCompleteVerificationText.setTextColor(ContextCompat.getColor(activity,R.color.draroliaPrimary));
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password_complete);
        // When the activity is being recreated from saved state, it restarts at IntroActivity
        // instead of rebuilding this screen.
        if(savedInstanceState!=null) {
            finish();
            startActivity(new Intent(ResetPasswordCompleteActivity.this,IntroActivity.class));
            return;
        }

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        passwordCompleteCloseImage = findViewById(R.id.password_complete_close_image);
        passwordCompleteEmail = findViewById(R.id.password_complete_email);
        passwordCompleteQuestion = findViewById(R.id.password_complete_question);
        passwordCompleteVerificationText = findViewById(R.id.password_complete_verification_text);
        passwordCompleteButton = findViewById(R.id.password_complete_button);
        activity =this;
        getLifecycle().addObserver(new AppObserver(activity,"ResetPasswordCompleteActivity"));

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Requires intent extras; a launch without extras would throw here.
        email = bundle.getString("email");
        passwordCompleteEmail.setText(email);

        // The first tick runs right away, so the countdown text appears without a one-second
        // delay.
        secondHandler.post(secondRunnable);



        Click();
    }

    void Click(){
        passwordCompleteCloseImage.setOnClickListener(view->finish());
        passwordCompleteQuestion.setOnClickListener(view-> CommonStatic.TooltipShow(activity,passwordCompleteQuestion,R.string.external_incoming));
        passwordCompleteVerificationText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps count only when the request label is displayed; during the countdown they
                // do nothing.
                if (passwordCompleteVerificationText.getText().equals(getString(R.string.request_authentication))) {
                    try{
                        JSONObject json = new JSONObject();
                        // If CM.get() is null, this throws and the catch below only logs it.
                        Objects.requireNonNull(CM.get());
                        json.put("email",email);
                        json.put("lang",CM.get().lang);

                        RetrofitSender.getClient().password_email(email, CM.get().lang).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    JSONObject object = new JSONObject(response.body().string());
                                    // The check passes only when result_code is the string "1".
                                    if (object.get("result_code").equals("1")) {
                                        CommonUtil.CustomToast(activity, getString(R.string.email_sent_complete), Toast.LENGTH_LONG);
                                        // Restarts the countdown from now; the first update comes
                                        // after one second.
                                        second=System.currentTimeMillis()/1000;
                                        secondHandler.postDelayed(secondRunnable,1000);
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        passwordCompleteButton.setOnClickListener(view->finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the runnable doesn't touch views after the activity is destroyed.
        secondHandler.removeCallbacksAndMessages(null);
    }
}

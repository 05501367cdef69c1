/*
 * Shows a five-minute countdown after an email request on a termination screen, then lets the user
 * tap that same text to ask for the email again. onCreate binds the views, fills in the stored
 * email address and posts secondRunnable. That runnable reposts itself each second while time
 * remains, then switches the text to a request prompt. A tap on the prompt calls
 * remove_email_delete, and on result code "1" it resets the start time held in second and restarts
 * the runnable. The close icon, the bottom button and the back key all lead to Termination, which
 * restarts MainActivity as the root of a new task.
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

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TerminationSendActivity extends AppCompatActivity {

    ImageView terminationSendCloseImage;
    CustomTextView terminationSendEmailText;
    ImageView terminationSendQuestion;
    TextView terminationSendVerificationText;
    Button terminationSendButton;

    Activity activity;
    /**
     * Start of the countdown in epoch seconds. It is set when the activity object is built, so the
     * first countdown begins at once, and it is reset after each successful resend.
     */
    long second = System.currentTimeMillis() / 1000;
    /**
     * Countdown length in seconds: 300, which is five minutes.
     */
    int limitSecond = 60 * 5;
    /**
     * Runs secondRunnable on the main thread; onDestroy clears it.
     */
    Handler secondHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termination_send);

        terminationSendCloseImage = findViewById(R.id.termination_send_close_image);
        terminationSendEmailText = findViewById(R.id.termination_send_email_text);
        terminationSendQuestion = findViewById(R.id.termination_send_question);
        terminationSendVerificationText = findViewById(R.id.termination_send_verification_text);
        terminationSendButton = findViewById(R.id.termination_send_button);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "TerminationSendActivity"));

        // Falls back to an empty string when no "EMAIL" preference is stored.
        terminationSendEmailText.setText(CM.get().pref.getString("EMAIL", ""));

        // Runs the first tick right away instead of after a one-second delay.
        secondHandler.post(secondRunnable);

        Click();
    }

    Runnable secondRunnable = new Runnable() {
        @Override
        public void run() {
            // Seconds elapsed since the start time. The local name shadows the field, which is why
            // the field is read through the qualified this.
            long second = (System.currentTimeMillis() / 1000) - TerminationSendActivity.this.second;

            // While time remains, shows the minutes and seconds left. For example, 75 s elapsed
            // leaves 225 s, which gives minute 3 and rest 45, so the text reads "03:45".
            if (second < limitSecond) {
                long endSecond = limitSecond - second;
                int minute = (int) (endSecond / 60);
                long restSecond = endSecond - (minute * 60);
                String time = String.format(Locale.getDefault(), "%02d", minute) + ":" + String.format(Locale.getDefault(), "%02d", restSecond);
                terminationSendVerificationText.setText(Html.fromHtml(getString(R.string.time_resend_email, time)).toString());
                terminationSendVerificationText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleGray));
                // Reposting happens only in this branch, so the loop stops by itself once the
                // limit is reached.
                secondHandler.postDelayed(secondRunnable, 1000);
            } else {
                // The click handler compares against this exact string, so its presence is the
                // signal that a resend is allowed.
                terminationSendVerificationText.setText(getString(R.string.request_authentication));
                terminationSendVerificationText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            }
        }
    };

    void Click() {
        terminationSendCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Termination();
            }
        });
        terminationSendQuestion.setOnClickListener(view -> CommonStatic.TooltipShow(activity, terminationSendQuestion, R.string.external_incoming));
        terminationSendVerificationText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps during the countdown do nothing, because the text then holds the remaining
                // time instead of the request prompt.
                if (terminationSendVerificationText.getText().equals(getString(R.string.request_authentication))) {
                    RetrofitSender.getClient().remove_email_delete(CM.get().lang).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                String res = response.body().string();
                                JSONObject obj = new JSONObject(res);

                                // The result code is compared with the string "1", so success
                                // depends on the JSON value being that string.
                                if (obj.get("result_code").equals("1")) {
                                    CommonUtil.CustomToast(activity, getString(R.string.email_sent_complete), Toast.LENGTH_LONG);

                                    // Resets the start time and restarts the tick. The runnable
                                    // had already stopped when the countdown ended, so only one
                                    // tick loop runs.
                                    second = System.currentTimeMillis() / 1000;
                                    secondHandler.postDelayed(secondRunnable, 1000);
                                } else if (obj.get("result_code").equals("-305")) {
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.storage_terminate_deleted), Toast.LENGTH_LONG);
                                } else {
                                    // Any other code shows the server-supplied error_message as it
                                    // is.
                                    CommonUtil.CustomToast(activity, obj.get("error_message").toString(), Toast.LENGTH_LONG);
                                }
                            } catch (IOException | JSONException e) {
                                // Read or parse failures are only logged; the user sees no message
                                // and the prompt stays.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        terminationSendButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Termination();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so MainActivity is still launched when back is
        // pressed.
        Termination();
    }

    void Termination() {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so MainActivity becomes its
        // only activity and this screen cannot be returned to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so secondRunnable never updates the views of a destroyed
        // activity.
        secondHandler.removeCallbacksAndMessages(null);
    }
}

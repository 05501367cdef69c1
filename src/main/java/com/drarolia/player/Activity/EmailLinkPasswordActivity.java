/*
 * Password step of account linking: the user enters the password of their existing account, and
 * the screen sends it with the sign-in type and id token to the server's connect endpoint. The
 * reply's result_code picks the outcome. A code of "1" moves on to EmailLinkCompleteActivity for a
 * result, and known failure codes show a fixed toast. When a later screen returns RESULT_OK, this
 * one returns RESULT_OK too and closes, passing success back down the chain.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class EmailLinkPasswordActivity extends AppCompatActivity {
    Activity activity;
    ImageView linkPasswordClose;
    TextView linkPasswordText1;
    TextView linkPasswordText2;
    CustomTextView linkPasswordEmail;
    TextInputEditText linkPasswordPasswordEdit;
    TextInputLayout linkPasswordPassword;
    TextView linkPasswordButton;
    String email;
    String type;
    String idToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_link_password);

        // When the system recreates this screen, it closes and restarts at IntroActivity instead
        // of restoring the form.
        if (savedInstanceState != null) {
            finish();

            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            return;
        }

        linkPasswordClose = findViewById(R.id.link_password_close);
        linkPasswordText1 = findViewById(R.id.link_password_text1);
        linkPasswordText2 = findViewById(R.id.link_password_text2);
        linkPasswordEmail = findViewById(R.id.link_password_email);
        linkPasswordPasswordEdit = findViewById(R.id.link_password_password_edit);
        linkPasswordPassword = findViewById(R.id.link_password_password);
        linkPasswordButton = findViewById(R.id.link_password_button);

        Intent intent = getIntent();
        email = intent.getExtras().getString("email");
        type = intent.getExtras().getString("type");
        // All three values come from the caller's extras. EmailLinkActivity sends type as
        // "google", and that type is inserted into the instruction text.
        idToken = intent.getExtras().getString("idToken");

        linkPasswordText2.setText(Html.fromHtml(getString(R.string.link_additional_password, type)));
        linkPasswordEmail.setText(email);

        activity = this;

        getLifecycle().addObserver(new AppObserver(this.activity, "EmailLinkPasswordActivity"));

        Click();
    }

    void Click() {
        linkPasswordClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Close finishes without the slide animation that the back button plays.
                finish();
            }
        });

        linkPasswordButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("password", linkPasswordPasswordEdit.getText().toString());
                    jsonObject.put("sns_type", type);
                    jsonObject.put("device_type", "android");
                    jsonObject.put("id_token", idToken);
                    // The request sends the typed password, the type, a fixed "android" device
                    // type and the id token as separate arguments.
                    Call<ResponseBody> call = RetrofitSender.getClient().sns_connect_post(linkPasswordPasswordEdit.getText().toString(), type, "android", idToken);
                    call.enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                // The body is read once as a string and parsed as JSON. An
                                // unreadable body or invalid JSON is only logged, so the user sees
                                // no message.
                                JSONObject jsonObject = new JSONObject(response.body().string());

                                // result_code is compared as a string. "1" means the accounts are
                                // linked, and the email and token go to the completion screen
                                // under "email" and "id_token".
                                if (jsonObject.get("result_code").equals("1")) {
                                    Intent emailLinkCompleteIntent = new Intent(activity, EmailLinkCompleteActivity.class);
                                    emailLinkCompleteIntent.putExtra("email", email);
                                    emailLinkCompleteIntent.putExtra("id_token", idToken);
                                    startActivityForResult(emailLinkCompleteIntent, 0);
                                } else if (jsonObject.get("result_code").equals("-233")) {
                                    // -233 and -302 have their own localized messages. Any other
                                    // code shows the server's error_message text, and a reply
                                    // without that key throws JSONException, which is only logged.
                                    CommonUtil.CustomToast(activity, getString(R.string.sns_account_dose_not_have_email), Toast.LENGTH_LONG);
                                } else if (jsonObject.get("result_code").equals("-302")) {
                                    CommonUtil.CustomToast(activity, getString(R.string.wrong_password_check), Toast.LENGTH_LONG);
                                } else {
                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                }

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches failures raised while building and queueing the request, outside the
                    // response callback.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is passed back to EmailLinkActivity; any other result keeps this screen
        // open for another attempt.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

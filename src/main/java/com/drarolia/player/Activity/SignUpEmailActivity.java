/*
 * Collects an email and password for email sign-up, validates them as the user types, and on
 * submit asks the server whether the email is free before moving on to the birthday step. The two
 * TextWatchers keep emailCheck, passWordCheck, id and password current and call ButtonActivate to
 * restyle the button. The submit listener reads those same fields. When the birthday flow returns
 * RESULT_OK, the launcher callback forwards its email to this screen's caller and closes. onCreate
 * must run Click and EditText after the views are found, since both attach listeners to them.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.drarolia.player.common.CustomInputEditText;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SignUpEmailActivity extends AppCompatActivity {

    ImageView signUpEmailCloseImage;
    TextView signUpEmailQuicklyText, signUpEmailQuestion, signUpEmailEmailErrorText, signUpEmailPasswordErrorText, signUpEmailPolicyText, signUpEmailTermsText;
    LinearLayout signUpEmailAboutLinear;
    CustomEditText signUpEmailEmailEdit;
    CustomInputEditText signUpEmailPasswordEdit;
    Button signUpEmailButton;

    Activity activity;
    ActivityResultLauncher<Intent> launcher;

    /**
     * Set only by the TextWatchers and cleared by a rejected server check; the submit handler and
     * ButtonActivate both read them, so they must stay in step with the text fields.
     */
    boolean emailCheck, passWordCheck;
    /**
     * Latest raw texts of the two fields; they stay null until the user types, and submit reads
     * them only after both check flags pass.
     */
    String id, password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // A restored instance is not rebuilt: it closes and restarts at IntroActivity, so none of
        // the views, listeners or the launcher below are set up in that case.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {

            // Registered here, before the activity is started, as the Activity Result API
            // requires; the birthday step reports back through it.
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    // A missing result intent yields an empty email rather than null, so the
                    // caller always receives an email extra.
                    String email = intent != null ? intent.getStringExtra("email") : "";

                    Intent emailIntent = new Intent();
                    emailIntent.putExtra("email", email);
                    setResult(Activity.RESULT_OK, emailIntent);
                    finish();
                }
            });

            signUpEmailCloseImage = findViewById(R.id.sign_up_email_close_image);
            signUpEmailQuicklyText = findViewById(R.id.sign_up_email_quickly_text);
            signUpEmailAboutLinear = findViewById(R.id.sign_up_email_about_linear);
            signUpEmailQuestion = findViewById(R.id.sign_up_email_question);
            signUpEmailEmailEdit = findViewById(R.id.sign_up_email_email_edit);
            signUpEmailEmailErrorText = findViewById(R.id.sign_up_email_email_error_text);
            signUpEmailPasswordEdit = findViewById(R.id.sign_up_email_password_edit);
            signUpEmailPasswordErrorText = findViewById(R.id.sign_up_email_password_error_text);
            signUpEmailPolicyText = findViewById(R.id.sign_up_email_policy_text);
            signUpEmailTermsText = findViewById(R.id.sign_up_email_terms_text);
            signUpEmailButton = findViewById(R.id.sign_up_email_button);

            activity = this;

            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            getLifecycle().addObserver(new AppObserver(activity, "SignUpEmailActivity"));

            // The string is passed through Html.fromHtml so any tags in it become styling instead
            // of literal text.
            signUpEmailQuicklyText.setText(Html.fromHtml(getString(R.string.quickly_sign_up)));

            Click();
            EditText();
        }
    }

    void Click() {

        // 닫기
        signUpEmailCloseImage.setOnClickListener(view -> onBackPressed());

        // 한눈에 보기 툴팁
        signUpEmailAboutLinear.setOnClickListener(view -> CommonStatic.TooltipShow(activity, signUpEmailQuestion, R.string.simply_videos_block_chain));

        // 개인정보 처리방침
        signUpEmailPolicyText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, TermsPolityActivity.class);
                intent.putExtra("type", "privacy");
                startActivity(intent);
            }
        });

        // 서비스 이용약관
        signUpEmailTermsText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, TermsPolityActivity.class);
                intent.putExtra("type", "use");
                startActivity(intent);
            }
        });

        // The button is never disabled, because ButtonActivate only restyles it, so this handler
        // repeats both checks and marks the first failing field red. Email is checked first, so
        // with both fields invalid only the email error shows.
        signUpEmailButton.setOnClickListener(view -> {

            if (!emailCheck) {
                signUpEmailEmailErrorText.setVisibility(View.VISIBLE);
                signUpEmailEmailErrorText.setText(getString(R.string.according_email_format));
                signUpEmailEmailEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b);
            } else {
                signUpEmailEmailEdit.setBackgroundResource(R.drawable.shape_stroke_whitegray);
                signUpEmailEmailErrorText.setVisibility(View.GONE);

                // The password hint, shown gray by the focus listener, turns red here; its
                // visibility is left as the focus listener set it.
                if (!passWordCheck) {
                    signUpEmailPasswordErrorText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
                    signUpEmailPasswordEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b);
                } else {
                    signUpEmailPasswordEdit.setBackgroundResource(R.drawable.shape_stroke_whitegray);
                    signUpEmailPasswordErrorText.setVisibility(View.GONE);

                    // Copied to finals so the callback uses the values from the moment of the tap,
                    // even if the user edits the fields before the reply arrives.
                    final String email = id;
                    final String accountPassword = password;

                    try {
                        // 이메일 중복확인
                        RetrofitSender.getClient().check_email(email).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                if (response.body() == null) return;
                                try {
                                    String body = response.body().string();
                                    JSONObject jsonObject = new JSONObject(body);
                                    // result_code is read through toString and parsed, so it is
                                    // matched the same way whether the server sends a number or a
                                    // numeric string.
                                    switch (Integer.parseInt(jsonObject.get("result_code").toString())) {
                                        // Code 1 means the email is free: the credentials go to
                                        // BirthdayActivity with an empty token and emailProcess
                                        // set, and its result comes back through launcher.
                                        case 1:
                                            Intent intent = new Intent(CM.get().activity, BirthdayActivity.class); // 생년월일 입력
                                            intent.putExtra("snsType", "email");
                                            intent.putExtra("token", "");
                                            intent.putExtra("emailProcess", true);
                                            intent.putExtra("email", email);
                                            intent.putExtra("password", accountPassword);
                                            launcher.launch(intent);
                                            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                                            break;
                                        // Each rejection below clears emailCheck, so a second tap
                                        // shows the format error until the email text changes and
                                        // the TextWatcher recomputes the flag.
                                        case -304: // 회원가입되어 있는 아이디
                                            emailCheck = false;
                                            signUpEmailEmailEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b);
                                            signUpEmailEmailErrorText.setVisibility(View.VISIBLE);
                                            signUpEmailEmailErrorText.setText(getString(R.string.email_already_signed_up));
                                            break;
                                        case -320: // ip
                                            emailCheck = false;
                                            CommonUtil.CustomToast(activity, activity.getString(R.string.ip_adress_block), Toast.LENGTH_LONG);
                                            break;
                                        case -321: // 도메인
                                            emailCheck = false;
                                            CommonUtil.CustomToast(activity, activity.getString(R.string.domain_blocked), Toast.LENGTH_LONG);
                                            break;
                                        // Any other code shows the server's own error_message.
                                        default:
                                            emailCheck = false;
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
                }
            }
        });
    }

    void EditText() {
        // Tapping either field hides the header text and tooltip row; the key listeners show them
        // again when the keyboard is closed with back or done.
        signUpEmailEmailEdit.setOnClickListener(view -> {
            signUpEmailQuicklyText.setVisibility(View.GONE);
            signUpEmailAboutLinear.setVisibility(View.GONE);
        });

        signUpEmailEmailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 이메일 정규식 체크
                emailCheck = CommonUtil.EmailCheck(s.toString());
                id = s.toString();
                ButtonActivate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Back and the done action both restore the header that the tap listener above hid.
        signUpEmailEmailEdit.setKeyImeChangeListener((keyCode) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 키푸드 내려감
                signUpEmailQuicklyText.setVisibility(View.VISIBLE);
                signUpEmailAboutLinear.setVisibility(View.VISIBLE);
            } else if (keyCode == EditorInfo.IME_ACTION_DONE) {
                // 키푸드 내려감
                signUpEmailQuicklyText.setVisibility(View.VISIBLE);
                signUpEmailAboutLinear.setVisibility(View.VISIBLE);
            }
        });

        signUpEmailPasswordEdit.setOnClickListener(view -> {
            signUpEmailQuicklyText.setVisibility(View.GONE);
            signUpEmailAboutLinear.setVisibility(View.GONE);
        });

        signUpEmailPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 비밀번호 자리
                passWordCheck = s.length() >= 8 && s.length() <= 30;
                password = s.toString();

                ButtonActivate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        signUpEmailPasswordEdit.setKeyImeChangeListener((keyCode) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 키푸드 내려감
                signUpEmailQuicklyText.setVisibility(View.VISIBLE);
                signUpEmailAboutLinear.setVisibility(View.VISIBLE);
            } else if (keyCode == EditorInfo.IME_ACTION_DONE) {
                // 키푸드 내려감
                signUpEmailQuicklyText.setVisibility(View.VISIBLE);
                signUpEmailAboutLinear.setVisibility(View.VISIBLE);
            }
        });

        // Only gaining focus is handled, making the rule hint visible in gray. Losing focus leaves
        // it as it is, and the submit handler later turns it red or hides it.
        signUpEmailPasswordEdit.setOnFocusChangeListener((view, b) -> {
            if (b) {
                signUpEmailPasswordErrorText.setVisibility(View.VISIBLE);
                signUpEmailPasswordErrorText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            }
        });
    }

    // 회원가입버튼 활성화
    void ButtonActivate() {
        // Runs after every keystroke in either field. The primary colour appears only when both
        // flags hold; for example, a valid email with a 6-char password keeps the gray style.
        if (emailCheck && passWordCheck) {
            signUpEmailButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            signUpEmailButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        } else {
            signUpEmailButton.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
            signUpEmailButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        }
    }

    @Override
    public void onBackPressed() {
        // Applied after super so it replaces the default exit animation; it mirrors the
        // right-to-left slide used when opening the next step.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

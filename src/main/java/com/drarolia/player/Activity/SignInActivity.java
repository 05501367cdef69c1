/*
 * Runs the sign-in screen, with email/password login plus Google and Naver social login. At first
 * it shows only the method last used (from CommonUtil.socialConvertEnum); tapping the "other way"
 * link reveals every option. Email login chains two Retrofit calls: it fetches a token, then sends
 * email, password, device type, device UUID and that token to login, and a result_code of 1 saves
 * the login and opens MainActivity in a fresh task. Google login launches the sign-in intent
 * through googleLauncher, swaps the account's ID token for a Firebase credential, then passes a
 * Firebase ID token to CommonStatic.SignInSignUp. The loading dialog is shown when the Google flow
 * starts and is dismissed on its failure paths and once the Firebase token request completes.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.drarolia.player.Dialog.DialogLoadingProgress;
import com.drarolia.player.Model.LoginModel;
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
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.navercorp.nid.NaverIdLoginSDK;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SignInActivity extends BasicActivity {

    ImageView signInCloseImage;
    CustomEditText signInEmailEdit;
    TextInputEditText signInPasswordEdit;
    TextView signInForgotText, signInEmailRedText, signInPasswordRedText, signInEmail,
            signInBeforeSocial, signInBeforeLoginType, signInEmailText,
            signInOtherWay, signInLoginHelp;
    /**
     * Set to this in onCreate and used as the Context inside listeners and Retrofit callbacks,
     * where `this` would be the anonymous class.
     */
    Activity activity;
    LinearLayout signInGoogle, signInNaver, signInEmailLayout, signInSnsLayout, signInBottomLine, signInMiddleLine;
    FirebaseAuth firebaseAuth;
    GoogleSignInClient googleSignInClient;
    /**
     * Shown only when Google sign-in starts; googleLauncher and FireBaseAuthWithGoogle are
     * responsible for dismissing it.
     */
    DialogLoadingProgress dialogLoadingProgress;

    /**
     * Receives the Google sign-in activity's result. A missing intent, sign-in result or account,
     * or an unsuccessful result, closes the dialog and stops. A usable account goes to
     * FireBaseAuthWithGoogle, which dismisses the dialog itself.
     */
    ActivityResultLauncher<Intent> googleLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Log.e("TEST", String.valueOf(result));
                // A non-OK result closes the dialog here, but the intent is still examined by the
                // checks below.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    dialogLoadingProgress.dismiss();
                }
                Intent data = result.getData();
                if (data == null) {
                    dialogLoadingProgress.dismiss();
                    return;
                }
                // Extracts the Google result from the returned intent; it can be null, which is
                // handled next.
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (signInResult == null) {
                    dialogLoadingProgress.dismiss();
                    return;
                }
                if (signInResult.isSuccess()) {
                    GoogleSignInAccount account = signInResult.getSignInAccount();
                    if (account == null) {
                        dialogLoadingProgress.dismiss();
                        return;
                    }
                    FireBaseAuthWithGoogle(account);
                } else {
                    dialogLoadingProgress.dismiss();
                }
            });

    /**
     * Receives SignUpEmailActivity's result; on RESULT_OK with data, the "email" extra is copied
     * into the email field.
     */
    ActivityResultLauncher<Intent> emailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK){
                    Intent data = result.getData();
                    if (data == null) {
                        return;
                    }
                    signInEmailEdit.setText(data.getStringExtra("email"));
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Views are bound and listeners attached only on a fresh start; a restored instance takes
        // the else branch.
        if (savedInstanceState == null) {
            signInCloseImage = findViewById(R.id.sign_in_close_image);
            signInEmailEdit = findViewById(R.id.sign_in_email_edit);
            signInPasswordEdit = findViewById(R.id.sign_in_password_edit);
            signInForgotText = findViewById(R.id.sign_in_forgot_text);
            signInEmailRedText = findViewById(R.id.sign_in_red_text);
            signInPasswordRedText = findViewById(R.id.sign_in_password_red_text);
            signInGoogle = findViewById(R.id.sign_in_google);
            signInNaver = findViewById(R.id.sign_in_naver);
            signInEmail = findViewById(R.id.sign_in_email);
            signInBeforeSocial = findViewById(R.id.sign_in_before_social);
            signInEmailText = findViewById(R.id.sign_in_email_text);
            signInBeforeLoginType = findViewById(R.id.sign_in_before_login_type);
            signInEmailLayout = findViewById(R.id.sign_in_email_layout);
            signInMiddleLine = findViewById(R.id.sign_in_middle_line);
            signInSnsLayout = findViewById(R.id.sign_in_sns_layout);
            signInBottomLine = findViewById(R.id.sign_in_bottom_line);
            signInOtherWay = findViewById(R.id.sign_in_other_way);
            signInLoginHelp = findViewById(R.id.sign_in_login_help);

            activity = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            getLifecycle().addObserver(new AppObserver(this.activity, "SignInActivity"));
            // Records this class's name in the shared CM instance.
            CM.get().linkageClassName = SignInActivity.class.getName();

            dialogLoadingProgress = new DialogLoadingProgress(this.activity);

            firebaseAuth = FirebaseAuth.getInstance();
            // Client built with the options from CommonStatic; the Google button's listener uses
            // it to sign out and to build the sign-in intent.
            googleSignInClient = GoogleSignIn.getClient(this, CommonStatic.GoogleSignInOptions(this));

            // Both social buttons are hidden first so that at most one appears. Google or Naver
            // hides the email form and shows only that button, and any other value shows the email
            // form and hides the social block.
            CommonEnum.LastLogin login = CommonUtil.socialConvertEnum();
            signInGoogle.setVisibility(View.GONE);
            signInNaver.setVisibility(View.GONE);
            switch (login) {
                case Google:
                    signInEmailLayout.setVisibility(View.GONE);
                    signInSnsLayout.setVisibility(View.VISIBLE);
                    signInGoogle.setVisibility(View.VISIBLE);
                    break;
                case Naver:
                    signInEmailLayout.setVisibility(View.GONE);
                    signInSnsLayout.setVisibility(View.VISIBLE);
                    signInNaver.setVisibility(View.VISIBLE);
                    break;
                default:
                    signInEmailLayout.setVisibility(View.VISIBLE);
                    signInSnsLayout.setVisibility(View.GONE);
                    break;
            }
            // The last-login label is built from the login type's string resource inserted into an
            // HTML-formatted template; toString keeps the text and drops the markup spans.
            String socialType = Html.fromHtml(activity.getString(R.string.last_social_login_type,activity.getString(login.getString()))).toString();
            signInBeforeLoginType.setText(socialType);

            // Compact mode shows the last-login label, bottom line and "other way" link and hides
            // the middle line and sign-up link; the signInOtherWay listener reverses each of
            // these.
            signInBeforeLoginType.setVisibility(View.VISIBLE);
            signInBottomLine.setVisibility(View.VISIBLE);
            signInOtherWay.setVisibility(View.VISIBLE);

            signInMiddleLine.setVisibility(View.GONE);
            signInEmailText.setVisibility(View.GONE);

            signInLoginHelp.setText(Html.fromHtml(activity.getString(R.string.login_help)));
            // Must run after the findViewById calls above, because every listener is attached to
            // those fields.
            Click();
        } else {
            // 상태가 복원된 경우 인트로부터 다시 시작
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        }
    }

    void Click(){
        signInCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        // signOut clears the previously signed-in Google account so the sign-in intent does not
        // silently reuse it; the dialog is shown right after the launch.
        signInGoogle.setOnClickListener(v -> {
            googleSignInClient.signOut();
            Intent signInIntent = googleSignInClient.getSignInIntent();
            googleLauncher.launch(signInIntent);

            dialogLoadingProgress.show();
        });

        signInNaver.setOnClickListener(v -> {
            // The login outcome is delivered to the shared CommonStatic.oAuthLoginCallback, not
            // handled in this class.
            NaverIdLoginSDK.INSTANCE.authenticate(activity, CommonStatic.oAuthLoginCallback);
        });

        signInEmail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String email;
                String password;

                // If either field's text is null, the tap does nothing.
                if (signInEmailEdit.getText() != null && signInPasswordEdit.getText() != null) {
                    email = signInEmailEdit.getText().toString();
                    password = signInPasswordEdit.getText().toString();
                } else {
                    return;
                }

                if (email.equals("")) {
                    signInEmailRedText.setVisibility(View.VISIBLE);
                    signInEmailRedText.setText(getString(R.string.please_enter_your_email));
                    signInEmailEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                } else if(password.equals("")) {
                    signInEmailRedText.setVisibility(View.GONE);
                    signInEmailEdit.setBackgroundResource(R.drawable.shape_stroke_whitegray);

                    signInPasswordRedText.setVisibility(View.VISIBLE);
                    signInPasswordRedText.setText(getString(R.string.please_enter_a_password));
                    signInPasswordEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                    signInPasswordEdit.requestFocus();
                } else {
                    // 로그인 하기 위해 토큰값을 서버에서 만들어 준다.
                    RetrofitSender.getClient().get_signup_token()
                            .enqueue(new RetrofitCallBack<ResponseBody>() {
                                @Override
                                protected void onSuccess(final Response<ResponseBody> response) {
                                    try {
                                        // With no body there is no token, so an error toast is
                                        // shown and the login call is skipped.
                                        if (response.body() == null) {
                                            CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
                                            return;
                                        }

                                        String result = response.body().string();
                                        JSONObject object = new JSONObject(result);
                                        // A missing "token" key makes get throw JSONException,
                                        // which the catch below turns into the server-error toast.
                                        String token = object.get("token").toString();
                                        JSONObject obj = new JSONObject();
                                        obj.put("email", email);
                                        obj.put("password", password);
                                        obj.put("device_type", "android");
                                        obj.put("device_uuid", CommonUtil.getUuid(activity));

                                        // The login request is only sent from inside the token
                                        // callback, so it always carries a freshly fetched token.
                                        RetrofitSender.getClient().login(
                                                email,
                                                password,
                                                "android",
                                                CommonUtil.getUuid(activity),
                                                token).enqueue(new RetrofitCallBack<LoginModel>() {
                                            @Override
                                            protected void onSuccess(final Response<LoginModel> response) {
                                                // A login response without a body returns with no
                                                // message to the user.
                                                if (response.body() == null) {
                                                    return;
                                                }

                                                LoginModel resultLoginData = response.body();
                                                // Result codes: 1 signs in, -306 shows the
                                                // withdrawal-in-progress toast, and any other code
                                                // is treated as a wrong account or password, marking
                                                // both fields red.
                                                if (resultLoginData.result_code == 1) {
                                                    // 로그인에 성공시 로그인 정보 SAVE
                                                    CM.get().keepEdit.putString("LAST_SOCIAL_TYPE", "email");
                                                    CM.get().keepEdit.apply();
                                                    // 서버로 부터 받은 로그인 데이터를 Save한다.
                                                    CommonStatic.SaveLoginData(activity, resultLoginData, "email", false);
                                                    CommonUtil.CustomToast(activity,getString(R.string.login_ok),Toast.LENGTH_SHORT);

                                                    Intent intent = new Intent(activity, MainActivity.class);
                                                    // NEW_TASK with CLEAR_TASK empties the back stack,
                                                    // including this screen, so Back from MainActivity
                                                    // does not return to sign-in.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    activity.startActivity(intent);
                                                } else if (resultLoginData.result_code == -306) {
                                                    CommonUtil.CustomToast(activity,getString(R.string.processing_withdrawal),Toast.LENGTH_SHORT);
                                                } else {
                                                    signInEmailRedText.setVisibility(View.GONE);
                                                    signInEmailEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b);
                                                    signInPasswordRedText.setVisibility(View.VISIBLE);
                                                    signInPasswordRedText.setText(getString(R.string.password_different_account));
                                                    signInPasswordEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b);
                                                }
                                            }
                                        });

                                    } catch (IOException | JSONException e) {
                                        Log.e(TAG, e.getMessage());
                                        CommonUtil.CustomToast(activity,getString(R.string.error_server_message),Toast.LENGTH_LONG);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    CommonUtil.CustomToast(activity,getString(R.string.error_server_message),Toast.LENGTH_LONG);
                                }
                            });
                }
            }
        });

        signInForgotText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(activity, ResetPasswordForgotActivity.class));
            }
        });

        // Uses emailLauncher rather than startActivity so the email returned by sign-up can be
        // filled in here.
        signInEmailText.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SignUpEmailActivity.class);
            emailLauncher.launch(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });

        // Switches to the full layout: the email form and both social buttons are visible, the
        // compact-mode label, bottom line and this link are hidden, and the middle line, sign-up
        // link and help text are shown.
        signInOtherWay.setOnClickListener(v -> {
            signInEmailLayout.setVisibility(View.VISIBLE);
            signInSnsLayout.setVisibility(View.VISIBLE);
            signInGoogle.setVisibility(View.VISIBLE);
            signInNaver.setVisibility(View.VISIBLE);

            signInBeforeLoginType.setVisibility(View.GONE);
            signInBottomLine.setVisibility(View.GONE);
            signInOtherWay.setVisibility(View.GONE);

            signInMiddleLine.setVisibility(View.VISIBLE);
            signInEmailText.setVisibility(View.VISIBLE);
            signInLoginHelp.setVisibility(View.VISIBLE);
        });

        signInLoginHelp.setOnClickListener(v -> {
            startActivity(new Intent(activity, SettingContactUsActivity.class));
        });
    }

    /**
     * Exchanges the Google ID token for a Firebase credential. After Firebase sign-in succeeds it
     * requests a Firebase ID token and passes it to CommonStatic.SignInSignUp with the type
     * "google". The dialog is closed once that token request completes, whatever its outcome; a
     * failed Firebase sign-in closes it without a message.
     */
    void FireBaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                // Passing true forces a refreshed token from Firebase rather than a cached one.
                firebaseAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(tokenTask -> {
                    dialogLoadingProgress.dismiss();
                    if (tokenTask.isSuccessful()) {
                        // ID 토큰 가져오기 성공.
                        String idToken = tokenTask.getResult().getToken();
                        CommonStatic.SignInSignUp("google", idToken);
                    } else {
                        // 로그인 실패
                        CommonUtil.CustomToast(activity, tokenTask.getException().getMessage(), Toast.LENGTH_LONG);
                    }
                });
            } else {
                dialogLoadingProgress.dismiss();
            }
        });
    }

    /**
     * Only delegates; Google and email sign-up results arrive through the two launchers instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    /**
     * Overrides of BasicActivity with no action; this screen handles its clicks through the
     * listeners set in Click.
     */
    @Override
    protected void close() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

}

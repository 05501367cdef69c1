/*
 * Sign-in screen offering Google, Naver and email routes. Google sign-in is a chain: the button
 * signs out of any cached account and starts the picker. onActivityResult then passes a successful
 * account to FireBaseAuthWithGoogle. That method signs into Firebase, fetches a fresh ID token and
 * hands it to CommonStatic.SignInSignUp as "google". Extras read in onCreate decide which
 * MainActivity.mainProcessListener callbacks fire in onDestroy.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.Dialog.DialogLoadingProgress;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.navercorp.nid.NaverIdLoginSDK;

public class SignActivity extends AppCompatActivity {

    ImageView signCloseImage;
    LinearLayout signGoogleSignUp, signNaverSignUp;
    TextView signWelcomeText, signBeforeSocial, signUpEmailText, signInEmailText;

    GoogleSignInClient googleSignInClient;
    FirebaseAuth firebaseAuth;
    DialogLoadingProgress dialogLoadingProgress;
    /**
     * Becomes true only through the close button or back. onDestroy reports it when the name extra
     * was present.
     */
    boolean userFinish;
    /**
     * Only record whether the name and storage extras exist, not their values.
     */
    boolean flixer, storage;
    /**
     * Passed unchanged to the main process listener in onDestroy when storage is set; either may
     * be null.
     */
    String email, token;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        //앱이 백그라운드로 내려갔을때  다시 복구 할때 해당 액티비티 스킵
        if (savedInstanceState != null) {
            // This branch binds no views, so the restored instance is closed and replaced by the
            // intro screen.
            finish();
            startActivity(new Intent(this, IntroActivity.class));

        } else {
            signCloseImage = findViewById(R.id.sign_close_image);
            signWelcomeText = findViewById(R.id.sign_welcome_text);
            signGoogleSignUp = findViewById(R.id.sign_google_sign_up);
            signNaverSignUp = findViewById(R.id.sign_naver_sign_up);
            signBeforeSocial = findViewById(R.id.sign_before_social);
            signUpEmailText = findViewById(R.id.sign_up_email_text);
            signInEmailText = findViewById(R.id.sign_in_email_text);
            activity = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.Black);

            getLifecycle().addObserver(new AppObserver(activity, "SignActivity"));

            // Records this class name on the shared CM object before any sign-in callback can run.
            CM.get().linkageClassName = SignActivity.class.getName();

            dialogLoadingProgress = new DialogLoadingProgress(activity);

            Intent intent = getIntent();
            flixer = intent.hasExtra("name");
            storage = intent.hasExtra("storage");
            email = intent.getStringExtra("email");
            token = intent.getStringExtra("token");


            signWelcomeText.setText(Html.fromHtml(getString(R.string.welcome_back_to)));

            firebaseAuth = FirebaseAuth.getInstance();

            googleSignInClient = GoogleSignIn.getClient(this, CommonStatic.GoogleSignInOptions(this));

            // The last-used social line appears only when LAST_SOCIAL_TYPE in the keep store is
            // non-empty.
            if (TextUtils.isEmpty(CM.get().keep.getString("LAST_SOCIAL_TYPE", ""))) {
                signBeforeSocial.setVisibility(View.GONE);
            } else {
                signBeforeSocial.setText(CommonUtil.socialConvertKorea(activity));
                signBeforeSocial.setVisibility(View.VISIBLE);
            }

            Click();
        }
    }

    void Click() {

        signCloseImage.setOnClickListener(view -> {
            userFinish = true;
            finish();
        });

        signGoogleSignUp.setOnClickListener(view -> {
            // Signing out first means the next sign-in intent does not reuse the account chosen
            // last time.
            googleSignInClient.signOut();
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // 구글 로그인 요청 코드 99
            startActivityForResult(signInIntent, CM.get().GOOGLE_SIGN);
            // Every result path for GOOGLE_SIGN dismisses this dialog.
            dialogLoadingProgress.show();
        });


        signNaverSignUp.setOnClickListener(view -> {
            // Naver results go to the shared CommonStatic.oAuthLoginCallback, not to this
            // activity.
            NaverIdLoginSDK.INSTANCE.authenticate(activity, CommonStatic.oAuthLoginCallback);
        });

        signInEmailText.setOnClickListener(view -> {
            // Request code 0 lands in the else branch of onActivityResult, where RESULT_OK closes
            // this screen.
            startActivityForResult(new Intent(activity, SignInActivity.class), 0);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });

        signUpEmailText.setOnClickListener(view -> {
            startActivityForResult(new Intent(activity, SignUpEmailActivity.class), 0);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CM.get().GOOGLE_SIGN) {
            // A failed or cancelled sign-in only dismisses the loading dialog.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                FireBaseAuthWithGoogle(account);
            } else {
                dialogLoadingProgress.dismiss();
            }
        } else {
            // Any other request code, such as 0 from the email screens, closes this screen on
            // RESULT_OK; other result codes leave it open.
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }

        }
    }

    void FireBaseAuthWithGoogle(GoogleSignInAccount account) {
        // Only the ID token is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this,
                task -> {
                    if (task.isSuccessful()) {
                        // getIdToken(true) forces a refresh instead of returning a cached token
                        // before it is sent on.
                        firebaseAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(task1 -> {
                            dialogLoadingProgress.dismiss();
                            if (task1.isSuccessful()) {
                                CommonStatic.SignInSignUp("google", task1.getResult().getToken());
                            } else {
                                // On failure the exception message is shown as a toast and no
                                // sign-in call is made.
                                CommonUtil.CustomToast(activity, task1.getException().getMessage(), Toast.LENGTH_LONG);
                            }
                        });
                    } else {
                        dialogLoadingProgress.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (flixer) {
            // Callback codes 11 and 16 are passed as they are. Both need
            // MainActivity.mainProcessListener to be set when this screen is destroyed.
            MainActivity.mainProcessListener.ListenerMainProcess(11, String.valueOf(userFinish), "");
        }

        if (storage) {
            MainActivity.mainProcessListener.ListenerMainProcess(16, email, token);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super, so the value is true by the time onDestroy reports it.
        userFinish = true;
    }


}

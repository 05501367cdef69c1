/*
 * Lets a signed-in user link or unlink Google and Naver sign-in to their account, and shows which
 * providers are currently linked. Each provider row is an ImageView whose tag holds the drawable
 * id it shows, and that tag is the only linked or unlinked state the click handlers read. Linking
 * gets a provider token and posts it to the server through SnsConnect: Google goes through
 * onActivityResult and Firebase, while any token handed in through the static listener arrives at
 * ListenerLoginOptions. Unlinking goes through a confirmation dialog in Disconnect. After each
 * successful server change, UserSns reloads the linked list, which also refreshes the snsCount
 * that Disconnect reads.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Dialog.DialogLoadingProgress;
import com.drarolia.player.Listener.LoginOptionsListener;
import com.drarolia.player.Model.SNSGetModel;
import com.drarolia.player.Model.SnsConnectModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RestAPI;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.navercorp.nid.NaverIdLoginSDK;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SettingLoginOptionsActivity extends AppCompatActivity implements LoginOptionsListener {

    /**
     * Same object as this; kept so anonymous listeners and callbacks can pass the activity as a
     * Context without qualifying this.
     */
    Activity activity;

    ImageView loginOptionsCloseImage;
    /**
     * Each checkbox's tag is set together with its image to the same drawable id. A null tag
     * (nothing loaded yet) or the gray icon id means not linked, and any other id means linked.
     */
    ImageView loginOptionsGoogleCheckbox;
    ImageView loginOptionsKakaoCheckbox;
    ImageView loginOptionsNaverCheckbox;

    DialogLoadingProgress dialogLoadingProgress;
    /**
     * Number of SNS entries in the last successful UserSns response. It stays 0 until that
     * response arrives, and Disconnect reads it to detect the last remaining link.
     */
    int snsCount;
    /**
     * Static so code outside this activity can hand a provider type and token to whichever
     * instance is open; onDestroy clears it.
     */
    public static LoginOptionsListener loginOptionsListener;

    FirebaseAuth firebaseAuth;

    GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_login_options);
        // A non-null bundle means the system is recreating this activity. Instead of rebuilding,
        // it finishes and restarts from IntroActivity, so none of the views, clients or listeners
        // below are set on that path.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            loginOptionsCloseImage = findViewById(R.id.login_options_close_image);
            loginOptionsGoogleCheckbox = findViewById(R.id.login_options_google_checkbox);
            loginOptionsKakaoCheckbox = findViewById(R.id.login_options_kakao_checkbox);
            loginOptionsNaverCheckbox = findViewById(R.id.login_options_naver_checkbox);

            activity = this;
            // Registered before any sign-in can start, so a token delivered through the static
            // field reaches this instance.
            loginOptionsListener = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "SettingLoginOptionsActivity"));
            CM.get().linkageClassName = SettingLoginOptionsActivity.class.getName();


            dialogLoadingProgress = new DialogLoadingProgress(activity);
            firebaseAuth = FirebaseAuth.getInstance();


            // GoogleSignInAccount.getIdToken, used in FireBaseAuthWithGoogle, only returns a token
            // when these options request an ID token.
            googleSignInClient = GoogleSignIn.getClient(this, CommonStatic.GoogleSignInOptions(this));


            // Listeners are attached first, then UserSns fetches the linked list asynchronously
            // and turns boxes blue when it returns. Until then every tag is null, so a tap starts
            // linking rather than unlinking.
            Click();
            ChangeSwitch();
            UserSns();
        }
    }

    /*+ 이벤트 */
    void Click() {

        // The close icon and the back button both leave with the same left-to-right slide
        // animation.
        loginOptionsCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
            }
        });


    }


    void ChangeSwitch() {

        // Example: with the tag null or gray, the click falls through to Google sign-in; with the
        // blue id, it calls Disconnect("google") and returns, so no sign-in starts.
        loginOptionsGoogleCheckbox.setOnClickListener(v -> {
            /*+ 구글 연동 해제 또는 연동 */
            if (loginOptionsGoogleCheckbox.getTag() != null) {
                if ((int) loginOptionsGoogleCheckbox.getTag() != R.drawable.select_check_gray_icon_svg) {
                    Disconnect("google");
                    return;
                }
            }

            // Signing the client out first makes the sign-in intent offer the account chooser
            // again instead of silently reusing the previously selected Google account.
            googleSignInClient.signOut();
            Intent googleIntent = googleSignInClient.getSignInIntent();
            // GOOGLE_SIGN must match the check in onActivityResult. The loading dialog stays
            // up until that result, or the Firebase step, closes it.
            startActivityForResult(googleIntent, CM.get().GOOGLE_SIGN);
            dialogLoadingProgress.show();

        });

        loginOptionsKakaoCheckbox.setOnClickListener(v -> {

        });


        // Same tag test as Google. The Naver result is reported to
        // CommonStatic.oAuthLoginCallback, not to onActivityResult; ListenerLoginOptions is this
        // activity's entry point for a type and token to link.
        loginOptionsNaverCheckbox.setOnClickListener(v -> {
            /*+ 네이버 연동 해제 또는 연동 */
            if (loginOptionsNaverCheckbox.getTag() != null) {
                if ((int) loginOptionsNaverCheckbox.getTag() != R.drawable.select_check_gray_icon_svg) {
                    Disconnect("naver");
                    return;
                }
            }
            NaverIdLoginSDK.INSTANCE.authenticate(activity, CommonStatic.oAuthLoginCallback);
        });


    }


    /*+ 로그인 결과 받기 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser only closes the loading dialog, and its result is never parsed.
        // Requests with any other request code are ignored by this method.
        if (requestCode == CM.get().GOOGLE_SIGN && resultCode == RESULT_CANCELED) {
            dialogLoadingProgress.cancel();
        } else if (requestCode == CM.get().GOOGLE_SIGN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result.isSuccess()) {
                // 로그인 성공
                GoogleSignInAccount account = result.getSignInAccount();
                FireBaseAuthWithGoogle(account);
            } else {
                // 로그인 실패
                dialogLoadingProgress.cancel();
            }
        }
    }

    /*+ 구글 로그인 성공 시 토큰 받기 */
    void FireBaseAuthWithGoogle(GoogleSignInAccount account) {
        // The Google ID token is exchanged for a Firebase credential; the access-token argument is
        // null, so only the ID token is used.
        AuthCredential authCredential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                // getIdToken(true) forces a fresh Firebase ID token from the server instead of a
                // cached one. It is this Firebase token, not the Google token, that SnsConnect
                // sends with type "google".
                firebaseUser.getIdToken(true).addOnCompleteListener(task1 -> {
                    // The loading dialog shown before the sign-in intent closes here on both
                    // outcomes, and in the else branch below when the Firebase sign-in itself
                    // fails.
                    dialogLoadingProgress.cancel();
                    if (task1.isSuccessful()) {
                        SnsConnect("google", task1.getResult().getToken());
                    } else {
                        CommonUtil.CustomToast(activity, task1.getException().getMessage(), Toast.LENGTH_LONG);
                    }
                });

            } else {
                dialogLoadingProgress.cancel();
            }
        });
    }


    /*+ 연동 */
    void SnsConnect(String type, String token) {
        // The request is asynchronous, so every UI change below runs in the callback after the
        // server answers.
        RestAPI retrofitSender = RetrofitSender.getClient();
        Call<ResponseBody> call = retrofitSender.sns_connect(new SnsConnectModel(type, token));
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // An empty body ends handling without any message and leaves the checkbox
                    // unchanged.
                    if (response.body() == null) return;
                    String string = response.body().string();

                    JSONObject object = new JSONObject(string);
                    // result_code is compared with String literals, so a code matches only when
                    // the JSON value is a string. A numeric 1 would be an Integer and fall through
                    // to the error_message branch.
                    if (object.get("result_code").equals("1")) {
                        CommonUtil.CustomToast(activity, getString(R.string.interlocking), Toast.LENGTH_LONG);
                        // UserSns refreshes snsCount. The checkbox is also set directly below, so
                        // the icon changes without waiting for that second request.
                        UserSns();

                        if (type.equals("google")) {
                            loginOptionsGoogleCheckbox.setTag(R.drawable.select_check_blue_icon_svg);
                            loginOptionsGoogleCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
                        } else if (type.equals("kakao")) {
                            loginOptionsKakaoCheckbox.setTag(R.drawable.select_check_blue_icon_svg);
                            loginOptionsKakaoCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
                        } else if (type.equals("naver")) {
                            loginOptionsNaverCheckbox.setTag(R.drawable.select_check_blue_icon_svg);
                            loginOptionsNaverCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
                        }

                    } else if (object.get("result_code").equals("-104")) {
                        /* 이미 사용중인 계정 */
                        final DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
                        TextView dialog_default_one_text = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                        dialog_default_one_text.setText(getString(R.string.account_already_registered_different_account));
                        dialogDefaultOne.show();
                    } else if (object.get("result_code").equals("-233")) {
                        /* sns 계정이 이메일을 가지고 있지 않을 때 */
                        final DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
                        TextView dialog_default_one_text = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                        dialog_default_one_text.setText(getString(R.string.sns_account_dose_not_have_email));
                        dialogDefaultOne.show();
                    } else {
                        // Any code other than 1, -104 and -233 shows the server's own
                        // error_message text as a toast.
                        CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*+ 링크 결과 받기 */
    @Override
    public void ListenerLoginOptions(String type, String token) {
        // Links exactly as the Google path does: the type string chooses which checkbox turns blue
        // on success, and an unknown type changes no checkbox.
        SnsConnect(type, token);
    }

    /*+ 연동 해제 */
    void Disconnect(String type) {
        // Blocks removing the last link of an account that signed in with SNS. Example: the
        // preference is true and the list holds only google, so snsCount is 1 and the password
        // dialog appears; with google and naver, snsCount is 2 and the unlink dialog appears.
        // Before UserSns returns, snsCount is 0, so the unlink dialog is shown.
        if (CM.get().pref.getBoolean("SIGN_WITH_SNS", false) && snsCount == 1) {
            final DialogDefault dialogDefault = new DialogDefault(activity);
            TextView dialog_default_first_text = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView dialog_default_second_text = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView dialog_default_confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

            dialog_default_first_text.setText(getString(R.string.set_a_new_password));
            dialog_default_second_text.setText(getString(R.string.account_password_set_disconnect));
            dialog_default_confirm.setText(getString(R.string.set_password));
            dialog_default_confirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The dialog closes after the password screen starts. This screen stays
                    // underneath, and its linked state is not reloaded on return, since UserSns
                    // runs only from onCreate and after a successful link or unlink.
                    Intent intent = new Intent(activity, PasswordSetNewActivity.class);
                    startActivity(intent);
                    dialogDefault.cancel();
                }
            });
            dialogDefault.show();
        } else {
            final DialogDefault dialogDefault = new DialogDefault(activity);
            TextView dialog_default_first_text = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView dialog_default_second_text = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView dialog_default_confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

            dialog_default_first_text.setText(getString(R.string.close_connection));
            dialog_default_second_text.setText(getString(R.string.always_link_back));
            dialog_default_confirm.setText(getString(R.string.disconnect));
            dialog_default_confirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // No request is sent until the user taps the confirm button.
                    RestAPI retrofitSender = RetrofitSender.getClient();
                    Call<ResponseBody> call = retrofitSender.sns_disconnect(type);
                    call.enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            // The dialog closes before parsing, so it goes away whatever the
                            // server answers.
                            dialogDefault.cancel();
                            try {
                                String string = response.body().string();
                                JSONObject object = new JSONObject(string);
                                if (object.get("result_code").equals("1")) {
                                    CommonUtil.CustomToast(activity, getString(R.string.release_complete), Toast.LENGTH_LONG);
                                    // UserSns only ever turns boxes blue, so the unlinked provider
                                    // is set back to gray here or its icon would stay blue. The
                                    // reload still lowers snsCount for the next Disconnect.
                                    UserSns();

                                    if (type.equals("google")) {
                                        loginOptionsGoogleCheckbox.setTag(R.drawable.select_check_gray_icon_svg);
                                        loginOptionsGoogleCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);
                                    } else if (type.equals("kakao")) {
                                        loginOptionsKakaoCheckbox.setTag(R.drawable.select_check_gray_icon_svg);
                                        loginOptionsKakaoCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);
                                    } else if (type.equals("naver")) {
                                        loginOptionsNaverCheckbox.setTag(R.drawable.select_check_gray_icon_svg);
                                        loginOptionsNaverCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);
                                        /*+ 클라이언트 NaverLogin 해제 */
                                        NaverIdLoginSDK.INSTANCE.logout();
                                    }
                                } else {
                                    CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            dialogDefault.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points to this instance, so a newer instance that has
        // already registered itself keeps its registration.
        if (loginOptionsListener == this) {
            loginOptionsListener = null;
        }

    }


    /*+ SNS 연결 상태 확인 */
    void UserSns() {
        RestAPI retrofitSender = RetrofitSender.getClient();
        Call<SNSGetModel> call = retrofitSender.user_sns();
        call.enqueue(new RetrofitCallBack<SNSGetModel>() {
            @Override
            protected void onSuccess(Response<SNSGetModel> response) {
                SNSGetModel snsGetModel = response.body();
                if (snsGetModel != null) {
                    try {
                        // snsCount is taken from the whole list before the loop, so it also counts
                        // entries whose type has no checkbox on this screen.
                        snsCount = snsGetModel.sns.size();
                        // An empty list skips the loop and leaves every box as it was; this method
                        // never sets a box gray.
                        if (!snsGetModel.sns.toString().equals("[]")) {
                            for (int i = 0; i < snsGetModel.sns.size(); i++) {
                                String sns_type = snsGetModel.sns.get(i).sns_type;
                                // Types match exactly and case-sensitively. A null list or a null
                                // sns_type throws inside the try and ends in the same load-failure
                                // toast as a null body.
                                if (sns_type.equals("google")) {
                                    loginOptionsGoogleCheckbox.setTag(R.drawable.select_check_blue_icon_svg);
                                    loginOptionsGoogleCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
                                }
                                if (sns_type.equals("kakao")) {
                                    loginOptionsKakaoCheckbox.setTag(R.drawable.select_check_blue_icon_svg);
                                    loginOptionsKakaoCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
                                }
                                if (sns_type.equals("naver")) {
                                    loginOptionsNaverCheckbox.setTag(R.drawable.select_check_blue_icon_svg);
                                    loginOptionsNaverCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
                                }
                            }
                        }
                    } catch (Exception e) {
                        CommonUtil.CustomToast(activity, getString(R.string.can_not_load_sns), Toast.LENGTH_LONG);
                    }
                } else {
                    CommonUtil.CustomToast(activity, getString(R.string.can_not_load_sns), Toast.LENGTH_LONG);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Uses the same exit slide as the close icon.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

/*
 * Shows the final sign-up screen: it displays an HTML-formatted welcome message, and both the
 * close icon and the sign-in button simply finish, returning to whichever screen lies beneath. If
 * the system recreates it from saved state, it instead finishes and restarts from IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

public class SignUpCompleteActivity extends AppCompatActivity {

    ImageView signUpCompleteCloseImage;
    TextView signUpCompleteWelcomeText;
    Button signUpCompleteSignInButton;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_complete);
        // Views are bound only on a fresh start; a restored instance goes back to IntroActivity.
        if (savedInstanceState == null) {
            signUpCompleteCloseImage = findViewById(R.id.sign_up_complete_close_image);
            signUpCompleteWelcomeText = findViewById(R.id.sign_up_complete_welcome_text);
            signUpCompleteSignInButton = findViewById(R.id.sign_up_complete_sign_in_button);

            context = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            getLifecycle().addObserver(new AppObserver((Activity) context, "SignUpCompleteActivity"));

            signUpCompleteWelcomeText.setText(Html.fromHtml(getString(R.string.welcome_to_drarolia)));

            Click();
        } else {
            // 상태가 복원된 경우 인트로부터 다시 시작
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        }
    }

    void Click(){
        signUpCompleteCloseImage.setOnClickListener((View view) -> finish());

        // The sign-in button does nothing but finish; it starts no activity of its own.
        signUpCompleteSignInButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Intro screen that leads into the KYC flow and only routes elsewhere. Its close image finishes
 * it, the authentication layout opens a help FAQ entry on security and verification, and the
 * confirm button starts SelectKycNationActivity for a result under request code 10. When that
 * returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes, so a finished flow
 * unwinds in one step.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class StartKycActivity extends AppCompatActivity {
    Activity activity;
    ImageView startKycCloseImage;
    LinearLayout startKycAuthenticationLayout;
    TextView startKycConfirmButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_kyc);
        // A recreated instance is not restored; it finishes and restarts the app from
        // IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        startKycCloseImage = findViewById(R.id.start_kyc_close_image);
        startKycAuthenticationLayout = findViewById(R.id.start_kyc_authentication_layout);
        startKycConfirmButton = findViewById(R.id.start_kyc_confirm_button);
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity,"StartKycActivity"));
        Click();
    }

    void Click(){
        startKycCloseImage.setOnClickListener(view -> finish());

        startKycAuthenticationLayout.setOnClickListener(view -> {
            // Opens FAQ category "main5", entry "main5_4", titled from a string resource, with the
            // "open" flag false.
            Intent intent = new Intent(activity, HelpFaqDetailActivity.class);
            intent.putExtra("mainCode", "main5");
            intent.putExtra("subCode", "main5_4");
            intent.putExtra("subTitle", activity.getString(R.string.security_and_verify));
            intent.putExtra("open", false);
            startActivity(intent);
            // Slides the FAQ screen in from the right.
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });

        startKycConfirmButton.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SelectKycNationActivity.class);
            startActivityForResult(intent,10);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled result keeps this screen open, and other request
        // codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 10){
            setResult(RESULT_OK);
            finish();
        }
    }
}

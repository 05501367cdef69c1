/*
 * Shows the two-step verification setup screen: a close button, a row that opens the app-store
 * listing named by a market: URI, a button that starts SettingOtpLinkActivity for a result, and a
 * help link into HelpFaqDetailActivity. When the started activity returns RESULT_OK, this screen
 * passes RESULT_OK to its own caller and finishes, so a completed setup unwinds back past it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

public class SettingOtpActivity extends AppCompatActivity {
    ImageView settingOTPCloseImage;
    LinearLayout settingOtpStoreLinear;
    Button settingOTPButton;
    TextView settingOtpMore;

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_otp);
        // A bundle means recreation from saved state, so the screen closes and restarts from
        // IntroActivity instead of restoring.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {    //  OPEN
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            activity = this;
            getLifecycle().addObserver(new AppObserver(activity, "SettingOtpActivity"));

            settingOTPCloseImage = findViewById(R.id.setting_otp_close_image);
            settingOtpStoreLinear = findViewById(R.id.setting_otp_store_linear);
            settingOTPButton = findViewById(R.id.setting_otp_button);
            settingOtpMore = findViewById(R.id.setting_otp_more);

            Click();
        }
    }

    void Click() {
        settingOTPCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        settingOtpStoreLinear.setOnClickListener((v) -> {
            // ACTION_VIEW on a market: URI is resolved by whichever installed app handles that
            // scheme.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.google.android.apps.authenticator2&hl=ko"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No app handles the market: scheme; stay on this screen.
            }
        });
        settingOTPButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Request code 0 is never checked on return, so a RESULT_OK from any activity
                // started for a result here finishes this screen.
                startActivityForResult(new Intent(activity, SettingOtpLinkActivity.class), 0);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        settingOtpMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // mainCode, subCode and subTitle choose the help entry to show, and open is sent
                // as false.
                Intent intent = new Intent(activity, HelpFaqDetailActivity.class);
                intent.putExtra("mainCode", "main5");
                intent.putExtra("subCode", "main5_4");
                intent.putExtra("subTitle", activity.getString(R.string.security_and_verify));

                intent.putExtra("open", false);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a plain back from the linking screen, leaves this screen
        // open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

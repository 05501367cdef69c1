/*
 * Shows a screen whose button starts SettingOtpEnterActivity for a result, tagged with a "type"
 * extra holding this activity's name; the close button goes back with a slide animation. When the
 * started screen returns RESULT_OK, the same result is set for this screen's caller and it
 * finishes, so the outcome reaches whoever opened it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

public class SettingOtpDisableActivity extends AppCompatActivity {
    ImageView otpDisableCloseImage;
    TextView otpDisableButton;

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_otp_disable);
        // A bundle means recreation from saved state, so the screen closes and restarts from
        // IntroActivity instead of restoring.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {    //  OPEN
            otpDisableCloseImage = findViewById(R.id.otp_disable_close_image);
            otpDisableButton = findViewById(R.id.otp_disable_button);
            activity = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "SettingOtpDisableActivity"));

            Click();
        }
    }


    void Click() {
        otpDisableCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        otpDisableButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
                // The type value is a fixed string literal, so renaming this class does not change
                // it.
                intent.putExtra("type", "SettingOtpDisableActivity");
                // Request code 0 is not checked in onActivityResult. Unlike the close path, no
                // transition override follows this launch.
                startActivityForResult(intent, 0);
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
        // A cancel or any other result leaves this screen in place.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

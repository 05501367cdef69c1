/*
 * Confirmation screen for turning the PIN off. The button opens SettingPinActivity so the user can
 * enter the PIN again. Only a RESULT_OK reply moves on to SettingSecurityActivity and closes this
 * screen with RESULT_OK for its own caller. A launch restored from saved state skips all of this
 * and restarts from IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

public class SettingPinDisableActivity extends AppCompatActivity {

    ImageView pinDisableCloseImage;
    TextView pinDisableButton;

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pin_disable);

        // A non-null bundle means the system recreated the screen, so it is finished and the app
        // restarts from IntroActivity. On that path the views are never bound.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            pinDisableCloseImage = findViewById(R.id.pin_disable_close_image);
            pinDisableButton = findViewById(R.id.pin_disable_button);

            activity = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "SettingPinDisableActivity"));

            Click();
        }
    }

    void Click() {
        pinDisableCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        pinDisableButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The type extra names this screen and the RETRY status is passed along for
                // SettingPinActivity to read. Request code 0 is not checked when the result comes
                // back.
                Intent pinIntent = new Intent(activity, SettingPinActivity.class);
                pinIntent.putExtra("type", "SettingPinDisableActivity");
                pinIntent.putExtra("status", CommonEnum.PinStatus.RETRY);
                startActivityForResult(pinIntent, 0);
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
        // Any result other than RESULT_OK, such as backing out of the PIN screen, leaves this
        // screen open. On success the security screen gets token false, and this screen finishes
        // after reporting RESULT_OK.
        if (resultCode == RESULT_OK) {
            Intent securityIntent = new Intent(activity, SettingSecurityActivity.class);
            securityIntent.putExtra("token", false);
            activity.startActivity(securityIntent);
            activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            setResult(RESULT_OK);
            finish();
        }
    }
}

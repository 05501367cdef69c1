/*
 * Settings menu screen that binds each row to the sub-screen it opens with a right-to-left slide,
 * and hides the account, preference, notification and security rows when no ACCOUNT_ID is stored.
 * When recreated from saved state it finishes and restarts at IntroActivity instead of building
 * the menu. Only the account screen is started for a result, and a RESULT_OK returned to this
 * screen closes it as well.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

public class SettingActivity extends AppCompatActivity {
    Activity activity;
    ImageView settingCloseImage;
    TextView settingVersionText;
    RelativeLayout settingAccountRelative, settingPreferenceRelative, settingLibraryRelative, settingSecurityRelative, settingNotificationsRelative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Recreated from saved state: restart from the intro screen
        if (savedInstanceState != null) {
            // On this path the views are never looked up and Click() never runs, so the view
            // fields stay null.
            finish();
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);

        }else{
            //setting
            settingCloseImage = findViewById(R.id.setting_close_image);
            //setting-account
            settingAccountRelative = findViewById(R.id.setting_account_relative);
            //setting-preferences
            settingPreferenceRelative = findViewById(R.id.setting_preference_relative);
            //setting-notifications
            settingNotificationsRelative = findViewById(R.id.setting_notifications_relative);
            //setting-library
            settingLibraryRelative = findViewById(R.id.setting_library_relative);
            //setting-version
            settingVersionText = findViewById(R.id.setting_version_text);
            //setting-security
            settingSecurityRelative = findViewById(R.id.setting_security_relative);

            activity = this;

            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            getLifecycle().addObserver(new AppObserver(activity, "SettingActivity"));

            //app-version
            settingVersionText.setText("1.89.20");

            // A missing or empty ACCOUNT_ID counts as signed out; the library row and version
            // label stay visible either way. Hidden rows still get listeners in Click() but cannot
            // be tapped while gone.
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                settingAccountRelative.setVisibility(View.GONE);
                settingPreferenceRelative.setVisibility(View.GONE);
                settingNotificationsRelative.setVisibility(View.GONE);
                settingSecurityRelative.setVisibility(View.GONE);
            }

            Click();
        }
    }

    void Click() {
        //setting-close
        settingCloseImage.setOnClickListener(view -> onBackPressed());

        //setting-account
        settingAccountRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(SettingActivity.this, SettingAccountActivity.class);
                // Started for a result with request code 0 so that onActivityResult can close this
                // screen when the account screen reports RESULT_OK.
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        //setting-preferences
        settingPreferenceRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                startActivity(new Intent(SettingActivity.this, SettingPreferencesActivity.class));
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        //setting-notifications
        settingNotificationsRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(SettingActivity.this, SettingNotificationsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        //setting-data-security
        settingSecurityRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(SettingActivity.this, SettingSecurityActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        //setting-library-use
        settingLibraryRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                startActivity(new Intent(SettingActivity.this, LibrariesActivity.class));
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the override only adds the left-to-right exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child returning RESULT_OK closes the settings
        // screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}

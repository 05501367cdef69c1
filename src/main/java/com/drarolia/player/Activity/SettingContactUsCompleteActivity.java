/*
 * Confirmation screen opened after an inquiry is sent; the close image and the confirm text both
 * just finish it, with no other state kept.
 */
package com.drarolia.player.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class SettingContactUsCompleteActivity extends AppCompatActivity {

    ImageView contactUsCompleteCloseImage;
    TextView contactUsCompleteConfirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_contact_us_complete);

        // As in the contact form, recreation with saved state restarts at IntroActivity instead of
        // restoring this screen.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        contactUsCompleteCloseImage = findViewById(R.id.contact_us_complete_close_image);
        contactUsCompleteConfirmText = findViewById(R.id.contact_us_complete_confirm_text);

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(this, "SettingContactUsCompleteActivity"));

        Click();
    }

    void Click() {
        contactUsCompleteCloseImage.setOnClickListener(view -> finish());

        contactUsCompleteConfirmText.setOnClickListener(view -> finish());
    }
}

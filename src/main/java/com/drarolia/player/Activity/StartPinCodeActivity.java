/*
 * Intro screen shown before a PIN is set up. The close image finishes it, the about layout opens
 * the same security and verification FAQ entry, and the submit text starts SettingPinActivity in
 * CREATE mode with this screen's name as "type", under request code 1. When the PIN screen returns
 * RESULT_OK, this screen reports RESULT_OK to its caller and closes; any other result leaves it
 * open.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class StartPinCodeActivity extends AppCompatActivity {
    Activity activity;
    ImageView startPinCloseImage;
    RelativeLayout startPinAboutLayout;
    TextView startPinSubmitText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_pin_code);
        // A recreated instance is not restored; it finishes and restarts the app from
        // IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        startPinCloseImage = findViewById(R.id.start_pin_close_image);
        startPinAboutLayout = findViewById(R.id.start_pin_about_layout);
        startPinSubmitText = findViewById(R.id.start_pin_submit_text);
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity,"StartPinCodeActivity"));
        Click();
    }

    void Click(){
        startPinCloseImage.setOnClickListener(view -> finish());

        // Same FAQ target as the KYC intro: category "main5", entry "main5_4", with the "open"
        // flag false.
        startPinAboutLayout.setOnClickListener(view -> {
            Intent intent = new Intent(activity, HelpFaqDetailActivity.class);
            intent.putExtra("mainCode", "main5");
            intent.putExtra("subCode", "main5_4");
            intent.putExtra("subTitle", activity.getString(R.string.security_and_verify));
            intent.putExtra("open", false);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });

        startPinSubmitText.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SettingPinActivity.class);
            // Tells SettingPinActivity which screen launched it and that a new PIN is being
            // created.
            intent.putExtra("type","StartPinCodeActivity");
            intent.putExtra("status", CommonEnum.PinStatus.CREATE);
            startActivityForResult(intent,1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call above.
        if (resultCode == RESULT_OK && requestCode == 1){
            setResult(RESULT_OK);
            finish();
        }
    }
}

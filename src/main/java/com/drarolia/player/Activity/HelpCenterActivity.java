/*
 * Support menu offering contact, FAQ and four policy documents. Every row uses
 * OnSingleClickListener. The policy rows share MovePolicyActivity, which opens TermsPolityActivity
 * with a type extra of "privacy", "use", "rules" or "creator". The FAQ opens with a right-to-left
 * slide, and leaving by the close button or the back key uses the left-to-right slide, so the two
 * animations pair as enter and exit.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

public class HelpCenterActivity extends AppCompatActivity {
    Activity activity;

    ImageView helpCenterCloseImage;
    RelativeLayout helpCenterContactUs, helpCenterFaqRelative, helpCenterPrivacyRelative;
    RelativeLayout helpCenterTermsRelative, helpCenterOperationPolicy, helpCenterProviderPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        // When re-created from saved state the screen restarts at IntroActivity, and the return
        // skips the view lookups and listeners.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        helpCenterCloseImage = findViewById(R.id.help_center_close_image);
        helpCenterContactUs = findViewById(R.id.help_center_contact_us);
        helpCenterFaqRelative = findViewById(R.id.help_center_faq_relative);
        helpCenterPrivacyRelative = findViewById(R.id.help_center_privacy_relative);
        helpCenterTermsRelative = findViewById(R.id.help_center_terms_relative);
        helpCenterOperationPolicy = findViewById(R.id.help_center_operation_policy);
        helpCenterProviderPolicy = findViewById(R.id.help_center_provider_policy);

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "HelpCenterActivity"));

        Click();
    }

    void Click(){

        // Close routes through onBackPressed so it gets the same exit animation as the back key.
        helpCenterCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        helpCenterContactUs.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(activity, SettingContactUsActivity.class));
            }
        });

        // FAQ is the only entry given a custom enter animation; contact and the policy screens
        // open with the default transition.
        helpCenterFaqRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(activity, HelpFaqActivity.class));
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        //개인정보처리방침
        helpCenterPrivacyRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MovePolicyActivity("privacy");
            }
        });

        //이용약관
        helpCenterTermsRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MovePolicyActivity("use");
            }
        });

        //운영정책
        helpCenterOperationPolicy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MovePolicyActivity("rules");
            }
        });

        //제작자 이용약관
        helpCenterProviderPolicy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MovePolicyActivity("creator");
            }
        });
    }

    /**
     * Each of the four policy rows calls this with its own value, passed under the key "type".
     */
    void MovePolicyActivity(String type){
        Intent intent = new Intent(activity, TermsPolityActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Calling overridePendingTransition after super.onBackPressed applies the slide to the
        // finish that the super call starts.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

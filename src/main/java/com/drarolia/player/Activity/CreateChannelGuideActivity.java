/*
 * Acts as a gate before channel creation. The create text checks account, age (19), email
 * verification and, for country "kr", phone registration in that order, and the first failure
 * shows its prompt. Only when every check passes does it start CreateChannelActivity with request
 * code 10. When that screen returns RESULT_OK, this one passes RESULT_OK to its own caller and
 * finishes. The close image goes through onBackPressed so that the slide animation plays.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.OnSingleClickListener;

public class CreateChannelGuideActivity extends AppCompatActivity {
    Activity activity;

    ImageView createChannelGuideCloseImage;
    CustomTextView createChannelGuideCreateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_channel_guide);

        // Same guard as in CreateChannelActivity: a recreated instance restarts at IntroActivity
        // and skips view binding.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(CreateChannelGuideActivity.this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "CreateChannelGuideActivity"));

        createChannelGuideCloseImage = findViewById(R.id.create_channel_guide_close_image);
        createChannelGuideCreateText = findViewById(R.id.create_channel_guide_create_text);

        Click();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide transition applies to this finishing activity.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    void Click(){
        createChannelGuideCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        createChannelGuideCreateText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty ACCOUNT_ID sends the user to SignActivity and none of the later checks
                // run.
                if(CM.get().pref.getString("ACCOUNT_ID","").equals("")){
                    startActivity(new Intent(activity, SignActivity.class));
                }
                else if(!CommonUtil.ageCheck(CM.get().pref.getString("BIRTHDAY",""), 19)){
                    CommonUtil.CustomToast(activity,activity.getString(R.string.age_older_become_creator), Toast.LENGTH_LONG);
                }
                else if(!CM.get().pref.getBoolean("VERIFIED",false)){
                    CommonUtil.CustomToast(activity,activity.getString(R.string.need_verify_email),Toast.LENGTH_SHORT);
                }
                else if(CM.get().pref.getString("COUNTRY","").equals("kr") && !CM.get().pref.getBoolean("IS_REG_PHONE",false)){
                    CommonStatic.AuthenticateDialog(activity,"channel");
                }
                else {
                    startActivityForResult(new Intent(activity, CreateChannelActivity.class),10);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 10 with RESULT_OK closes this screen; a cancelled or failed creation leaves
        // the guide open.
        if(requestCode == 10 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

}

/*
 * Shows a confirmation screen after a Flixer application, where the close image and the confirm
 * button both simply finish it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class FlixerSubmitActivity extends AppCompatActivity {
    Activity activity;

    ImageView flixerSubmitCloseImage;
    TextView flixerSubmitConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flixer_submit);

        // A re-created instance restarts at IntroActivity; the return skips the view lookups and
        // listeners.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "FlixerSubmitActivity"));

        flixerSubmitCloseImage = findViewById(R.id.flixer_submit_close_image);
        flixerSubmitConfirm = findViewById(R.id.flixer_submit_confirm);

        Click();
    }

    void Click(){

        flixerSubmitCloseImage.setOnClickListener(v -> finish());
        flixerSubmitConfirm.setOnClickListener(v -> finish());

    }
}

/*
 * Shows the new-playlist layout with a white status bar. When the system recreates it from saved
 * state, it closes itself and starts IntroActivity instead.
 */
package com.drarolia.player.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class NewPlaylistActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_playlist);

        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
    }
}

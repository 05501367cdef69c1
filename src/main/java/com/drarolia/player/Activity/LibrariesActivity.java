/*
 * Shows the libraries screen with a close button that behaves like back and slides out with an
 * animation. When the activity is recreated from saved state, it closes and starts IntroActivity
 * instead of rebuilding the screen.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class LibrariesActivity extends AppCompatActivity {

    ImageView librariesCloseImage;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libraries);

        // A non-null bundle means the system recreated this activity, so the app restarts from
        // IntroActivity.
        if(savedInstanceState!=null)
        {
            this.finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        librariesCloseImage = findViewById(R.id.libraries_close_image);
        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "LibrariesActivity"));

        Click();
    }

    void Click()
    {
        librariesCloseImage.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // The slide-out animation is applied after the default back handling finishes the
        // activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

/*
 * Shows a screen whose close icon and confirm text both just finish it. When the screen is
 * recreated from saved state, it restarts at IntroActivity instead.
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

public class KycProcessingActivity extends AppCompatActivity {
    Activity activity;
    ImageView kycProcessingCloseImage;
    TextView kycProcessingConfirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_processing);

        // Any recreation with saved state, such as after process death, finishes this screen and
        // starts IntroActivity. The return skips the view setup below.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        kycProcessingCloseImage = findViewById(R.id.kyc_processing_close_image);
        kycProcessingConfirmText = findViewById(R.id.kyc_processing_confirm_text);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        this.getLifecycle().addObserver(new AppObserver(activity, "KycProcessingActivity"));

        Click();
    }

    void Click() {
        kycProcessingCloseImage.setOnClickListener(v -> finish());

        kycProcessingConfirmText.setOnClickListener(v -> finish());
    }
}

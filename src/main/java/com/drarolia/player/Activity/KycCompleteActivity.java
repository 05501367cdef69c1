/*
 * Records KYC_STATUS 0 in the shared preferences through CM's editor as soon as the screen is
 * created. The close icon and the confirm text both call close, which finishes the screen with no
 * result and no transition.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.commom.basic.BasicActivity;

/**
 * End of the identity check: the documents were sent and are now under review (KYC_STATUS 0).
 * Both controls only close the screen.
 */
public class KycCompleteActivity extends BasicActivity {
    Activity activity;
    ImageView kycCompleteCloseImage;
    TextView kycCompleteConfirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_complete);
        // The status write below happens only on a fresh launch; a restored instance restarts at
        // IntroActivity instead.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "KycCompleteActivity"));
        kycCompleteCloseImage = findViewById(R.id.kyc_complete_close_image);
        kycCompleteConfirmText = findViewById(R.id.kyc_complete_confirm_text);

        // 0: submitted and pending, what the profile and settings screens read next.
        CM.get().editor.putInt("KYC_STATUS", 0);
        // apply writes to disk in the background, but later reads of the preference see the new
        // value at once.
        CM.get().editor.apply();

        kycCompleteCloseImage.setOnClickListener(v -> close());
        kycCompleteConfirmText.setOnClickListener(v -> close());
    }

    @Override
    protected void close() {
        finish();
    }

    @Override
    public void onClick(View view) {
    }
}

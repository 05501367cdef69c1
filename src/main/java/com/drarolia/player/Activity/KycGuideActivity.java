package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityKycGuideBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;

/**
 * Identity-check guide shown before the face photo (outside Korea): the KYC help page. Confirm
 * returns RESULT_OK, which lets the caller go on to the photo; close returns nothing.
 */
public class KycGuideActivity extends BasicActivity {
    Activity activity;
    ActivityKycGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_guide);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "KycGuideActivity"));

        // The same KYC help page ServiceGuideActivity opens.
        binding.kycGuideWebView.loadUrl(CM.get().mobileNet + "helpCenter/faq/main5?subCode=main5_4");

        binding.kycGuideCloseImage.setOnClickListener(v -> close());
        binding.kycGuideConfirm.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    protected void close() {
        finish();
    }

    @Override
    public void onClick(View view) {
    }
}

/*
 * Fills a guide screen for the document type given in the intent. setUI sets the example image,
 * two failure example images and a warning text for ID_card, Passport or Drive, and both buttons
 * only finish the screen.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityKycPictureGuideBinding;

public class KycPictureGuideActivity extends AppCompatActivity {
    Activity activity;
    ActivityKycPictureGuideBinding binding;

    CommonEnum.id type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_picture_guide);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        this.getLifecycle().addObserver(new AppObserver(activity, "KycPictureGuideActivity"));

        // The type extra must be present, because a switch on a null enum throws
        // NullPointerException.
        type = (CommonEnum.id) getIntent().getSerializableExtra("type");

        setUI();
        click();
    }

    /**
     * Only ID_card, Passport and Drive are handled, and each case sets the example, both failure
     * images and the matching warning string. Any other value leaves the layout's own images and
     * text in place.
     */
    void setUI() {
        switch (type) {
            case ID_card:
                binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_guide_id_card_example, null));
                binding.failOne.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_dark_id_fail_example, null));
                binding.failTwo.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_hide_id_fail_example, null));
                binding.warningText.setText(activity.getString(R.string.hide_id_card_number));
                break;
            case Passport:
                binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_guide_passport_example, null));
                binding.failOne.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_dark_passport_fail_example, null));
                binding.failTwo.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_hide_passport_fail_example, null));
                binding.warningText.setText(activity.getString(R.string.hide_passport_number));
                break;
            case Drive:
                binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_guide_drive_license_example, null));
                binding.failOne.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_dark_drive_fail_example, null));
                binding.failTwo.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_hide_drive_fail_example, null));
                binding.warningText.setText(activity.getString(R.string.hide_drive_number));
                break;
        }
    }

    /**
     * Both buttons only finish the screen.
     */
    void click() {
        binding.closeImage.setOnClickListener(v -> finish());

        binding.confirm.setOnClickListener(v -> finish());
    }
}

/*
 * Fills a guide screen with an example image, an instruction text and four failure example images.
 * The document type and KR flag come from the intent. setUI picks the main image from the type,
 * the KR flag and the app language, the instruction text from the KR flag, and the failure
 * examples from the KR flag alone. The close and confirm buttons only finish the screen.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityKycPictureFaceGuideBinding;

public class KycPictureFaceGuideActivity extends AppCompatActivity {
    Activity activity;
    ActivityKycPictureFaceGuideBinding binding;
    CommonEnum.id type;
    boolean isKR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_picture_face_guide);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        this.getLifecycle().addObserver(new AppObserver(activity, "KycPictureFaceGuideActivity"));

        type = (CommonEnum.id) getIntent().getSerializableExtra("type");
        // isKR defaults to false when the kr extra is absent, which selects the global images and
        // text.
        isKR = getIntent().getBooleanExtra("kr", false);

        setUI();
        click();
    }

    void setUI() {
        // The language check matters only for KR, where it chooses between the Korean and the
        // English example image.
        boolean isKorean = CM.get().lang.equals("ko");
        Drawable drawable = null;

        // Drive and Passport have their own images, and every other type, ID_card included, takes
        // the default branch. For example, Passport with KR and language "en" shows
        // kyc_guide_passport_example_en.
        switch (type) {
            case Drive:
                if (isKR) {
                    if (isKorean) {
                        drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.drive_license_with_face_kr, null);
                    } else {
                        drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_guide_drive_license_example_en, null);
                    }
                } else {
                    drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.drive_license_with_face_global, null);
                }
                break;
            case Passport:
                if (isKR) {
                    if (isKorean) {
                        drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.passport_with_face_kr, null);
                    } else {
                        drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_guide_passport_example_en, null);
                    }
                } else {
                    drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.passport_with_face_galobal, null);
                }
                break;
            default:
                if (isKR) {
                    if (isKorean) {
                        drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.id_card_with_face_kr, null);
                    } else {
                        drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_guide_id_card_example_en, null);
                    }
                } else {
                    drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.id_card_with_face_global, null);
                }
                break;
        }

        binding.imageView.setImageDrawable(drawable);

        Spanned spanned;
        // Html.fromHtml turns the markup in the string resource into styled text; the KR and
        // global texts are separate resources.
        if (isKR) {
            spanned = Html.fromHtml(activity.getString(R.string.write_kyc_info_memo));
        } else {
            spanned = Html.fromHtml(activity.getString(R.string.write_kyc_info_memo_global));
        }

        binding.oneText.setText(spanned);

        Drawable failOne, failTwo, failThree, failFour;
        // The failure examples depend only on isKR, not on type. Outside KR, the passport set is
        // shown for every document type.
        if (isKR) {
            failOne = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_dark_fail_example, null);
            failTwo = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_only_face_fail_example, null);
            failThree = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_not_memo_fail_example, null);
            failFour = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_not_hand_write_fail_example, null);
        } else {
            failOne = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_dark_fail_example_passport, null);
            failTwo = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_only_face_fail_example_passport, null);
            failThree = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_not_memo_fail_example_passport, null);
            failFour = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_not_hand_write_fail_example_passport, null);
        }

        binding.failOne.setImageDrawable(failOne);
        binding.failTwo.setImageDrawable(failTwo);
        binding.failThree.setImageDrawable(failThree);
        binding.failFour.setImageDrawable(failFour);
    }

    /**
     * Close and confirm both only finish the screen, returning to the previous one.
     */
    void click() {
        binding.closeImage.setOnClickListener(v -> finish());

        binding.confirm.setOnClickListener(v -> finish());
    }
}

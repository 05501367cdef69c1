/*
 * Runs the first step of identity verification, in which the user picks a photo of the chosen ID
 * document and then moves on to the face-photo step. onCreate reads the document type and personal
 * details from the intent, setUI chooses the guide image and text, and every button routes through
 * onClick by view id. fileLauncher handles the gallery result and sets file and isFile. confirm
 * forwards everything to KycUploadFacePictureActivity through launcher. When that step returns
 * RESULT_OK, this activity also sets RESULT_OK and finishes, which passes the success back to
 * whoever started it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.databinding.ActivityKycUploadPictureBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.util.List;

public class KycUploadPictureActivity extends BasicActivity {

    /**
     * isFile below stays false until a gallery pick resolves to a non-empty path; confirm checks
     * it before moving on.
     */
    private ActivityKycUploadPictureBinding binding;
    Activity activity;
    CommonEnum.id type;
    File file;
    String firstName;
    String lastName;
    String phone;
    String birthDay;
    String gender;
    String country;
    boolean isKR;
    boolean isFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_upload_picture);
        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "KycUploadPictureActivity"));

        this.type = (CommonEnum.id) getIntent().getSerializableExtra("type");
        this.firstName = getIntent().getStringExtra("firstName");
        this.lastName = getIntent().getStringExtra("lastName");
        this.phone = getIntent().getStringExtra("phone");
        this.birthDay = getIntent().getStringExtra("birth");
        this.gender = getIntent().getStringExtra("gender");
        this.country = getIntent().getStringExtra("country");
        this.isKR = getIntent().getBooleanExtra("kr", false);

        setUI();

        // The activity itself is the listener for all five buttons, and onClick tells them apart
        // by view id.
        binding.backImage.setOnClickListener(this);
        binding.seeGuide.setOnClickListener(this);
        binding.imageLayout.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    /**
     * Shared exit path for the back arrow, cancel and the system back button; it finishes with a
     * slide animation.
     */
    @Override
    protected void close() {

        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_image)
        {
            close();
        }
        else if (viewId == R.id.see_guide)
        {
            // Korean users get the in-app guide screen for their document type. Everyone else gets
            // an external guide document opened through ACTION_VIEW.
            if(isKR)
            {
                Intent intent = new Intent(activity, KycPictureGuideActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
            else
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cdn.example/static/KYCVerificationGuide.pdf")));
            }
        }
        else if (viewId == R.id.image_layout)
        {
            checkPermission();
        }
        else if (viewId == R.id.confirm)
        {
            // Confirm does nothing until a photo has been picked.
            if(!isFile)
            {
                return;
            }

            Intent intent = new Intent(activity, KycUploadFacePictureActivity.class);
            intent.putExtra("type", type);
            // The File travels as a Serializable extra, and KycUploadFacePictureActivity reads it
            // back with getSerializableExtra under the key "file".
            intent.putExtra("file", file);

            intent.putExtra("firstName", firstName);
            intent.putExtra("lastName", lastName);
            intent.putExtra("phone", phone);
            intent.putExtra("birth", birthDay);
            intent.putExtra("gender", gender);
            intent.putExtra("country", country);
            intent.putExtra("kr", isKR);

            // The next step is started through launcher rather than startActivity, so its
            // RESULT_OK comes back here and closes this step as well.
            launcher.launch(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        }
        else if (viewId == R.id.cancel)
        {
            close();
        }
    }

    void setUI()
    {
        // The language chooses the image and the country extra chooses the text. For example,
        // Passport with lang "ko" and country "US" shows the Korean passport image with the global
        // passport text.
        String lang = CM.get().lang;
        int imageId;
        int textId;

        // The default branch covers ID_card and any other type, so imageId and textId are always
        // assigned before use.
        switch (type)
        {
            case Drive:
                // The language check here ignores case, so "KO" also counts as Korean.
                if(lang.equalsIgnoreCase("ko")) imageId = R.drawable.kyc_guide_drive_license;
                else imageId = R.drawable.kyc_guide_drive_license_en;

                textId = R.string.drive_upload_detail;

                if(!country.equalsIgnoreCase("kr"))
                {
                    textId = R.string.drive_upload_detail_global;
                }
                break;
            case Passport:
                if(lang.equalsIgnoreCase("ko")) imageId = R.drawable.kyc_guide_passport;
                else imageId = R.drawable.kyc_guide_passport_en;

                textId = R.string.passport_upload_detail;

                if(!country.equalsIgnoreCase("kr"))
                {
                    textId = R.string.passport_upload_detail_global;
                }
                break;
            default:
                imageId = R.drawable.kyc_guide_id_card;
                if(!lang.equalsIgnoreCase("ko")) imageId = R.drawable.kyc_guide_id_card_en;

                textId = R.string.id_card_upload_detail; // 한국

                if(!country.equalsIgnoreCase("kr"))
                {
                    textId = R.string.id_card_upload_detail_global;
                }
                break;
        }

        binding.image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), imageId, null));
        binding.contentText.setText(textId);
    }

    void checkPermission()
    {
        phoneUtils.doRequestImagePermission(mContext,  new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("vnd.android.cursor.dir/image");

                fileLauncher.launch(intent);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Same flow as the face step: a cancelled pick is ignored, and an unresolved path shows a
     * toast and keeps the earlier state.
     */
    ActivityResultLauncher<Intent> fileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result ->
            {
                if(result.getResultCode()== Activity.RESULT_OK)
                {
                    Intent intent = result.getData();
                    if(intent == null)
                    {
                        return;
                    }

                    String path = GetFile.getPathFromURI(activity, intent.getData());
                    if (TextUtils.isEmpty(path)) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_LONG);
                        return;
                    }

                    // The path-based File is what gets forwarded; the preview below loads from the
                    // Uri.
                    file = new File(path);

                    binding.addLayout.setVisibility(View.GONE);
                    binding.uploadImageView.setVisibility(View.VISIBLE);

                    Glide.with(this).load(intent.getData()).into(binding.uploadImageView);

                    isFile = true;

                    setConfirmButton();
                }
            });

    /**
     * Handles the face step's outcome. Only RESULT_OK closes this screen, so backing out of the
     * face step returns the user here with the picked photo still in place.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result->{
                if(result.getResultCode()== Activity.RESULT_OK)
                {
                    // Passes the success on to this activity's own caller before finishing.
                    setResult(RESULT_OK);
                    finish();
                }
            });

    void setConfirmButton()
    {
        binding.confirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        binding.confirm.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
    }

    @Override
    public void onBackPressed() {
        this.close();
    }
}

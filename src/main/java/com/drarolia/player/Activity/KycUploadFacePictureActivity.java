/*
 * Runs the second step of identity verification, in which the user adds a photo of their face with
 * the chosen ID document. The screen shows a guide image and text, lets the user pick that photo
 * from the gallery, and then sends it in one multipart request. The request also carries the ID
 * picture and the personal details passed in by the previous screen. onCreate copies the intent
 * extras into fields, setUI chooses the image and text, and click wires the buttons. The picker
 * result fills file and sets isFile, and confirm does nothing until then. applyKYC then uploads
 * everything behind a non-cancelable dialog, and on result code "1" it returns RESULT_OK to the
 * caller and opens the completion screen.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drarolia.player.Dialog.DialogDefaultNotClose;
import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.databinding.ActivityKycUploadFacePictureBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class KycUploadFacePictureActivity extends BasicActivity {

    ActivityKycUploadFacePictureBinding binding;
    Activity activity;
    /**
     * Document kind from the "type" extra; setUI maps it to kycType, which becomes the kyc_type
     * form field, and to the guide image.
     */
    CommonEnum.id type;
    /**
     * Face photo picked in the gallery; it is uploaded as the kyc_img part.
     */
    File file;
    /**
     * ID document photo chosen on the previous screen; it is uploaded as the kyc_card part.
     */
    File idFile;
    String kycType;
    String firstName;
    String lastName;
    String phone;
    String birthDay;
    String gender;
    String country;
    String lang;
    boolean isKR;
    /**
     * Becomes true only after a picked image resolves to a non-empty file path, and gates the
     * confirm button.
     */
    boolean isFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_upload_face_picture);
        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "KycUploadFacePictureActivity"));

        this.type = (CommonEnum.id) getIntent().getSerializableExtra("type");
        // File is Serializable, which is how the previous screen hands the picked ID photo over in
        // the intent.
        this.idFile = (File) getIntent().getSerializableExtra("file");

        this.firstName = getIntent().getStringExtra("firstName");
        this.lastName = getIntent().getStringExtra("lastName");
        this.phone = getIntent().getStringExtra("phone");
        this.birthDay = getIntent().getStringExtra("birth");
        this.gender = getIntent().getStringExtra("gender");
        this.country = getIntent().getStringExtra("country");
        this.isKR = getIntent().getBooleanExtra("kr", false);

        this.lang = CM.get().lang;

        // setUI needs type, lang and country, so it runs after all the extras are read.
        setUI();
        click();
    }

    @Override
    protected void close() {

    }

    void setUI()
    {
        // Starting value, kept only if type matches none of the three cases.
        int imageId = R.drawable.kyc_guide_id_card_face;

        switch (type)
        {
            case ID_card:// 신분증
                kycType ="id";
                imageId = R.drawable.kyc_guide_id_card_face;

                // Any language other than exactly "ko" gets the global artwork; for example
                // Passport with lang "en" shows kyc_guide_passport_face_global. This comparison is
                // case-sensitive.
                if(!lang.equals("ko")) imageId = R.drawable.kyc_guide_id_card_face_global;
                break;
            case Drive:// 운전면허증
                kycType ="driver_license";
                imageId = R.drawable.kyc_guide_drive_license_face;

                if(!lang.equals("ko")) imageId = R.drawable.kyc_guide_drive_license_face_global;
                break;
            case Passport:// 여권
                kycType ="passport";
                imageId = R.drawable.kyc_guide_passport_face;

                if(!lang.equals("ko")) imageId = R.drawable.kyc_guide_passport_face_global;
                break;
        }

        binding.image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), imageId, null));

        // The text depends on the country extra, not on the language, so lang "en" with country
        // "KR" shows the global image but this Korean detail text.
        int textId = R.string.id_card_upload_face_detail; // 한국

        if(!country.equalsIgnoreCase("kr"))
        {
            textId = R.string.id_card_upload_face_global_detail;
        }

        binding.contentText.setText(textId);
    }

    void click()
    {
        binding.backImage.setOnClickListener(v-> activityFinish());

        // The guide screen gets the same document type and the kr flag, so it can show matching
        // content.
        binding.seeGuide.setOnClickListener(v->{
            Intent lIntent = new Intent(activity, KycPictureFaceGuideActivity.class);
            lIntent.putExtra("type", type);
            lIntent.putExtra("kr", isKR);
            startActivity(lIntent);
        });

        // Tapping the photo area first asks for the image permission, and the gallery only opens
        // once that is granted.
        binding.imageLayout.setOnClickListener(v->{
            checkPermission();
        });

        binding.confirm.setOnClickListener(v->{
            // Until a photo is picked, confirm silently does nothing; setConfirmButton only
            // changes its colors, not its enabled state.
            if(!isFile)
            {
                return;
            }

            applyKYC();
        });

        binding.cancel.setOnClickListener(v->{
            activityFinish();
        });
    }

    /**
     * On grant, opens the system image picker through fileLauncher; on denial, shows a toast and
     * nothing changes.
     */
    void checkPermission()
    {
        phoneUtils.doRequestImagePermission(mContext,  new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                // This MIME type asks the picker for a list of images.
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
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> fileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result ->
            {
                // A cancelled pick falls through, so any earlier selection and the isFile flag
                // stay as they were.
                if(result.getResultCode()== Activity.RESULT_OK)
                {
                    Intent intent = result.getData();
                    if(intent == null)
                    {
                        return;
                    }

                    // The content Uri is turned into a file path because the upload body is built
                    // from a java.io.File.
                    String path = GetFile.getPathFromURI(activity, intent.getData());
                    if (TextUtils.isEmpty(path)) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_LONG);
                        return;
                    }

                    // A new pick replaces the earlier file, and isFile stays true.
                    file = new File(path);

                    binding.addLayout.setVisibility(View.GONE);
                    binding.uploadImageView.setVisibility(View.VISIBLE);

                    // The preview loads from the Uri, not the resolved path.
                    Glide.with(this).load(intent.getData()).into(binding.uploadImageView);

                    isFile = true;

                    setConfirmButton();
                }
            });

    void applyKYC()
    {
        // Only a gender string equal to the localized "female" text sends GenderSend(1); every
        // other value, null aside, sends GenderSend(2).
        String genderS = gender.equals(getString(R.string.female)) ? CommonStatic.GenderSend(1) : CommonStatic.GenderSend(2);

        RequestBody kyc_type = RequestBody.create(kycType, MediaType.parse("text/plain"));
        // This local RequestBody hides the gender field for the rest of the method.
        RequestBody gender = RequestBody.create(genderS, MediaType.parse("text/plain"));
        RequestBody kyc_flag = RequestBody.create("", MediaType.parse("text/plain"));
        RequestBody phone = RequestBody.create(this.phone, MediaType.parse("text/plain"));
        RequestBody firstName = RequestBody.create(this.firstName, MediaType.parse("text/plain"));
        RequestBody lastName = RequestBody.create(this.lastName, MediaType.parse("text/plain"));
        RequestBody kycDate = RequestBody.create(this.birthDay, MediaType.parse("text/plain"));
        RequestBody kycNation = RequestBody.create(this.country, MediaType.parse("text/plain"));

        // The face photo goes as part "kyc_img" under its own file name; the ID photo below goes
        // as "kyc_card".
        RequestBody reqFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("kyc_img", file.getName(), reqFile);

        RequestBody reqCard = RequestBody.create(idFile, MediaType.parse("multipart/form-data"));
        MultipartBody.Part bodyCard = MultipartBody.Part.createFormData("kyc_card", idFile.getName(), reqCard);

        // The dialog cannot be cancelled, so the user cannot leave mid-upload. Both the success
        // and failure callbacks close it.
        DialogDefaultNotClose dialogDefaultNotClose = new DialogDefaultNotClose(activity);
        TextView sendingText = dialogDefaultNotClose.findViewById(R.id.dialog_default_not_close_text);
        sendingText.setText(getString(R.string.sending_wait));
        dialogDefaultNotClose.setCancelable(false);
        dialogDefaultNotClose.show();

        // The arguments are positional, so their order must match the parameters of user_kyc.
        Call<ResponseBody> call = RetrofitSender.getClient().user_kyc(kyc_type, gender, kyc_flag, firstName, lastName, kycDate, phone, kycNation, body, bodyCard);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // The dialog is closed only while the activity is still alive, so a dialog
                // belonging to a finishing activity is not touched.
                if(activity != null && !activity.isFinishing()) dialogDefaultNotClose.cancel();

                try {
                    // An empty body ends handling silently; the dialog is already closed at this
                    // point.
                    if(response.body()==null) return;

                    String jsonData = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonData);

                    // The code is compared as text, so a numeric 1 in the JSON becomes "1" and
                    // matches the success case.
                    String result_code = jsonObject.get("result_code").toString();
                    switch (result_code) {
                        case "1":
                            // Success resets the locally stored KYC_STATUS to 0; apply writes it
                            // asynchronously.
                            CM.get().editor.putInt("KYC_STATUS", 0);
                            CM.get().editor.apply();

                            // Static listeners are called only when set, so the wallet and
                            // account-settings screens can refresh their KYC state.
                            if(ColdWalletFragment.walletColdListener != null) ColdWalletFragment.walletColdListener.ListenerWalletCold();
                            if(SettingAccountActivity.settingAccountListener != null) SettingAccountActivity.settingAccountListener.ListenerSettingAccount(1);

                            // RESULT_OK reaches KycUploadPictureActivity's launcher, which then
                            // finishes too, so both upload steps close before the completion
                            // screen appears.
                            setResult(RESULT_OK);
                            finish();

                            startActivity(new Intent(activity, KycCompleteActivity.class));
                            break;
                        case "-242":
                            CommonUtil.CustomToast(activity, activity.getString(R.string.number_is_not_correct), Toast.LENGTH_LONG);
                            break;
                        case "-804":
                            CommonUtil.CustomToast(activity, activity.getString(R.string.must_be_fifteen_more), Toast.LENGTH_LONG);
                            break;
                        default:
                            // Any other code goes to the shared error handler with the server's
                            // error_message. If that key is missing, get throws a JSONException,
                            // which the catch below only logs.
                            CommonStatic.WalletCommonError(activity, result_code, jsonObject.get("error_message").toString(), "");
                            break;
                    }
                } catch (IOException | JSONException e) {
                    // Read and parse errors are only logged, and the user sees no message.
                    Log.e("DraroliaLog", "Apply kyc json parse error " + e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(activity != null && !activity.isFinishing()) dialogDefaultNotClose.cancel();
                // The dialog is closed first; the base callback then handles the failure.
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Only the colors change here, to mark that a photo has been picked.
     */
    void setConfirmButton()
    {
        binding.confirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        binding.confirm.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
    }

    /**
     * Finishes with the same slide-out animation that is used for back, cancel and the system back
     * button.
     */
    void activityFinish()
    {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        activityFinish();
    }

    @Override
    public void onClick(View v) {

    }
}

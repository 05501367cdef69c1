/*
 * Shows the applicant's current status from the intent and, only in the two form states, the
 * application form. In those states it also asks the server whether the recommender field should
 * be hidden. Picking an image goes through a permission request and a gallery launcher that fills
 * the image field. Submitting checks the two required texts and sends a multipart request. Success
 * moves on to FlixerSubmitActivity and closes this screen; an error shows the server's message.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.Model.FlixerDuplicateModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.utils.PhoneUtils;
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

import retrofit2.Response;

/**
 * Creator ("flixer") application. The "status" extra is the state flixer_status gave: -1 (none)
 * and 2 (rejected, with "reason") show the form, 0 is under review, 1 and 3 are done, anything else
 * (-314, -315) cannot apply. The form sends the verified phone, an SNS address, an introduction, an
 * optional image and an optional recommender (hidden once a recommendation was paid).
 */
public class FlixerRecruitActivity extends AppCompatActivity {
    Activity activity;
    ImageView flixerRecruitCloseImage;
    TextView flixerRecruitStatusText, flixerRecruitImageText, flixerRecruitSubmitText;
    LinearLayout flixerRecruitFormLayout;
    EditText flixerRecruitSnsEdit, flixerRecruitContentEdit, flixerRecruitRecommendEdit;
    /**
     * null until a gallery pick succeeds; a later pick replaces it, and Send leaves out the image
     * part while it is null.
     */
    File image;

    /** Gallery result: the picked image is attached, its file name shown. */
    ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A canceled pick or missing data leaves any earlier image in place.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            File file = GetFile.getImageFile(activity, result.getData());
            // A pick that yields no file is ignored, and the earlier image stays.
            if (file == null) return;
            image = file;
            flixerRecruitImageText.setText(file.getName());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flixer_recruit);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "FlixerRecruitActivity"));
        flixerRecruitCloseImage = findViewById(R.id.flixer_recruit_close_image);
        flixerRecruitStatusText = findViewById(R.id.flixer_recruit_status_text);
        flixerRecruitFormLayout = findViewById(R.id.flixer_recruit_form_layout);
        flixerRecruitSnsEdit = findViewById(R.id.flixer_recruit_sns_edit);
        flixerRecruitContentEdit = findViewById(R.id.flixer_recruit_content_edit);
        flixerRecruitRecommendEdit = findViewById(R.id.flixer_recruit_recommend_edit);
        flixerRecruitImageText = findViewById(R.id.flixer_recruit_image_text);
        flixerRecruitSubmitText = findViewById(R.id.flixer_recruit_submit_text);

        // -1 is also the default when the extra is absent, so a launch without it shows the empty
        // form.
        SetStatus(getIntent().getIntExtra("status", -1), getIntent().getStringExtra("reason"));
        Click();
    }

    void SetStatus(int status, String reason) {
        // text stays null only for -1, the one state with no status line.
        String text = null;
        switch (status) {
            case -1:
                break;
            case 2:
                // A null or empty reason is formatted as "", so the rejection line is still shown.
                text = activity.getString(R.string.flixer_status_reject, TextUtils.isEmpty(reason) ? "" : reason);
                break;
            case 0:
                text = activity.getString(R.string.flixer_status_wait);
                break;
            case 1:
            case 3:
                text = activity.getString(R.string.flixer_status_done);
                break;
            default:
                text = activity.getString(R.string.flixer_status_unavailable);
        }
        if (text != null) {
            flixerRecruitStatusText.setText(text);
            flixerRecruitStatusText.setVisibility(View.VISIBLE);
        }
        // Only the two states that keep the form visible query the recommender check; every other
        // status hides the form.
        if (status == -1 || status == 2) CheckRecommend();
        else flixerRecruitFormLayout.setVisibility(View.GONE);
    }

    /** A recommender who was already paid for this account cannot be named again. */
    void CheckRecommend() {
        // Until this call answers, or if it fails, the recommender field stays visible.
        RetrofitSender.getClient().flixer_recommend_duplicate().enqueue(new RetrofitCallBack<FlixerDuplicateModel>() {
            @Override
            protected void onSuccess(Response<FlixerDuplicateModel> response) {
                FlixerDuplicateModel model = response.body();
                // result_code is compared as the string "1". Any other value, or a missing body,
                // leaves the field as it is.
                if (model == null || !"1".equals(model.result_code) || model.body == null) return;
                if ("Y".equals(model.body.is_already_recommend_paid))
                    flixerRecruitRecommendEdit.setVisibility(View.GONE);
            }
        });
    }

    void Click() {
        flixerRecruitCloseImage.setOnClickListener(v -> finish());
        // The gallery opens only after the image permission is granted; a denial only shows a
        // toast.
        flixerRecruitImageText.setOnClickListener(v -> PhoneUtils.getInstance().doRequestImagePermission(activity, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                // The directory MIME type asks the picker for the image collection.
                pickIntent.setType("vnd.android.cursor.dir/image");
                imageLauncher.launch(pickIntent);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_after_allowing), Toast.LENGTH_SHORT);
            }
        }));
        flixerRecruitSubmitText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the SNS address and the introduction are required; whitespace-only input
                // counts as empty.
                if (TextUtils.isEmpty(flixerRecruitSnsEdit.getText().toString().trim()) || TextUtils.isEmpty(flixerRecruitContentEdit.getText().toString().trim())) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
                    return;
                }
                Send();
            }
        });
    }

    void Send() {
        MediaType text = MediaType.parse("text/plain");
        // The phone number comes from the saved PHONE preference, not from an input on this
        // screen; if none is saved, an empty string is sent.
        RequestBody phone = RequestBody.create(CM.get().pref.getString("PHONE", ""), text);
        RequestBody snsUrl = RequestBody.create(flixerRecruitSnsEdit.getText().toString().trim(), text);
        RequestBody content = RequestBody.create(flixerRecruitContentEdit.getText().toString().trim(), text);
        // Retrofit leaves out null parts: no image, or no recommender, sends no such field.
        MultipartBody.Part imagePart = image == null ? null
                : MultipartBody.Part.createFormData("image", image.getName(), RequestBody.create(image, MediaType.parse("multipart/form-data")));
        // A hidden recommender field counts as empty even if it holds text, so no recommender is
        // sent once a recommendation has been paid.
        String recommendName = flixerRecruitRecommendEdit.getVisibility() == View.VISIBLE ? flixerRecruitRecommendEdit.getText().toString().trim() : "";
        RequestBody recommend = TextUtils.isEmpty(recommendName) ? null : RequestBody.create(recommendName, text);

        RetrofitSender.getClient().flixer_send(phone, snsUrl, content, imagePart, recommend).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Compared through toString, so a numeric 1 and the string "1" both count as
                    // success.
                    if (object.get("result_code").toString().equals("1")) {
                        startActivity(new Intent(activity, FlixerSubmitActivity.class));
                        finish();
                    } else {
                        // The server's message is shown as it is. If error_message is missing, the
                        // JSONException falls into the catch below and the generic error is shown
                        // instead.
                        CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.error_server_message), Toast.LENGTH_LONG);
                }
            }
        });
    }
}

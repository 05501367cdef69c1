/*
 * Lets the user create a channel from a name of 2 to 25 characters, a category picked from a
 * bottom sheet, and an optional background image picked from the gallery. The text watcher and the
 * category callback both call checkButton, which only recolors the create button, so the click
 * handler validates again on its own. On submit the name, the converted category and any picked
 * file go as multipart parts to channel_put. A result_code of "1" stores the channel in
 * preferences, sets RESULT_OK and finishes; "-104" shows the inline error; any other code toasts
 * the server message. Picking an image runs PermissionCheck, then backLauncher, then
 * SetBackground, which keeps the file for the next submit.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CreateChannelActivity extends BasicActivity {
    Activity activity;

    LinearLayout createChannelLayout,createChannelBackgroundTextLayout;
    ImageView createChannelCloseImage,createChannelBackground;
    TextView createChannelCountText,createChannelErrorText,createChannelCreateAChannelText,createChannelCategoryText;
    CustomEditText createChannelNameEdit;
    Button createChannelCreateButton;

    RelativeLayout createChannelCategoryRelative;
    DialogBottomSheetDefault dialogBottomSheetDefault;
    /**
     * Stays null until an image is picked; while null the request carries no background part.
     */
    File backgroundFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_channel);

        // When the activity is recreated with saved state it is dropped and the app restarts at
        // IntroActivity; the return skips all view binding, so nothing below may assume the views
        // exist in that case.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(CreateChannelActivity.this, IntroActivity.class));
            return;
        }

        createChannelLayout = findViewById(R.id.create_channel_layout);
        createChannelCloseImage = findViewById(R.id.create_channel_close_image);
        createChannelCountText = findViewById(R.id.create_channel_count_text);
        createChannelErrorText = findViewById(R.id.create_channel_error_text);
        createChannelNameEdit = findViewById(R.id.create_channel_name_edit);
        createChannelCreateButton = findViewById(R.id.create_channel_create_button);
        createChannelCreateAChannelText = findViewById(R.id.create_channel_create_a_channel_text);
        createChannelCategoryRelative = findViewById(R.id.create_channel_category_relative);
        createChannelCategoryText = findViewById(R.id.create_channel_category_text);
        createChannelBackground = findViewById(R.id.create_channel_background);
        createChannelBackgroundTextLayout = findViewById(R.id.create_channel_background_text_layout);

        activity = this;
        CommonUtil.StatusBarColor(activity,CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "CreateChannelActivity"));

        // Runs on every layout pass and stores the measured keyboard height in the CM singleton,
        // so other code reads the latest value.
        createChannelLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> CM.get().keyboardHeight = CommonUtil.KeyboardHeight(createChannelLayout));
        createChannelCreateAChannelText.setText(Html.fromHtml(getString(R.string.creating_a_channel_deemed_accepted)));
        
        // Listeners are wired only after every view field is bound, because both methods
        // dereference those fields.
        Click();
        EditTextEvent();

    }

    @Override
    protected void close() {

    }

    @Override
    public void onClick(View v) {

    }

    void Click(){
        createChannelCloseImage.setOnClickListener(new com.drarolia.player.common.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        createChannelCategoryRelative.setOnClickListener(v -> {
            // The current category text is passed in as the preselected entry. The callback writes
            // the choice back, closes the sheet and refreshes the button color; it reads the field
            // only after the assignment has completed.
            dialogBottomSheetDefault =
                new DialogBottomSheetDefault(activity, CommonStatic.CategoryList(activity), createChannelCategoryText.getText().toString(),
                    str -> {
                        createChannelCategoryText.setText(str);
                        dialogBottomSheetDefault.cancel();
                        checkButton();
                    });
            dialogBottomSheetDefault.show();
        });

        createChannelCreateButton.setOnClickListener(new com.drarolia.player.common.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MultipartBody.Part backgroundPart = null;
                // Checks run in order and only the first failure is shown. For example, "A" (1
                // character) gets a red stroke and a toast, while 26 characters gets only the red
                // stroke; 2 to 25 passes on to the category check.
                if(createChannelNameEdit.getText().length() < 2){
                    createChannelNameEdit.setBackgroundResource(R.drawable.shape_stroke_e12239);
                    CommonUtil.CustomToast(activity,activity.getString(R.string.please_input_two_length),Toast.LENGTH_SHORT);
                }
                else if(createChannelNameEdit.getText().length() > 25){
                    createChannelNameEdit.setBackgroundResource(R.drawable.shape_stroke_e12239);
                }
                else if(createChannelCategoryText.getText().length() == 0){
                    createChannelNameEdit.setBackgroundResource(R.drawable.shape_stroke_whitegray);
                    createChannelCategoryText.setBackgroundResource(R.drawable.shape_stroke_e12239);
                }
                else {

                    RequestBody requestBodyName = RequestBody.create(createChannelNameEdit.getText().toString(),
                        okhttp3.MediaType.parse("text/plain"));
                    // The shown category label is converted with CategoryChange for "channel"
                    // before sending, and the same converted value is what gets stored on success.
                    RequestBody requestBodyCategory = RequestBody.create(CommonStatic.CategoryChange(activity, "channel",createChannelCategoryText.getText().toString()),
                        okhttp3.MediaType.parse("text/plain"));

                    // Without a picked image backgroundPart stays null and is passed to
                    // channel_put as null.
                    if (backgroundFile != null) {
                        RequestBody requestBodyBackground = RequestBody.create(backgroundFile,
                            okhttp3.MediaType.parse("multipart/form-data"));

                        backgroundPart = MultipartBody.Part.createFormData("background_img", backgroundFile.getName(),
                            requestBodyBackground);
                    }

                    RetrofitSender.getClient().channel_put(requestBodyName, requestBodyCategory, null, backgroundPart).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                // body().string() reads the whole body at once. IOException and
                                // JSONException are only logged, so the screen stays open with no
                                // message.
                                String result = response.body().string();

                                JSONObject jsonObject = new JSONObject(result);
                                // get returns the raw JSON value, so this comparison matches only
                                // when the server sends the code as a string such as "1".
                                if(jsonObject.get("result_code").equals("1")){
                                    CM.get().editor.putString("CHANNEL_ID", jsonObject.get("channel_id").toString());
                                    CM.get().editor.putString("CHANNEL_NAME",createChannelNameEdit.getText().toString());
                                    CM.get().editor.putString("BACKGROUND_IMG", jsonObject.get("background_img").toString());
                                    CM.get().editor.putString("CHANNEL_CATEGORY",CommonStatic.CategoryChange(activity, "channel",createChannelCategoryText.getText().toString()));
                                    // Stored in seconds: for example, 5,432 ms divided by 1000
                                    // gives 5.
                                    CM.get().editor.putLong("CHANNEL_CREATED",System.currentTimeMillis()/1000);
                                    // apply saves all five keys together without blocking the UI
                                    // thread.
                                    CM.get().editor.apply();

                                    CommonUtil.CustomToast(activity,getString(R.string.channel_creation_complete),Toast.LENGTH_SHORT);
                                    // CreateChannelGuideActivity starts this screen with request
                                    // code 10 and finishes itself when it receives this RESULT_OK.
                                    CreateChannelActivity.this.setResult(RESULT_OK);
                                    CreateChannelActivity.this.finish();
                                }else if(jsonObject.get("result_code").equals("-104")){
                                    createChannelErrorText.setVisibility(View.VISIBLE);
                                    createChannelErrorText.setText(getString(R.string.creator_already_channel_name));

                                }else{
                                    CommonUtil.CustomToast(activity,jsonObject.get("error_message").toString(),Toast.LENGTH_LONG);
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        });

        createChannelCreateAChannelText.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TermsPolityActivity.class);
            intent.putExtra("type","rules");
            startActivity(intent);
        });

        createChannelBackground.setOnClickListener(v ->
            PermissionCheck());

    }

    void EditTextEvent(){
        // The emoticon filter runs before the watcher sees the text, so only filtered input is
        // counted.
        createChannelNameEdit.setFilters(new InputFilter[]{CommonUtil.EmoticonFilter});
        createChannelNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Going over 25 drops the last character, and setText calls this watcher again
                // with the shorter text. A 30-character paste is cut to 29, then 28, and so on to
                // 25; the innermost call shows "25/25", and the cursor is then placed at 25. The
                // character dropped is always the last one, wherever the cursor was.
                if(s.toString().length() > 25){
                    createChannelNameEdit.setText(s.toString().substring(0, s.length()-1));
                    createChannelNameEdit.setSelection(25);
                }else {
                    // Shows, for example, "7/25" and moves the cursor to the end.
                    String countText = s.length() + "/25";
                    createChannelCountText.setText(countText);
                    createChannelNameEdit.setSelection(s.length());
                }
                checkButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Only changes colors; the button stays clickable either way. The active look needs 1 to 25
     * characters and a category, which is looser than the 2-character minimum on submit. For
     * example, a 1-character name with a category looks enabled but is rejected when tapped.
     */
    void checkButton(){
        if(createChannelNameEdit.getText().length() != 0
            && createChannelNameEdit.getText().length() <= 25
            && !createChannelCategoryText.getText().toString().equals(""))
        {
            createChannelCreateButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            createChannelCreateButton.setTextColor(ContextCompat.getColor(activity,R.color.draroliaFontWhite));
        }else{
            createChannelCreateButton.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorWhite));
            createChannelCreateButton.setTextColor(ContextCompat.getColor(activity,R.color.draroliaFontGray));
        }
    }

    void PermissionCheck(){
        // The gallery picker opens only after image permission is granted; a denial only shows a
        // toast.
        phoneUtils.doRequestImagePermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
                backLauncher.launch(intent);
            }

            @Override public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity,activity.getString(R.string.please_after_allowing),Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Null data shows a toast, and a null file from GetFile is ignored
     * silently.
     */
    ActivityResultLauncher<Intent> backLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent == null) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                    return;
                }
                File file = GetFile.getImageFile(activity, intent);
                if (null == file) return;
                SetBackground(file,intent);
            }
        });

    /**
     * Glide loads the preview from the intent's content URI, while the File from GetFile is kept
     * for upload. The hint layout is hidden once an image is shown.
     */
    void SetBackground(File file, Intent intent){
        backgroundFile = file;
        createChannelBackgroundTextLayout.setVisibility(View.GONE);
        Glide.with(activity).load(intent.getData()).into(createChannelBackground);
    }
}

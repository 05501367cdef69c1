/*
 * Collects the settings for a live broadcast on a landscape screen: a title, a description and a
 * viewer count typed in, a category and start time picked from bottom sheets, an age limit and a
 * chat option from radio groups, and a thumbnail from the gallery. Each input handler stores its
 * value in a field and calls updateComplete, which turns the confirm button to the primary colors
 * once all seven values are non-empty. onCreate builds the start-time choices as twelve labels
 * five minutes apart.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.databinding.ActivityLiveSettingBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveSettingActivity extends BasicActivity {
    // data
    ArrayList<String> strings = new ArrayList<>();
    /**
     * All seven values start as null, and updateComplete treats null like an empty string. The
     * thumbnail is not part of that check.
     */
    String title, content, viewerCount, category, broadcastTime, chatPossible, limitAge;
    File thumbnail;
    boolean complete;
    /**
     * Taken when the activity object is created, then advanced by the loop in onCreate.
     */
    long nowTime = System.currentTimeMillis();


    ActivityLiveSettingBinding binding;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_setting);

        // A recreated instance does not restore its state; it finishes and starts IntroActivity,
        // and the return stops the rest of the setup from running.
        if(savedInstanceState != null){
            finish();
            Intent restartIntent = new Intent(this, IntroActivity.class);
            startActivity(restartIntent);
            return;
        }

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "LiveSettingActivity"));

        // Each pass adds five minutes before formatting, so the twelve labels run from 5 to 60
        // minutes after nowTime was taken. The value is passed as whole seconds with format code
        // 7.
        for(int i = 0; i < 12; i++){
            long add = TimeUnit.MINUTES.toMillis(5);
            nowTime = nowTime + add;
            String second = String.valueOf(nowTime / 1000);
            strings.add(CommonUtil.TimeMillisToDate(second, 7));
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        RadioGroup();
        EditText();
        Click();
    }

    /**
     * Handles the gallery result: missing data shows a toast, a null file from GetFile is ignored,
     * and otherwise the image is shown.
     */
    ActivityResultLauncher<Intent> backLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (activityResult) -> {
        if(activityResult.getResultCode() == RESULT_OK){
            Intent intent = activityResult.getData();
            if(intent == null){
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                return;
            }

            File file = GetFile.getImageFile(activity, intent);
            if(file == null) return;

            setBackground(file, intent);
        }
    });

    void Click(){
        // Opens the gallery picker only after the image permission is granted; a denial shows a
        // toast instead.
        binding.thumbnailLayout.setOnClickListener(v -> phoneUtils.doRequestImagePermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("vnd.android.cursor.dir/image");
                backLauncher.launch(intent);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        }));

        binding.categoryLayout.setOnClickListener(v -> {
            // The sheet preselects the current text. The displayed value goes on screen, while
            // category stores its converted form from CategoryChange for "live".
            DialogBottomSheetDefault dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, CommonStatic.CategoryList(activity), binding.categoryText.getText().toString(), value -> {
                binding.categoryText.setText(value);
                category = CommonStatic.CategoryChange(activity, "live", value);
                updateComplete();
            });
            dialogBottomSheetDefault.show();
        });

        binding.broadcastTimeLayout.setOnClickListener(v -> {
            // The chosen time label itself is stored as broadcastTime.
            DialogBottomSheetDefault dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, strings, binding.broadcastTimeText.getText().toString(), value -> {
                binding.broadcastTimeText.setText(value);
                broadcastTime = value;
                updateComplete();
            });
            dialogBottomSheetDefault.show();
        });

        binding.confirm.setOnClickListener(v -> {
        });
    }

    /**
     * Each watcher stores the full text on every change, so clearing a field leaves "", which
     * makes the form incomplete again.
     */
    void EditText(){
        binding.titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                title = s.toString();
                updateComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
                updateComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.peopleCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewerCount = s.toString();
                updateComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Any checked id other than the two age buttons gives limitAge "0"; chatPossible is "Y" only
     * for chat_possible and "N" otherwise.
     */
    void RadioGroup(){
        binding.ageGroup.setOnCheckedChangeListener((group, checkedId) -> {
            limitAge = "0";
            if(checkedId == R.id.age_fifteen) limitAge = "15";
            else if(checkedId == R.id.age_nineteen) limitAge = "19";
            updateComplete();
        });

        binding.chatGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.chat_possible) chatPossible = "Y";
            else chatPossible = "N";
            updateComplete();
        });
    }

    /**
     * Recomputes complete from scratch on every input change and sets gray text on white when
     * incomplete, or the primary colors when complete.
     */
    void updateComplete(){
        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(viewerCount) || TextUtils.isEmpty(category) || TextUtils.isEmpty(broadcastTime) || TextUtils.isEmpty(limitAge) || TextUtils.isEmpty(chatPossible)){
            complete = false;
        } else {
            complete = true;
        }

        int textColor = ContextCompat.getColor(activity, R.color.draroliaFontGray);
        int color     = ContextCompat.getColor(activity, R.color.colorWhite);

        if(complete){
            textColor = ContextCompat.getColor(activity, R.color.draroliaFontWhite);
            color     = ContextCompat.getColor(activity, R.color.draroliaPrimary);
        }

        binding.confirm.setTextColor(textColor);
        binding.confirm.setBackgroundColor(color);
    }

    /**
     * Keeps the file for later use and hides the camera icon; the preview loads from the picked
     * URI, not from the file.
     */
    void setBackground(File file, Intent intent){
        thumbnail = file;
        binding.camera.setVisibility(View.GONE);
        Glide.with(activity).load(intent.getData()).into(binding.thumbnail);
    }

    @Override
    protected void close() {

    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Lets a user write a new channel community post or edit an existing one: pick one of three post
 * types, type up to 1000 characters and attach JPEG or PNG images. When images are attached,
 * submitting takes two network stages. The images go up first as a multipart request, and the file
 * names the server returns are then passed to the write or edit call; CompleteUpload routes the
 * result of both stages. Attachment state is kept in parallel lists indexed by position, and
 * uploadCount places the first three previews in the top row and later ones in the bottom row. In
 * edit mode, existing images are downloaded, saved to the cache directory and added again as
 * ordinary attachments, so they are uploaded again on submit.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarolia.player.Dialog.DialogDefaultNotClose;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelCommunityFragment;
import com.drarolia.player.Listener.WriteCommunityListener;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.UploadImage;
import com.drarolia.player.databinding.ActivityWriteCommunityBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements WriteCommunityListener so that ListenerWriteCommunity, reached through the static
 * field, can register a preview's view and close button with this screen.
 */
public class WriteCommunityActivity extends BasicActivity implements WriteCommunityListener {
    public static WriteCommunityListener writeCommunityListener;
    Activity activity;
    ActivityWriteCommunityBinding binding;
    /**
     * Chooses between edit_community (keyed by communityNum) and write_community (keyed by
     * channelId), both at submit time and after the image upload stage.
     */
    boolean edit;
    String channelId, className;
    /**
     * Server-side type values; SetType maps button index 0, 1 and 2 to these in that order, and
     * onCreate maps an incoming type string back to the same index.
     */
    String NOTICE_TYPE = "notice", STAFF_TYPE = "jab_opening", NORMAL_TYPE = "normal";
    String selected_type;
    String type;
    /**
     * viewList, uploadList, closeList and fileList are parallel: position i in each refers to the
     * same attachment, and removeView deletes the same position from all four.
     */
    ArrayList<View> viewList = new ArrayList<>();
    ArrayList<View> uploadList = new ArrayList<>();
    ArrayList<View> closeList = new ArrayList<>();
    /**
     * Only meaningful in edit mode; identifies the post that edit_community changes.
     */
    int communityNum;
    boolean fileExist;
    String content;
    /**
     * Number of attachments currently shown; it decides the row a new preview goes into, the index
     * given to its UploadImage view, and whether the bottom row is visible.
     */
    int uploadCount;
    DialogDefaultNotClose defaultNotClose;
    //image upload
    ArrayList<File> fileList = new ArrayList<>();
    /**
     * Five slots, matching the point at which the picker button refuses another image.
     */
    RequestBody[] requestFile = new RequestBody[5];
    /**
     * Rebuilt from fileList on every submit, so a retry after a failure does not send duplicate
     * parts.
     */
    List<MultipartBody.Part> multipartFile = new ArrayList<>();
    ArrayList<String> fileName;
    ArrayList<String> fileUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_community);
        // A recreated instance is not restored; the screen closes and the app restarts from
        // IntroActivity, so a half-written post is lost after process death.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        // Published statically so that other components can reach ListenerWriteCommunity. It
        // points at the most recently created instance until that instance is destroyed.
        writeCommunityListener = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "WriteCommunityActivity"));
        edit = getIntent().getBooleanExtra("edit", false);
        className = getIntent().getStringExtra("className");
        channelId = getIntent().getStringExtra("channelId");
        // Edit mode pre-fills the text, the selected type and the existing images from the intent
        // extras.
        if (edit) {
            communityNum = getIntent().getIntExtra("communityNum", 0);
            fileExist = getIntent().getBooleanExtra("fileExist", false);
            content = getIntent().getStringExtra("content");
            type = getIntent().getStringExtra("type");
            // Each URL is fetched asynchronously, so existing images appear, and are counted in
            // uploadCount, only as their loads complete.
            if (fileExist) {
                fileName = getIntent().getStringArrayListExtra("fileName");
                fileUrl = getIntent().getStringArrayListExtra("fileUrl");
                for (int i = 0; i < fileUrl.size(); i++)
                    getBitmap(fileUrl.get(i), fileName.get(i));
            }
            binding.writeCommunityEdit.setText(content);
            // A type string other than these three leaves no type selected, and the user must pick
            // one before submitting.
            switch (type) {
                case "normal":
                    SetType(2);
                    break;
                case "notice":
                    SetType(0);
                    break;
                case "jab_opening":
                    SetType(1);
                    break;
            }
        }
        // Both listeners are attached only after the edit-mode pre-fill above.
        EditText();
        Click();
    }

    void Click() {
        binding.writeCommunityCloseImage.setOnClickListener(view -> finish());

        binding.writeCommunityNoticeButton.setOnClickListener(view -> SetType(0));

        binding.writeCommunityStaffButton.setOnClickListener(view -> SetType(1));

        binding.writeCommunityNormalButton.setOnClickListener(view -> SetType(2));

        binding.writeCommunityCheckImage.setOnClickListener(view -> {
            // Checked here again because the check icon only changes colour and does not disable
            // the button.
            if (TextUtils.isEmpty(selected_type)) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_select_community_type), Toast.LENGTH_LONG);
                return;
            }
            if (binding.writeCommunityEdit.getText().length() == 0) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_input_content), Toast.LENGTH_LONG);
                return;
            }
            // Each file becomes a part named "files" that carries its own file name, so the server
            // sees one field repeated once per image.
            if (fileList.size() > 0) {
                multipartFile.clear();
                for (int i = 0; i < fileList.size(); i++) {
                    requestFile[i] = RequestBody.create(fileList.get(i), MediaType.parse("multipart/form-data"));
                    multipartFile.add(MultipartBody.Part.createFormData("files", fileList.get(i).getName(), requestFile[i]));
                }
            }
            // The dialog cannot be cancelled, which blocks further taps until a network callback
            // cancels it.
            defaultNotClose = new DialogDefaultNotClose(activity);
            TextView warning = defaultNotClose.findViewById(R.id.dialog_default_not_close_text);
            warning.setText(activity.getString(R.string.now_submit_wait));
            defaultNotClose.setCancelable(false);
            defaultNotClose.show();
            // With attachments, the post is sent only after UploadImage succeeds (see
            // CompleteUpload type 0); without them it is sent straight away with a null file list.
            if (fileList.size() > 0)
                UploadImage();
            else {
                if (edit) EditCommunity(null);
                else DoCommunity(null);
            }
        });

        binding.writeCommunityUploadFileImage.setOnClickListener(view -> {
            // uploadCount runs from 0, so this refuses a sixth image: with five attached, 5 > 4
            // shows the limit toast.
            if (uploadCount > 4) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.max_attach_file_five), Toast.LENGTH_LONG);
                return;
            }
            // The picker opens only after image permission is granted; the result arrives in
            // imageLauncher.
            phoneUtils.doRequestImagePermission(mContext, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    // Asks the system picker for an image item; the chosen item comes back as a
                    // content URI in the result data.
                    intent.setType("vnd.android.cursor.dir/image");
                    imageLauncher.launch(intent);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    CommonUtil.CustomToast(activity, getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
                }
            });

        });
    }

    void EditText() {
        binding.writeCommunityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Pasting 1005 characters truncates the text to 1000 and moves the cursor to the
                // end; the setText call fires this listener again with 1000 characters, and that
                // second pass shows "1000/1000".
                if (s.toString().length() > 1000) {
                    binding.writeCommunityEdit.setText(s.toString().substring(0, 1000));
                    binding.writeCommunityEdit.setSelection(1000);
                } else {
                    String text = s.length() + "/1000";
                    binding.writeCommunityCountText.setText(text);
                }
                // Runs on every change so the check icon follows both the text and the selected
                // type.
                SetCheckImage();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * First stage of a submit with attachments: channelId goes as a text/plain part next to the
     * image parts built in Click.
     */
    void UploadImage() {
        RequestBody channelIdBody = RequestBody.create(channelId, MediaType.parse("text/plain"));
        Call<ResponseBody> call = RetrofitSender.getClient().upload_image_community(channelIdBody, multipartFile);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String result = response.body().string();
                        JSONObject object = new JSONObject(result);
                        int resultCode = Integer.parseInt(object.get("result_code").toString());
                        // On result_code 1, the server's file names are collected from info.files
                        // and handed on. The dialog stays open here because the write or edit call
                        // that follows cancels it.
                        if (resultCode == 1) {
                            //업로드 성공
                            ArrayList<String> fileList = new ArrayList<>();
                            JSONObject info = object.getJSONObject("info");
                            JSONArray filesArray = info.getJSONArray("files");
                            for (int i = 0; i < filesArray.length(); i++) {
                                JSONObject json = filesArray.getJSONObject(i);
                                String fileName = json.get("filename").toString();
                                fileList.add(fileName);
                            }
                            // Stage 0 tells CompleteUpload to continue with the write or edit call
                            // rather than finish.
                            CompleteUpload(0, resultCode, object.get("error_message").toString(), fileList);
                        } else {
                            //업로드 실패
                            defaultNotClose.cancel();
                            // A non-success code still goes through CompleteUpload so that its
                            // matching toast is shown.
                            CompleteUpload(0, resultCode, object.get("error_message").toString(), null);
                        }
                    } catch (IOException | JSONException e) {
                        // A body that cannot be read or parsed only closes the dialog and shows no
                        // message.
                        defaultNotClose.cancel();
                        e.printStackTrace();
                    }
                } else defaultNotClose.cancel();
            }
        });
    }

    /**
     * Second stage for a new post; fileList holds the server file names from UploadImage, or null
     * when nothing was attached.
     */
    void DoCommunity(ArrayList<String> fileList) {
        Call<ResponseBody> call = RetrofitSender.getClient().write_community(channelId, selected_type, binding.writeCommunityEdit.getText().toString(), fileList);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String result = response.body().string();
                        JSONObject object = new JSONObject(result);
                        // The dialog is closed before the result is handled, so it is gone whether
                        // or not the post succeeded.
                        defaultNotClose.cancel();
                        int resultCode = Integer.parseInt(object.get("result_code").toString());
                        // Stage 1 means this is the final call, so success here refreshes the
                        // calling screen and closes this one.
                        CompleteUpload(1, resultCode, object.get("error_message").toString(), null);
                    } catch (IOException | JSONException e) {
                        defaultNotClose.cancel();
                        e.printStackTrace();
                    }
                } else defaultNotClose.cancel();
            }
        });
    }

    /**
     * Same as DoCommunity but changes the post identified by communityNum; the images sent here
     * replace whatever list the server held before.
     */
    void EditCommunity(ArrayList<String> fileList) {
        Call<ResponseBody> call = RetrofitSender.getClient().edit_community(communityNum, selected_type, binding.writeCommunityEdit.getText().toString(), fileList);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String result = response.body().string();
                        JSONObject object = new JSONObject(result);
                        defaultNotClose.cancel();
                        int resultCode = Integer.parseInt(object.get("result_code").toString());
                        CompleteUpload(1, resultCode, object.get("error_message").toString(), null);
                    } catch (IOException | JSONException e) {
                        defaultNotClose.cancel();
                        e.printStackTrace();
                    }
                } else defaultNotClose.cancel();
            }
        });
    }

    /**
     * type 0 is the image-upload stage and type 1 the write or edit stage. Any code other than 1
     * ends the flow with a toast; the specific codes get local strings and every other code shows
     * the server's error_message.
     */
    void CompleteUpload(int type, int resultCode, String msg, ArrayList<String> fileList) {
        switch (resultCode) {
            case -103:
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_find_channel_info), Toast.LENGTH_LONG);
                break;
            case -101:
                CommonUtil.CustomToast(activity, activity.getString(R.string.file_upload_fail), Toast.LENGTH_LONG);
                break;
            case -317:
                CommonUtil.CustomToast(activity, activity.getString(R.string.impossible_do_post_community), Toast.LENGTH_LONG);
                break;
            case 1:
                // After a successful image upload, the server's file names move on to the same
                // edit or write choice that Click made.
                if (type == 0) {
                    if (edit) EditCommunity(fileList);
                    else DoCommunity(fileList);
                } else {
                    // The caller named in the className extra decides which screens are told to
                    // refresh; any other name still gets the toast and the close.
                    if (className.equals("RecyclerCommunityAdapter") || className.equals("ChannelCommunityFragment"))
                        ChannelCommunityFragment.channelCommunityListener.ListenerChannelCommunity(0, 0, 0, 0, 0);
                    else if (className.equals("DetailCommunityActivity")) {
                        // Coming from the detail screen, both the detail view and the comment
                        // management list are notified.
                        DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(2, 0, 0, 0, 0, "");
                        ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                    }
                    CommonUtil.CustomToast(activity, activity.getString(R.string.complete_write_community), Toast.LENGTH_LONG);
                    // RESULT_OK lets a caller that started this screen for a result detect the
                    // successful post.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                CommonUtil.CustomToast(activity, msg, Toast.LENGTH_LONG);
                break;
        }
    }

    @Override
    protected void close() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this instance, so a newer instance that registered
        // itself is not cut off.
        if (writeCommunityListener == this) writeCommunityListener = null;
        super.onDestroy();
    }

    /**
     * Resets all three buttons to the unselected look, then highlights the chosen one and records
     * its type string. An index outside 0 to 2 leaves all three unselected and selected_type
     * unchanged.
     */
    void SetType(int index) {
        binding.writeCommunityNoticeButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        binding.writeCommunityStaffButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        binding.writeCommunityNormalButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        binding.writeCommunityNoticeButton.setBackgroundResource(R.drawable.shape_stroke_whitegray_radius6);
        binding.writeCommunityStaffButton.setBackgroundResource(R.drawable.shape_stroke_whitegray_radius6);
        binding.writeCommunityNormalButton.setBackgroundResource(R.drawable.shape_stroke_whitegray_radius6);
        switch (index) {
            case 0:
                selected_type = NOTICE_TYPE;
                binding.writeCommunityNoticeButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                binding.writeCommunityNoticeButton.setBackgroundResource(R.drawable.shape_radius6);
                break;
            case 1:
                selected_type = STAFF_TYPE;
                binding.writeCommunityStaffButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                binding.writeCommunityStaffButton.setBackgroundResource(R.drawable.shape_radius6);
                break;
            case 2:
                selected_type = NORMAL_TYPE;
                binding.writeCommunityNormalButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                binding.writeCommunityNormalButton.setBackgroundResource(R.drawable.shape_radius6);
                break;
        }
        SetCheckImage();
    }

    /**
     * Shows the blue check only when a type is chosen and the text is non-empty; this is purely
     * visual.
     */
    void SetCheckImage() {
        if (!TextUtils.isEmpty(selected_type) && !TextUtils.isEmpty(binding.writeCommunityEdit.getText().toString()))
            binding.writeCommunityCheckImage.setImageResource(R.drawable.check_blue_icon_svg);
        else
            binding.writeCommunityCheckImage.setImageResource(R.drawable.ic_check_gray_icon);
    }

    /**
     * Registered at field initialisation because the activity result API requires registration
     * before the activity reaches STARTED. A cancelled pick does nothing.
     */
    ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), re -> {
                if (re.getResultCode() == RESULT_OK) {
                    Intent data = re.getData();
                    if (data != null) {
                        UploadCheck(data);
                    } else
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                }
            });

    /**
     * Accepts only JPEG or PNG files of at most 16 MB, and shows the same message for a wrong type
     * and for a size over the limit.
     */
    void UploadCheck(Intent data) {
        String type = getContentResolver().getType(data.getData());
        // Takes the MIME subtype: "image/png" gives "png" and "image/jpeg" gives "jpeg".
        String extension = type.substring(type.lastIndexOf("/") + 1);
        if (!(extension.equals("jpeg") || extension.equals("jpg") || extension.equals("png"))) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.limit_upload_picture), Toast.LENGTH_SHORT);
            return;
        }
        // A URI that cannot be resolved to a file path is rejected, because the attachment is
        // later uploaded from a File.
        if (!TextUtils.isEmpty(GetFile.getPathURI(activity,data.getData()))) {
            String filePath = GetFile.getPathFromURI(activity, data.getData());
            File file = new File(filePath);
            // Size in whole kilobytes compared against 16 * 1024 = 16384: a file of 20,000,000
            // bytes is 19531 KB and is rejected.
            long fileSize = file.length() / 1024;
            if (fileSize > 16 * 1024) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.limit_upload_picture), Toast.LENGTH_SHORT);
                return;
            }
            addView(data.getData());
        } else
            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
    }


    /**
     * Adds a picked image as the next attachment. The File is appended to fileList at the same
     * position as its preview, so a preview's index also indexes its file.
     */
    void addView(Uri data) {
        String filePath = GetFile.getPathFromURI(activity, data);
        if (TextUtils.isEmpty(filePath)) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_LONG);
            return;
        }
        // The preview is built with the current count as its index, so the first image gets 0 and
        // the fifth gets 4.
        UploadImage uploadImage = new UploadImage(activity, data, uploadCount, "WriteCommunityActivity");
        fileList.add(new File(filePath));
        // Positions 0 to 2 go in the top row and positions 3 and 4 in the bottom row.
        if (uploadCount < 3) binding.writeCommunityUploadImageLayoutTop.addView(uploadImage);
        else binding.writeCommunityUploadImageLayoutBottom.addView(uploadImage);
        uploadCount++;
        setLayoutVisible();
    }

    /**
     * Only type 0 registers a preview: it appends the view, its image view and its close button to
     * the parallel lists and tags the button with its position so a tap can remove it. Other types
     * are ignored.
     */
    @Override
    public void ListenerWriteCommunity(int type, int index, View view, ImageView imageView, ImageView closeButton) {
        if (type == 0) {
            viewList.add(view);
            uploadList.add(imageView);
            closeList.add(closeButton);
            closeList.get(closeList.size() - 1).setTag(index);
            closeList.get(closeList.size() - 1).setOnClickListener(inflaterClickListener());
        }
    }

    /**
     * Removes every preview from both rows, drops the chosen position from all four parallel
     * lists, renumbers the close-button tags to match the new positions, then lays the previews
     * out again.
     */
    void removeView(int removeIndex) {
        for (int i = 0; i < viewList.size(); i++) {
            if (i < 3) binding.writeCommunityUploadImageLayoutTop.removeView(viewList.get(i));
            else binding.writeCommunityUploadImageLayoutBottom.removeView(viewList.get(i));
        }
        // With four images, removing index 1 leaves three; they are re-tagged 0 to 2, all placed
        // in the top row, and the bottom row is hidden.
        viewList.remove(removeIndex);
        uploadList.remove(removeIndex);
        closeList.remove(removeIndex);
        fileList.remove(removeIndex);
        // Without this renumbering, a tag would still hold its old position and a later tap could
        // remove the wrong attachment or go past the end of the lists.
        for (int i = 0; i < closeList.size(); i++) {
            closeList.get(i).setTag(i);
        }
        for (int i = 0; i < viewList.size(); i++) {
            if (i < 3) binding.writeCommunityUploadImageLayoutTop.addView(viewList.get(i));
            else binding.writeCommunityUploadImageLayoutBottom.addView(viewList.get(i));
        }
        // Keeps uploadCount equal to the list sizes so the next addView places its preview
        // correctly.
        uploadCount--;
        setLayoutVisible();
    }

    /**
     * Used only in edit mode: downloads an existing image as a bitmap and turns it into a local
     * file so it can be sent again like a newly picked one.
     */
    void getBitmap(String urlString, String fileName) {
        Glide.with(activity).asBitmap().load(urlString).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // If the file cannot be written, the image is dropped silently and does not count
                // toward uploadCount.
                File file = getFileFromBitmap(activity, resource, fileName);
                if (file == null) return;
                setView(file);
            }
        });
    }

    /**
     * Same placement and bookkeeping as addView, but for a File already written to the cache
     * directory.
     */
    void setView(File file) {
        UploadImage uploadImage = new UploadImage(activity, Uri.fromFile(file), uploadCount, "WriteCommunityActivity");
        fileList.add(file);
        if (uploadCount < 3) binding.writeCommunityUploadImageLayoutTop.addView(uploadImage);
        else binding.writeCommunityUploadImageLayoutBottom.addView(uploadImage);
        uploadCount++;
        setLayoutVisible();
    }

    /**
     * The bottom row is shown only once a fourth attachment exists: a count of 4 or 5 makes it
     * visible, and 0 to 3 hides it.
     */
    void setLayoutVisible() {
        if (uploadCount < 4)
            binding.writeCommunityUploadImageLayoutBottom.setVisibility(View.GONE);
        else
            binding.writeCommunityUploadImageLayoutBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the bitmap as PNG into the cache directory under the given name, replacing any file
     * that has the same name. Returns null if writing fails.
     */
    File getFileFromBitmap(Activity activity, Bitmap bitmap, String imageName) {
        File file = new File(activity.getCacheDir(), imageName);
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * Each close button reads its current tag at tap time, so the renumbering in removeView takes
     * effect without setting new listeners.
     */
    private View.OnClickListener inflaterClickListener() {
        return v -> {
            int tag = Integer.parseInt(v.getTag().toString());
            removeView(tag);
        };
    }
}

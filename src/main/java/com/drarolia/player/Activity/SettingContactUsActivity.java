/*
 * Contact-us and content-report form. onCreate picks report or inquiry mode from the intent's
 * "report" and "contentId" extras. It shows either an email field or the stored email, depending
 * on whether an account id is saved. Text watchers and the category sheet set the emailCheck,
 * categoryCheck and detailCheck flags, and buttonCheck colours the send text from them. Image
 * attachments flow through the picker launcher, UploadCheck and addView, while ListenerContactUs
 * and removeView keep viewList, uploadList, closeList and fileList aligned by position. The send
 * handler validates again, builds multipart parts and calls report_contact or customer_contact
 * behind a non-cancelable wait dialog.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultNotClose;
import com.drarolia.player.Listener.ContactUsListener;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.common.UploadImage;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SettingContactUsActivity extends BasicActivity implements ContactUsListener {
    /**
     * Set to the running instance in onCreate and cleared in onDestroy, so code holding only this
     * static reference can call ListenerContactUs on the live form.
     */
    public static ContactUsListener contactUsListener;

    ImageView contactUsCloseImage, contactUsUploadImage;
    TextView contactUsEmailTitle, contactUsEmailText, contactUsEmailError, contactUsCategoryText, contactUsContentCountText, contactUsSendText;
    CustomEditText contactUsEmailEdit, contactUsContentEdit;
    LinearLayout contactUsUploadImageLayoutTop, contactUsUploadImageLayoutBottom;
    DialogBottomSheetDefault dialogBottomSheetDefault;

    TextView contactUsSendTitle, contactUsReportSubTitle, contactUsReportCategoryText, contactUsNoticeOne,
            contactUsNoticeTwo, contactUsCategoryTitle, contactUsCategoryContentTitle;
    RelativeLayout contactUsCategoryLayout;

    /**
     * viewList, uploadList, closeList and fileList are parallel: the entry at position i in each
     * belongs to the same attachment, and each close button's tag holds that position, so every
     * add or remove must touch all four together.
     */
    ArrayList<View> viewList = new ArrayList<>();
    ArrayList<View> uploadList = new ArrayList<>();
    ArrayList<View> closeList = new ArrayList<>();
    ArrayList<File> fileList = new ArrayList<>();

    Activity activity;
    //콘텐츠 신고 유무
    boolean report;
    //이메일 체크
    boolean emailCheck;
    //문의 또는 신고 카테고리 체크
    boolean categoryCheck;
    //내용 체크
    boolean detailCheck;
    //업로드 갯수
    int uploadCount;

    //전달받은 컨텐츠 아이디
    String contentId;
    //카테고리
    String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_contact_us);

        // Any recreation with saved state abandons this form and restarts at IntroActivity, so the
        // fields below are never restored from a bundle.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        contactUsCloseImage = findViewById(R.id.contact_us_close_image);
        contactUsSendText = findViewById(R.id.contact_us_send_text);
        contactUsEmailEdit = findViewById(R.id.contact_us_email_edit);
        contactUsEmailError = findViewById(R.id.contact_us_email_error);
        contactUsCategoryText = findViewById(R.id.contact_us_category_text);
        contactUsContentCountText = findViewById(R.id.contact_us_content_count_text);
        contactUsContentEdit = findViewById(R.id.contact_us_content_edit);
        contactUsUploadImage = findViewById(R.id.contact_us_upload_image);
        contactUsEmailText = findViewById(R.id.contact_us_email_text);
        contactUsEmailTitle = findViewById(R.id.contact_us_email_title);
        contactUsUploadImageLayoutTop = findViewById(R.id.contact_us_upload_image_layout_top);
        contactUsUploadImageLayoutBottom = findViewById(R.id.contact_us_upload_image_layout_bottom);

        contactUsSendTitle = findViewById(R.id.contact_us_send_title);
        contactUsReportSubTitle = findViewById(R.id.contact_us_report_sub_title);
        contactUsCategoryLayout = findViewById(R.id.contact_us_category_layout);
        contactUsReportCategoryText = findViewById(R.id.contact_us_report_category_text);
        contactUsNoticeOne = findViewById(R.id.contact_us_notice_one);
        contactUsNoticeTwo = findViewById(R.id.contact_us_notice_two);
        contactUsCategoryTitle = findViewById(R.id.contact_us_category_title);
        contactUsCategoryContentTitle = findViewById(R.id.contact_us_category_content_title);

        activity = this;
        contactUsListener = this;
        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "SettingContactUsActivity"));
        Intent intent = getIntent();
        // report defaults to false, so an intent without the extra opens the plain inquiry form.
        report = intent.getBooleanExtra("report", false);
        contentId = intent.getStringExtra("contentId");

        if (report) {
            contactUsSendTitle.setText(activity.getString(R.string.do_report));
            contactUsContentEdit.setHint(activity.getString(R.string.please_input_detail_report));
            contactUsNoticeOne.setText(activity.getString(R.string.if_you_lie_to_report));
            contactUsNoticeTwo.setText(activity.getString(R.string.check_video_too_many_report));
            contactUsCategoryTitle.setText(activity.getString(R.string.report_category));
            contactUsCategoryContentTitle.setText(Html.fromHtml(activity.getString(R.string.content_to_report)));

            contactUsReportSubTitle.setVisibility(View.VISIBLE);
            contactUsCategoryLayout.setVisibility(View.GONE);

            contactUsReportCategoryText.setVisibility(View.VISIBLE);
            // Report mode has no category picker, so the category is fixed here and categoryCheck
            // starts true; the send handler's null-category check then never fires.
            category = "copyright_doubt";
            categoryCheck = true;
        } else {
            contactUsSendTitle.setText(activity.getString(R.string.contact_us));
            contactUsContentEdit.setHint(activity.getString(R.string.please_enter_your_details));
            contactUsNoticeOne.setText(activity.getString(R.string.answers_inquiries_will_sent_email));
            contactUsNoticeTwo.setText(activity.getString(R.string.please_check_gmail));

            contactUsReportSubTitle.setVisibility(View.GONE);
            contactUsCategoryLayout.setVisibility(View.VISIBLE);

            contactUsReportCategoryText.setVisibility(View.GONE);
            // Inquiries carry content id "0"; the send handler builds cid from contentId in both
            // modes but passes it only to report_contact.
            contentId = "0";
        }

        contactUsEmailText.setText(CM.get().pref.getString("EMAIL", ""));

        // An empty ACCOUNT_ID means no signed-in account: the user types an email, which
        // emailCheck tracks; otherwise the stored EMAIL shown above is used and emailCheck starts
        // true.
        if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
            contactUsEmailEdit.setVisibility(View.VISIBLE);
            contactUsEmailText.setVisibility(View.GONE);
        } else {
            emailCheck = true;
            contactUsEmailEdit.setVisibility(View.GONE);
            contactUsEmailText.setVisibility(View.VISIBLE);
            contactUsEmailTitle.setText(activity.getString(R.string.email_address));
        }
        // Listeners are attached only after the mode and email flags are set, so the first
        // buttonCheck run sees their starting values.
        Click();
        EditText();
    }

    void Click() {
        contactUsCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Leaves at once when either edit has no Editable; otherwise the check below
                // decides whether to ask first.
                if (contactUsEmailEdit.getText() == null || contactUsContentEdit.getText() == null) {
                    finish();
                    return;
                }
                // Closing skips the confirmation only when the email edit, the category label and
                // the content are all empty; in the dialog the cancel button means keep writing
                // and only confirm finishes.
                if (TextUtils.isEmpty(contactUsEmailEdit.getText().toString()) && TextUtils.isEmpty(contactUsCategoryText.getText().toString())
                        && TextUtils.isEmpty(contactUsContentEdit.getText().toString())) {
                    finish();
                } else {
                    DialogDefault dialogDefault = new DialogDefault(activity);
                    TextView dialogTitle = dialogDefault.findViewById(R.id.dialog_default_first_text);
                    TextView dialogContent = dialogDefault.findViewById(R.id.dialog_default_second_text);
                    TextView dialogCancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
                    TextView dialogConfirm = dialogDefault.findViewById(R.id.dialog_default_confirm);
                    dialogContent.setVisibility(View.GONE);

                    dialogTitle.setText(activity.getString(R.string.write_cancel));
                    dialogCancel.setText(activity.getString(R.string.continue_write));
                    dialogCancel.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                    dialogConfirm.setText(activity.getString(R.string.confirm));
                    dialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                    dialogConfirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            dialogDefault.cancel();
                            finish();
                        }
                    });
                    dialogDefault.show();
                }
            }
        });

        // Send re-validates on every tap regardless of the colour buttonCheck gave it, and returns
        // at the first failing field after marking it with a red border.
        contactUsSendText.setOnClickListener(v -> {
            // && binds tighter than ||, so a bad email blocks only when no ACCOUNT_ID is stored;
            // signed-in users pass even though their email edit is hidden and empty.
            if (contactUsEmailEdit.getText() == null || !CommonUtil.EmailCheck(contactUsEmailEdit.getText().toString()) && TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                contactUsEmailEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                contactUsEmailError.setVisibility(View.VISIBLE);
                return;
            }
            // category is null only in inquiry mode before a choice is made in the sheet.
            if (category == null) {
                contactUsCategoryText.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                return;
            }
            if (contactUsContentEdit.getText() == null || contactUsContentEdit.getText().length() == 0) {
                contactUsContentEdit.setBackgroundResource(R.drawable.shape_stroke_d0021b_radius6);
                return;
            }

            // Both endpoints take exactly five part arguments; slots beyond fileList.size() stay
            // null, and the picker guard caps attachments at five so index never exceeds 4.
            MultipartBody.Part[] uploadFile = new MultipartBody.Part[5];
            String attachmentKey;

            if (fileList.size() > 0) {
                for (int index = 0; index < fileList.size(); index++) {
                    // Part names differ per endpoint. Example with three files: report mode gives
                    // file_01, file_02, file_03; inquiry mode gives attachment, attachment1,
                    // attachment2.
                    if (report) {
                        attachmentKey = "file_0" + (index + 1);
                    } else {
                        attachmentKey = "attachment";
                        if (index != 0) {
                            attachmentKey = attachmentKey + index;
                        }
                    }

                    RequestBody requestBody = RequestBody.create(fileList.get(index), MediaType.parse("multipart/form-data"));
                    uploadFile[index] = MultipartBody.Part.createFormData(attachmentKey, fileList.get(index).getName(), requestBody);
                }
            }

            RequestBody email, categoryName, content, cid;
            // Signed-in users send the stored email displayed in contactUsEmailText, others the
            // typed one; the email body is passed only to customer_contact.
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                email = RequestBody.create(contactUsEmailEdit.getText().toString(), MediaType.parse("text/plain"));
            } else {
                email = RequestBody.create(contactUsEmailText.getText().toString(), MediaType.parse("text/plain"));
            }

            categoryName = RequestBody.create(category, MediaType.parse("text/plain"));
            content = RequestBody.create(contactUsContentEdit.getText().toString(), MediaType.parse("text/plain"));
            cid = RequestBody.create(contentId, MediaType.parse("text/plain"));

            DialogDefaultNotClose defaultNotClose = new DialogDefaultNotClose(activity);
            TextView notice = defaultNotClose.findViewById(R.id.dialog_default_not_close_text);
            notice.setText(activity.getString(R.string.now_submit_wait));
            // Non-cancelable so the user cannot leave the wait state; every callback path below
            // cancels it, including a null body and a parse error.
            defaultNotClose.setCancelable(false);
            defaultNotClose.show();

            if (report) {
                RetrofitSender.getClient().report_contact(cid, categoryName, content, uploadFile[0], uploadFile[1], uploadFile[2], uploadFile[3], uploadFile[4])
                        .enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                // A null body only closes the wait dialog; no message is shown and
                                // the form stays open.
                                if (response.body() == null) {
                                    defaultNotClose.cancel();
                                    return;
                                }
                                try {
                                    JSONObject response_data = new JSONObject(response.body().string());
                                    defaultNotClose.cancel();
                                    // Success means result_code equals the string "1"; any other
                                    // value shows the server's error_message and keeps the form
                                    // open for another try.
                                    if (response_data.get("result_code").equals("1")) {
                                        CommonUtil.CustomToast(activity, activity.getString(R.string.report_complete), Toast.LENGTH_LONG);
                                        finish();
                                    } else {
                                        CommonUtil.CustomToast(activity, response_data.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }

                                } catch (IOException | JSONException e) {
                                    defaultNotClose.cancel();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // The wait dialog is dismissed before delegating to the shared
                                // failure handling in RetrofitCallBack.
                                defaultNotClose.cancel();
                                super.onFailure(call, t);
                            }
                        });
            } else {
                RetrofitSender.getClient().customer_contact(email, categoryName, content, uploadFile[0], uploadFile[1], uploadFile[2], uploadFile[3], uploadFile[4])
                        .enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                if (response.body() == null) {
                                    defaultNotClose.cancel();
                                    return;
                                }
                                try {
                                    JSONObject response_data = new JSONObject(response.body().string());
                                    defaultNotClose.cancel();
                                    if (response_data.get("result_code").equals("1")) {
                                        // Inquiry success opens the completion screen and finishes
                                        // this form, so back does not return to the sent inquiry.
                                        activity.startActivity(new Intent(activity, SettingContactUsCompleteActivity.class));
                                        finish();
                                    } else {
                                        CommonUtil.CustomToast(activity, response_data.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }

                                } catch (IOException | JSONException e) {
                                    defaultNotClose.cancel();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                defaultNotClose.cancel();
                                super.onFailure(call, t);
                            }
                        });
            }
        });

        // The sheet is rebuilt on each tap; the current label is passed in along with the six
        // choices.
        contactUsCategoryText.setOnClickListener(view -> {
            ArrayList<String> categoryList = new ArrayList<>();
            categoryList.add(getString(R.string.account_inquiry));
            categoryList.add(getString(R.string.video_management));
            categoryList.add(getString(R.string.channel_management));
            categoryList.add(getString(R.string.coin_inquiry));
            categoryList.add(getString(R.string.service_improvement));
            categoryList.add(getString(R.string.other));

            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, categoryList, contactUsCategoryText.getText().toString(), name -> {
                // Displayed labels come from string resources and are mapped back to server codes;
                // any label not matching the first five becomes etc.
                if (name.equals(getString(R.string.account_inquiry))) {
                    category = "account";
                } else if (name.equals(getString(R.string.video_management))) {
                    category = "video";
                } else if (name.equals(getString(R.string.channel_management))) {
                    category = "channel";
                } else if (name.equals(getString(R.string.coin_inquiry))) {
                    category = "coin";
                } else if (name.equals(getString(R.string.service_improvement))) {
                    category = "improve";
                } else {
                    category = "etc";
                }
                // Choosing a category clears any red border left by a failed send and re-evaluates
                // the send colour.
                contactUsCategoryText.setText(name);
                categoryCheck = true;
                buttonCheck();
                contactUsCategoryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                contactUsCategoryText.setBackgroundResource(R.drawable.shape_stroke_whitegray);

                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });

        contactUsUploadImage.setOnClickListener(view -> {
            // uploadCount counts attached images; at five (5 > 4) the picker is not opened, which
            // keeps fileList within the five multipart slots.
            if (uploadCount > 4) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.max_attach_file_five), Toast.LENGTH_LONG);
                return;
            }
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("vnd.android.cursor.dir/image");
                    launcher.launch(intent);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    CommonUtil.CustomToast(activity, getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
                }
            };
            // The picker opens only after the permission request is granted; a denial just shows a
            // toast.
            phoneUtils.doRequestImagePermission(mContext, permissionListener);
        });
    }

    void EditText() {
        contactUsEmailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs the format check; a valid address clears the error
                // styling and sets emailCheck, while an invalid one only resets the background,
                // leaving any error text from a failed send visible.
                if (CommonUtil.EmailCheck(s.toString())) {
                    contactUsEmailEdit.setBackgroundResource(R.drawable.shape_stroke_whitegray_solid_f8f8f8);
                    contactUsEmailError.setVisibility(View.GONE);
                    emailCheck = true;
                } else {
                    contactUsEmailEdit.setBackgroundResource(R.drawable.edittext_selector_radius6);
                    emailCheck = false;
                }
                buttonCheck();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        contactUsContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps content at 3000 characters. setText re-enters this watcher with the cut
                // text, so pasting 3005 characters ends with a nested call whose else branch shows
                // 3000/3000; setSelection(3000) moves the cursor to the end.
                if ((s.toString()).length() > 3000) {
                    contactUsContentEdit.setText(s.toString().substring(0, 3000));
                    contactUsContentEdit.setSelection(3000);
                } else {
                    contactUsContentCountText.setText(s.length() + "/3000");
                }

                // Non-empty content clears the red border from a failed send and sets detailCheck.
                if (s.length() != 0) {
                    contactUsContentEdit.setBackgroundResource(R.drawable.shape_stroke_whitegray);
                    detailCheck = true;
                } else {
                    detailCheck = false;
                }
                buttonCheck();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only changes the send text colour; it does not enable or disable the button.
     */
    void buttonCheck() {
        if (emailCheck && categoryCheck && detailCheck) {
            contactUsSendText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
        } else {
            contactUsSendText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        }
    }


    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires; results other than RESULT_OK, such as backing out of the picker, are ignored.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                        return;
                    }
                    UploadCheck(data);
                }
            }
    );

    /**
     * The extension is the MIME subtype after the last slash, e.g. image/png gives png; a null
     * type yields "" and is rejected like any type other than jpeg, jpg or png.
     */
    void UploadCheck(Intent data) {
        String mimeType = getContentResolver().getType(data.getData());
        String extension = mimeType == null ? "" : mimeType.substring(mimeType.lastIndexOf("/") + 1);
        if (extension.equals("jpeg") || extension.equals("jpg") || extension.equals("png")) {

            // A file path must be resolvable from the URI before the image is added.
            if (!TextUtils.isEmpty(GetFile.getPathURI(activity, data.getData()))) {
                addView(data.getData());
            } else {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            }
        } else {
            CommonUtil.CustomToast(activity, activity.getString(R.string.only_image_files_uploaded), Toast.LENGTH_SHORT);
        }
    }

    void addView(Uri path) {
        // A second path lookup supplies the absolute path for the File uploaded at send time; if
        // it is empty nothing is added and uploadCount is unchanged.
        String absolutePath = GetFile.getPathFromURI(activity, path);
        if (TextUtils.isEmpty(absolutePath)) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_LONG);
            return;
        }

        // The new image is given uploadCount as its index, which is its position in the parallel
        // lists.
        UploadImage uploadImg = new UploadImage(activity, path, uploadCount, "SettingContactUsActivity");
        fileList.add(new File(absolutePath));

        // Positions 0 and 1 go to the top row, 2 to 4 to the bottom row.
        if (uploadCount < 2) {
            contactUsUploadImageLayoutTop.addView(uploadImg);
        } else {
            contactUsUploadImageLayoutBottom.addView(uploadImg);
        }
        // The counter increments after placement so the row choice above uses the zero-based
        // position.
        uploadCount++;
        setLayoutVisible();
    }

    /**
     * Removes the attachment at position tag and repacks the rows. Example: with A, B, C, D and
     * tag 1, A and C end in the top row and D in the bottom, tags become 0, 1, 2, and uploadCount
     * 3 keeps the bottom row visible.
     */
    void removeView(int tag) {
        // All views are detached first so they can be re-added in their new order below.
        for (int index = 0; index < viewList.size(); index++) {
            if (index < 2) contactUsUploadImageLayoutTop.removeView(viewList.get(index));
            else contactUsUploadImageLayoutBottom.removeView(viewList.get(index));
        }

        // tag is an int, so List.remove(int) drops by position, not by value.
        viewList.remove(tag);
        uploadList.remove(tag);
        closeList.remove(tag);
        fileList.remove(tag);

        // Renumbering keeps each close tag equal to its new position so later taps remove the
        // right entry.
        for (int index = 0; index < closeList.size(); index++) {
            closeList.get(index).setTag(index);
        }

        for (int index = 0; index < viewList.size(); index++) {
            if (index < 2) contactUsUploadImageLayoutTop.addView(viewList.get(index));
            else contactUsUploadImageLayoutBottom.addView(viewList.get(index));
        }
        uploadCount--;
        setLayoutVisible();
    }

    void setLayoutVisible() {
        // The bottom row appears once a third image exists.
        if (uploadCount < 3) {
            contactUsUploadImageLayoutBottom.setVisibility(View.GONE);
        } else {
            contactUsUploadImageLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener inflaterClickListener() {
        return view -> {
            // The tag set in ListenerContactUs or removeView is the attachment's position;
            // toString then parseInt turns the stored Object back into an int.
            int tag = Integer.parseInt(view.getTag().toString());
            removeView(tag);
        };
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void ListenerContactUs(int num, int index, View view, ImageView uploadImage, ImageView closeImage) {
        // Only num 0 is handled: it appends the attachment's container, image and close button to
        // the parallel lists; index becomes the close button's tag, and its click removes that
        // attachment.
        switch (num) {
            case 0:
                viewList.add(view);
                uploadList.add(uploadImage);
                closeList.add(closeImage);
                closeList.get(closeList.size() - 1).setTag(index);
                closeList.get(closeList.size() - 1).setOnClickListener(inflaterClickListener());
                break;

            default:
                break;
        }
    }

    @Override
    protected void close() {

    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points to this instance, so a newer form's registration is
        // not wiped.
        if (contactUsListener == this) contactUsListener = null;
        super.onDestroy();
    }
}

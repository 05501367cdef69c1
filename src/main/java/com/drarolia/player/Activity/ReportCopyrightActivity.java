package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultNotClose;
import com.drarolia.player.Model.CopyrightListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The report form screen. A category from the server, a name, a description, a document file, an
 * ID file and the agreement checkbox are all required; the agent file is optional.
 */
public class ReportCopyrightActivity extends BasicActivity {

    Activity activity;

    String contentId, reasonKey;
    /**
     * Internal tags that UploadDocument and checkUploadFile use to tell the three attachment slots
     * apart. They are not request codes, because the launchers return results on their own. Any
     * value other than 10 or 15 falls into the agent branch.
     */
    int GET_DOCUMENT = 10;
    int GET_CARD = 15;
    int GET_AGENT = 20;
    boolean documentUpload = false;
    boolean idCardUpload = false;
    boolean agentUpload = false;
    boolean checkBox = false;
    boolean copyrightCategory = false;
    boolean copyrightName = false;
    boolean copyrightContent = false;
    /**
     * The files chosen for file_01, file_02 and file_03 of the upload. The agent file is kept at
     * null whenever no agent file is attached, so reportSend can leave that part out.
     */
    File tempDocFile, tempIdFile, tempAgentFile;

    DialogBottomSheetDefault dialogBottomSheetDefault;

    TextView copyrightEmailText, copyrightTitleText, copyrightCategoryText,
            copyrightContentCountText,  copyrightUploadCard,
            copyrightUploadAgent, copyrightPolicy,
            copyrightCategoryTitle, copyrightNameTitle, copyrightDocumentTitle, copyrightCardTitle,
            copyrightUploadDocument;

    ImageView copyrightCloseImage, copyrightUploadDocumentButton, copyrightUploadCardButton, copyrightUploadAgentButton, copyrightCheckbox;

    CustomEditText copyrightNameEdit, copyrightContentEdit;

    RelativeLayout copyrightContentLayout;

    CustomTextView copyrightReportInput, copyrightReportInputNone;

    ScrollView copyrightScroll;

    /**
     * Does nothing on this screen; leaving goes through onBackPressed.
     */
    @Override
    protected void close() {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_copyright);

        // When the system restores this screen from saved state, it is not rebuilt; it finishes
        // and starts IntroActivity instead, so none of the views or listeners below are set up.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            copyrightScroll = findViewById(R.id.copyright_scroll);

            // 상단 뷰
            copyrightCloseImage = findViewById(R.id.copyright_close_image);
            copyrightEmailText = findViewById(R.id.copyright_email_text);
            copyrightTitleText = findViewById(R.id.copyright_title_text);

            // 바디 뷰
            copyrightCategoryText = findViewById(R.id.copyright_category_text);
            copyrightNameEdit = findViewById(R.id.copyright_name_edit);
            copyrightContentCountText = findViewById(R.id.copyright_content_count_text);
            copyrightContentEdit = findViewById(R.id.copyright_content_edit);
            copyrightUploadDocument = findViewById(R.id.copyright_upload_document);
            copyrightUploadDocumentButton = findViewById(R.id.copyright_upload_document_button);
            copyrightUploadCard = findViewById(R.id.copyright_upload_card);
            copyrightUploadCardButton = findViewById(R.id.copyright_upload_card_button);
            copyrightUploadAgent = findViewById(R.id.copyright_upload_agent);
            copyrightUploadAgentButton = findViewById(R.id.copyright_upload_agent_button);
            copyrightCheckbox = findViewById(R.id.copyright_checkbox);

            // 하단 뷰
            copyrightReportInput = findViewById(R.id.copyright_report_input);
            copyrightReportInputNone = findViewById(R.id.copyright_report_input_none);
            copyrightPolicy = findViewById(R.id.copyright_policy);

            copyrightCategoryTitle = findViewById(R.id.copyright_category_title);
            copyrightNameTitle = findViewById(R.id.copyright_name_title);
            copyrightDocumentTitle = findViewById(R.id.copyright_document_title);
            copyrightCardTitle = findViewById(R.id.copyright_card_title);

            copyrightContentLayout = findViewById(R.id.copyright_content_layout);

            // 상태바 색상
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            activity = this;
            getLifecycle().addObserver(new AppObserver(activity, "ReportCopyrightActivity"));

            // contentId identifies the reported content and is later sent as the contents_id
            // field; title is only displayed.
            String title = getIntent().getStringExtra("title");
            contentId = getIntent().getStringExtra("contentId");

            // 이메일과 컨텐츠 명층
            copyrightEmailText.setText(CM.get().pref.getString("EMAIL", ""));
            copyrightTitleText.setText(title);

            // The 1000-character cap matches the "/1000" counter updated in EditText.
            copyrightContentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });

            copyrightNameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });

            // The listeners are attached only after every view has been looked up, because each
            // handler touches several of these fields.
            Click();
            EditText();
        }
    }

    /**
     * Attaches all click handlers. Each upload row has both its label and its button routed to the
     * same permissionCheck call, with slot number 1 (document), 2 (ID card) or 3 (agent).
     */
    void Click() {
        copyrightCloseImage.setOnClickListener(view -> {
            onBackPressed();
        });

        // 문서 첨부 파일
        copyrightUploadDocument.setOnClickListener(view ->
                permissionCheck(1, copyrightUploadDocument, copyrightUploadDocumentButton));

        // 문서 첨부 버튼
        copyrightUploadDocumentButton.setOnClickListener(view ->
                permissionCheck(1, copyrightUploadDocument, copyrightUploadDocumentButton));

        // 신분증 첨부 파일
        copyrightUploadCard.setOnClickListener(view ->
                permissionCheck(2, copyrightUploadCard, copyrightUploadCardButton));

        // 신분증 첨부 버튼
        copyrightUploadCardButton.setOnClickListener(view ->
                permissionCheck(2, copyrightUploadCard, copyrightUploadCardButton));

        // 위임장 첨부 파일
        copyrightUploadAgent.setOnClickListener(view ->
                permissionCheck(3, copyrightUploadAgent, copyrightUploadAgentButton));

        // 위임장 첨부 버튼
        copyrightUploadAgentButton.setOnClickListener(view ->
                permissionCheck(3, copyrightUploadAgent, copyrightUploadAgentButton));

        // 체크 버튼
        copyrightCheckbox.setOnClickListener(view -> {
            // Toggles the agreement flag and its icon, then recomputes the submit button, because
            // the checkbox is one of the six required conditions.
            if (checkBox) {
                checkBox = false;
                copyrightCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);
            } else {
                checkBox = true;
                copyrightCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
            }

            checkButton();
        });

        // 신고 유형 텍스트
        copyrightCategoryText.setOnClickListener(view -> {
            // The category list is fetched again on every tap, and a fresh item list is built each
            // time, so the labels always follow the current server response.
            ArrayList<String> item = new ArrayList<>();

            RetrofitSender.getClient().copyright_violate_category().enqueue(new RetrofitCallBack<CopyrightListModel>() {
                @Override
                protected void onSuccess(Response<CopyrightListModel> response) {
                    if (response.body() == null) return;

                    CopyrightListModel model = response.body();

                    if(model.result_code == 1) {
                        for (int i = 0; i < model.body.size(); i++) {
                            // The label language follows the app language setting: Korean reasons
                            // for "ko", English reasons for every other language.
                            if (CM.get().lang.equals("ko")) {
                                item.add(model.body.get(i).reason_ko);
                            } else {
                                item.add(model.body.get(i).reason_en);
                            }
                        }

                        // The current category text is passed along with the labels, and the
                        // callback receives the label the user picked.
                        dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, item, copyrightCategoryText.getText().toString(), selected -> {
                            copyrightCategoryText.setText(selected);
                            copyrightCategoryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                            copyrightCategoryText.setBackgroundResource(R.drawable.shape_stroke_whitegray);
                            dialogBottomSheetDefault.cancel();

                            // The label is mapped back to its reason_key by position, because item
                            // was built from model.body in the same order. If two reasons share a
                            // label, the first one wins.
                            for(int i=0; i<item.size(); i++) {
                                if(item.get(i).equals(selected)) {
                                    reasonKey = model.body.get(i).reason_key;
                                    break;
                                }
                            }
                            
                            // Marking the category as chosen only after reasonKey is set keeps
                            // reportSend from running with an empty category.
                            copyrightCategory = true;
                            checkButton();
                        });
                        dialogBottomSheetDefault.show();
                    } else {
                        CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_LONG);
                    }
                }
            });
        });

        // 신고하기 텍스트(전체 작성)
        copyrightReportInput.setOnClickListener(view -> {
            // The checkbox is checked again here even though this button is only visible once
            // checkButton has passed. Sending happens only from the confirm button of the warning
            // dialog.
            if(checkBox) {
                DialogDefault dialogDefault = new DialogDefault(activity);

                TextView first = dialogDefault.findViewById(R.id.dialog_default_first_text);
                TextView second = dialogDefault.findViewById(R.id.dialog_default_second_text);
                TextView third = dialogDefault.findViewById(R.id.dialog_default_third_text);
                TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

                first.setText(getString(R.string.argue_warning));
                second.setText(getString(R.string.report_warning_detail));
                second.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
                third.setText(getString(R.string.argue_warning_point));
                third.setVisibility(View.VISIBLE);

                confirm.setText(getString(R.string.argue_send));
                confirm.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // reportSend opens its own progress dialog, so this warning dialog is
                        // closed right after the send starts.
                        reportSend();
                        dialogDefault.cancel();
                    }
                });
                dialogDefault.show();
            } else {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_check_agree), Toast.LENGTH_SHORT);
            }
        });

        // 신고하기 텍스트(빈값 작성)
        copyrightReportInputNone.setOnClickListener(view -> {
            // scroll records whether a missing field has already been scrolled to, so only the
            // first missing field in page order gets the scroll and the focus, while every missing
            // field is outlined in red. For example, with a category chosen but name and
            // description empty, the view scrolls to the name and both fields turn red.
            boolean scroll = false;

            if(!copyrightCategory) {
                copyrightScroll.smoothScrollTo(0, copyrightCategoryTitle.getTop());
                scroll = true;

                copyrightCategoryText.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
            } else {
                copyrightCategoryText.setBackgroundResource(R.drawable.edittext_selector_radius6);
            }

            // The name and description fields also get keyboard focus when they are the first
            // missing item; the upload rows are only scrolled to.
            if(!copyrightName) {
                if(!scroll) {
                    copyrightScroll.smoothScrollTo(0, copyrightNameTitle.getTop());
                    copyrightNameEdit.requestFocus();
                    CommonUtil.KeyboardShowHide(activity, copyrightNameEdit, true);
                    scroll = true;
                }

                copyrightNameEdit.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
            } else {
                copyrightNameEdit.setBackgroundResource(R.drawable.edittext_selector_radius6);
            }

            if(!copyrightContent) {
                if(!scroll) {
                    copyrightScroll.smoothScrollTo(0, copyrightContentLayout.getTop());
                    copyrightContentEdit.requestFocus();
                    CommonUtil.KeyboardShowHide(activity, copyrightContentEdit, true);
                    scroll = true;
                }

                copyrightContentEdit.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
            } else {
                copyrightContentEdit.setBackgroundResource(R.drawable.edittext_selector_radius6);
            }

            if(!documentUpload) {
                if(!scroll) {
                    copyrightScroll.smoothScrollTo(0, copyrightDocumentTitle.getTop());
                    scroll = true;
                }

                copyrightUploadDocument.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
            } else {
                copyrightUploadDocument.setBackgroundResource(R.drawable.edittext_selector_radius6);
            }

            if(!idCardUpload) {
                if(!scroll) {
                    copyrightScroll.smoothScrollTo(0, copyrightCardTitle.getTop());
                }
                // Here scroll is set outside the inner check, which has the same effect as in the
                // blocks above, since it only ever moves to true.
                scroll = true;

                copyrightUploadCard.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
            } else {
                copyrightUploadCard.setBackgroundResource(R.drawable.edittext_selector_radius6);
            }

            // If none of the five required fields is missing, the only failing condition left in
            // checkButton is the agreement checkbox, so that is the message shown.
            if(!scroll) {
                CommonUtil.CustomToast(activity, getString(R.string.please_check_agree), Toast.LENGTH_SHORT);
            } else {
                CommonUtil.CustomToast(activity, getString(R.string.please_write_category), Toast.LENGTH_SHORT);
            }
        });

        // 저작권 텍스트
        copyrightPolicy.setOnClickListener(view -> {
            Intent intent = new Intent(activity, TermsPolityActivity.class);
            // Opens the terms screen on its "privacy" page.
            intent.putExtra("type", "privacy");
            startActivity(intent);
        });
    }

    // 파일 첨부 관련 권한 설정
    void permissionCheck(final int process, final TextView uploadText, final ImageView uploadButton) {
        // The file picker opens only after the storage permission is granted; if it is denied,
        // only a toast is shown and no flags change.
        phoneUtils.doRequestDownloadPermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // process is the row number given in Click (1 document, 2 ID card, 3 agent), not
                // one of the GET_ tags.
                switch (process) {
                    case 1:
                        // The flag is set once a file is attached (checkUploadFile), so the next tap
                        // on the same row clears the attachment instead of opening the picker again.
                        if (!documentUpload) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            documentLauncher.launch(intent);
                        } else {
                            documentUpload = false;
                            changeUploadState(0, uploadText, uploadButton);
                        }
                        break;
                    case 2:
                        // Same toggle as the document row: an attached ID file is cleared, and an
                        // empty row opens the picker.
                        if (!idCardUpload) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            cardLauncher.launch(intent);
                        } else {
                            idCardUpload = false;
                            changeUploadState(0, uploadText, uploadButton);
                        }
                        break;
                    case 3:
                        if (!agentUpload) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            agentLauncher.launch(intent);
                        } else {
                            agentUpload = false;
                            // The agent file is nulled because reportSend adds file_03 whenever
                            // this field is not null. Passing 1 skips checkButton, since the agent
                            // file is not part of the submit condition.
                            tempAgentFile = null;
                            changeUploadState(1, uploadText, uploadButton);
                        }
                        break;
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        });
    }

    // 업로드 취소
    void changeUploadState(int process, TextView uploadText, ImageView uploadButton) {
        // Clearing the label matters beyond looks: onBackPressed treats an empty label as no
        // attachment.
        uploadText.setText("");
        uploadButton.setImageResource(R.drawable.round_add_circle);

        // Only slot 0 (document or ID card) affects the submit condition, so only that slot
        // recomputes the buttons.
        if(process == 0) {
            checkButton();
        }
    }

    // 신고 요청
    void reportSend() {
        // A progress dialog that the user cannot dismiss stays up until the response has been
        // parsed.
        DialogDefaultNotClose notClose = new DialogDefaultNotClose(activity);
        notClose.setCancelable(false);
        notClose.show();

        // Both required files are always sent; this path is reached only from the confirm dialog,
        // after checkButton has required both uploads.
        RequestBody reqFile1 = RequestBody.create(tempDocFile, MediaType.parse("multipart/form-data"));
        RequestBody reqFile2 = RequestBody.create(tempIdFile, MediaType.parse("multipart/form-data"));

        MultipartBody.Part file1 = MultipartBody.Part.createFormData("file_01", tempDocFile.getName(), reqFile1);
        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file_02", tempIdFile.getName(), reqFile2);

        // When no agent file is attached, file3 stays null and is passed to the call as null.
        MultipartBody.Part file3 = null;
        if(tempAgentFile != null) {
            RequestBody reqFile3 = RequestBody.create(tempAgentFile, MediaType.parse("multipart/form-data"));
            file3 = MultipartBody.Part.createFormData("file_03",  tempAgentFile.getName(), reqFile3);
        }

        // The text fields go as plain-text parts: the content id from the intent, the reasonKey
        // chosen in the category dialog, and the current text of both edit fields.
        RequestBody contents_id_value = RequestBody.create(contentId, MediaType.parse("text/plain"));
        RequestBody reason_key_value = RequestBody.create(reasonKey, MediaType.parse("text/plain"));
        RequestBody name_value = RequestBody.create(copyrightNameEdit.getText().toString(), MediaType.parse("text/plain"));
        RequestBody detail_reason_value = RequestBody.create(copyrightContentEdit.getText().toString(), MediaType.parse("text/plain"));

        RetrofitSender.getClient().copyright_report(contents_id_value, reason_key_value, name_value, detail_reason_value, file1, file2, file3).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;

                try {
                    // The raw body is parsed by hand instead of through a model class. The
                    // progress dialog is closed on both the success path and the error path.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    notClose.cancel();

                    // get returns the raw JSON value, so this matches only when result_code
                    // arrives as the string "1". On success the screen closes; any other code
                    // shows the server's error_message and keeps the form.
                    if (jsonObject.get("result_code").equals("1")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.report_complete), Toast.LENGTH_LONG);
                        finish();
                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    notClose.cancel();
                }
            }
        });
    }

    // 텍스트 입력 감지
    void EditText() {
        // Every edit recomputes the submit button, so the button switches as soon as a field
        // becomes empty or filled.
        copyrightNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        copyrightContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the running length, for example "37/1000" after 37 characters; the
                // LengthFilter keeps the length at or below 1000.
                copyrightContentCountText.setText(charSequence.length() + "/1000");
                checkButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // 버튼 UI 변경 조건
    void checkButton() {
        // Name and description are read straight from the fields here, so those flags are always
        // current when the condition below is evaluated.
        copyrightName = !TextUtils.isEmpty(copyrightNameEdit.getText().toString());
        copyrightContent = !TextUtils.isEmpty(copyrightContentEdit.getText().toString());

        // All six conditions must hold to show the active button; otherwise the inactive button,
        // whose handler points to the first missing field, is shown. The agent upload is not part
        // of this condition.
        if(copyrightCategory && copyrightName && copyrightContent && documentUpload && idCardUpload && checkBox) {
            copyrightReportInput.setVisibility(View.VISIBLE);
            copyrightReportInputNone.setVisibility(View.GONE);
        } else {
            copyrightReportInput.setVisibility(View.GONE);
            copyrightReportInputNone.setVisibility(View.VISIBLE);
        }
    }

    // 문서, 신분증, 위임장 업로드
    void UploadDocument(Intent data, int process) {
        // Only the MIME subtype after the last slash is compared: "application/pdf" becomes "pdf"
        // and "image/jpeg" becomes "jpeg". A null type becomes "", which is not in the list, so
        // the file is rejected.
        String mime = getContentResolver().getType(data.getData());
        if (mime == null) mime = "";
        mime = mime.substring(mime.lastIndexOf("/") + 1);

        ArrayList<String> mimeList = new ArrayList<>(Arrays.asList("x-hwp", "doc", "msword", "vnd.openxmlformats-officedocument.wordprocessingml.document", "pdf", "jpeg", "jpg", "png", "gif"));

        // Accepted subtypes cover hwp, Word, PDF and the common image formats. Anything else shows
        // the attach-file hint and changes nothing.
        if (mimeList.contains(mime)) {
            // path is used to build the File that gets uploaded, while fileName is only the display
            // name shown in the row.
            String path = GetFile.getPathURI(activity, data.getData());
            String fileName = GetFile.getFileName(activity, data.getData());

            // When no file path can be resolved, nothing is stored and the can-not-found toast is
            // shown.
            if (!TextUtils.isEmpty(path)) {
                if (process == GET_DOCUMENT) {
                    tempDocFile = new File(path);
                    checkUploadFile(tempDocFile, fileName, copyrightUploadDocument, copyrightUploadDocumentButton, GET_DOCUMENT);
                } else if (process == GET_CARD) {
                    tempIdFile = new File(path);
                    checkUploadFile(tempIdFile, fileName, copyrightUploadCard, copyrightUploadCardButton, GET_CARD);
                } else {
                    tempAgentFile = new File(path);
                    checkUploadFile(tempAgentFile, fileName, copyrightUploadAgent, copyrightUploadAgentButton, GET_AGENT);
                    // checkUploadFile sets agentUpload only when the size check passes, so a
                    // rejected agent file is dropped here and is not sent as file_03.
                    if (!agentUpload) tempAgentFile = null;
                }
            } else {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            }
        } else {
            CommonUtil.CustomToast(activity, activity.getString(R.string.all_attach_file), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Accepts a file strictly under 10 × 1024 × 1024 = 10,485,760 bytes. A file of exactly 10 MiB
     * is rejected. On acceptance it sets the slot's flag, shows the file name in black, swaps the
     * button to the delete icon and recomputes the submit button.
     */
    void checkUploadFile(File file, String fileName, TextView uploadText, ImageView uploadButton, int category) {
        if(file.length() < 10 * 1024 * 1024) {
            if(category == GET_DOCUMENT) {
                documentUpload = true;
            } else if(category == GET_CARD) {
                idCardUpload = true;
            } else {
                agentUpload = true;
            }

            uploadText.setText(fileName);
            uploadText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
            uploadButton.setImageResource(R.drawable.ic_round_delete_circle);
            checkButton();
        } else {
            // An oversized file reuses the same attach-file message as an unsupported type, and
            // the slot's flag stays unchanged.
            CommonUtil.CustomToast(activity, activity.getString(R.string.all_attach_file), Toast.LENGTH_SHORT);
        }
    }

    // 파일 업로드 관련
    // 첨부파일 인텐트
    ActivityResultLauncher<Intent> documentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();

            if (data == null) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            } else {
                UploadDocument(data, GET_DOCUMENT);
            }
        }
    });

    // 신분증 인텐트
    ActivityResultLauncher<Intent> cardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            } else {
                UploadDocument(data, GET_CARD);
            }
        }
    });

    // 위임장 인텐트
    ActivityResultLauncher<Intent> agentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            } else {
                UploadDocument(data, GET_AGENT);
            }
        }
    });

    @Override
    public void onBackPressed() {
        // The form counts as empty when name, description and all three upload labels are blank;
        // the chosen category is not checked. Removing an attachment clears its label, so it
        // counts as empty again.
        if(copyrightNameEdit.getText().toString().equals("")
                && copyrightContentEdit.getText().toString().equals("")
                && copyrightUploadDocument.getText().toString().equals("")
                && copyrightUploadCard.getText().toString().equals("")
                && copyrightUploadAgent.getText().toString().equals("")) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
        } else {
            // With any input present, a dialog asks before leaving. The cancel button keeps
            // editing, and confirm discards the form.
            DialogDefault dialogDefault = new DialogDefault(activity);

            TextView first = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView second = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView cancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
            TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

            second.setVisibility(View.GONE);

            first.setText(activity.getString(R.string.write_cancel));
            cancel.setText(activity.getString(R.string.continue_write));
            cancel.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            confirm.setText(activity.getString(R.string.confirm));
            confirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

            confirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dialogDefault.cancel();
                    // finish is called directly instead of super.onBackPressed, so the back logic
                    // is not run again, and the same slide animation as a normal back is played.
                    finish();
                    overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
                }
            });
            dialogDefault.show();
        }
    }

    /**
     * Does nothing; every view on this screen uses its own listener set in Click or EditText.
     */
    @Override
    public void onClick(View view) {

    }
}

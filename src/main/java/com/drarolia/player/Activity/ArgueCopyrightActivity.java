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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

//이의 신청
public class ArgueCopyrightActivity extends BasicActivity {
    /**
     * Assigned to this in onCreate and used as the context inside lambdas and dialogs; it is still
     * null until that assignment.
     */
    Activity activity;

    ImageView argueCloseImage;
    TextView argueEmailText;
    TextView argueTitleText;
    TextView argueCategoryText;
    TextView argueContentCountText;
    CustomEditText argueContentEdit;
    TextView argueUploadDocument;
    ImageView argueUploadDocumentButton;
    TextView argueUploadCard;
    ImageView argueUploadCardButton;
    TextView argueUploadAgent;
    ImageView argueUploadAgentButton;
    ImageView argueCheckbox;
    CustomTextView argueReportInput;
    CustomTextView argueReportInputNone;
    TextView arguePolicy;
    TextView argueCategoryTitle;
    RelativeLayout argueDocumentLayout;
    TextView argueDocumentTitle;
    TextView argueCardTitle;
    ScrollView argueScroll;

    /**
     * Replaced in onCreate by the intent's "list" extra; these strings are the options shown in
     * the category bottom sheet.
     */
    ArrayList<String> copyrightList = new ArrayList<>();
    /**
     * Kept in a field so the selection callback created together with the sheet can cancel that
     * same sheet after a pick.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;

    /**
     * Picked files per slot; argueSend reads the document and ID files unconditionally and the
     * agent file only when it is non-null.
     */
    File tempDocFile;
    File tempIdFile;
    File tempAgentFile;

    /**
     * Slot tags carried from each launcher through UploadDocument into checkUploadFile; they are
     * separate from the 1/2/3 process numbers used by permissionCheck.
     */
    int GET_DOCUMENT = 10;
    int GET_CARD = 15;
    int GET_AGENT = 20;

    /**
     * Completion flags read by checkButton; agentUpload is not part of the submit condition, so
     * the agent file is optional. argueContent is recomputed inside checkButton rather than set by
     * a listener.
     */
    boolean documentUpload = false;
    boolean idCardUpload = false;
    boolean agentUpload = false;
    boolean checkBox = false;
    boolean argueCategory = false;
    boolean argueContent = false;
    String contentId;
    /**
     * Launchers are registered during field initialisation, before the activity starts, as the
     * activity result API requires; a cancelled picker returns a non-OK code and is ignored. The
     * three launchers differ only in the slot tag they pass on.
     */
    ActivityResultLauncher<Intent> docLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                        return;
                    }
                    UploadDocument(data, GET_DOCUMENT);
                }
            });

    /**
     * Same flow as docLauncher, tagged for the ID file slot.
     */
    ActivityResultLauncher<Intent> cardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                        return;
                    }
                    UploadDocument(data, GET_CARD);
                }
            });

    /**
     * Same flow as docLauncher, tagged for the optional agent file slot.
     */
    ActivityResultLauncher<Intent> agentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                        return;
                    }
                    UploadDocument(data, GET_AGENT);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_argue_copyright);
        // On recreation from saved state, the picked files and flags are not restored, so the
        // activity closes and restarts from IntroActivity; the return skips binding views and
        // listeners.
        if(savedInstanceState!=null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        argueCloseImage = findViewById(R.id.argue_close_image);
        argueEmailText = findViewById(R.id.argue_email_text);
        argueTitleText = findViewById(R.id.argue_title_text);
        argueCategoryText = findViewById(R.id.argue_category_text);
        argueContentCountText = findViewById(R.id.argue_content_count_text);
        argueContentEdit = findViewById(R.id.argue_content_edit);
        argueUploadDocument = findViewById(R.id.argue_upload_document);
        argueUploadDocumentButton = findViewById(R.id.argue_upload_document_button);
        argueUploadCard = findViewById(R.id.argue_upload_card);
        argueUploadCardButton = findViewById(R.id.argue_upload_card_button);
        argueUploadAgent = findViewById(R.id.argue_upload_agent);
        argueUploadAgentButton = findViewById(R.id.argue_upload_agent_button);
        argueCheckbox = findViewById(R.id.argue_checkbox);
        argueReportInput = findViewById(R.id.argue_report_input);
        argueReportInputNone = findViewById(R.id.argue_report_input_none);
        arguePolicy = findViewById(R.id.argue_policy);
        argueCategoryTitle = findViewById(R.id.argue_category_title);
        argueDocumentLayout = findViewById(R.id.argue_document_layout);
        argueDocumentTitle = findViewById(R.id.argue_document_title);
        argueCardTitle = findViewById(R.id.argue_card_title);
        argueScroll = findViewById(R.id.argue_scroll);

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        activity = this;
        getLifecycle().addObserver(new AppObserver(activity, "ArgueCopyrightActivity"));
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        contentId = intent.getStringExtra("contentId");
        // Category options for the bottom sheet; whatever the caller put under "list" is used as
        // is.
        copyrightList = intent.getStringArrayListExtra("list");

        //이메일 지정
        argueEmailText.setText(  CM.get().pref.getString("EMAIL", ""));
        argueTitleText.setText(title);

        // The length filter stops input at 1000 characters, matching the "/1000" counter updated
        // in EditText.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(1000);
        argueContentEdit.setFilters(filterArray);        //edittext 글자수제한

        // Listeners are attached only after every view field is bound, because the handlers read
        // those fields.
        Click();
        EditText();
    }

    void Click(){
        // Closing goes through onBackPressed so the discard prompt applies to the close icon as
        // well.
        argueCloseImage.setOnClickListener(view -> onBackPressed());    //닫기

        //증명서류 파일업로드
        argueUploadDocument.setOnClickListener(view -> permissionCheck(1, argueUploadDocument, argueUploadDocumentButton));
        // The label and the icon of a slot trigger the same action: the first tap picks a file, a
        // tap while a file is attached removes it.
        argueUploadDocumentButton.setOnClickListener(view -> permissionCheck(1, argueUploadDocument, argueUploadDocumentButton));

        //신분증 파일업로드
        argueUploadCard.setOnClickListener(view -> permissionCheck(2, argueUploadCard, argueUploadCardButton));
        argueUploadCardButton.setOnClickListener(view -> permissionCheck(2, argueUploadCard, argueUploadCardButton));

        //대리인 파일업로드
        argueUploadAgent.setOnClickListener(view -> permissionCheck(3, argueUploadAgent, argueUploadAgentButton));
        argueUploadAgentButton.setOnClickListener(view -> permissionCheck(3, argueUploadAgent, argueUploadAgentButton));

        //약관동의
        argueCheckbox.setOnClickListener(view -> {
            // Toggles the agreement flag and its icon, then re-evaluates which submit view to
            // show.
            if(checkBox){
                checkBox = false;
                argueCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);
            }else{
                checkBox = true;
                argueCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
            }
            checkButton();
        });

        //소명그룹 리스트보기
        argueCategoryText.setOnClickListener(v -> {
            // The current category text is passed in as the preselected entry. A pick restores the
            // normal text colour and background, clearing any red outline set by the
            // inactive-button handler, and marks the category as done.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, copyrightList, argueCategoryText.getText().toString(), resultCategory -> {
                argueCategoryText.setText(resultCategory);
                argueCategoryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                argueCategoryText.setBackgroundResource(R.drawable.shape_stroke_whitegray);

                dialogBottomSheetDefault.cancel();
                argueCategory = true;
                checkButton();
            });
            dialogBottomSheetDefault.show();
        });

        //신고완료 버튼
        argueReportInput.setOnClickListener(v -> {
            // The active view is only visible when checkButton has seen checkBox true, so this
            // branch guards the case where the flag changed without the view being hidden.
            if(!checkBox){
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_check_agree), Toast.LENGTH_SHORT);
            }else{
                DialogDefault dialogDefault = new DialogDefault(activity);

                TextView dialogFirst = dialogDefault.findViewById(R.id.dialog_default_first_text);
                TextView dialogSecond = dialogDefault.findViewById(R.id.dialog_default_second_text);
                TextView dialogThird = dialogDefault.findViewById(R.id.dialog_default_third_text);
                TextView dialogConfirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

                dialogFirst.setText(activity.getString(R.string.argue_warning));
                dialogSecond.setText(activity.getString(R.string.argue_warning_detail));
                dialogSecond.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
                dialogThird.setText(activity.getString(R.string.argue_warning_point));
                dialogThird.setVisibility(View.VISIBLE);
                dialogConfirm.setText(activity.getString(R.string.argue_send));
                // Confirming starts the upload and closes this warning; argueSend shows its own
                // blocking progress dialog.
                dialogConfirm.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        argueSend();
                        dialogDefault.cancel();
                    }
                });
                dialogDefault.show();
            }
        });

        // Walks the required fields in on-screen order, outlines each missing one in red and
        // resets finished ones, while the scroll flag limits scrolling to the first missing field.
        // Example: category picked, description empty, no document: it scrolls to the description
        // area, focuses the edit text, and outlines both the description and the document slot.
        argueReportInputNone.setOnClickListener(v -> {
            boolean scroll = false;
            if(!argueCategory) {
                argueScroll.smoothScrollTo(0, argueCategoryText.getTop());
                argueCategoryText.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
                scroll = true;
            }else
                argueCategoryText.setBackgroundResource(R.drawable.edittext_selector_radius6);

            if(!argueContent){
                if(!scroll) {
                    argueScroll.smoothScrollTo(0, argueDocumentLayout.getTop());
                    argueContentEdit.requestFocus();
                    scroll = true;
                }
                argueContentEdit.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
            }else
                argueContentEdit.setBackgroundResource(R.drawable.edittext_selector_radius6);

            if(!documentUpload) {
                if(!scroll) {
                    argueScroll.smoothScrollTo(0, argueDocumentTitle.getTop());
                    scroll = true;
                }
                argueUploadDocument.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
            }else
                argueUploadDocument.setBackgroundResource(R.drawable.edittext_selector_radius6);

            if(!idCardUpload) {
                // Unlike the earlier checks, scroll is set here even when a previous field already
                // scrolled, which leaves the outcome unchanged. The agent slot is not checked,
                // matching checkButton.
                if(!scroll)
                    argueScroll.smoothScrollTo(0, argueCardTitle.getTop());
                scroll = true;
                argueUploadCard.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
            }else
                argueUploadCard.setBackgroundResource(R.drawable.edittext_selector_radius6);

            //모든 항목이 입력되었으면 약관동의 안내
            if(!scroll)
                CommonUtil.CustomToast(activity, getString(R.string.please_check_agree), Toast.LENGTH_SHORT);
            else
                CommonUtil.CustomToast(activity, getString(R.string.please_write_category), Toast.LENGTH_SHORT);
        });

        arguePolicy.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TermsPolityActivity.class );
            intent.putExtra("type", "privacy");
            startActivity(intent);
        });
    }

    void permissionCheck(int process, TextView title, ImageView image){
        //전송할 파일 업로드 없을떄 업로드
        phoneUtils.doRequestDownloadPermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                switch(process){
                    case 1:
                        if(!documentUpload) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            docLauncher.launch(intent);
                        } else {
                            // Only the flag and the UI are reset here; the submit condition reads
                            // the flag, and a new pick overwrites the stored File.
                            documentUpload = false;
                            changeUploadState(0, title, image);
                        }
                        break;

                    case 2:
                        if(!idCardUpload) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            cardLauncher.launch(intent);
                        } else {
                            idCardUpload = false;
                            changeUploadState(0, title, image);
                        }
                        break;

                    case 3:
                        if(!agentUpload) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            agentLauncher.launch(intent);
                        } else {
                            agentUpload = false;
                            // The agent File is cleared so argueSend leaves out the third part.
                            // Passing 1 skips checkButton, since agentUpload does not affect the
                            // submit condition.
                            tempAgentFile = null;
                            changeUploadState(1, title, image);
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

    /**
     * Empties the label, which is also what onBackPressed checks, and restores the add icon; only
     * process 0 re-runs checkButton.
     */
    void changeUploadState(int process, TextView title, ImageView image){
        title.setText("");
        image.setImageResource(R.drawable.round_add_circle);

        if(process == 0)
            checkButton();
    }

    /**
     * Requires tempDocFile and tempIdFile to be set, because getName is called on both. The
     * non-cancelable progress dialog blocks input until the response is handled.
     */
    void argueSend(){
        DialogDefaultNotClose dialogDefaultNotClose = new DialogDefaultNotClose(activity);
        dialogDefaultNotClose.setCancelable(false);
        dialogDefaultNotClose.show();

        //file request
        RequestBody creator_01 = RequestBody.create(tempDocFile, MediaType.parse("multipart/form-data"));
        RequestBody creator_02 = RequestBody.create(tempIdFile, MediaType.parse("multipart/form-data"));

        MultipartBody.Part image01 = MultipartBody.Part.createFormData("creator_file_01", tempDocFile.getName(), creator_01);
        MultipartBody.Part image02 = MultipartBody.Part.createFormData("creator_file_02", tempIdFile.getName(), creator_02);
        MultipartBody.Part image03 = null;
        if(tempAgentFile != null){
            RequestBody creator_03 = RequestBody.create(tempAgentFile, MediaType.parse("multipart/form-data"));
            image03 = MultipartBody.Part.createFormData("creator_file_03", tempAgentFile.getName(), creator_03);
        }

        // Category and description are sent as plain-text parts in the same request as the files.
        RequestBody category = RequestBody.create(argueCategoryText.getText().toString(), MediaType.parse("text/plain"));
        RequestBody desc = RequestBody.create(argueContentEdit.getText().toString(), MediaType.parse("text/plain"));

        // Only onSuccess is overridden here; every branch inside it dismisses the progress dialog.
        RetrofitSender.getClient().copyright_refutation(category, desc, image01, image02, image03).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                // A missing body closes the progress dialog without showing any message.
                if(response.body() == null) {
                    dialogDefaultNotClose.cancel();
                    return;
                }

                String rsp = response.body().string();
                JSONObject jsonObject = new JSONObject(rsp);
                dialogDefaultNotClose.cancel();

                // Only a string value "1" counts as success, which shows the completion toast and
                // closes the form; any other value shows the server's error_message. A missing key
                // throws JSONException, which is caught below.
                if(jsonObject.get("result_code").equals("1")){
                        CommonUtil.CustomToast(activity, activity.getString(R.string.argue_complete), Toast.LENGTH_LONG);
                        finish();
                }else
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);

                }catch (IOException | JSONException e){
                    // A read or parse failure only dismisses the progress dialog, leaving the form
                    // filled in for another try.
                    e.printStackTrace();
                    dialogDefaultNotClose.cancel();
                }
            }
        });
    }

    void EditText(){
        //EditText 변화감지
        argueContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Builds the counter from the current length; for example, 250 characters gives
                // "250/1000".
                String count_length = s.length() + "/1000";
                argueContentCountText.setText(count_length);
                checkButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void checkButton(){
        // Derived here from the live text so that every caller refreshes it. TextUtils.isEmpty
        // only tests for length zero, so whitespace-only text counts as content.
        argueContent = !TextUtils.isEmpty(argueContentEdit.getText().toString());

        // Exactly one of the two submit views is visible at any time; the agent file is not
        // required.
        if(argueCategory && argueContent && documentUpload && idCardUpload && checkBox){
            argueReportInput.setVisibility(View.VISIBLE);
            argueReportInputNone.setVisibility(View.GONE);
        }else{
            argueReportInput.setVisibility(View.GONE);
            argueReportInputNone.setVisibility(View.VISIBLE);
        }
    }

    void UploadDocument(Intent data, int type){
        // The MIME type comes from the content resolver for the picked URI; a null type is
        // rejected with the attach-file toast.
        String mimeType = getContentResolver().getType(data.getData());
        if (mimeType == null) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.all_attach_file), Toast.LENGTH_SHORT);
            return;
        }
        // Keeps only the subtype after the last slash, for example "application/pdf" gives "pdf"
        // and "image/png" gives "png". The part before the slash is never checked.
        String documentName = mimeType.substring(mimeType.lastIndexOf("/")+1);

        if(!documentName.equals("x-hwp") && !documentName.equals("doc") && !documentName.equals("msword") && !documentName.equals("vnd.openxmlformats-officedocument.wordprocessingml.document")
                && !documentName.equals("pdf") && !documentName.equals("jpeg") && !documentName.equals("jpg") && !documentName.equals("png") && !documentName.equals("gif")){
            CommonUtil.CustomToast(activity, activity.getString(R.string.all_attach_file), Toast.LENGTH_SHORT);
            return;
        }

        // GetFile resolves the URI to a filesystem path for upload and a display name for the
        // label.
        String realPaths = GetFile.getPathURI(activity, data.getData());
        String real_name = GetFile.getFileName(activity, data.getData());

        // A null or empty path cannot be wrapped in a File, so the pick is dropped with the
        // not-found toast.
        if (realPaths == null || TextUtils.isEmpty(realPaths)) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            return;
        }

        // Any tag other than GET_DOCUMENT or GET_CARD falls through to the agent slot.
        if(type == GET_DOCUMENT) {
            checkUploadFile(new File(realPaths), real_name, argueUploadDocument, argueUploadDocumentButton, GET_DOCUMENT);
        }else if(type == GET_CARD) {
            checkUploadFile(new File(realPaths), real_name, argueUploadCard, argueUploadCardButton, GET_CARD);
        }else
            checkUploadFile(new File(realPaths), real_name, argueUploadAgent, argueUploadAgentButton, GET_AGENT);
    }

    void checkUploadFile(File file, String fileName, TextView title, ImageView imageView, int type){
        // The limit is 10*1024*1024 = 10,485,760 bytes and the comparison is strict, so a file of
        // exactly that size is rejected with the attach-file toast.
        if(file.length() < 10*1024*1024){
            if(type == GET_DOCUMENT) {
                documentUpload = true;
                tempDocFile = file;
            } else if(type == GET_CARD) {
                idCardUpload = true;
                tempIdFile = file;
            }else {
                agentUpload = true;
                tempAgentFile = file;
            }

            // Shows the chosen name in the slot and switches the icon to delete, so the next tap
            // on this slot goes to the removal branch of permissionCheck.
            title.setText(fileName);
            title.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
            imageView.setImageResource(R.drawable.ic_round_delete_circle);
            checkButton();
        }else {
            CommonUtil.CustomToast(activity, activity.getString(R.string.all_attach_file), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking only when the description and all three upload labels are empty;
        // the chosen category and the checkbox are not considered.
        if(argueContentEdit.getText().toString().equals("") && argueUploadDocument.getText().toString().equals("") && argueUploadCard.getText().toString().equals("") &&
                argueUploadAgent.getText().toString().equals("")){
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
        }else{
            //사용자가 입력한 정보가 있을떄는 알럿창을 띄운다.
            DialogDefault dialogDefault = new DialogDefault(activity);

            TextView dialogFirst = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView dialogSecond = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView dialogCancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
            TextView dialogConfirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

            dialogSecond.setVisibility(View.GONE);
            dialogFirst.setText(activity.getString(R.string.write_cancel));
            dialogCancel.setText(activity.getString(R.string.continue_write));
            dialogCancel.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            dialogConfirm.setText(activity.getString(R.string.confirm));
            dialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            // Confirming discards the form and closes with the same slide animation as the direct
            // exit path.
            dialogConfirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dialogDefault.cancel();
                    finish();
                    overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
                }
            });
            dialogDefault.show();
        }
    }

    /**
     * Hooks required by BasicActivity; this screen gives them no behaviour.
     */
    @Override
    protected void close() {}

    @Override
    public void onClick(View view) {}
}

package com.drarolia.player.Activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.drarolia.player.Dialog.DialogBottomSheetBirth;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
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
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.gun0912.tedpermission.PermissionListener;
import com.hbb20.CountryCodePicker;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class KycInputActivity extends BasicActivity {

    /**
     * View references bound once in onCreate; the Korean and English name pairs are both bound,
     * but only the pair matching CM.get().lang is shown, read or sent.
     */
    ScrollView kycInputScroll;
    ImageView kycInputClose;
    ImageView kycInputCardImage;
    CustomEditText kycInputFirstName, kycInputLastName;
    EditText kycInputKoreaFirstName, kycInputKoreaLastName;
    LinearLayout kycInputKoreaNameLayout, kycInputEnglishNameLayout;
    EditText kycInputPhoneNumber;
    CustomTextView kycInputBirth, kycInputGender;
    LinearLayout kycInputAttachLayout, kycInputUpload, kycInputUploadPhoto;
    ImageView kycInputFaceImage;
    CustomTextView kycInputContinue, kycInputNull;
    /**
     * Set to true by the card and face pickers only after a file path was resolved, so when both
     * are true cardFile and faceFile are non-null for UploadFile.
     */
    boolean cardImage, photoImage;
    ImageView kycInputCheckbox;
    /**
     * checkBox mirrors the consent checkbox icon; checkPhone is written only by the country
     * picker's validity listener, which is registered just when IS_REG_PHONE is false, the only
     * case where Continue reads it.
     */
    boolean checkBox, checkPhone;
    CountryCodePicker kycInputCountryCodePicker;
    TextView kycInputPolicy, kycInputUploadText, kycInputUploadPhotoText, kycInputOnlyPassportDot, kycInputOnlyPassport,
            kycInputText3Front, kycInputText3, kycInputText11Front, kycInputText11, kycInputText8, kycInputGuideText;
    RelativeLayout kycInputGuideLayout, kycInputNonKoreaLayout, kycInputGuideFileLayout;
    LinearLayout kycInputKoreaLayout;
    View kycInputBlankView;
    /**
     * Full URL of the guide PDF, built in onCreate from the main net base address and read by
     * KYCGuideDownload.
     */
    String address;
    String blogURL = "https://blog.example/post/kyc-guide";

    /**
     * birth is held as an eight-character yyyyMMdd string and is sent as is; licenseDate is
     * yyyyMMdd for most countries and empty for the country group in eastSouthAsia; sendCountry is
     * the two-letter code from the Intent.
     */
    String birth, licenseDate, sendCountry;
    DialogBottomSheetDefault dialogBottomSheetDefault;

    /**
     * buttonPossible is recomputed only by CheckConfirm and gates the Continue click;
     * eastSouthAsia is fixed in onCreate from the country code.
     */
    boolean buttonPossible, eastSouthAsia;

    /**
     * Local files for the ID image and the face image, set by the picker results and attached as
     * the kyc_card and kyc_img parts.
     */
    File cardFile, faceFile;

    /**
     * True when the stored phone parsed and the number field was locked; the IME Done handlers
     * then skip moving focus to the phone field.
     */
    boolean completePhone;
    /**
     * Document kind from the Intent extra "type": "id", "driver_license" or "passport"; an empty
     * value becomes "id" in onCreate.
     */
    String kycType;

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_input);
        // A restore after the process was killed sends the user back through IntroActivity instead
        // of rebuilding this form, because the picked files and flags live only in fields of this
        // instance.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        kycInputScroll = findViewById(R.id.kyc_input_scroll);
        kycInputClose = findViewById(R.id.kyc_input_close);
        kycInputFirstName = findViewById(R.id.kyc_input_first_name);
        kycInputLastName = findViewById(R.id.kyc_input_last_name);
        kycInputPhoneNumber = findViewById(R.id.kyc_input_phone_number);
        kycInputBirth = findViewById(R.id.kyc_input_birth);
        kycInputGender = findViewById(R.id.kyc_input_gender);
        kycInputAttachLayout = findViewById(R.id.kyc_input_attach_layout);
        kycInputUpload = findViewById(R.id.kyc_input_upload);
        kycInputUploadPhoto = findViewById(R.id.kyc_input_upload_photo);
        kycInputCardImage = findViewById(R.id.kyc_input_card_image);
        kycInputFaceImage = findViewById(R.id.kyc_input_face_image);
        kycInputContinue = findViewById(R.id.kyc_input_continue);
        kycInputNull = findViewById(R.id.kyc_input_null);
        kycInputUploadText = findViewById(R.id.kyc_input_upload_text);
        kycInputUploadPhotoText = findViewById(R.id.kyc_input_upload_photo_text);
        kycInputCountryCodePicker = findViewById(R.id.kyc_input_country_code_picker);
        kycInputCheckbox = findViewById(R.id.kyc_input_checkbox);
        kycInputPolicy = findViewById(R.id.kyc_input_policy);
        kycInputKoreaNameLayout = findViewById(R.id.kyc_input_korea_name_layout);
        kycInputEnglishNameLayout = findViewById(R.id.kyc_input_english_name_layout);
        kycInputKoreaLastName = findViewById(R.id.kyc_input_korea_last_name);
        kycInputKoreaFirstName = findViewById(R.id.kyc_input_korea_first_name);
        kycInputOnlyPassportDot = findViewById(R.id.kyc_input_only_passport_dot);
        kycInputOnlyPassport = findViewById(R.id.kyc_input_only_passport);
        kycInputText3Front = findViewById(R.id.kyc_input_text3_front);
        kycInputText3 = findViewById(R.id.kyc_input_text3);
        kycInputText11Front = findViewById(R.id.kyc_input_text11_front);
        kycInputText11 = findViewById(R.id.kyc_input_text11);
        kycInputText8 = findViewById(R.id.kyc_input_text8);
        kycInputGuideLayout = findViewById(R.id.kyc_input_guide_layout);
        kycInputGuideFileLayout = findViewById(R.id.kyc_input_guide_file_layout);
        kycInputBlankView = findViewById(R.id.kyc_input_blank_view);
        kycInputKoreaLayout = findViewById(R.id.kyc_input_korea_layout);
        kycInputNonKoreaLayout = findViewById(R.id.kyc_input_non_korea_layout);
        kycInputGuideText = findViewById(R.id.kyc_input_guide_text);
        // Stored so the listeners, launchers and Retrofit callbacks can use the activity as a
        // Context and check isFinishing.
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "KycInputActivity"));
        // Default Image
        cardImage = false;
        photoImage = false;
        Intent intent = getIntent();
        // The "country" extra must be present: the branches below call equals on sendCountry
        // directly.
        kycType = intent.getStringExtra("type");
        sendCountry = intent.getStringExtra("country");
        // Only the address is built here; the download starts when the user taps the guide file
        // row.
        address = CM.get().mainNet + "kyc/KYC_Velification_Guide.pdf";
        // Country Code Setting
        kycInputCountryCodePicker.setCountryForNameCode(sendCountry);
        // Countries in this group get the asia or global sample images in the type switch and a
        // shorter instruction text below, with no issue date.
        eastSouthAsia = sendCountry.equals("VN") || sendCountry.equals("ID") || sendCountry.equals("TH") || sendCountry.equals("PH") || sendCountry.equals("BD") || sendCountry.equals("LA");
        // 언어에 따라 이름 입력란 변경
        if(CM.get().lang.equals("ko")){
            kycInputKoreaNameLayout.setVisibility(View.VISIBLE);
            kycInputEnglishNameLayout.setVisibility(View.GONE);
        }else{
            kycInputKoreaNameLayout.setVisibility(View.GONE);
            kycInputEnglishNameLayout.setVisibility(View.VISIBLE);
        }
        // 한국일 경우
        if(sendCountry.equals("KR")){
            // 한국 촬영법
            kycInputGuideLayout.setVisibility(View.GONE);
            kycInputBlankView.setVisibility(View.VISIBLE);
            kycInputKoreaLayout.setVisibility(View.VISIBLE);
            kycInputNonKoreaLayout.setVisibility(View.GONE);
        }
        // 한국이 아닐 경우
        else{
            // 한국 외 촬영법
            kycInputGuideLayout.setVisibility(View.VISIBLE);
            kycInputBlankView.setVisibility(View.GONE);
            kycInputKoreaLayout.setVisibility(View.GONE);
            kycInputNonKoreaLayout.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(kycType)){
            kycType = "id";
        }
        // Sets the sample artwork and captions for the two upload slots; a kycType outside the
        // three cases keeps the layout defaults. For passports the KR artwork depends only on the
        // country, not on eastSouthAsia, and an extra passport-only note is shown.
        switch (kycType){
            case "id":
                kycInputCardImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_idcard_only, null));
                kycInputUploadText.setText(activity.getString(R.string.id_card_photo));
                kycInputFaceImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_idcard_with_face, null));
                kycInputUploadPhotoText.setText(activity.getString(R.string.id_card_with_face));
                if(eastSouthAsia){
                    kycInputCardImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_idcard_only_asia, null));
                    kycInputFaceImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_idcard_with_face_global, null));
                }
                break;

            case "driver_license":
                kycInputCardImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_driver_license_only, null));
                kycInputUploadText.setText(activity.getString(R.string.drive_license_photo));
                kycInputFaceImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_driver_license_with_face, null));
                kycInputUploadPhotoText.setText(activity.getString(R.string.drive_license_with_face));
                if(eastSouthAsia){
                    kycInputCardImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_driver_license_only_asia, null));
                    kycInputFaceImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_driver_license_with_face_global, null));
                }
                break;

            case "passport":
                kycInputUploadText.setText(activity.getString(R.string.passport_photo));
                kycInputUploadPhotoText.setText(activity.getString(R.string.passport_photo_with_face));
                // 여권
                if(sendCountry.equals("KR")){
                    kycInputCardImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_passport_only_kr, null));
                    kycInputFaceImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_passport_with_face_kr, null));
                }else{
                    kycInputCardImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_passport_only_asia, null));
                    kycInputFaceImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.kyc_passport_with_face_global, null));
                }
                // 문구 추가
                kycInputOnlyPassportDot.setVisibility(View.VISIBLE);
                kycInputOnlyPassport.setVisibility(View.VISIBLE);
                break;
        }
        // 생년월일 미리 set
        birth = CM.get().pref.getString("BIRTHDAY", "");
        String setBirth;
        if(CM.get().lang.equals("ko")){
            setBirth = birth.substring(0, 4) + getString(R.string.year) + " " + Integer.parseInt(birth.substring(4, 6)) + getString(R.string.month) + " " + Integer.parseInt(birth.substring(6, 8)) + getString(R.string.day);
        }else{
            setBirth = CommonStatic.MonthToWord(birth.substring(4, 6)) + " " + Integer.parseInt(birth.substring(6, 8)) + ", " + birth.substring(0, 4);
        }
        kycInputBirth.setText(setBirth);
        // 전화번호 set
        if(!TextUtils.isEmpty(CM.get().pref.getString("PHONE", ""))){
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = null;
            try {
                phoneNumber = phoneNumberUtil.parse(CM.get().pref.getString("PHONE", ""), "");
                kycInputCountryCodePicker.setCountryForPhoneCode(phoneNumber.getCountryCode());
                kycInputCountryCodePicker.setCcpClickable(false);
                kycInputCountryCodePicker.setContentColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                kycInputPhoneNumber.setText(String.valueOf(phoneNumber.getNationalNumber()));
                kycInputPhoneNumber.setClickable(false);
                kycInputPhoneNumber.setEnabled(false);
                completePhone = true;
            } catch (NumberParseException e) {
                kycInputCountryCodePicker.setCcpClickable(true);
                kycInputCountryCodePicker.setContentColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                kycInputPhoneNumber.setClickable(true);
                kycInputPhoneNumber.setEnabled(true);
                completePhone = false;
                Log.e("PlayerLog", "Phone Number NumberParseException error");
            }
        }else{
            // 번호를 등록해오지 않았으면 여기서 등록시킬수 있도록 풀어줌.
            completePhone = false;
        }
        // 성별 set
        kycInputGender.setText(CommonUtil.setGender(activity, CM.get().pref.getInt("GENDER", 0)));
        // Binding the number field lets getFullNumberWithPlus join the selected country code with
        // the typed digits for check_phone and the upload.
        kycInputCountryCodePicker.registerCarrierNumberEditText(kycInputPhoneNumber);
        // 번호 첫 등록일 경우 유효성검사를 위한 리스너 추가.
        if(!CM.get().pref.getBoolean("IS_REG_PHONE", false)){
            // Only a number entered here for the first time needs the client-side validity check;
            // a registered number was locked above.
            kycInputCountryCodePicker.setPhoneNumberValidityChangeListener(isValidNumber -> checkPhone = isValidNumber);
        }
        // 발급 일자 set
        if(eastSouthAsia){
            licenseDate = "";
            kycInputText3Front.setVisibility(View.GONE);
            kycInputText3.setVisibility(View.GONE);
            kycInputText11Front.setVisibility(View.GONE);
            kycInputText11.setVisibility(View.GONE);
            kycInputText8.setText(activity.getString(R.string.returned_attached_numbers_exposed_other_country));
        }else{
            // Today's date is formatted as yyyy.MM.dd and the dots are stripped, leaving eight
            // digits in yyyyMMdd form; eastSouthAsia countries skip the date and hide the two text
            // rows that go with it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            licenseDate = sdf.format(calendar.getTime());
            licenseDate = licenseDate.replaceAll("\\.", "");
            kycInputText3Front.setVisibility(View.VISIBLE);
            kycInputText3.setVisibility(View.VISIBLE);
            kycInputText11Front.setVisibility(View.VISIBLE);
            kycInputText11.setVisibility(View.VISIBLE);
            kycInputText8.setText(activity.getString(R.string.returned_attached_numbers_exposed));
        }
        // Listeners are wired after all state is set, and setButton runs last so the screen opens
        // with the disabled button shown, since buttonPossible starts false.
        Click();
        EditText();
        EditTextButton();
        setButton();
    }

    /**
     * Attaches every click handler of the form. Close goes through onBackPressed so it shares the
     * discard confirmation.
     */
    void Click(){
        kycInputClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        kycInputCardImage.setOnClickListener(view -> checkPermission(imageType.Card));
        // Korean users pick the face image at once; others first go through KycGuideActivity, and
        // confirmLauncher opens the picker only if that screen returns RESULT_OK.
        kycInputFaceImage.setOnClickListener(view -> {
            if(sendCountry.equals("KR")){
                checkPermission(imageType.Face);
            }else{
                Intent intent = new Intent(activity, KycGuideActivity.class);
                confirmLauncher.launch(intent);
            }
        });
        // A single-click listener limits repeated taps; the phone check runs only for numbers not
        // yet registered, and its success callback starts the upload, so the two requests run one
        // after the other.
        kycInputContinue.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 버튼이 활성화 되지 않을 경우 return
                if(!buttonPossible){
                    return;
                }
                // 번호 등록을 안한 경우에만 유효성 검사
                if(!CM.get().pref.getBoolean("IS_REG_PHONE", false)){
                    // 유효성 통과 했을 경우 서버에 중복 검사
                    if(checkPhone){
                        CheckPhoneNumber();
                    }
                    // 유효성 검사 실패
                    else{
                        CommonUtil.CustomToast(activity, activity.getString(R.string.wrong_phone_number), Toast.LENGTH_LONG);
                    }
                }
                // 번호 등록을 했을 경우 파일 업로드
                else{
                    UploadFile();
                }
            }
        });
        // The list order other, female, male matches the codes 0, 1 and 2 that UploadFile derives
        // from the chosen label. The current label is passed so the sheet can start on the
        // existing choice.
        kycInputGender.setOnClickListener(view -> {
            ArrayList<String> genderList = new ArrayList<>();
            genderList.add(activity.getString(R.string.other));
            genderList.add(activity.getString(R.string.female));
            genderList.add(activity.getString(R.string.male));
            // 기존 성별 값과 성별명단을 Bottom 팝업에 보내줌
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, genderList, kycInputGender.getText().toString(), gender -> {
                kycInputGender.setText(gender);
                // The sheet is kept in a field so this callback, created before the assignment
                // finishes, can still reach and close it.
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });
        kycInputBirth.setOnClickListener(view -> {
            // The picker's range is limited by CommonStatic.SetDatePickerLimit before init seeds
            // it from the current birth value.
            DialogBottomSheetBirth dialogBottomSheetBirth = new DialogBottomSheetBirth(activity);
            TextView birthConfirm = dialogBottomSheetBirth.findViewById(R.id.sheet_birth_confirm_text);
            DatePicker birthPicker = dialogBottomSheetBirth.findViewById(R.id.sheet_birth_date_picker);
            CommonStatic.SetDatePickerLimit(birthPicker, false);
            // DatePicker months are zero-based, so one is subtracted on init and added back when
            // formatting. The %02d padding keeps birth at eight characters, yyyyMMdd; for example,
            // month index 2 becomes "03". The wheel value is held until confirm, which updates
            // both birth and the label.
            String[] pickedBirth = {birth};
            birthPicker.init(Integer.parseInt(birth.substring(0, 4)), Integer.parseInt(birth.substring(4, 6)) - 1, Integer.parseInt(birth.substring(6, 8)), (view1, year, month, day) -> {
                pickedBirth[0] = year + String.format(Locale.US, "%02d", month + 1) + String.format(Locale.US, "%02d", day);
            });
            birthConfirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    birth = pickedBirth[0];
                    String setString;
                    if(CM.get().lang.equals("ko")){
                        setString = birth.substring(0, 4) + getString(R.string.year) + " " + Integer.parseInt(birth.substring(4, 6)) + getString(R.string.month) + " " + Integer.parseInt(birth.substring(6, 8)) + getString(R.string.day);
                    }else{
                        setString = CommonStatic.MonthToWord(birth.substring(4, 6)) + " " + Integer.parseInt(birth.substring(6, 8)) + ", " + birth.substring(0, 4);
                    }
                    kycInputBirth.setText(setString);
                    dialogBottomSheetBirth.cancel();
                }
            });
            dialogBottomSheetBirth.show();
        });
        // Toggles the consent flag and its icon, then re-evaluates the Continue button, since
        // consent is one of its conditions.
        kycInputCheckbox.setOnClickListener(view -> {
            if(checkBox){
                checkBox = false;
                kycInputCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);
            }else{
                checkBox = true;
                kycInputCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
            }
            CheckConfirm();
        });
        // Opens the terms screen with type "privacy"; it does not change the consent flag.
        kycInputPolicy.setOnClickListener(view -> {
            Intent policy = new Intent(activity, TermsPolityActivity.class);
            policy.putExtra("type", "privacy");
            startActivity(policy);
        });
        kycInputGuideFileLayout.setOnClickListener(view -> KYCGuideDownload());
        kycInputGuideText.setOnClickListener(view -> {
            Intent blog = new Intent(Intent.ACTION_VIEW, Uri.parse(blogURL));
            startActivity(blog);
        });
    }

    /**
     * Each of the five name and phone fields reruns CheckConfirm on every text change, so the
     * Continue state follows each keystroke; the before and after callbacks are left empty.
     */
    void EditText() {
        kycInputFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                CheckConfirm();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        kycInputLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                CheckConfirm();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        kycInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                CheckConfirm();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        kycInputKoreaLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                CheckConfirm();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        kycInputKoreaFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                CheckConfirm();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * IME Done moves focus along the visible field order: Korean last name to first name, English
     * first name to last name, and the last name field of either pair to the phone field unless
     * completePhone has locked it. Each handler returns false, so the event is not consumed and
     * the keyboard's default Done handling still runs.
     */
    void EditTextButton() {
        kycInputKoreaLastName.setOnEditorActionListener((textView, i, keyEvent) -> {
            //완료 버튼을 눌렀을때 이벤트 처리
            if (i == EditorInfo.IME_ACTION_DONE) {
                kycInputKoreaFirstName.setFocusableInTouchMode(true);
                kycInputKoreaFirstName.requestFocus();
                CommonUtil.KeyboardShowHide(activity, kycInputKoreaFirstName, true);
            }
            return false;
        });
        kycInputKoreaFirstName.setOnEditorActionListener((textView, i, keyEvent) -> {
            //완료 버튼을 눌렀을때 이벤트 처리
            if (i == EditorInfo.IME_ACTION_DONE) {
                if(!completePhone){
                    kycInputPhoneNumber.setFocusableInTouchMode(true);
                    kycInputPhoneNumber.requestFocus();
                    CommonUtil.KeyboardShowHide(activity, kycInputPhoneNumber, true);
                }
            }
            return false;
        });

        kycInputFirstName.setOnEditorActionListener((textView, i, keyEvent) -> {
            //완료 버튼을 눌렀을때 이벤트 처리
            if (i == EditorInfo.IME_ACTION_DONE) {
                kycInputLastName.setFocusableInTouchMode(true);
                kycInputLastName.requestFocus();
                CommonUtil.KeyboardShowHide(activity, kycInputLastName, true);
            }
            return false;
        });
        kycInputLastName.setOnEditorActionListener((textView, i, keyEvent) -> {
            //완료 버튼을 눌렀을때 이벤트 처리
            if (i == EditorInfo.IME_ACTION_DONE) {
                if(!completePhone){
                    kycInputPhoneNumber.setFocusableInTouchMode(true);
                    kycInputPhoneNumber.requestFocus();
                    CommonUtil.KeyboardShowHide(activity, kycInputPhoneNumber, true);
                }
            }
            return false;
        });
    }

    /**
     * Tells checkPermission which launcher receives the picked image.
     */
    enum imageType{
        Card,
        Face
    }

    /**
     * Requests image access through the shared phoneUtils helper; only a grant opens the system
     * picker, and the type decides whether cardLauncher or faceLauncher gets the result.
     */
    void checkPermission(imageType type){
        phoneUtils.doRequestImagePermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent pickImage = new Intent(Intent.ACTION_PICK);
                pickImage.setType("vnd.android.cursor.dir/image");
                switch (type){
                    case Card:
                        cardLauncher.launch(pickImage);
                        break;
                    case Face:
                        faceLauncher.launch(pickImage);
                        break;
                }
            }
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Registered as a field initializer so registration happens while the activity is constructed,
     * before it is started, as AndroidX requires. A cancelled pick, a null Intent or an unresolved
     * path returns before cardImage is set, so a failed pick never enables Continue.
     */
    ActivityResultLauncher<Intent> cardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Intent resultIntent = result.getData();
            if (resultIntent == null) {
                return;
            }
            String path = GetFile.getPathFromURI(activity, resultIntent.getData());
            if (TextUtils.isEmpty(path)) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_LONG);
                return;
            }
            cardFile = new File(path);
            // The preview loads from the content Uri, while cardFile keeps the resolved file path
            // used for the upload.
            Glide.with(KycInputActivity.this).load(resultIntent.getData()).into(kycInputCardImage);
            cardImage = true;
            CheckConfirm();
        }
    });

    /**
     * Same flow as cardLauncher for the face image, setting faceFile, the face preview and
     * photoImage.
     */
    ActivityResultLauncher<Intent> faceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Intent resultIntent = result.getData();
            if (resultIntent == null) {
                return;
            }
            String path = GetFile.getPathFromURI(activity, resultIntent.getData());
            if (TextUtils.isEmpty(path)) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_LONG);
                return;
            }
            faceFile = new File(path);
            Glide.with(KycInputActivity.this).load(resultIntent.getData()).into(kycInputFaceImage);
            photoImage = true;
            CheckConfirm();
        }
    });

    /**
     * Receives the result of the guide screen shown before a non-Korean face pick; any result
     * other than RESULT_OK ends the flow with no picker.
     */
    ActivityResultLauncher<Intent> confirmLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode() == RESULT_OK){
            checkPermission(imageType.Face);
        }
    });

    /**
     * Reads the name pair for the current language; the four texts must be non-empty before the
     * image and consent flags are even considered. For example, with both names, a phone and a
     * birth label but no face image, photoImage is false and buttonPossible stays false. The birth
     * label is filled in onCreate, so in practice the names, phone, images and checkbox decide the
     * result.
     */
    void CheckConfirm(){
        String firstName, lastName;
        if(CM.get().lang.equals("ko")){
            firstName = kycInputKoreaFirstName.getText().toString();
            lastName = kycInputKoreaLastName.getText().toString();
        }else{
            firstName = kycInputFirstName.getText().toString();
            lastName = kycInputLastName.getText().toString();
        }
        if(!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(kycInputPhoneNumber.getText().toString())
            && !TextUtils.isEmpty(kycInputBirth.getText().toString())){
            buttonPossible = cardImage && photoImage && checkBox;
        }else{
            buttonPossible = false;
        }
        setButton();
    }

    void setButton(){
        if(buttonPossible){
            kycInputContinue.setVisibility(View.VISIBLE);
            kycInputNull.setVisibility(View.GONE);
        }else{
            kycInputContinue.setVisibility(View.GONE);
            kycInputNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty; this screen wires each view in Click and handles back in onBackPressed.
     */
    @Override
    protected void close() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the multipart form and submits it. The gender label is mapped back to a code by
     * comparing it with the localized strings: "other" gives GenderSend(0), "female" gives 1, and
     * any other label gives 2.
     */
    void UploadFile(){
        String gender = kycInputGender.getText().toString(), sendGender;
        if(gender.equals(getString(R.string.other))){
            sendGender = CommonStatic.GenderSend(0);
        }else if(gender.equals(getString(R.string.female))){
            sendGender = CommonStatic.GenderSend(1);
        }else{
            sendGender = CommonStatic.GenderSend(2);
        }
        RequestBody bodyType = RequestBody.create(kycType, MediaType.parse("text/plain"));
        RequestBody bodyGender = RequestBody.create(sendGender, MediaType.parse("text/plain"));
        RequestBody bodyCode = RequestBody.create("", MediaType.parse("text/plain"));
        // The phone is sent in full international form built by the country picker from the
        // selected code and the typed digits.
        RequestBody bodyPhone = RequestBody.create(kycInputCountryCodePicker.getFullNumberWithPlus(), MediaType.parse("text/plain"));
        RequestBody bodyFirstName;
        RequestBody bodyLastName;
        if(CM.get().lang.equals("ko")){
            bodyFirstName = RequestBody.create(kycInputKoreaFirstName.getText().toString(), MediaType.parse("text/plain"));
            bodyLastName = RequestBody.create(kycInputKoreaLastName.getText().toString(), MediaType.parse("text/plain"));
        }else{
            bodyFirstName = RequestBody.create(kycInputFirstName.getText().toString(), MediaType.parse("text/plain"));
            bodyLastName = RequestBody.create(kycInputLastName.getText().toString(), MediaType.parse("text/plain"));
        }
        RequestBody bodyBirth = RequestBody.create(birth, MediaType.parse("text/plain"));
        RequestBody bodyCountry = RequestBody.create(sendCountry, MediaType.parse("text/plain"));
        // Both files are sent as multipart parts named kyc_img for the face image and kyc_card for
        // the ID image, each with the file's own name.
        RequestBody faceBody = RequestBody.create(faceFile, MediaType.parse("multipart/form-data"));
        MultipartBody.Part requestFace = MultipartBody.Part.createFormData("kyc_img", faceFile.getName(), faceBody);
        RequestBody cardBody = RequestBody.create(cardFile, MediaType.parse("multipart/form-data"));
        MultipartBody.Part requestCard = MultipartBody.Part.createFormData("kyc_card", cardFile.getName(), cardBody);
        // The wait dialog cannot be cancelled, so it blocks repeated submits until onSuccess or
        // onFailure dismisses it.
        DialogDefaultNotClose dialogDefaultNotClose = new DialogDefaultNotClose(activity);
        TextView wait = dialogDefaultNotClose.findViewById(R.id.dialog_default_not_close_text);
        wait.setText(getString(R.string.sending_wait));
        dialogDefaultNotClose.setCancelable(false);
        dialogDefaultNotClose.show();
        // All text parts and both image parts go in one user_kyc call; the order of arguments
        // follows the client interface.
        RetrofitSender.getClient().user_kyc(bodyType, bodyGender, bodyCode, bodyFirstName, bodyLastName, bodyBirth, bodyPhone, bodyCountry, requestFace, requestCard).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // 액티비티 종료시 크래시 방지
                if (activity != null && !activity.isFinishing()){
                    dialogDefaultNotClose.cancel();
                }
                try {
                    if (response.body() == null) {
                        return;
                    }
                    JSONObject object;
                    String data = response.body().string();
                    object = new JSONObject(data);
                    String result_code = object.get("result_code").toString();
                    switch (result_code) {
                        // On success KYC_STATUS is stored as 0 and the cold wallet and account
                        // settings listeners are notified if they are registered, so those screens
                        // can refresh before this one closes and the completion screen opens.
                        case "1":
                            CM.get().editor.putInt("KYC_STATUS", 0);
                            CM.get().editor.apply();
                            if(ColdWalletFragment.walletColdListener != null){
                                ColdWalletFragment.walletColdListener.ListenerWalletCold();
                            }
                            if(SettingAccountActivity.settingAccountListener != null){
                                SettingAccountActivity.settingAccountListener.ListenerSettingAccount(1);
                            }
                            finish();
                            startActivity(new Intent(activity, KycCompleteActivity.class));
                            break;
                        // These two codes map to their own localized messages; any other code goes
                        // to the shared wallet error handler with the server's error_message.
                        case "-242":
                            CommonUtil.CustomToast(activity, activity.getString(R.string.number_is_not_correct), Toast.LENGTH_LONG);
                            break;
                        case "-804":
                            CommonUtil.CustomToast(activity, activity.getString(R.string.must_be_fifteen_more), Toast.LENGTH_LONG);
                            break;
                        default:
                            CommonStatic.WalletCommonError(activity, result_code, object.get("error_message").toString(), "");
                            break;
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Dismisses the wait dialog while the activity is alive, then leaves the error
                // handling to RetrofitCallBack.
                if (activity != null && !activity.isFinishing()){
                    dialogDefaultNotClose.cancel();
                }
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Checks the full international number with the server before the upload. No wait dialog is
     * shown for this request; result code 1 goes straight to UploadFile, -242 shows the
     * already-in-use message, and any other code shows the server's error_message.
     */
    void CheckPhoneNumber(){
        RetrofitSender.getClient().check_phone(kycInputCountryCodePicker.getFullNumberWithPlus()).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    JSONObject object;
                    String data = response.body().string();
                    object = new JSONObject(data);
                    if(object.get("result_code").toString().equals("1")){
                        UploadFile();
                    }else if(object.get("result_code").toString().equals("-242")){
                        CommonUtil.CustomToast(activity, getString(R.string.number_already_use), Toast.LENGTH_LONG);
                    }
                    else{
                        CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * After the download permission is granted, a background thread queues a DownloadManager
     * request that saves the guide PDF under a fixed name in the public Downloads folder. The
     * system shows a notification when it finishes, and metered networks are allowed. A denial
     * only shows a toast.
     */
    void KYCGuideDownload(){
        phoneUtils.doRequestDownloadPermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                new Thread(() -> {
                    final String fileName = "Player KYC Verification Guide.pdf";
                    DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(address);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    File fileDestination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                    request.setTitle(activity.getString(R.string.kyc_guide_file));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationUri(Uri.fromFile(fileDestination));
                    request.setAllowedOverMetered(true);
                    downloadManager.enqueue(request);
                }).start();
            }
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * super.onBackPressed is not called, so both the back key and the close icon only show this
     * dialog; the screen finishes only from its confirm button.
     */
    @Override
    public void onBackPressed() {
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView title = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView content = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView cancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
        TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

        content.setVisibility(View.GONE);
        title.setText(activity.getString(R.string.write_cancel));
        cancel.setText(activity.getString(R.string.continue_write));
        cancel.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
        confirm.setText(activity.getString(R.string.confirm));
        confirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogDefault.cancel();
                // Finishing before the transition override lets the slide-out animation apply to
                // this exit.
                finish();
                overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
            }
        });

        dialogDefault.show();
    }
}

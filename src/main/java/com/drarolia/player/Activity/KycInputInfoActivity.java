/*
 * Collects the user's name, phone number, birthday and gender, checks the phone number with the
 * server, and then moves on to the picture upload step. onCreate reads the document type and
 * country from the intent and pre-fills phone, birthday and gender from stored preferences;
 * editText and click then attach the listeners. Every input change runs checkConfirm, which sets
 * the complete flag and the confirm button color. Confirm acts only when complete is true: it
 * calls checkPhoneNumber, which on success opens the upload screen through launcher. When that
 * screen returns RESULT_OK, this one returns RESULT_OK and closes too.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drarolia.player.Dialog.DialogBottomSheetBirth;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class KycInputInfoActivity extends AppCompatActivity {
    Activity activity;
    ImageView backImage, checkBox;
    EditText lastEdit, firstEdit, phoneEdit;
    TextView phoneText, birthText, policyText, cancel, confirm;
    RelativeLayout genderLayout;
    CustomTextView genderText;
    /**
     * Current form values. The three text values follow their watchers, and birthDay holds eight
     * digits in year, month, day order. gender holds the label text shown on screen. lastName,
     * firstName and gender stay null until something sets them.
     */
    String lastName, firstName, phoneNumber, birthDay, country, gender;
    CommonEnum.id type;
    /**
     * agree flips with each tap on the check box, checkConfirm recomputes complete after each
     * change it is called for, and isKR is true only for the country code "KR".
     */
    boolean agree, complete, isKR;
    /**
     * Kept as a field so the selection callback can cancel the very sheet it belongs to.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_input_info);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        this.getLifecycle().addObserver(new AppObserver(activity, "KycInputInfoActivity"));

        backImage = findViewById(R.id.back_image);
        lastEdit = findViewById(R.id.last_edit);
        firstEdit = findViewById(R.id.first_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        phoneText = findViewById(R.id.phone_text);
        birthText = findViewById(R.id.birth_text);
        genderLayout = findViewById(R.id.gender_layout);
        genderText = findViewById(R.id.gender_text);
        checkBox = findViewById(R.id.check_box);
        policyText = findViewById(R.id.policy_text);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);

        type = (CommonEnum.id) getIntent().getSerializableExtra("type");
        country = getIntent().getStringExtra("country");
        // The country extra must be present, because getStringExtra returns null for a missing key
        // and the equals call would then throw.
        isKR = country.equals("KR");

        // A NullPointerException while reading the flag, such as from a null preference store, is
        // treated the same as an unregistered phone.
        boolean verify;
        try {
            verify = CM.get().pref.getBoolean("IS_REG_PHONE", false);
        } catch (NullPointerException e) {
            verify = false;
        }

        // With a registered phone, the stored number replaces the input. The edit box is hidden,
        // so its watcher never fires, and phoneNumber comes only from the preference.
        if (verify) {
            phoneNumber = CM.get().pref.getString("PHONE", "");

            phoneText.setText(phoneNumber);

            phoneEdit.setVisibility(View.GONE);
            phoneText.setVisibility(View.VISIBLE);
        }

        // The stored birthday must have at least eight characters in yyyyMMdd order, because the
        // label below and the date picker both slice it by position.
        birthDay = CM.get().pref.getString("BIRTHDAY", "");
        String birth;
        // Korean shows year, month and day with the unit strings; other languages show the month
        // word, then the day, then the year. For "19900305", parseInt drops the leading zeros,
        // giving "1990" + year + " 3" + month + " 5" + day, or MonthToWord("03") + " 5, 1990".
        if (CM.get().lang.equals("ko")) {
            birth = birthDay.substring(0, 4) + getString(R.string.year) + " " + Integer.parseInt(birthDay.substring(4, 6)) + getString(R.string.month) + " " + Integer.parseInt(birthDay.substring(6, 8)) + getString(R.string.day);
        } else {
            birth = CommonStatic.MonthToWord(birthDay.substring(4, 6)) + " " + Integer.parseInt(birthDay.substring(6, 8)) + ", " + birthDay.substring(0, 4);
        }
        birthText.setText(birth);

        // The stored gender code is turned into its label. If that label matches the "other"
        // string, the field shows the select prompt instead and gender stays null, so checkConfirm
        // keeps confirm disabled until a choice is made.
        String getGender = CommonUtil.setGender(activity, CM.get().pref.getInt("GENDER", 0));
        if (getGender.equals(activity.getString(R.string.other))) {
            getGender = activity.getString(R.string.please_select);
        } else {
            gender = CommonUtil.setGender(activity, CM.get().pref.getInt("GENDER", 0));
        }
        genderText.setText(getGender);

        editText();
        click();
    }

    /**
     * Attaches every click handler. The gender and check box handlers rerun checkConfirm, and the
     * confirm handler acts only on its result.
     */
    void click() {
        backImage.setOnClickListener(v -> {
            // Leaving skips the discard prompt only when first name, last name and phone are all
            // empty. Birthday, gender and consent do not count, so a non-empty pre-filled phone
            // always leads to the prompt.
            if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && TextUtils.isEmpty(phoneNumber)) {
                activityFinish();
            } else {
                finishDialog();
            }
        });

        birthText.setOnClickListener(v -> {
            DialogBottomSheetBirth dialog = new DialogBottomSheetBirth(activity);
            TextView confirm = dialog.findViewById(R.id.sheet_birth_confirm_text);
            DatePicker datePicker = dialog.findViewById(R.id.sheet_birth_date_picker);

            // If either view is missing from the sheet layout, the dialog is never shown.
            if (datePicker != null && confirm != null) {
                CommonStatic.SetDatePickerLimit(datePicker, false);
                // DatePicker months are 0-based, so one is subtracted here and added back on
                // confirm. For example, "19900305" opens as (1990, 2, 5) and is stored again as
                // "19900305". Only confirm takes the picked date into birthDay and updates the
                // label.
                datePicker.init(Integer.parseInt(birthDay.substring(0, 4)), Integer.parseInt(birthDay.substring(4, 6)) - 1, Integer.parseInt(birthDay.substring(6, 8)),
                        null);

                confirm.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Locale.US keeps the zero padding in ASCII digits, so the value stays in
                        // the same eight-digit form that the rest of the screen slices by
                        // position.
                        birthDay = datePicker.getYear() + String.format(Locale.US, "%02d", (datePicker.getMonth() + 1)) + String.format(Locale.US, "%02d", datePicker.getDayOfMonth());
                        String birth;
                        if (CM.get().lang.equals("ko")) {
                            birth = birthDay.substring(0, 4) + getString(R.string.year) + " "
                                    + Integer.parseInt(birthDay.substring(4, 6)) + getString(R.string.month) + " "
                                    + Integer.parseInt(birthDay.substring(6, 8)) + getString(R.string.day);
                        } else {
                            birth = CommonStatic.MonthToWord(birthDay.substring(4, 6)) + " "
                                    + Integer.parseInt(birthDay.substring(6, 8)) + ", "
                                    + birthDay.substring(0, 4);
                        }
                        birthText.setText(birth);

                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });

        genderLayout.setOnClickListener(v -> {
            // Female and male are always offered; the "other" choice is added only outside KR.
            ArrayList<String> items = new ArrayList<>();
            items.add(activity.getString(R.string.female));
            items.add(activity.getString(R.string.male));
            if (!isKR) {
                items.add(activity.getString(R.string.other));
            }

            // The current label is passed in as the preselected item. Choosing an item stores its
            // label as gender, rechecks the form and closes the sheet.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, items, genderText.getText().toString(), getGender -> {
                genderText.setText(getGender);
                gender = getGender;
                checkConfirm();
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });

        checkBox.setOnClickListener(v -> {
            // Each tap flips consent and swaps the check icon between blue and gray.
            agree = !agree;

            int id = agree ? R.drawable.select_check_blue_icon_svg : R.drawable.select_check_gray_icon_svg;
            checkBox.setImageResource(id);

            checkConfirm();
        });

        policyText.setOnClickListener(v -> {
            // Opens the terms screen with "privacy" as its type extra.
            Intent intent = new Intent(activity, TermsPolityActivity.class);
            intent.putExtra("type", "privacy");
            startActivity(intent);
        });

        confirm.setOnClickListener(v -> {
            // Nothing happens until checkConfirm has marked the form complete, which also means
            // gender is non-empty from here on.
            if (!complete) return;

            // For KR, a gender equal to the "other" label stops here with a toast, before any
            // request is sent.
            if (isKR && gender.equals(activity.getString(R.string.other))) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.select_your_gender), Toast.LENGTH_SHORT);
                return;
            }

            checkPhoneNumber();
        });

        // Cancel follows the same discard rule as the back icon and the back press.
        cancel.setOnClickListener(v -> {
            if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && TextUtils.isEmpty(phoneNumber)) {
                activityFinish();
            } else {
                finishDialog();
            }
        });
    }

    /**
     * Each watcher copies the full current text on every change and reruns checkConfirm, so the
     * stored values and the button state follow the inputs.
     */
    void editText() {
        lastEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                lastName = charSequence.toString();
                checkConfirm();
            }
        });

        firstEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                firstName = charSequence.toString();
                checkConfirm();
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                phoneNumber = charSequence.toString();
                checkConfirm();
            }
        });
    }

    /**
     * Normalizes to "+" plus country code plus national number, using country as the default region
     * for numbers without "+". For example, with "KR", "010-1234-5678" becomes "+821012345678", and a number
     * starting with "+" keeps its own code. On a parse failure the result is "", which is still
     * sent.
     */
    String convertPhoneNumber() {
        try {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber parsedNumber = phoneNumberUtil.parse(phoneNumber, country);
            return "+" + parsedNumber.getCountryCode() + parsedNumber.getNationalNumber();
        } catch (NumberParseException e) {
            Log.e("DraroliaLog", "Phone number convert error " + e);
            return "";
        }
    }

    /**
     * Sends the normalised phone number to the server and branches on result_code. A code of 1
     * opens the picture upload screen with every collected value, -242 shows the already-used
     * message, and any other code shows the server's error_message.
     */
    void checkPhoneNumber() {
        RetrofitSender.getClient().check_phone(convertPhoneNumber()).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // An empty body ends the callback without any message to the user.
                    if (response.body() == null) return;

                    String ret = response.body().string();
                    JSONObject jsonObject = new JSONObject(ret);
                    // Reading result_code through toString accepts both a JSON number and a
                    // numeric string.
                    int resultCode = Integer.parseInt(jsonObject.get("result_code").toString());

                    switch (resultCode) {
                        case 1: {
                            Intent intent = new Intent(activity, KycUploadPictureActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("firstName", firstName);
                            intent.putExtra("lastName", lastName);
                            // The number is normalised again in the same way as the value that was
                            // checked.
                            intent.putExtra("phone", convertPhoneNumber());
                            intent.putExtra("birth", birthDay);
                            intent.putExtra("gender", gender);
                            intent.putExtra("country", country);
                            intent.putExtra("kr", isKR);
                            // Launching through launcher lets a RESULT_OK from the upload screen
                            // close this screen as well.
                            launcher.launch(intent);
                            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                            break;
                        }
                        case -242: { // 이미 등록된 핸드폰 번호
                            CommonUtil.CustomToast(activity, getString(R.string.number_already_use), Toast.LENGTH_LONG);
                            break;
                        }
                        default: {
                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                            break;
                        }
                    }
                } catch (IOException | JSONException e) {
                    // Read or parse failures are only logged; the user sees nothing and stays on
                    // the form.
                    Log.e("DraroliaLog", "Phone validate json parse error " + e);
                }
            }
        });
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK is passed up and closes this screen; any
     * other result leaves the form open for editing.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    });

    /**
     * The form is complete only when all six values are non-empty and consent is given. The button
     * color follows the flag: primary when complete, gray otherwise.
     */
    void checkConfirm() {
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(phoneNumber)
                || TextUtils.isEmpty(birthDay) || TextUtils.isEmpty(gender) || !agree) {
            complete = false;

            int color = ContextCompat.getColor(activity, R.color.draroliaWhiteGray);
            confirm.setBackgroundColor(color);
        } else {
            complete = true;

            int color = ContextCompat.getColor(activity, R.color.draroliaPrimary);
            confirm.setBackgroundColor(color);
        }
    }

    /**
     * Asks before discarding typed input. The single message line says writing will be cancelled,
     * and the cancel button is relabelled to continue writing. Only the confirm button closes both
     * the dialog and the screen.
     */
    void finishDialog() {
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
                activityFinish();
            }
        });

        dialogDefault.show();
    }

    void activityFinish() {
        // The slide animation is set right after finish so that it applies to this closing
        // transition.
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        // A back press uses the same rule as the back icon: empty names and phone close at once,
        // and anything else asks first.
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && TextUtils.isEmpty(phoneNumber)) {
            activityFinish();
        } else {
            finishDialog();
        }
    }
}

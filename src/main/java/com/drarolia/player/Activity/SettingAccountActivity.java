/*
 * Shows the signed-in user's account settings, fills every row from values in CM.get().pref, and
 * lets the user change them through bottom sheets, child screens and server calls made with
 * RetrofitSender. onCreate draws the saved state and then calls Click, which wires each row to a
 * sheet, a child activity or a request. Gender, birthday and thumbnail edits go to the server
 * first, and the matching preference is written only after the reply carries result_code "1", so
 * the preferences and the screen stay as they were when a change is refused. Three result
 * launchers re-read preferences when a child screen returns RESULT_OK, and the static
 * settingAccountListener lets other code push password and KYC label changes into a live instance.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;

import com.drarolia.player.Dialog.DialogBottomSheetBirth;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Listener.SettingAccountListener;
import com.drarolia.player.Model.MyRecommenderModel;
import com.drarolia.player.Model.ShortLinkModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.OnCustomSingleClickListener;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivitySettingAccountBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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

import retrofit2.Response;

/**
 * Implements SettingAccountListener so that another screen, through the static field below, can
 * update this screen's password and KYC rows while it is open.
 */
public class SettingAccountActivity extends BasicActivity implements SettingAccountListener {
    Activity activity;
    ActivitySettingAccountBinding binding;
    /**
     * Points at the newest instance from onCreate onward; onDestroy clears it only if it still
     * points at that same instance, so an older screen being destroyed cannot wipe a newer
     * screen's registration.
     */
    public static SettingAccountListener settingAccountListener;
    DialogBottomSheetDefault dialogBottomSheetDefault;
    /**
     * Birthday as an eight-digit yyyyMMdd string, shared by the date picker callback, the confirm
     * handler, its network callback and setBirthText; while the sheet is open it can hold a picked
     * date that is not yet saved.
     */
    String birth;
    /**
     * Gender code chosen in the sheet (0 other, 1 female, 2 male, matching setGenderString); the
     * upload callback reads it later, so it must not be changed before the reply arrives.
     */
    int gender;
    private AlertDialog mAlertDialog;
    /**
     * Stays true while a share-link request is running, so repeated taps on the referrer code row
     * cannot start a second request.
     */
    boolean openShare;
    /**
     * When the nickname screen returns OK, re-reads ACCOUNT_NAME, which that screen is expected to
     * have saved, and passes RESULT_OK on to this activity's own caller.
     */
    ActivityResultLauncher<Intent> launcherChange = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            binding.settingAccountNicknameText.setText(CM.get().pref.getString("ACCOUNT_NAME", ""));
            setResult(Activity.RESULT_OK);
        }
    });
    /**
     * Receives the gallery pick; a missing result Intent shows a not-found toast instead of
     * reaching setImage, which needs the Intent's Uri.
     */
    ActivityResultLauncher<Intent> launcherThumbnail = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                return;
            }
            setImage(data);
        }
    });
    /**
     * Both ReferrerActivity and PhoneVerificationActivity (through movePhone) return here, so
     * every OK result refreshes the phone row and the referrer row from preferences. This path
     * shows the verification_completed string, while onCreate uses authentication_complete for the
     * same state.
     */
    ActivityResultLauncher<Intent> launcherReferrer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (CM.get().pref.getBoolean("IS_REG_PHONE", false)) {
                binding.settingAccountPhoneAuthenticate.setText(getString(R.string.verification_completed));
                binding.settingAccountPhoneAuthenticate.setBackgroundResource(0);
                binding.settingAccountPhoneAuthenticate.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            } else {
                binding.settingAccountPhoneAuthenticate.setText(getString(R.string.authenticate));
            }
            if (CM.get().pref.getBoolean("REFERRER", false)) {
                binding.settingAccountReferrerComplete.setVisibility(View.VISIBLE);
                binding.settingAccountReferrer.setVisibility(View.GONE);
                Intent data = result.getData();
                // The referrer name comes only from the returned "name" extra; without it the name
                // label keeps whatever it showed before.
                if (data != null) {
                    String name = data.getStringExtra("name");
                    binding.settingAccountReferrerName.setText(name);
                    binding.settingAccountReferrerName.setVisibility(View.VISIBLE);
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_account);
        // When the activity is rebuilt from saved state, it closes itself and starts over at
        // IntroActivity, skipping the setup below. The return is needed because activity and the
        // listener are still unset at this point.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        settingAccountListener = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "SettingAccountActivity"));
        CommonStatic.ThumbnailCircleSettingAddress(this, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.settingAccountProfileImage);
        // The email-verify label and button stay visible only for an unverified account whose
        // ACCOUNT_TYPE is "email" (the default when the key is missing); a verified account, or
        // one of any other type, hides both.
        if (!CM.get().pref.getBoolean("VERIFIED", false)) {
            if (!CM.get().pref.getString("ACCOUNT_TYPE", "email").equals("email")) {
                binding.settingAccountVerifyText.setVisibility(View.GONE);
                binding.settingAccountProfileEmailVerify.setVisibility(View.GONE);
            }
        } else {
            binding.settingAccountVerifyText.setVisibility(View.GONE);
            binding.settingAccountProfileEmailVerify.setVisibility(View.GONE);
        }
        binding.settingAccountNicknameText.setText(CM.get().pref.getString("ACCOUNT_NAME", ""));
        setGenderString(CM.get().pref.getInt("GENDER", 0));
        // A registered phone shows the saved number and a plain completed label. Without one, the
        // authenticate button appears, and the whole phone row is hidden unless COUNTRY is "kr".
        if (CM.get().pref.getBoolean("IS_REG_PHONE", false)) {
            binding.settingAccountPhoneAuthenticate.setText(getString(R.string.authentication_complete));
            binding.settingAccountPhoneAuthenticate.setBackgroundResource(0);
            binding.settingAccountPhoneAuthenticate.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            binding.settingAccountPhoneText.setText(CM.get().pref.getString("PHONE", ""));
            binding.settingAccountPhoneText.setVisibility(View.VISIBLE);
        } else {
            binding.settingAccountPhoneAuthenticate.setText(getString(R.string.authenticate));
            if (!CM.get().pref.getString("COUNTRY", "").equals("kr")) {
                binding.settingAccountPhoneRelative.setVisibility(View.GONE);
            }
            binding.settingAccountPhoneText.setVisibility(View.GONE);
        }
        // SIGN_WITH_SNS picks the label here and, in the password row's click handler, which
        // screen opens; the two must stay in step.
        if (!CM.get().pref.getBoolean("SIGN_WITH_SNS", false))
            binding.settingAccountPasswordStatusText.setText(activity.getString(R.string.do_changing));
        else binding.settingAccountPasswordStatusText.setText(activity.getString(R.string.do_setting));
        if (CM.get().pref.getBoolean("REFERRER", false)) {
            binding.settingAccountReferrerComplete.setVisibility(View.VISIBLE);
            binding.settingAccountReferrer.setVisibility(View.GONE);
            binding.settingAccountReferrerName.setText(CM.get().pref.getString("REFERRER_NAME", ""));
            binding.settingAccountReferrerName.setVisibility(View.VISIBLE);
        }
        // The referrer entry, the referrer-code share row and the recommend list are shown or
        // hidden together, based only on the shared referrerEvent flag.
        if (CM.get().referrerEvent) {
            binding.settingAccountReferrerRelative.setVisibility(View.VISIBLE);
            binding.settingReferrerCodeRelative.setVisibility(View.VISIBLE);
            binding.settingRecommendListLayout.setVisibility(View.VISIBLE);
        } else {
            binding.settingAccountReferrerRelative.setVisibility(View.GONE);
            binding.settingReferrerCodeRelative.setVisibility(View.GONE);
            binding.settingRecommendListLayout.setVisibility(View.GONE);
        }
        // KYC_STATUS 1, 2 and 0 each get their own text, colour and outline. The default -1, and
        // any other value, leaves the button as the layout defines it. The KYC click handler later
        // branches on this text.
        switch (CM.get().pref.getInt("KYC_STATUS", -1)) {
            case 1:
                binding.settingAccountKycButton.setText(getString(R.string.authentication_complete));
                binding.settingAccountKycButton.setTextColor(Color.parseColor("#8a8395"));
                binding.settingAccountKycButton.setBackgroundResource(0);
                break;
            case 2:
                binding.settingAccountKycButton.setText(getString(R.string.authenticating_reject));
                binding.settingAccountKycButton.setTextColor(Color.parseColor("#e12239"));
                binding.settingAccountKycButton.setBackgroundResource(R.drawable.shape_stroke_e12239);
                break;
            case 0:
                binding.settingAccountKycButton.setText(getString(R.string.authenticating_progress));
                binding.settingAccountKycButton.setTextColor(Color.parseColor("#5dac00"));
                binding.settingAccountKycButton.setBackgroundResource(R.drawable.shape_stroke_5dac00);
                break;
        }
        binding.settingAccountProfileEmailText.setText(CM.get().pref.getString("EMAIL", ""));
        binding.settingAccountEmailText.setText(CM.get().pref.getString("EMAIL", ""));
        // birth must be loaded before setBirthText runs. GetRecommendName only starts a request,
        // so the referrer name from preferences is shown first and may be replaced when the reply
        // arrives.
        birth = CM.get().pref.getString("BIRTHDAY", "");
        GetRecommendName();
        setBirthText();
        Click();
    }

    /**
     * Attaches every click handler; onCreate calls it once, after the views have been filled.
     */
    void Click() {
        binding.settingAccountCloseImage.setOnClickListener(v -> close());
        // Asks for image permission first; only when it is granted does it open a picker for the
        // image content directory, whose result goes to launcherThumbnail.
        binding.settingAccountProfileImage.setOnClickListener(v -> phoneUtils.doRequestImagePermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("vnd.android.cursor.dir/image");
                launcherThumbnail.launch(intent);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        }));
        binding.settingAccountNicknameRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(SettingAccountActivity.this, SettingChangeNicknameActivity.class);
                launcherChange.launch(intent);
            }
        });
        // Needs a verified email first. It then dispatches on the button's current text, not on
        // KYC_STATUS directly, so the labels set in onCreate and ListenerSettingAccount act as the
        // state here.
        binding.settingAccountKycButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!CM.get().pref.getBoolean("VERIFIED", false)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
                    return;
                }
                // The authenticate text opens the KYC start flow and the reject text opens the
                // rejection dialog. With the completed text and a status other than 0, a tap does
                // nothing.
                if (binding.settingAccountKycButton.getText().equals(getString(R.string.authenticate))) {
                    Intent intent = new Intent(activity, StartKycActivity.class);
                    startActivity(intent);
                } else if (binding.settingAccountKycButton.getText().equals(getString(R.string.authenticating_reject))) {
                    doShowRejectedKYCDialog();
                } else if (CM.get().pref.getInt("KYC_STATUS", -1) == 0) {
                    Intent intent = new Intent(activity, KycProcessingActivity.class);
                    startActivity(intent);
                }
            }
        });
        binding.settingAccountPhoneAuthenticate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // After verification the label is no longer the authenticate string, so taps on
                // this button are ignored.
                if (binding.settingAccountPhoneAuthenticate.getText().equals(getString(R.string.authenticate)))
                    movePhone();
            }
        });
        binding.settingAccountPasswordRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent passwordIntent;
                // Accounts not signed in through SNS confirm their current password first, with a
                // type extra naming this screen. SNS accounts go straight to setting a new
                // password.
                if (!CM.get().pref.getBoolean("SIGN_WITH_SNS", false)) {
                    passwordIntent = new Intent(activity, PasswordEnterActivity.class);
                    passwordIntent.putExtra("type", "SettingAccountActivity");
                } else passwordIntent = new Intent(activity, PasswordSetNewActivity.class);
                startActivity(passwordIntent);
            }
        });
        binding.settingAccountSnsRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!CM.get().pref.getBoolean("VERIFIED", false)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(activity, SettingLoginOptionsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });
        binding.settingAccountGenderRelative.setOnClickListener(v -> {
            // Gender is locked once KYC_STATUS is 1, and the tap is ignored without a message.
            // This read defaults to 0 while the others default to -1; both differ from 1, so a
            // missing key behaves the same way.
            if (CM.get().pref.getInt("KYC_STATUS", 0) == 1) {
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            list.add(activity.getString(R.string.other));
            list.add(activity.getString(R.string.female));
            list.add(activity.getString(R.string.male));
            // The sheet offers the three labels in code order 0, 1, 2, with the current label
            // preselected. The callback receives the chosen label text.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, list, binding.settingAccountGenderText.getText().toString(), s -> {
                try {
                    // A label that matches none of the three leaves gender at its previous value,
                    // so that value is what gets sent.
                    if (s.equals(getString(R.string.other))) {
                        gender = 0;
                    } else if (s.equals(getString(R.string.female))) {
                        gender = 1;
                    } else if (s.equals(getString(R.string.male))) {
                        gender = 2;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", CM.get().pref.getString("ACCOUNT_NAME", ""));
                    jsonObject.put("gender", CommonStatic.GenderSend(gender));
                    jsonObject.put("birthday", CM.get().pref.getString("BIRTHDAY", ""));
                    jsonObject.put("country", CM.get().pref.getString("COUNTRY", ""));
                    jsonObject.put("lang", CM.get().pref.getString("LANGUAGE", ""));
                    // Sends the new gender with the saved name, birthday, country and language, so
                    // the other fields are resent unchanged. GENDER and the label are updated only
                    // when result_code is "1"; any other code shows the server's error_message.
                    RetrofitSender
                            .getClient()
                            .user_modify(
                                    CM.get().pref.getString("ACCOUNT_NAME", ""),
                                    CommonStatic.GenderSend(gender),
                                    CM.get().pref.getString("BIRTHDAY", ""),
                                    CM.get().pref.getString("COUNTRY", ""),
                                    CM.get().pref.getString("LANGUAGE", "")
                            )
                            .enqueue(new RetrofitCallBack<ResponseBody>() {
                                @Override
                                protected void onSuccess(Response<ResponseBody> response) {
                                    try {
                                        if (response.body() == null) return;
                                        String result = response.body().string();
                                        JSONObject object = new JSONObject(result);
                                        if (object.get("result_code").equals("1")) {
                                            setGenderString(gender);
                                            CM.get().editor.putInt("GENDER", gender);
                                            CM.get().editor.apply();
                                            CommonUtil.CustomToast(activity, activity.getString(R.string.set_changed), Toast.LENGTH_LONG);
                                        } else {
                                            CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                                        }
                                    } catch (IOException | JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
                // The sheet closes as soon as the request is queued, without waiting for the
                // reply, and is also closed when building the request throws.
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });
        binding.settingAccountBirthRelative.setOnClickListener(v -> {
            // The birthday is locked while KYC_STATUS is 1 or while CHANNEL_ID is non-empty, and
            // each case shows its own message.
            if (CM.get().pref.getInt("KYC_STATUS", -1) == 1) {
                CommonUtil.CustomToast(activity, getString(R.string.birthday_kyc_can_not_change), Toast.LENGTH_LONG);
                return;
            }
            if (!CM.get().pref.getString("CHANNEL_ID", "").equals("")) {
                CommonUtil.CustomToast(activity, getString(R.string.please_read_this_guide_five), Toast.LENGTH_LONG);
                return;
            }
            // Starts from the saved birthday rather than a value left over from an earlier
            // unconfirmed pick. When none is saved, today's date is used so that the
            // fixed-position parsing below has eight digits to read.
            birth = CM.get().pref.getString("BIRTHDAY", "");
            if (TextUtils.isEmpty(birth))
                birth = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
            DialogBottomSheetBirth dialogBottomSheetBirth = new DialogBottomSheetBirth(activity);
            TextView confirmText = dialogBottomSheetBirth.findViewById(R.id.sheet_birth_confirm_text);
            DatePicker sheetBrithDatePicker = dialogBottomSheetBirth.findViewById(R.id.sheet_birth_date_picker);
            CommonStatic.SetDatePickerLimit(sheetBrithDatePicker, false);
            // Assumes the yyyyMMdd layout. For "19990305", year 1999, month index 2 (DatePicker
            // months start at 0) and day 5 are passed to init.
            int year = Integer.parseInt(birth.substring(0, 4));
            int month = Integer.parseInt(birth.substring(4, 6)) - 1;
            int day = Integer.parseInt(birth.substring(6, 8));
            // Each change rebuilds birth with zero padding: picking 5 March 2001 gives monthOfYear
            // 2, and 2 + 1 becomes "03", so birth is "20010305".
            sheetBrithDatePicker.init(year, month, day,
                    (views, year1, monthOfYear, dayOfMonth) -> birth = year1 + String.format(Locale.US, "%02d", (monthOfYear + 1)) + String.format(Locale.US, "%02d", dayOfMonth)
            );
            confirmText.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Failing ageCheck with 14 shows a toast and stops, and the sheet stays open.
                    // Failing only the check with 19 shows a warning but still saves.
                    if (!CommonUtil.ageCheck(birth, 14)) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.must_be_older_fifteen), Toast.LENGTH_SHORT);
                        return;
                    } else if (!CommonUtil.ageCheck(birth, 19)) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.you_are_a_minor), Toast.LENGTH_SHORT);
                    }
                    dialogBottomSheetBirth.cancel();
                    // Sends the picked birth together with the saved name, gender, country and
                    // language. BIRTHDAY is written and the label redrawn only on result_code "1";
                    // "-101" gets its own message. On any failure the field keeps the picked
                    // value, but the next tap reloads it from preferences.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("name", CM.get().pref.getString("ACCOUNT_NAME", ""));
                        jsonObject.put("gender", CommonStatic.GenderSend(CM.get().pref.getInt("GENDER", 0)));
                        jsonObject.put("birthday", birth);
                        jsonObject.put("country", CM.get().pref.getString("COUNTRY", ""));
                        jsonObject.put("lang", CM.get().pref.getString("LANGUAGE", ""));
                        RetrofitSender
                                .getClient()
                                .user_modify(
                                        CM.get().pref.getString("ACCOUNT_NAME", ""),
                                        CommonStatic.GenderSend(CM.get().pref.getInt("GENDER", 0)),
                                        birth,
                                        CM.get().pref.getString("COUNTRY", ""),
                                        CM.get().pref.getString("LANGUAGE", "")
                                )
                                .enqueue(new RetrofitCallBack<ResponseBody>() {
                                    @Override
                                    protected void onSuccess(Response<ResponseBody> response) {
                                        try {
                                            if (response.body() == null) return;
                                            String result = response.body().string();
                                            JSONObject object = new JSONObject(result);
                                            if (object.get("result_code").equals("1")) {
                                                CM.get().editor.putString("BIRTHDAY", birth);
                                                CM.get().editor.apply();
                                                setBirthText();
                                                CommonUtil.CustomToast(activity, activity.getString(R.string.set_changed), Toast.LENGTH_LONG);
                                            } else if (object.get("result_code").equals("-101")) {
                                                CommonUtil.CustomToast(activity, activity.getString(R.string.please_correct_input_birth), Toast.LENGTH_LONG);
                                            } else {
                                                CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                                            }
                                        } catch (
                                                IOException | JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialogBottomSheetBirth.show();
        });
        binding.settingAccountTermination.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(SettingAccountActivity.this, TerminationActivity.class));
            }
        });
        binding.settingAccountSignOutButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Logout sends the saved refresh token and the device UUID. result_code "1",
                // "-200" and "-202" all lead to the same local LogOut; any other code shows
                // error_message and keeps the session.
                RetrofitSender
                        .getClient()
                        .user_logout(CM.get().pref.getString("REFRESH_TOKEN", ""), CommonUtil.getUuid(SettingAccountActivity.this.activity))
                        .enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    if (response.body() == null) return;
                                    String result = response.body().string();
                                    JSONObject object = new JSONObject(result);
                                    if (object.get("result_code").equals("1") || object.get("result_code").equals("-200") || object.get("result_code").equals("-202")) {
                                        CommonUtil.CustomToast(SettingAccountActivity.this.activity, getString(R.string.logout_ok), Toast.LENGTH_SHORT);
                                        CommonStatic.LogOut(false, "");
                                    } else {
                                        CommonUtil.CustomToast(SettingAccountActivity.this.activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }
                                } catch (
                                        IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        // Opening the referrer screen needs a verified email. Its result returns through
        // launcherReferrer, which redraws the referrer row.
        binding.settingAccountReferrer.setOnClickListener(v -> {
            if (!CM.get().pref.getBoolean("VERIFIED", false)) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
                return;
            }
            Intent intent = new Intent(activity, ReferrerActivity.class);
            launcherReferrer.launch(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
        binding.settingReferrerCodeRelative.setOnClickListener(new OnCustomSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sharing needs both a verified email and a registered phone, checked in that
                // order so that only the first missing step is reported.
                if (!CM.get().pref.getBoolean("VERIFIED", false)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
                    return;
                }
                if (!CM.get().pref.getBoolean("IS_REG_PHONE", false)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.phone_number_required), Toast.LENGTH_SHORT);
                    return;
                }
                // Sets the flag and shows the spinner before the request. Every path in onSuccess
                // that ends the request resets both, so later taps work again.
                if (!openShare) {
                    openShare = true;
                    binding.settingAccountLoading.setVisibility(View.VISIBLE);

                    RetrofitSender.getClient().recommend_share_get("recommender").enqueue(new RetrofitCallBack<ShortLinkModel>() {
                        @Override
                        protected void onSuccess(Response<ShortLinkModel> response) {
                            if (response.body() == null) {
                                openShare = false;
                                binding.settingAccountLoading.setVisibility(View.GONE);
                                return;
                            }
                            ShortLinkModel model = response.body();
                            // result_code is parsed as an integer here, while the other handlers
                            // compare strings. On 1 the short link is handed to
                            // ReferrerCompareActivity.
                            if (Integer.parseInt(model.result_code) == 1) {
                                String link = model.body.short_link;
                                Intent intent = new Intent(activity, ReferrerCompareActivity.class);
                                intent.putExtra("link", link);
                                startActivity(intent);
                            } else {
                                CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_LONG);
                            }
                            openShare = false;
                            binding.settingAccountLoading.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        // Opens the email-send screen in its signUp mode, so an existing account can request the
        // verification email again.
        binding.settingAccountProfileEmailVerify.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SignUpEmailSendActivity.class);
            intent.putExtra("type", "signUp");
            startActivity(intent);
        });
        binding.settingRecommendListLayout.setOnClickListener(v -> {
            startActivity(new Intent(activity, RecommendActivity.class));
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    /**
     * The refresh extra is passed to the phone screen. Its result is read through
     * launcherReferrer, which redraws the phone row on return.
     */
    void movePhone() {
        Intent intent = new Intent(activity, PhoneVerificationActivity.class);
        intent.putExtra("refresh", true);
        launcherReferrer.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Builds a one-button dialog explaining that a phone number is required, with a confirm button
     * that starts phone verification and then closes the dialog.
     */
    void phoneVerifyDialog() {
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView confirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);
        firstText.setText(activity.getString(R.string.phone_number_required));
        secondText.setText(activity.getString(R.string.need_verify_phone_referrer));
        confirmText.setText(activity.getString(R.string.authenticate));
        confirmText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                movePhone();
                dialogDefault.cancel();
            }
        });
        dialogDefault.show();
    }

    /**
     * Turns a gender code into its label; a code other than 0, 1 or 2 leaves the label as it was.
     */
    void setGenderString(int gender) {
        if (gender == 0) {
            binding.settingAccountGenderText.setText(getString(R.string.other));
        } else if (gender == 1) {
            binding.settingAccountGenderText.setText(getString(R.string.female));
        } else if (gender == 2) {
            binding.settingAccountGenderText.setText(getString(R.string.male));
        }
    }

    /**
     * Uploads the file as the multipart field "thumb_img". On result_code "1" it stores the
     * returned thumb_img name, redraws the avatar from THUMBNAIL_URL plus that name, and sets
     * RESULT_OK for the caller. Any other code is dropped without a message.
     */
    void ThumbnailChange(File file) {
        RequestBody fileRqBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part newfile = MultipartBody.Part.createFormData("thumb_img", file.getName(), fileRqBody);
        RetrofitSender
                .getClient()
                .user_thumb(newfile)
                .enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            if (response.body() == null) return;
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            if (object.get("result_code").equals("1")) {
                                CM.get().editor.putString("THUMBNAIL", object.get("thumb_img").toString());
                                CM.get().editor.apply();
                                CommonUtil.CustomToast(activity, getString(R.string.changed_profile_image), Toast.LENGTH_SHORT);
                                CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.settingAccountProfileImage);
                                setResult(Activity.RESULT_OK);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * An empty birth is replaced with today's date, and that value stays in the field.
     */
    void setBirthText() {
        if (TextUtils.isEmpty(birth)) {
            SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            birth = sdfNow.format(Calendar.getInstance().getTime());
        }
        String setBirth;

        // For "20010305", Korean gives "2001" + year + " 3" + month + " 5" + day, with leading
        // zeros removed by parseInt. Any other language gives MonthToWord("03") + " 5, 2001".
        if (CM.get().lang.equals("ko")) {
            setBirth = birth.substring(0, 4) + getString(R.string.year) + " "
                    + Integer.parseInt(birth.substring(4, 6)) + getString(R.string.month) + " "
                    + Integer.parseInt(birth.substring(6, 8)) + getString(R.string.day);
        } else {
            String month = CommonStatic.MonthToWord(birth.substring(4, 6));
            setBirth = month + " "
                    + Integer.parseInt(birth.substring(6, 8)) + ", "
                    + birth.substring(0, 4);
        }

        binding.settingAccountBirthText.setText(setBirth);
    }

    /**
     * Caches the recommender's name in REFERRER_NAME and shows it. A successful reply with no info
     * hides the name label but leaves the cached value in place.
     */
    void GetRecommendName() {
        RetrofitSender.getClient().my_recommender_user().enqueue(new RetrofitCallBack<MyRecommenderModel>() {
            @Override
            protected void onSuccess(Response<MyRecommenderModel> response) {
                if (response.body() == null) return;
                MyRecommenderModel model = response.body();
                if (Integer.parseInt(model.result_code) == 1) {
                    if (model.info == null) {
                        binding.settingAccountReferrerName.setVisibility(View.GONE);
                    } else {
                        CM.get().editor.putString("REFERRER_NAME", model.info.name);
                        CM.get().editor.apply();
                        binding.settingAccountReferrerName.setText(CM.get().pref.getString("REFERRER_NAME", ""));
                        binding.settingAccountReferrerName.setVisibility(View.VISIBLE);
                    }
                } else {
                    CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Decodes the picked image to read its size, and both sizes are 0 if decoding fails. A Uri
     * with no file path stops the upload. EXIF orientation is then applied to the decoded bitmap,
     * which only the resized branch below uses; the small-image branch uploads the original file
     * from the MediaStore DATA path.
     */
    void setImage(Intent data) {
        Uri selectedImage = data.getData();
        Bitmap bm = null;
        int bitmapWidth = 0, bitmapHeight = 0;
        try {
            bm = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImage);
            bitmapWidth = bm.getWidth();
            bitmapHeight = bm.getHeight();
        } catch (IOException | NullPointerException e) {
            bitmapWidth = 0;
            bitmapHeight = 0;
            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_LONG);
        }
        String imagePath = GetFile.getPathFromURI(activity, selectedImage);
        if (TextUtils.isEmpty(imagePath)) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_LONG);
            return;
        }
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int imgRoate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            bm = CommonStatic.rotateBitmap(bm, imgRoate);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }

        Cursor c = null;
        try {
            String[] filePath = {MediaStore.Images.Media.DATA};
            c = getContentResolver().query(selectedImage, filePath, null, null, null);
            int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            c.moveToFirst();
            // total is width plus height. Above 1600 the bitmap is scaled by integer division:
            // 3000×2000 gives total 5000 and ratio 4, so it becomes 750×500. For totals from 1601
            // to 2399 the ratio is 1, so the size is unchanged and the image is only re-encoded.
            int total = bitmapWidth + bitmapHeight;
            // Large images are downscaled into a cache file before upload
            if (total > 1600) {
                int ratio = total / 1200;
                int setbit_width = bitmapWidth / ratio;
                int setbit_height = bitmapHeight / ratio;
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, setbit_width, setbit_height, true);
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                // Encodes as PNG into tempImage.jpg in the cache directory, overwriting it each
                // time. The upload still runs when writing the file throws.
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                byte[] byteArray = outStream.toByteArray();
                File tempfile = new File(activity.getCacheDir(), "tempImage.jpg");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(tempfile);
                    fos.write(byteArray);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ThumbnailChange(tempfile);
            } else {
                ThumbnailChange(new File(c.getString(columnIndex)));
            }
        } finally {
            // The cursor is closed whichever branch ran, and also when the query or column lookup
            // throws.
            if (c != null) c.close();
        }
    }

    /**
     * Called by other code through settingAccountListener. Status 0 shows the do_changing password
     * label, and status 1 gives the KYC button the same in-progress look as KYC_STATUS 0 in
     * onCreate; other values are ignored.
     */
    @Override
    public void ListenerSettingAccount(int status) {
        if (status == 0) {
            binding.settingAccountPasswordStatusText.setText(activity.getString(R.string.do_changing));
        } else if (status == 1) {
            binding.settingAccountKycButton.setText(getString(R.string.authenticating_progress));
            binding.settingAccountKycButton.setTextColor(Color.parseColor("#5dac00"));
            binding.settingAccountKycButton.setBackgroundResource(R.drawable.shape_stroke_5dac00);
        }
    }

    /**
     * Every back path on this screen goes through here, so they all get the left-to-right exit
     * animation.
     */
    @Override
    protected void close() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onDestroy() {
        if (settingAccountListener == this) settingAccountListener = null;
        super.onDestroy();
    }

    /**
     * Handles only the close image; Click also gives that image its own listener, and both routes
     * call close.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_account_close_image) close();
    }
}

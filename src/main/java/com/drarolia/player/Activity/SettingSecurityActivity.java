/*
 * Settings screen for wallet security. It shows whether OTP and the wallet PIN/password are set,
 * and sends each tap to another screen whose result comes back through one of the registered
 * launchers. Private-key export is a chain of steps. startPrivateKeyExport asks for the password,
 * and launcherPassword then either asks for an OTP code (when the OTP preference is on) or calls
 * RequestPrivateKey straight away. The password, pinCode and otpCode fields carry values between
 * these steps. The privateKey flag decides whether a ProtectWalletActivity result continues into
 * export.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Model.WalletAddressModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class SettingSecurityActivity extends AppCompatActivity {

    ImageView settingSecurityCloseImage;
    LinearLayout settingSecurityPinLayout, settingSecurityOtpLayout, settingSecurityPinResetLayout, settingSecurityPersonalLayout;
    TextView settingSecurityPinDetailText, settingSecurityOtpDetailText, settingSecurityPinText;

    Activity activity;

    /**
     * otp and pin mirror what the OTP and PIN rows show. token comes from the launching intent;
     * when true, it stops the OTP-setup and private-key results from closing this screen.
     * privateKey is set true only by the personal-key row, and it is cleared by the PIN row and
     * before each server request.
     */
    boolean otp, pin, token, privateKey;

    /**
     * Filled from the result intents of the password, PIN and OTP screens and kept for later
     * steps. otpCode stays null until an OTP screen has returned a value, and it is sent to the
     * server as it is.
     */
    String password, pinCode, otpCode;


    /**
     * Launchers built with registerForActivityResult as field initialisers register during
     * construction, before onCreate. A result with no data intent is ignored even when its code is
     * RESULT_OK. With OTP enabled the user must also enter a code. Otherwise the key is requested
     * at once with whatever otpCode holds.
     */
    ActivityResultLauncher<Intent> launcherPassword = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null) {
            return;
        }

        final Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {

            password = data.getStringExtra("password");
            if (CM.get().pref.getBoolean("OTP", false)) {
                moveOPT();
            } else {
                privateKey = false;
                RequestPrivateKey();
            }
        }
    });

    /**
     * Stores the PIN returned by the PIN screen, then opens ProtectWalletActivity in RESET mode,
     * whose result lands in launcherSetPrivateKey.
     */
    ActivityResultLauncher<Intent> launcherPIN = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null) {
            return;
        }

        final Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            pinCode = data.getStringExtra("pin");

            moveProtect(CommonEnum.PasswordStatus.RESET);
        }
    });


    /**
     * Last step of export when OTP is on. Clearing privateKey means a later ProtectWalletActivity
     * result will not start export again. The request then sends the stored password together with
     * this code.
     */
    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null) {
            return;
        }

        final Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {

            otpCode = data.getStringExtra("otp");
            privateKey = false;
            RequestPrivateKey();
        }
    });

    //비밀번호 설정
    ActivityResultLauncher<Intent> launcherCompletePassword = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only the result code is read here. RESULT_OK switches the PIN row to its set state.
        if (result.getResultCode() == Activity.RESULT_OK) {
            setPin(true);
        }
    });

    //otp 비활성화
    ActivityResultLauncher<Intent> launcherDisableOTP = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // RESULT_OK puts the OTP row back to its unset text; the result data is not read.
        if (result.getResultCode() == Activity.RESULT_OK) {
            setOPT(false);
        }
    });

    //otp설정
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // When opened with the token extra, the screen stays open and the row is not updated.
        // Otherwise onBackPressed closes this screen with the slide-out animation, and
        // setOPT(true) then updates the row text.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (token) {
                return;
            }
            onBackPressed();
            setOPT(true);
        }
    });

    //프라이빗키 인증
    ActivityResultLauncher<Intent> launcherPrivateKey = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Same token rule as the OTP launcher. After InputPrivateKeyActivity succeeds without
        // token, the screen closes and the PIN row is marked as set.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (token) {
                return;
            }
            onBackPressed();
            setPin(true);
        }
    });

    //지갑 패스워드
    ActivityResultLauncher<Intent> launcherSetPrivateKey = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // ProtectWalletActivity is started from the PIN row, the PIN result and export, and
            // all share this launcher. Only after the personal-key row is tapped (privateKey true)
            // does success continue into export. Example: with PIN true and WALLET_PASSWORD false,
            // a tap opens ProtectWalletActivity in ONLY_RESET mode, and RESULT_OK calls
            // startPrivateKeyExport again. That call opens the password check if WALLET_PASSWORD
            // is now true, or ProtectWalletActivity once more if it is still false.
            if (!privateKey) {
                return;
            }
            startPrivateKeyExport();
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_security);

        //앱이 백그라운드로 내려갔을때  다시 복구 할때 해당 액티비티 스킵
        if (savedInstanceState != null) {
            // This branch binds no views and sets no listeners, so the restored instance is only
            // closed and replaced by IntroActivity.
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {

            settingSecurityCloseImage = findViewById(R.id.setting_security_close_image);
            settingSecurityPinLayout = findViewById(R.id.setting_security_pin_layout);
            settingSecurityOtpLayout = findViewById(R.id.setting_security_otp_layout);
            settingSecurityPinResetLayout = findViewById(R.id.setting_security_pin_reset_layout);
            settingSecurityPersonalLayout = findViewById(R.id.setting_security_personal_layout);
            settingSecurityPinDetailText = findViewById(R.id.setting_security_pin_detail_text);
            settingSecurityOtpDetailText = findViewById(R.id.setting_security_otp_detail_text);
            settingSecurityPinText = findViewById(R.id.setting_security_pin_text);

            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            activity = this;

            getLifecycle().addObserver(new AppObserver(activity, "SettingSecurityActivity"));

            // Read once here; the OTP-setup and private-key launchers check it on success.
            token = getIntent().getBooleanExtra("token", false);

            // The export row is shown only when COLD_WALLET is true. The reset row's dialog
            // branches on the same preference.
            if (CM.get().pref.getBoolean("COLD_WALLET", false)) {
                settingSecurityPersonalLayout.setVisibility(View.VISIBLE);
            } else {
                settingSecurityPersonalLayout.setVisibility(View.GONE);
            }


            // Rows get their set or unset state only when KYC_STATUS is 1. Otherwise otp and pin
            // stay false, and the views keep the layout's initial text.
            if (CM.get().pref.getInt("KYC_STATUS", -1) == 1) {
                setOPT(CM.get().pref.getBoolean("OTP", false));
                setPin(CM.get().pref.getBoolean("PIN", false));
            }

            Click();
        }
    }

    /**
     * Every listener reads the preferences again at tap time, so values saved since onCreate are
     * taken into account.
     */
    void Click() {

        settingSecurityCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onBackPressed();
            }
        });

        settingSecurityOtpLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // OTP needs a PIN first. This is checked against the stored preference, not the
                // pin field.
                if (!CM.get().pref.getBoolean("PIN", false)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.otp_before_set_pin), Toast.LENGTH_LONG);
                } else {
                    // The otp field, kept by setOPT, picks the target: the disable screen when OTP
                    // is on, the setup screen when it is off.
                    if (otp) {
                        //비활성화
                        launcherDisableOTP.launch(new Intent(activity, SettingOtpDisableActivity.class));
                    } else {
                        //활성화
                        launcher.launch(new Intent(activity, SettingOtpActivity.class));
                    }
                    // Called right after the launch, so the new screen slides in from the right.
                    overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                }
            }
        });

        settingSecurityPinLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Cleared so that a ProtectWalletActivity result started from this row never
                // continues into key export.
                privateKey = false;
                if (CM.get().pref.getInt("KYC_STATUS", -1) != 1) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.pin_before_set_kyc), Toast.LENGTH_LONG);
                } else {

                    // There are three cases. PIN true with WALLET_PASSWORD false opens
                    // ProtectWalletActivity in ONLY_RESET mode. WALLET_PASSWORD true opens the
                    // password-change screen. Otherwise CREATE mode is used; for example, PIN
                    // false and WALLET_PASSWORD false gives CREATE.
                    if (CM.get().pref.getBoolean("PIN", false) && !CM.get().pref.getBoolean("WALLET_PASSWORD", false)) {
                        moveProtect(CommonEnum.PasswordStatus.ONLY_RESET);
                    } else {
                        if (CM.get().pref.getBoolean("WALLET_PASSWORD", false)) { //지압비밀번호
                            movePassword();
                        } else {
                            moveProtect(CommonEnum.PasswordStatus.CREATE);
                        }
                    }

                }
            }
        });

        settingSecurityPinResetLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                //프라이빗키가 있을시에만
                if (CM.get().pref.getBoolean("COLD_WALLET", false)) {
                    // With a cold wallet stored, a confirmation dialog leads to
                    // InputPrivateKeyActivity, and launcherPrivateKey handles its result.
                    DialogDefault dialogDefault = new DialogDefault(activity);
                    TextView dialogDefaultFirstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                    TextView dialogDefaultSecondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                    TextView dialogDefaultThirdText = dialogDefault.findViewById(R.id.dialog_default_third_text);
                    TextView dialogDefaultConfirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

                    dialogDefaultFirstText.setText(activity.getString(R.string.reset_wallet_password_private_key));
                    dialogDefaultSecondText.setVisibility(View.GONE);
                    dialogDefaultSecondText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                    dialogDefaultThirdText.setVisibility(View.GONE);

                    dialogDefaultConfirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            dialogDefault.cancel();
                            launcherPrivateKey.launch(new Intent(activity, InputPrivateKeyActivity.class));
                        }
                    });

                    dialogDefault.show();
                } else {

                    //기기에 프라이빗키 정보가 없으면
                    DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
                    // Without a cold wallet there is no reset flow here; a single-button dialog
                    // only shows the if_you_want_reset text.
                    TextView dialogDefaultOneText = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                    dialogDefaultOneText.setText(getString(R.string.if_you_want_reset));
                    dialogDefaultOne.show();
                }
            }
        });

        settingSecurityPersonalLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Marks this as an export flow, so launcherSetPrivateKey continues into export
                // after ProtectWalletActivity succeeds.
                privateKey = true;
                startPrivateKeyExport();
            }
        });
    }

    /**
     * When set, the detail hint hides, the reset row appears and the title reads as a change; when
     * unset, the reverse. Only the field and views change; the PIN preference is not written.
     */
    void setPin(boolean pinBoolean) {
        pin = pinBoolean;

        if (pin) {
            settingSecurityPinDetailText.setVisibility(View.GONE);
            settingSecurityPinResetLayout.setVisibility(View.VISIBLE);

            settingSecurityPinText.setText(activity.getString(R.string.wallet_password_change));
        } else {
            settingSecurityPinDetailText.setVisibility(View.VISIBLE);
            settingSecurityPinResetLayout.setVisibility(View.GONE);

            settingSecurityPinText.setText(activity.getString(R.string.setting_wallet_password));
        }

    }

    /**
     * Only the detail text changes. The otp field set here later decides between the enable and
     * disable screens.
     */
    void setOPT(boolean otpBoolean) {
        otp = otpBoolean;

        if (otp) {
            settingSecurityOtpDetailText.setText(activity.getString(R.string.using));

        } else {
            settingSecurityOtpDetailText.setText(activity.getString(R.string.setting_opt_second_security_detail));

        }
    }

    /**
     * This one calls the server; startPrivateKeyExport starts the password check. A result_code
     * of "1" opens CreateWalletCompleteActivity with the returned
     * private key and create/upgrade set to false. Other codes go to WalletCommonError.
     */
    void RequestPrivateKey() {
        // password and otpCode come from launcherPassword and launcherOTP. When OTP is off,
        // otpCode may be null or hold a code from an earlier round.
        RetrofitSender.getClient().cold_wallet_info(password, otpCode).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {

                    // A null body ends the callback without any message. A missing result_code or
                    // wallet field throws a JSONException, which is caught below and only logged.
                    if (response.body() == null) {
                        return;
                    }
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);

                    // The value is compared as a string, so a numeric 1 in the JSON also matches
                    // after toString().
                    String resultCode = jsonObject.get("result_code").toString();

                    if (resultCode.equals("1")) {
                        Gson gson = new Gson();
                        WalletAddressModel walletAddressModel = gson.fromJson(jsonObject.get("wallet").toString(), WalletAddressModel.class);

                        Intent intent = new Intent(activity, CreateWalletCompleteActivity.class);
                        intent.putExtra("create", false);
                        intent.putExtra("wallet", walletAddressModel.private_key);
                        intent.putExtra("upgrade", false);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                    } else {
                        // error_message must be present as well. If it is absent, the
                        // JSONException is only logged and no error is shown.
                        CommonStatic.WalletCommonError(activity, resultCode, jsonObject.get("error_message").toString(), "");
                    }
                } catch (Exception e) {
                    Log.e("DraroliaLog", "Cold Wallet Info Exception" + e);
                }
            }
        });
    }

    /**
     * Opens the PIN screen in CONFIRM mode; the PIN it returns goes to launcherPIN.
     */
    void movePin() {
        Intent intent = new Intent(activity, SettingPinActivity.class);
        intent.putExtra("type", "SettingSecurityActivity");
        intent.putExtra("status", CommonEnum.PinStatus.CONFIRM);
        launcherPIN.launch(intent);
    }

    /**
     * The code entered on this screen comes back through launcherOTP.
     */
    void moveOPT() {
        Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
        intent.putExtra("type", "TokenTransferConfirmActivity");
        launcherOTP.launch(intent);
    }

    /**
     * pinCode holds the value returned to launcherPIN and is null until that screen has returned
     * one.
     */
    void movePassword() {
        Intent intent = new Intent(activity, InputPasswordActivity.class);
        intent.putExtra("first", false);
        intent.putExtra("specialUser", false);
        intent.putExtra("pin", pinCode);
        intent.putExtra("status", CommonEnum.PasswordStatus.CHANGE);
        launcherCompletePassword.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Every ProtectWalletActivity launch shares launcherSetPrivateKey, so the privateKey value at
     * the time of the call decides what happens on return.
     */
    void moveProtect(CommonEnum.PasswordStatus passwordStatus) {
        Intent intent = new Intent(activity, ProtectWalletActivity.class);
        intent.putExtra("first", false);
        intent.putExtra("specialUser", false);
        intent.putExtra("status", passwordStatus);
        launcherSetPrivateKey.launch(intent);
    }

    //프라이빗 키 가져오기.
    void startPrivateKeyExport() {

        //PIN만 있고 지갑 패스워드가 없을 때
        if (CM.get().pref.getBoolean("PIN", false) && !CM.get().pref.getBoolean("WALLET_PASSWORD", false)) {
            // There is no wallet password to check yet, so ProtectWalletActivity runs first and
            // launcherSetPrivateKey restarts export when it succeeds.
            moveProtect(CommonEnum.PasswordStatus.ONLY_RESET);
        } else {
            Intent intent = new Intent(activity, InputPasswordActivity.class);
            intent.putExtra("specialUser", false);
            // In CHECK mode the password screen returns the entered password, which
            // launcherPassword stores and passes on.
            intent.putExtra("status", CommonEnum.PasswordStatus.CHECK);
            launcherPassword.launch(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Overridden after super so that closing slides out to the right. The OTP and private-key
        // launchers also call this to close the screen after success.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

}

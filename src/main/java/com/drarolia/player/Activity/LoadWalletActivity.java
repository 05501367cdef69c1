/*
 * Imports a wallet from a private key the user types, by chaining other screens through
 * activity-result launchers. Confirming a non-empty key opens the password screen; its result then
 * either opens the OTP screen (when the stored "OTP" preference is true) or sends the import
 * request directly. privateKey, password and otpCode are fields filled in at different steps and
 * read together by ImportWallet. When the server reports success, a completion screen opens, and
 * its RESULT_OK is passed back to this activity's caller before this screen closes.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityLoadWalletBinding;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoadWalletActivity extends AppCompatActivity {
    Activity activity;
    ActivityLoadWalletBinding binding;
    String privateKey, password, otpCode;
    /**
     * Tracks whether the key field is non-empty; it is kept in sync by the text watcher and is the
     * only gate on the confirm button.
     */
    boolean privateKeyComplete;

    /**
     * Handles the completion screen's result. Only RESULT_OK is passed on to the caller and closes
     * this screen; any other result leaves the user here.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if(result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    onBackPressed();
                }
            });

    /**
     * Handles the password screen's result. A result with no data Intent is ignored even when it
     * is RESULT_OK, so the flow simply stops there.
     */
    ActivityResultLauncher<Intent> launcherPassword = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() == null) {
                    return;
                }
                Intent intent = result.getData();
                if (result.getResultCode() == RESULT_OK) {
                    password = intent.getStringExtra("password");
                    // The preference defaults to false, so the OTP step is skipped unless it has
                    // been explicitly enabled.
                    if (CM.get().pref.getBoolean("OTP", false)) {
                        MoveOTP();
                    } else {
                        ImportWallet();
                    }
                }
            });

    /**
     * Handles the OTP screen's result. RESULT_OK stores the code and imports; RESULT_CANCELED uses
     * the "retry" extra to reopen a step; any other result code does nothing.
     */
    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() == null) {
                    return;
                }
                Intent intent = result.getData();
                switch (result.getResultCode()) {
                    case RESULT_OK:
                        otpCode = intent.getStringExtra("otp");
                        ImportWallet();
                        break;
                    case Activity.RESULT_CANCELED:
                        retry(intent.getStringExtra("retry"));
                        break;
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_load_wallet);
        // A recreated instance is not resumed: it closes and the app restarts from IntroActivity,
        // so the import flow always begins fresh.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;

        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "LoadWalletActivity"));

        EditText();
        Click();
    }

    void Click() {
        binding.loadWalletCloseImage.setOnClickListener(v -> onBackPressed());

        binding.loadWalletConfirmButton.setOnClickListener(v -> {
            // Taps are ignored while the key field is empty, which matches the grey styling set by
            // the watcher.
            if (!privateKeyComplete) {
                return;
            }
            movePassword();
        });
    }

    void EditText() {
        binding.loadWalletPrivateKeyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Example: clearing the field gives a white button with grey text, and typing any
                // character switches it to the primary colour with white text.
                if (sequence.length() == 0) {
                    privateKeyComplete = false;
                    binding.loadWalletConfirmButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
                    binding.loadWalletConfirmButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                } else {
                    privateKeyComplete = true;
                    binding.loadWalletConfirmButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                    binding.loadWalletConfirmButton.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                }
                // The raw text is stored without trimming, so surrounding spaces are sent to the
                // server as part of the key.
                privateKey = sequence.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * otpCode is only assigned by the OTP screen. Without OTP it holds the value from the last OTP
     * run, or null if OTP never ran.
     */
    void ImportWallet() {
        // Sends the three fields collected by the earlier steps in a single asynchronous request;
        // the reply is handled in onSuccess.
        Call<ResponseBody> call = RetrofitSender.getClient().import_cold_wallet(privateKey, password, otpCode);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // A missing body ends handling with no message to the user.
                    if (response.body() == null) {
                        return;
                    }
                    JSONObject resultObject = new JSONObject(response.body().string());
                    // result_code is parsed from its string form. 1 means success, -100 shows the
                    // wrong-key toast, -104 shows the already-exists toast, and any other code
                    // goes to the shared error handler together with error_message.
                    switch (Integer.parseInt(resultObject.get("result_code").toString())) {
                        case -100:
                            CommonUtil.CustomToast(activity, activity.getString(R.string.private_key_false), Toast.LENGTH_LONG);
                            break;
                        case 1:
                            Intent intent = new Intent(activity, CompleteWalletActivity.class);
                            launcher.launch(intent);
                            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                            break;
                        case -104:
                            CommonUtil.CustomToast(activity, activity.getString(R.string.already_exist_wallet), Toast.LENGTH_LONG);
                            break;
                        default:
                            CommonStatic.WalletCommonError(activity, resultObject.get("result_code").toString(), resultObject.get("error_message").toString(), "");
                    }
                } catch (Exception e) {
                    // Parse failures or missing JSON keys are only logged, so the user sees no
                    // feedback in that case.
                    Log.e("DraroliaLog", "Import Cold Wallet Exception" + e);
                }
            }
        });
    }

    void MoveOTP() {
        Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
        // The "type" extra tells the OTP screen which flow launched it.
        intent.putExtra("type", "LoadWalletActivity");
        launcherOTP.launch(intent);
    }

    void movePassword() {
        Intent intent = new Intent(activity, InputPasswordActivity.class);
        intent.putExtra("specialUser", false);
        // Opens the password screen in CHECK mode for a non-special user; the entered password
        // comes back in the "password" extra.
        intent.putExtra("status", CommonEnum.PasswordStatus.CHECK);
        launcherPassword.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * "OTP" reopens only the OTP step. Any other value restarts from the password step, which goes
     * through OTP again if the preference is on.
     */
    void retry(String retry) {
        if (retry.equals("OTP")) {
            MoveOTP();
        } else {
            movePassword();
        }
    }

    @Override
    public void onBackPressed() {
        // Also used to close the screen after a successful import, so the same exit animation
        // plays on both paths.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

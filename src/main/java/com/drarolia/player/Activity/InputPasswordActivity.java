/*
 * Runs a chained wallet-password flow whose mode comes from the "status" extra. CREATE, RESET and
 * ONLY_RESET collect a new password and relaunch this activity in CONFIRM mode. CONFIRM compares
 * the repeat and sends it to the server. CHECK and CHANGE verify the current password with the
 * server. setUI picks texts per mode, setConfirm recomputes the validate flag on every keystroke,
 * and Click acts only when validate is set. Each chained step is started through launcher, so a
 * RESULT_OK from a later step also closes this one with RESULT_OK.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Model.SecurityInfoModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonEnum.PasswordStatus;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityInputPasswordBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class InputPasswordActivity extends BasicActivity {
    Activity activity;
    ActivityInputPasswordBinding binding;
    /**
     * validate gates the confirm button and is rebuilt on each text change; first is forwarded
     * through every chained step, and after a successful create it routes to doCreate instead of
     * just returning.
     */
    boolean validate, first;
    /**
     * beforeStatus is only read in CONFIRM mode, where it tells moveConfirm which mode produced
     * the password being confirmed.
     */
    PasswordStatus status, beforeStatus;
    /**
     * beforePassword is the first entry to be repeated in CONFIRM mode; beforeChangePassword is an
     * old password the new one must differ from; errorText caches the per-mode error so setConfirm
     * can restore it; a non-empty privateKey routes moveConfirm to privateKeyModify.
     */
    String beforePassword, beforeChangePassword, errorText, pin, privateKey;
    boolean specialUser;
    /**
     * Only RESULT_OK is acted on; any other result leaves this step open so the user can edit the
     * entry again.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                    return;
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_password);
        // A non-null saved state means the activity was recreated; the flow is restarted from
        // IntroActivity instead of resuming a step.
        if (savedInstanceState != null) {
            this.finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "InputPasswordActivity"));
        specialUser = getIntent().getBooleanExtra("specialUser", false);
        first = getIntent().getBooleanExtra("first", false);
        privateKey = getIntent().getStringExtra("privateKey");
        // status must be present, because setUI switches on it and setConfirm calls equals on it.
        status = (PasswordStatus) getIntent().getSerializableExtra("status");
        // setUI runs before the listeners are attached because setConfirm relies on errorText, pin
        // and beforePassword, which setUI fills in.
        setUI();
        EditText();
        Click();
    }

    void setUI() {
        // codeHint starts as the normal prompt, and only CONFIRM mode replaces it with the
        // re-entry hint.
        CharSequence title, confirmText, errorMessage, codeHint = activity.getText(R.string.do_input_wallet_password), message;
        int miss = View.GONE, caution = View.GONE, help = View.VISIBLE;
        switch (status) {
            case CREATE:
            default:
                title = activity.getText(R.string.do_input_use_wallet_password);
                confirmText = activity.getText(R.string.next);
                errorMessage = activity.getText(R.string.please_check_password_combination);
                // "before" carries an already verified old password, as sent by retry, so the new
                // entry can be checked against it.
                if (getIntent().hasExtra("before"))
                    beforeChangePassword = getIntent().getStringExtra("before");
                break;
            case CHECK:
            case CHANGE:
                title = activity.getText(R.string.input_wallet_password);
                confirmText = activity.getText(R.string.confirm);
                errorMessage = activity.getText(R.string.please_check_password_combination);
                // CHECK and CHANGE hide the help texts and show the forgotten-password row, whose
                // click calls checkCount in forced mode.
                help = View.GONE;
                miss = View.VISIBLE;
                pin = getIntent().getStringExtra("pin");
                break;
            case CONFIRM:
                title = activity.getText(R.string.one_more_input_password);
                confirmText = activity.getText(R.string.set_complete);
                errorMessage = activity.getText(R.string.wrong_before_password);
                codeHint = activity.getText(R.string.retry_input_code);
                caution = View.VISIBLE;
                help = View.GONE;
                pin = getIntent().getStringExtra("pin");
                beforePassword = getIntent().getStringExtra("password");
                // beforeStatus is the mode of the step that launched this confirmation; Click puts
                // it there as that step's own status.
                beforeStatus = (PasswordStatus) getIntent().getSerializableExtra("beforeStatus");
                if (getIntent().hasExtra("before"))
                    beforeChangePassword = getIntent().getStringExtra("before");
                break;
            case ONLY_RESET:
            case RESET:
                title = activity.getText(R.string.do_input_use_wallet_password);
                confirmText = activity.getText(R.string.next);
                errorMessage = activity.getText(R.string.please_check_password_combination);
                pin = getIntent().getStringExtra("pin");
                break;
        }
        // Taps on the container reach onClick, which hides the keyboard.
        binding.container.setOnClickListener(this);
        binding.inputPasswordTitle.setText(title);
        binding.protectWalletConfirm.setText(confirmText);
        binding.inputPasswordError.setText(errorMessage);
        binding.inputPasswordSubTitle.setVisibility(help);
        binding.inputPasswordHelp.setVisibility(help);
        binding.inputPasswordMissLayout.setVisibility(miss);
        binding.protectWalletCautionLayout.setVisibility(caution);
        binding.inputPasswordEdit.setHint(codeHint);
        // Cached as a String so setConfirm can put the default message back after showing the
        // duplicate-password message.
        errorText = errorMessage.toString();
    }


    void Click() {
        binding.inputPasswordClose.setOnClickListener(view -> {
            close();
        });
        binding.protectWalletConfirm.setOnClickListener(view -> {
            if (binding.inputPasswordEdit.getText() == null)
                return;
            // An invalid entry is ignored silently; the button colour set by setConfirm already
            // shows that it is disabled.
            if (!validate)
                return;
            // In CONFIRM mode the entry must equal the first password received as the "password"
            // extra; otherwise a toast is shown and nothing is sent.
            if (status.equals(PasswordStatus.CONFIRM)) {
                if (!beforePassword.equals(binding.inputPasswordEdit.getText().toString())) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.is_not_matched_password), Toast.LENGTH_LONG);
                    return;
                }
            }
            // CHANGE verifies with type 0, which leads on to new-password entry, and CHECK uses
            // type 1, which returns the verified password to the caller.
            switch (status) {
                case CHANGE:
                    checkPassword(0, binding.inputPasswordEdit.getText().toString());
                    break;
                case CHECK:
                    checkPassword(1, binding.inputPasswordEdit.getText().toString());
                    break;
                case CONFIRM:
                    moveConfirm(binding.inputPasswordEdit.getText().toString());
                    break;
                case CREATE:
                case ONLY_RESET:
                case RESET:
                    // The next step is this activity in CONFIRM mode; the typed password becomes
                    // its beforePassword and the current mode becomes its beforeStatus.
                    Intent intent = new Intent(activity, InputPasswordActivity.class);
                    intent.putExtra("password", binding.inputPasswordEdit.getText().toString());
                    // pin is forwarded only for resets; after a CREATE step the confirm step has
                    // no pin, so modifyPassword falls back to beforeChangePassword.
                    if (status.equals(PasswordStatus.RESET) || status.equals(PasswordStatus.ONLY_RESET))
                        intent.putExtra("pin", pin);
                    if (!TextUtils.isEmpty(beforeChangePassword))
                        intent.putExtra("before", beforeChangePassword);
                    intent.putExtra("first", first);
                    intent.putExtra("beforeStatus", status);
                    intent.putExtra("status", PasswordStatus.CONFIRM);
                    intent.putExtra("specialUser", specialUser);
                    intent.putExtra("privateKey", privateKey);
                    // launcher is used here so that the confirm step's RESULT_OK also finishes
                    // this step.
                    launcher.launch(intent);
                    activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                    break;
            }
        });
        binding.inputPasswordMissLayout.setOnClickListener(view -> {
            // Forced mode with an empty code and message only shows the reset dialog with the
            // server's remaining time.
            checkCount(true, "", "");
        });
    }

    void EditText() {
        binding.inputPasswordEdit.setFilters(new InputFilter[]{CommonUtil.KoreaFilter});
        binding.inputPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // validate is reset to true on each change, so its value depends only on the
                // current text as narrowed by setConfirm.
                validate = true;
                setConfirm(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    void setConfirm(String str) {
        int colorBackground, colorText, visible;
        // Example: if the first entry was "ab12", typing "ab1" sets validate false and greys the
        // button, while "ab12" keeps it true.
        if (status.equals(PasswordStatus.CONFIRM)) if (!beforePassword.equals(str)) validate = false;
        // The duplicate check runs whenever an old password was passed in, in any mode, and
        // replaces the error text; otherwise the cached default text is restored.
        if (!TextUtils.isEmpty(beforeChangePassword) && beforeChangePassword.equals(str)) {
            validate = false;
            binding.inputPasswordError.setText(activity.getText(R.string.impossible_duplicate_password));
        } else
            binding.inputPasswordError.setText(errorText);
        // In CHECK mode any non-empty entry enables the button, because the real check happens on
        // the server.
        if (status.equals(PasswordStatus.CHECK))
            if (!TextUtils.isEmpty(str))
                validate = true;
        if (validate) {
            colorBackground = ContextCompat.getColor(activity, R.color.draroliaPrimary);
            colorText = ContextCompat.getColor(activity, R.color.draroliaFontWhite);
        } else {
            colorBackground = ContextCompat.getColor(activity, R.color.colorWhite);
            colorText = ContextCompat.getColor(activity, R.color.draroliaFontGray);
        }
        // The error label appears only for a non-empty, invalid entry outside CHANGE and CHECK. An
        // empty field never shows it, and in those two modes errors come from the server.
        if (!TextUtils.isEmpty(str) && !status.equals(PasswordStatus.CHANGE) && !status.equals(PasswordStatus.CHECK))
            visible = validate ? View.GONE : View.VISIBLE;
        else
            visible = View.GONE;
        binding.inputPasswordError.setVisibility(visible);
        binding.protectWalletConfirm.setBackgroundColor(colorBackground);
        binding.protectWalletConfirm.setTextColor(colorText);
    }


    void moveConfirm(String password) {
        int type;
        // Without beforeStatus nothing is sent, so a CONFIRM step launched without that extra
        // never submits.
        if (beforeStatus == null) return;
        // Mapping: RESET gives 0, CREATE or specialUser gives 1, ONLY_RESET gives 3, and any other
        // mode gives 2. Later checks override earlier ones: ONLY_RESET with specialUser true ends
        // as 3, and RESET with specialUser true ends as 1.
        type = beforeStatus.equals(PasswordStatus.RESET) ? 0 : 2;
        if (beforeStatus.equals(PasswordStatus.CREATE) || specialUser)
            type = 1;
        if (beforeStatus.equals(PasswordStatus.ONLY_RESET))
            type = 3;

        // A false "PIN" preference means no password is stored yet, so one is created; otherwise
        // the current one is changed, using the private key when one was passed in.
        if (!CM.get().pref.getBoolean("PIN", false))
            createPassword(password);
        else {
            if (TextUtils.isEmpty(privateKey))
                modifyPassword(type, password);
            else
                privateKeyModify(privateKey, password);
        }
    }

    void createPassword(String password) {
        RetrofitSender.getClient().pin_put_v2(password).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null)
                        return;
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);
                    // On success both flags are written before navigating, so later steps see
                    // "PIN" true and moveConfirm takes the modify path.
                    if (obj.get("result_code").equals("1")) {
                        CommonUtil.CustomToast(activity, getString(R.string.authentication_set_up_completed), Toast.LENGTH_LONG);
                        CM.get().editor.putBoolean("PIN", true);
                        CM.get().editor.putBoolean("WALLET_PASSWORD", true);
                        CM.get().editor.apply();
                        if (first)
                            doCreate();
                        else {
                            Intent i = new Intent();
                            i.putExtra("password", password);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    } else
                        CommonStatic.WalletCommonError(activity, obj.get("result_code").toString(), obj.get("error_message").toString(), "");
                } catch (IOException | JSONException e) {
                    Log.e(TAG, "Pin Create Exception" + e);
                }
            }
        });

    }

    void modifyPassword(int type, String password) {
        // The current password is the pin passed from an earlier step when there is one, and
        // otherwise the old password forwarded by retry.
        String curPassword = TextUtils.isEmpty(pin) ? beforeChangePassword : pin;
        RetrofitSender.getClient().pin_modify_v2(curPassword, password).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null)
                        return;
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);
                    // result_code is parsed as an int; a non-numeric value throws, and the catch
                    // below only logs it.
                    switch (Integer.parseInt(obj.get("result_code").toString())) {
                        // The server reports that the new password equals the current one; the
                        // step stays open for another entry.
                        case -101:
                            CommonUtil.CustomToast(activity, activity.getString(R.string.new_password_cannot_current_password), Toast.LENGTH_LONG);
                            break;
                        case 1:
                            CM.get().editor.putBoolean("WALLET_PASSWORD", true);
                            CM.get().editor.apply();
                            switch (type) {
                                case 0:
                                    // Type 0 (reset): cold-wallet users without the "NEW_WALLET"
                                    // flag go to doReset with the new password and old pin;
                                    // everyone else just finishes.
                                    if (CM.get().pref.getBoolean("COLD_WALLET", false) && !CM.get().pref.getBoolean("NEW_WALLET", false))
                                        doReset(password);
                                    else passwordComplete();
                                    break;
                                case 1:
                                    passwordComplete();
                                    break;
                                // Type 2 sends the user to wallet selection through doCreate,
                                // which also finishes this step with RESULT_OK.
                                case 2:
                                    doCreate();
                                    break;
                                case 3:
                                    passwordComplete();
                                    break;
                            }
                            CM.get().editor.putBoolean("WALLET_PASSWORD", true);
                            CM.get().editor.apply();
                            break;
                        default:
                            CommonStatic.WalletCommonError(activity, obj.get("result_code").toString(), obj.get("error_message").toString(), "");
                            break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Pin Modify Exception" + e);
                }
            }
        });
    }


    void privateKeyModify(String privateKey, String newPassword) {
        // This path sends the private key instead of the current password, so no pin is needed.
        RetrofitSender.getClient().private_change_password(privateKey, newPassword).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null)
                        return;
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);
                    String code = obj.get("result_code").toString();
                    if (code.equals("1")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.complete_reset_security_code), Toast.LENGTH_LONG);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else
                        CommonStatic.WalletCommonError(activity, code, obj.get("error_message").toString(), "");
                } catch (Exception e) {
                    Log.e(TAG, "Pin Modify Exception" + e);
                }
            }
        });
    }

    void checkPassword(int type, String password) {
        RetrofitSender.getClient().pin_check_v2(password).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null)
                        return;
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);
                    String code = obj.get("result_code").toString();
                    // Only result_code "1" counts as a correct password; any other code goes to
                    // checkCount, which looks up the attempt counters.
                    if (code.equals("1")) {
                        switch (type) {
                            case 0:
                                // Type 0 (CHANGE) moves on to new-password entry with the verified
                                // password as the old one; type 1 (CHECK) hands it back in the
                                // result intent.
                                retry(password);
                                break;
                            case 1:
                                Intent i = new Intent();
                                i.putExtra("password", password);
                                setResult(RESULT_OK, i);
                                finish();
                                break;
                        }
                    } else {
                        checkCount(false, code, obj.get("error_message").toString());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Pin Check Exception" + e);
                }
            }
        });
    }

    void checkCount(boolean force, String code, String errorMsg) {
        // The attempt counters come from the security-info endpoint, so the lock decision always
        // uses server-side counts.
        RetrofitSender.getClient().confirm_security_info().enqueue(new RetrofitCallBack<SecurityInfoModel>() {
            @Override
            protected void onSuccess(Response<SecurityInfoModel> response) {
                // With no body, forced mode falls back to the fixed timer "43200", and the
                // non-forced case shows the plain error without a time.
                if (response.body() == null) {
                    if (force)
                        showResetDialog("43200");
                    else
                        CommonStatic.WalletCommonError(activity, code, errorMsg, "");
                    return;
                }
                SecurityInfoModel model = response.body();
                if (model.result_code.equals("1")) {
                    int count = model.pin.incorrect_count;
                    if (force) {
                        showResetDialog(model.pin.incorrect_expire_time);
                    } else {
                        // Locked when the server returned -800 or the count reached incorrect_max;
                        // warned when the count exceeds 6 but is not locked. Example: max 10,
                        // count 7 gives a warning showing "7"; count 10 gives a lock.
                        boolean lock = code.equals("-800") || count >= model.pin.incorrect_max;
                        boolean incorrect = count > 6 && !lock;
                        if (lock || incorrect)
                            showErrorDialog(lock, incorrect, CommonUtil.lastDate(model.pin.incorrect_expire_time), String.valueOf(count));
                        else
                            CommonStatic.WalletCommonError(activity, code, errorMsg, CommonUtil.lastDate(model.pin.incorrect_expire_time));
                    }
                } else {
                    // A non-"1" security result uses the same fallback as a missing body.
                    if (force)
                        showResetDialog("43200");
                    else
                        CommonStatic.WalletCommonError(activity, code, errorMsg, "");
                }
            }
        });
    }

    void showResetDialog(String timer) {
        String time = CommonUtil.lastDate(timer);
        // A timer of "0" selects the wording without a remaining time; any other value is
        // formatted by CommonUtil.lastDate for display.
        boolean zero = timer.equals("0");
        // Users with the "COLD_WALLET" flag get a dialog that leads to private-key reset; others
        // only get an informational dialog.
        if (CM.get().pref.getBoolean("COLD_WALLET", false))
        {
            showWalletUser(zero, time);
        } else {
            showNonWalletUser(zero, time);
        }
    }

    void showNonWalletUser(boolean zero, String time) {
        DialogDefaultOne dialog = new DialogDefaultOne(activity);
        TextView text = dialog.findViewById(R.id.dialog_default_one_text);
        if (zero)
            text.setText(activity.getString(R.string.if_you_want_reset));
        else
            text.setText(Html.fromHtml(activity.getString(R.string.if_you_want_reset_after_time, time)));
        dialog.show();
    }

    void showWalletUser(boolean zero, String time) {
        DialogDefault dialog = new DialogDefault(activity);
        TextView confirmText = dialog.findViewById(R.id.dialog_default_first_text);
        TextView title = dialog.findViewById(R.id.dialog_default_second_text);
        TextView comment = dialog.findViewById(R.id.dialog_default_third_text);
        TextView confirm = dialog.findViewById(R.id.dialog_default_confirm);
        if (zero) {
            confirmText.setText(activity.getString(R.string.reset_wallet_password_private_key));
        } else {
            confirmText.setText(Html.fromHtml(activity.getString(R.string.reset_wallet_password_private_key_after_time, time)));
            // The button label changes only when time remains, but in both cases a click opens
            // InputPrivateKeyActivity.
            confirm.setText(activity.getString(R.string.do_reset_wallet_password));
        }
        title.setVisibility(View.GONE);
        title.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
        comment.setVisibility(View.GONE);
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The private-key screen is started directly, not through launcher, and this step
                // finishes without setting a result.
                dialog.cancel();
                Intent intent = new Intent(activity, InputPrivateKeyActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }


    void showErrorDialog(boolean lock, boolean warning, String time, String value) {
        DialogDefaultOne dialog = new DialogDefaultOne(activity);
        TextView confirm = dialog.findViewById(R.id.dialog_default_one_confirm);
        TextView title = dialog.findViewById(R.id.dialog_default_one_text);
        TextView comment = dialog.findViewById(R.id.dialog_default_one_two);
        // lock and warning are never both true from checkCount, so only one title/comment pair
        // applies.
        if (lock) {
            title.setText(activity.getString(R.string.locked_wallet));
            comment.setText(Html.fromHtml(activity.getString(R.string.count_try_fail_pin_code_reset, time)));
        }
        if (warning) {
            title.setText(activity.getString(R.string.incorrect_pin_title));
            comment.setText(Html.fromHtml(activity.getString(R.string.incorrect_pin_content_ten, value)));
        }
        // The comment line is always made visible, since either the lock or the warning text fills
        // it.
        comment.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Starts new-password entry in CREATE mode with the verified password as "before", so
     * setConfirm rejects reusing it; specialUser is forced to false for this path.
     */
    void retry(String password) {
        Intent intent = new Intent(activity, InputPasswordActivity.class);
        intent.putExtra("before", password);
        intent.putExtra("beforeStatus", status);
        intent.putExtra("status", PasswordStatus.CREATE);
        intent.putExtra("specialUser", false);
        intent.putExtra("first", first);
        intent.putExtra("privateKey", privateKey);
        launcher.launch(intent);
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Hands the new password and the old pin to ConfirmWalletActivity, then finishes with
     * RESULT_OK so earlier steps in the chain also close.
     */
    void doReset(String password) {
        Intent intent = new Intent(activity, ConfirmWalletActivity.class);
        intent.putExtra("personalType", true);
        intent.putExtra("upgrade", true);
        intent.putExtra("password", password);
        intent.putExtra("pin", pin);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens wallet selection and finishes with RESULT_OK, which closes the whole chain.
     */
    void doCreate() {
        Intent intent = new Intent(activity, SelectWalletActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Final step for flows with nothing left to do: a completion toast, then RESULT_OK to close
     * the chain.
     */
    void passwordComplete() {
        CommonUtil.CustomToast(activity, activity.getString(R.string.wallet_security_complete), Toast.LENGTH_LONG);
        setResult(RESULT_OK);
        finish();
    }


    /**
     * No result is set here, so the previous step's launcher gets no RESULT_OK and that step stays
     * open; the reverse animation matches going back.
     */
    @Override
    protected void close() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        close();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.container) {
            hideKeyboardAll();
        }
    }
}

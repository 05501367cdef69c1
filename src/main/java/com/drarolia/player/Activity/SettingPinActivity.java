/*
 * Collects a six-digit PIN on a keypad of six slots and, depending on the caller named in the
 * "type" extra, deletes the PIN on the server, checks it there, hands it straight back, or runs a
 * two-entry set-and-confirm flow that registers it. Digit keys reach NumClick, which passes the
 * key's tag to NumberClick; NumberClick appends the digit to the shared number string, updates the
 * slots, and acts once six digits are present. In the set flow, the first entry is parked in
 * numberSet by ConfirmScreen after a short loading screen, and the second entry must match it
 * before pin_put is sent. Outcomes go back to the caller through setResult: RESULT_OK, an extra
 * named "pin" holding the entered code, RESULT_CANCELED with a "retry" extra after a failed check,
 * or code 10 passed on from a child screen.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Model.SecurityInfoModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SettingPinActivity extends AppCompatActivity {

    /**
     * type selects which branch of NumberClick runs once six digits are in; each comparison
     * against it calls equals on it, so a missing "type" extra throws on the first key press.
     */
    String type, sort, address, sendCoin;
    Activity activity;
    /**
     * Digits entered so far, normally zero to six characters; starts empty and is reset by
     * NumberClear.
     */
    String number = "";
    /**
     * First entry of the set-and-confirm flow; null means the first entry has not been taken yet,
     * and onBackPressed sets it back to null.
     */
    String numberSet;
    /**
     * oldNumber and newNumber are filled one after the other by ConfirmScreen and are the two
     * values ModifyPin sends.
     */
    String oldNumber;
    String newNumber;
    /**
     * Chooses the opening prompt in SetPinStatus; a missing extra makes the screen close at once.
     */
    CommonEnum.PinStatus status;

    ImageView settingPinCloseImage;
    TextView settingPinUseText;
    TextView settingPinNumberOneText;
    ImageView settingPinNumberOneImage;
    TextView settingPinNumberTwoText;
    ImageView settingPinNumberTwoImage;
    TextView settingPinNumberThreeText;
    ImageView settingPinNumberThreeImage;
    TextView settingPinNumberFourText;
    ImageView settingPinNumberFourImage;
    TextView settingPinNumberFiveText;
    ImageView settingPinNumberFiveImage;
    TextView settingPinNumberSixText;
    ImageView settingPinNumberSixImage;
    ImageView settingPinNumberDelete;
    WebView sirenImage;
    LinearLayout settingAccountForgotPin;
    LinearLayout settingAccountForgotQuestionLayout;
    ImageView settingAccountForgotQuestionClose;
    RelativeLayout settingPinMainLayout;
    View settingPinLoading;
    TextView settingAccountPinWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pin);
        // A recreated instance is not resumed: it finishes and opens IntroActivity, so the PIN
        // state, which lives only in fields, is never assumed to have survived.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        settingPinCloseImage = findViewById(R.id.setting_pin_close_image);
        settingPinUseText = findViewById(R.id.setting_pin_use_text);
        settingPinNumberOneText = findViewById(R.id.setting_pin_number_one_text);
        settingPinNumberOneImage = findViewById(R.id.setting_pin_number_one_image);
        settingPinNumberTwoText = findViewById(R.id.setting_pin_number_two_text);
        settingPinNumberTwoImage = findViewById(R.id.setting_pin_number_two_image);
        settingPinNumberThreeText = findViewById(R.id.setting_pin_number_three_text);
        settingPinNumberThreeImage = findViewById(R.id.setting_pin_number_three_image);
        settingPinNumberFourText = findViewById(R.id.setting_pin_number_four_text);
        settingPinNumberFourImage = findViewById(R.id.setting_pin_number_four_image);
        settingPinNumberFiveText = findViewById(R.id.setting_pin_number_five_text);
        settingPinNumberFiveImage = findViewById(R.id.setting_pin_number_five_image);
        settingPinNumberSixText = findViewById(R.id.setting_pin_number_six_text);
        settingPinNumberSixImage = findViewById(R.id.setting_pin_number_six_image);
        settingPinNumberDelete = findViewById(R.id.setting_pin_number_delete);
        sirenImage = findViewById(R.id.siren_image);
        settingAccountForgotPin = findViewById(R.id.setting_account_forgot_pin);
        settingAccountForgotQuestionLayout = findViewById(R.id.setting_account_forgot_question_layout);
        settingAccountForgotQuestionClose = findViewById(R.id.setting_account_forgot_question_close);
        settingPinMainLayout = findViewById(R.id.setting_pin_main_layout);
        settingPinLoading = findViewById(R.id.setting_pin_loading);
        settingAccountPinWarning = findViewById(R.id.setting_account_pin_warning);

        // Kept as a field so the anonymous callbacks and dialogs below can use this screen as
        // their context.
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "SettingPinActivity"));
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        sort = intent.getStringExtra("sort");
        address = intent.getStringExtra("address");
        sendCoin = intent.getStringExtra("sendCoin");
        status = (CommonEnum.PinStatus) intent.getSerializableExtra("status");
        // The alert image is an HTML page from the app's assets shown in a WebView.
        sirenImage.loadUrl("file:///android_asset/html/siren.html");

        // Runs before Click so that a missing status finishes the screen before any input is
        // wired.
        SetPinStatus();

        Click();
    }

    /**
     * CREATE and RETRY both hide the forgot-PIN link and show the warning, and they differ only in
     * prompt; CONFIRM changes only the prompt and leaves the link as the layout defines it.
     */
    private void SetPinStatus(){
        if(status == null){
            finish();
            return;
        }

        switch (status) {
            case CREATE:
                settingPinUseText.setText(activity.getString(R.string.please_input_new_pin_number));
                settingAccountForgotPin.setVisibility(View.GONE);
                settingAccountPinWarning.setVisibility(View.VISIBLE);
                break;
            case RETRY:
                settingPinUseText.setText(activity.getString(R.string.please_input_pin_number));
                settingAccountForgotPin.setVisibility(View.GONE);
                settingAccountPinWarning.setVisibility(View.VISIBLE);
                break;
            case CONFIRM:
                settingPinUseText.setText(activity.getString(R.string.confirm_old_pin_number));
                break;
        }
    }

    /**
     * Reads the digit from the clicked view's tag, so every key that calls this needs a tag set,
     * or toString fails on null.
     */
    public void NumClick(View v) {
        NumberClick(v.getTag().toString());
    }

    /**
     * Wires close, delete, forgot-PIN and the help-panel close; the digit keys are wired through
     * NumClick instead.
     */
    void Click() {
        settingPinCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Closing always reports RESULT_CANCELED with no extras.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        // Mirrors NumberClick in reverse: at length n it empties slot n and unmasks slot n-1 so
        // that digit shows again. For example, with "123", slot three is emptied, slot two shows
        // its digit text again, and number becomes "12".
        settingPinNumberDelete.setOnClickListener(v -> {
            if (number.length() == 1) {
                settingPinNumberOneText.setText("");
            } else if (number.length() == 2) {
                settingPinNumberOneText.setVisibility(View.VISIBLE);
                settingPinNumberOneImage.setVisibility(View.GONE);
                settingPinNumberTwoText.setText("");
            } else if (number.length() == 3) {
                settingPinNumberTwoText.setVisibility(View.VISIBLE);
                settingPinNumberTwoImage.setVisibility(View.GONE);
                settingPinNumberThreeText.setText("");
            } else if (number.length() == 4) {
                settingPinNumberThreeText.setVisibility(View.VISIBLE);
                settingPinNumberThreeImage.setVisibility(View.GONE);
                settingPinNumberFourText.setText("");
            } else if (number.length() == 5) {
                settingPinNumberFourText.setVisibility(View.VISIBLE);
                settingPinNumberFourImage.setVisibility(View.GONE);
                settingPinNumberFiveText.setText("");
            } else if (number.length() == 6) {
                settingPinNumberFiveText.setVisibility(View.VISIBLE);
                settingPinNumberFiveImage.setVisibility(View.GONE);
                settingPinNumberSixText.setText("");
            }
            // Guards the trim so a delete on an empty entry leaves number as "" instead of
            // throwing.
            if (number.length() != 0) {
                number = number.substring(0, number.length() - 1);
            }
        });

        settingAccountForgotPin.setOnClickListener(view -> {
            // Only a cold wallet can recover the PIN on the device; any other wallet just gets a
            // toast directing the user to support.
            if (CM.get().pref.getBoolean("COLD_WALLET", false)) {
                //Cold wallet - ask private key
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
                        // Request code 1; the private-key screen's result returns through
                        // onActivityResult, which does not check the request code.
                        startActivityForResult(new Intent(activity, InputPrivateKeyActivity.class),1);
                        dialogDefault.cancel();
                    }
                });
                dialogDefault.show();

            } else {
                CommonUtil.CustomToast(activity, activity.getString(R.string.new_personal_wallet_contact_us),Toast.LENGTH_LONG);
            }
        });

        settingAccountForgotQuestionClose.setOnClickListener(view -> settingAccountForgotQuestionLayout.setVisibility(View.GONE));
    }

    /**
     * Entering a digit while number has length k masks slot k, swapping its text for the image,
     * and shows the new digit as text in slot k+1. So only the latest digit is readable. For
     * example, with "12" entered, pressing 3 hides slot two's text behind its image, puts "3" in
     * slot three, and number becomes "123".
     */
    void NumberClick(String num) {
        if (number.length() == 0) {
            settingPinNumberOneText.setText(num);
        } else if (number.length() == 1) {
            settingPinNumberOneImage.setVisibility(View.VISIBLE);
            settingPinNumberOneText.setVisibility(View.GONE);
            settingPinNumberTwoText.setText(num);
        } else if (number.length() == 2) {
            settingPinNumberTwoImage.setVisibility(View.VISIBLE);
            settingPinNumberTwoText.setVisibility(View.GONE);
            settingPinNumberThreeText.setText(num);
        } else if (number.length() == 3) {
            settingPinNumberThreeImage.setVisibility(View.VISIBLE);
            settingPinNumberThreeText.setVisibility(View.GONE);
            settingPinNumberFourText.setText(num);
        } else if (number.length() == 4) {
            settingPinNumberFourImage.setVisibility(View.VISIBLE);
            settingPinNumberFourText.setVisibility(View.GONE);
            settingPinNumberFiveText.setText(num);
        } else if (number.length() == 5) {
            settingPinNumberFiveImage.setVisibility(View.VISIBLE);
            settingPinNumberFiveText.setVisibility(View.GONE);
            settingPinNumberSixText.setText(num);
        }
        // The branches below test the length after appending, so each one fires on exactly the
        // sixth digit. Which branch runs depends on type and then on numberSet.
        number += num;

        // Disabling sends the six digits to pin_delete and clears the local PIN flag only when the
        // server answers with code "1".
        if (type.equals("SettingPinDisableActivity") && number.length() == 6) {
            try {
                JSONObject json = new JSONObject();
                json.put("pin_number", number);
                RetrofitSender.getClient().pin_delete(number).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        // On any failure the six digits stay entered; a further digit reaches the
                        // over-length branch at the end, which trims back to six and warns, so the
                        // user must delete first.
                        if (response.body() == null) return;
                        ResponseBody result = response.body();
                        try {
                            String str = result.string();
                            JSONObject jsonObject = new JSONObject(str);

                            if (jsonObject.get("result_code").equals("1")) {
                                CommonUtil.CustomToast(activity, getString(R.string.authentication_deleted),Toast.LENGTH_LONG);
                                // The "PIN" preference is the local record of whether a PIN is
                                // set; pin_put sets it to true below.
                                CM.get().editor.putBoolean("PIN", false);
                                CM.get().editor.apply();
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else if (jsonObject.get("result_code").equals("-206")) {
                                CommonUtil.CustomToast(activity, getString(R.string.entered_wrong_security_code),Toast.LENGTH_LONG);
                            } else {
                                CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(),Toast.LENGTH_LONG);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((type.equals("TokenTransferConfirmActivity") || type.equals("ConfirmWalletActivity") || type.equals("LoadWalletActivity") ||
                type.equals("WalletConfirmActivity") || type.equals("CheckWalletActivity") || type.equals("MainProfileFragment") || type.equals("SettingSecurityActivity") ||
                type.equals("ViewPrivateKey")) && number.length() == 6) {
            // These callers only need the PIN verified, and on success the PIN is handed back in
            // the "pin" extra for them to use.
            RetrofitSender.getClient().pin_check(number).enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    try {
                        if (response.body() == null) return;
                        ResponseBody result = response.body();
                        String str = result.string();
                        JSONObject jsonObject = new JSONObject(str);
                        String result_code = jsonObject.get("result_code").toString();

                        if (result_code.equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("pin", number);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            // After the error is shown, CheckIncorrectCount(true) fetches the
                            // failure count and then closes the screen with a retry result.
                            CommonStatic.WalletCommonError(activity, result_code, jsonObject.get("error_message").toString(),"");
                            CheckIncorrectCount(true);
                        }
                    } catch (Exception e) {
                        Log.e("DraroliaLog", "Pin Check Exception" + e);
                    }
                }
            });
        } else if (type.equals("InputPrivateKeyActivity") && number.length() == 6) {
            // For the private-key flow, the PIN is returned without any server call, since that
            // caller does the checking.
            Intent intent = new Intent();
            intent.putExtra("pin", number);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (number.length() == 6 && numberSet == null) {
            // no numberSet
            if(type.equals("InputPrivateKeyActivity")){
                Intent intent = new Intent();
                intent.putExtra("pin", number);
                setResult(Activity.RESULT_OK, intent);
            } else{
                // The first full entry hides the keypad behind the loading view, and after 500 ms
                // ConfirmScreen stores the entry and asks for it again. The Handler posts to the
                // looper of the thread that created it, which is the UI thread here.
                settingPinMainLayout.setVisibility(View.GONE);
                settingPinLoading.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(this::ConfirmScreen, 500);
            }
        } else if (number.length() == 6) {
            //same numberSet
            if (numberSet.equals(number)) {
                try {
                    // Both entries agree, so the PIN is registered with pin_put; only code "1"
                    // closes the screen, and every other code shows a message and leaves the entry
                    // in place.
                    RetrofitSender.getClient().pin_put(number).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null) return;
                                ResponseBody result = response.body();
                                String str = result.string();
                                JSONObject jsonObject = new JSONObject(str);

                                if (jsonObject.get("result_code").equals("1")) {
                                    CommonUtil.CustomToast(activity, getString(R.string.authentication_set_up_completed),Toast.LENGTH_LONG);
                                    CM.get().editor.putBoolean("PIN", true);
                                    CM.get().editor.apply();
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else if (jsonObject.get("result_code").equals("-101")) {
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.entered_wrong_security_code),Toast.LENGTH_LONG);
                                } else if (jsonObject.get("result_code").equals("-200")) {
                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(),Toast.LENGTH_LONG);
                                } else if (jsonObject.get("result_code").equals("-308")) {
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_find_info),Toast.LENGTH_LONG);
                                } else if (jsonObject.get("result_code").equals("-500")) {
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_find_info),Toast.LENGTH_LONG);
                                } else if (jsonObject.get("result_code").equals("700")) {
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.failed_server_accept),Toast.LENGTH_LONG);
                                } else if (jsonObject.get("result_code").equals("701")) {
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.do_not_confirm_coin),Toast.LENGTH_LONG);
                                } else {
                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(),Toast.LENGTH_LONG);
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //different numberSet
                CommonUtil.CustomToast(activity, getString(R.string.entered_wrong_security_code),Toast.LENGTH_LONG);
                // numberSet is kept, so the next six digits are compared against the same first
                // entry again.
                NumberClear();
            }
        } else if (number.length() > 6) {
            // Reached only when a digit arrives while six are already held and no branch above
            // closed or cleared the screen; the extra digit is dropped.
            number = number.substring(0, 6);
            CommonUtil.CustomToast(activity, getString(R.string.entered_security_six_code),Toast.LENGTH_LONG);
        }
    }

    /**
     * Sends oldNumber and newNumber to pin_modify. The keypad is shown again before the result is
     * examined, so it returns in both outcomes.
     */
    void ModifyPin() {
        RetrofitSender.getClient().pin_modify(oldNumber, newNumber).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;
                    ResponseBody result = response.body();
                    String str = result.string();
                    JSONObject jsonObject = new JSONObject(str);
                    String result_code = jsonObject.get("result_code").toString();
                    settingPinMainLayout.setVisibility(View.VISIBLE);
                    settingPinLoading.setVisibility(View.GONE);
                    if (result_code.equals("1")) {
                        CommonUtil.CustomToast(activity, getString(R.string.complete_modify_pin),Toast.LENGTH_LONG);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        CommonStatic.WalletCommonError(activity, result_code, jsonObject.get("error_message").toString(),"");
                        // Only the new PIN is dropped; oldNumber stays, so the user re-enters just
                        // the new one before another modify call.
                        newNumber = null;
                        settingPinUseText.setText(activity.getString(R.string.please_input_new_pin_number));
                        NumberClear();
                    }
                } catch (Exception e) {
                    Log.e("DraroliaLog", "Pin Modify Exception" + e);
                }
            }
        });
    }

    /**
     * Moves the flow from first entry to confirmation: it restores the keypad hidden by the 500 ms
     * loading step, sets the prompt, and saves the entry.
     */
    void ConfirmScreen() {
        settingPinMainLayout.setVisibility(View.VISIBLE);
        settingPinLoading.setVisibility(View.GONE);
        settingPinUseText.setText(R.string.before_input_pin_number_check);

        if (type.equals("SettingSecurityActivity")) {
            settingPinUseText.setText(activity.getString(R.string.please_input_new_pin_number));
            settingAccountForgotPin.setVisibility(View.GONE);
            settingAccountPinWarning.setVisibility(View.VISIBLE);
        }

        // Has to happen before NumberClear, which empties number.
        numberSet = number;

        // The first call fills oldNumber; a later call, possible once onBackPressed has reset
        // numberSet, fills newNumber. For example, entering "111111" sets oldNumber to "111111";
        // after going back and entering "222222", newNumber becomes "222222".
        if (oldNumber == null) {
            oldNumber = numberSet;
        } else if (newNumber == null) {
            if(type.equals("SettingSecurityActivity")){
                settingPinUseText.setText(R.string.before_input_pin_number_check);
            } else {
                settingPinUseText.setText(R.string.check_security_number_set);
            }
            newNumber = numberSet;
        }

        NumberClear();
    }

    /**
     * Returns the screen to an empty entry: number becomes "" and all six slots show empty,
     * unmasked text.
     */
    void NumberClear() {
        number = "";
        settingPinNumberOneImage.setVisibility(View.GONE);
        settingPinNumberOneText.setVisibility(View.VISIBLE);
        settingPinNumberOneText.setText("");
        settingPinNumberTwoImage.setVisibility(View.GONE);
        settingPinNumberTwoText.setVisibility(View.VISIBLE);
        settingPinNumberTwoText.setText("");
        settingPinNumberThreeImage.setVisibility(View.GONE);
        settingPinNumberThreeText.setVisibility(View.VISIBLE);
        settingPinNumberThreeText.setText("");
        settingPinNumberFourImage.setVisibility(View.GONE);
        settingPinNumberFourText.setVisibility(View.VISIBLE);
        settingPinNumberFourText.setText("");
        settingPinNumberFiveImage.setVisibility(View.GONE);
        settingPinNumberFiveText.setVisibility(View.VISIBLE);
        settingPinNumberFiveText.setText("");
        settingPinNumberSixImage.setVisibility(View.GONE);
        settingPinNumberSixText.setVisibility(View.VISIBLE);
        settingPinNumberSixText.setText("");
    }

    /**
     * isIntent chooses the follow-up in MoveIncorrect, closing with a retry result or just
     * clearing the keypad; the shown caller passes true.
     */
    void CheckIncorrectCount(boolean isIntent) {
        // 보안 고지 확인 & 보안코드 틀렸을 때 - incorrect 카운트 호출
        RetrofitSender.getClient().confirm_security_info().enqueue(new RetrofitCallBack<SecurityInfoModel>() {
            @Override
            protected void onSuccess(Response<SecurityInfoModel> response) {
                if (response.body() == null) return;

                SecurityInfoModel body = response.body();
                String result_code = body.result_code;
                if (result_code.equals("1")) {
                    int incorrectCount = body.pin.incorrect_count;
                    // Only more than six failures cause the dialog with the count; the follow-up
                    // then waits for its confirm button, and any lower count moves on at once.
                    if (incorrectCount > 6) {
                        DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
                        TextView dialogDefaultOneConfirm = dialogDefaultOne.findViewById(R.id.dialog_default_one_confirm);
                        TextView dialogDefaultOneText = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                        TextView dialogDefaultOneTwo = dialogDefaultOne.findViewById(R.id.dialog_default_one_two);

                        dialogDefaultOneText.setText(activity.getString(R.string.incorrect_pin_title));
                        // The string resource is HTML-formatted and takes the failure count as its
                        // argument.
                        dialogDefaultOneTwo.setText(Html.fromHtml(activity.getString(R.string.incorrect_pin_content_ten, String.valueOf(incorrectCount))));
                        dialogDefaultOneTwo.setVisibility(View.VISIBLE);
                        dialogDefaultOneConfirm.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                MoveIncorrect(isIntent);
                                dialogDefaultOne.cancel();
                            }
                        });
                        dialogDefaultOne.show();
                    } else {
                        MoveIncorrect(isIntent);
                    }
                } else {
                    // A failed lookup still runs the follow-up, so the screen never stays stuck
                    // after a wrong PIN.
                    CommonStatic.WalletCommonError(activity, result_code, body.error_message,"");
                    MoveIncorrect(isIntent);
                }
            }
        });
    }

    /**
     * The "retry" extra set to "PIN" tells the caller the check failed, as opposed to a plain
     * close, which sends no extras.
     */
    void MoveIncorrect(boolean isIntent) {
        if (isIntent) {
            Intent intent = new Intent();
            intent.putExtra("retry", "PIN");
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } else {
            NumberClear();
        }
    }

    @Override
    public void onBackPressed() {
        // During confirmation, back returns to the first-entry step instead of leaving the screen.
        if (numberSet != null) {
            numberSet = null;
            settingPinUseText.setText(R.string.enter_digit_security_number);
            NumberClear();
        } else {
            super.onBackPressed();
        }
        // Runs in both paths, so leaving by back always reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK from a child screen, such as the private-key screen started by the forgot-PIN
        // dialog, closes this screen with OK too; code 10 is passed on unchanged, and any other
        // result leaves this screen open.
        if(resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        } else if(resultCode == 10){
            setResult(10);
            finish();
        }
    }
}

/*
 * Asks for the PIN in a bottom sheet fragment and reports the outcome through
 * SecurityListener.checkResult. Typed text is mirrored into pinCode. Confirming opens the OTP
 * sheet when the OTP preference is set, and otherwise sends the PIN to pin_check_v2. A rejected
 * PIN leads to confirm_security_info, whose counters choose between a lock message, a warning and
 * the common wallet error; the forgot link uses the same call to show a reset message. buyClose
 * marks that a result was already reported, so a later dismiss or cancel does not report "-1".
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Activity.InputPrivateKeyActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Listener.OTPListener;
import com.drarolia.player.Listener.SecurityListener;
import com.drarolia.player.Model.SecurityInfoModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.BottomSheetPinBinding;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class DialogBottomSheetPin extends BottomSheetDialogFragment {

    Activity activity;
    /**
     * pinCode stays null until the first edit; the confirm handler treats that the same as an
     * empty field.
     */
    String pinCode,pId;
    SecurityListener securityListener;
    BottomSheetPinBinding binding;
    /**
     * Set just before a result is reported, so the dismiss() and onCancel() overrides do not add a
     * second, cancelling result.
     */
    boolean buyClose;

    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public DialogBottomSheetPin() {
    }

    public DialogBottomSheetPin(Activity activity,String pId, SecurityListener securityListener){
        this.activity = activity;
        this.pId = pId;
        this.securityListener = securityListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_pin, container, false);
        // ADJUST_RESIZE makes the window shrink for the soft keyboard instead of being covered by
        // it.
        if(getDialog() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // binding must already be assigned here, because setFullDialog runs first and then
        // EditText() and Click() attach listeners to its views.
        setFullDialog();
        EditText();
        Click();
        return binding.getRoot();
    }

    void setFullDialog(){
        if(getDialog() == null){
            return;
        }
        CommonStatic.dialogBottomExpanded(getDialog(),VideoFragment.screenHorizontal);
    }

    void Click(){
        binding.close.setOnClickListener(v-> { dismiss(); });
        binding.pinConfirm.setOnClickListener(v->{
            // TextUtils.isEmpty covers both null (nothing typed yet) and a cleared field, so
            // nothing is sent or opened then.
            if(TextUtils.isEmpty(pinCode)){ return; }
            // With the OTP preference on, the PIN is not checked here; it is reported later
            // together with the code from the OTP sheet.
            if(CM.get().pref.getBoolean("OTP",false)){
                moveOTP();
            }else{
                pinCheck();
            }

        });
        binding.pinForgotLayout.setOnClickListener(v->{
           checkCount(true,"",""); /*PIN 잊었어요 클릭*/
        });
    }

    void EditText(){
        binding.pinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps pinCode equal to the whole field text after every edit, so the confirm
                // handler reads it without touching the view.
                pinCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void pinCheck(){
        // The body is read once as a string and parsed as JSON. An unreadable body or a missing
        // result_code or error_message key throws, and that ends in checkFail().
        RetrofitSender.getClient().pin_check_v2(pinCode).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try{
                    if(response.body() == null){
                        checkFail();
                        return;
                    }
                    String resultStr =  response.body().string();
                    JSONObject jsonObject = new JSONObject(resultStr);
                    String resultCode = jsonObject.get("result_code").toString();

                    if(resultCode.equals("1")) { /*정상 입력*/
                        // buyClose is set before checkResult and dismiss(), so the dismiss
                        // override does not follow the success with a "-1" result.
                        buyClose = true;
                        securityListener.checkResult(true,pinCode,"");
                        dismiss();
                    }else{
                        // Any other code keeps the sheet open and fetches the attempt counters
                        // before choosing which message to show.
                        checkCount(false,
                                resultCode,
                                jsonObject.get("error_message").toString());
                    }
                }catch (Exception ignored){
                    checkFail();
                }
            }
        });
    }

    void moveOTP(){
        // The OTP callback also finishes this PIN sheet: it marks buyClose, reports the PIN with
        // the OTP and dismisses. Closing the OTP sheet without a code leaves this sheet open.
        DialogBottomSheetOTP dialogBottomSheetOTP = new DialogBottomSheetOTP(activity, pinCode, new OTPListener() {
            @Override
            public void getOTP(String otp) {
                buyClose = true;
                securityListener.checkResult(true,pinCode,otp);
                dismiss();
            }
        });

        // Shown through MainActivity's static fragmentManager rather than this fragment's own, so
        // that field must be set when this runs.
        dialogBottomSheetOTP.show(MainActivity.fragmentManager, "bottomSheetOTP");
    }

    /**
     * With pinForgot true the call only serves the reset message, and a missing body or a
     * result_code other than "1" is silently dropped. For a rejected PIN, those same cases end in
     * checkFail().
     */
    void checkCount(boolean pinForgot, String resultCode,String errorMessage){
        RetrofitSender.getClient().confirm_security_info().enqueue(new RetrofitCallBack<SecurityInfoModel>() {
            @Override
            protected void onSuccess(Response<SecurityInfoModel> response) {
                if(response.body() == null){
                    if(!pinForgot) checkFail();
                   return;
                }
                SecurityInfoModel securityInfo = response.body();
                if(!securityInfo.result_code.equals("1")){
                    if(!pinForgot) checkFail();
                    return;
                }
                if(pinForgot) {
                    showResetDialog(securityInfo.pin.incorrect_expire_time);
                    return;
                }
                int incorrectCount = securityInfo.pin.incorrect_count;
                boolean locked= false;
                boolean warning = false;
                // Example with incorrect_max 10: a count of 10, or server code -800 at any count,
                // locks; a count of 7 to 9 warns; 6 or fewer goes on to WalletCommonError with the
                // server's code and message.
                if(resultCode.equals("-800") || incorrectCount >= securityInfo.pin.incorrect_max){ /*초과*/
                    locked = true;
                }
                if(incorrectCount > 6 && !locked){
                    warning = true;
                }
                if(locked || warning){
                    showErrorDialog(locked,warning,CommonUtil.lastDate(securityInfo.pin.incorrect_expire_time),String.valueOf(incorrectCount));
                    return;
                }
                CommonStatic.WalletCommonError(activity, resultCode, errorMessage, CommonUtil.lastDate(securityInfo.pin.incorrect_expire_time));
            }
        });

    }

    void showResetDialog(String resetDate){
        String date= CommonUtil.lastDate(resetDate);
        boolean noExpireTime = false;
        // An expiry of "0" selects the message without a time; any other value appears as the date
        // formatted by CommonUtil.lastDate.
        if(resetDate.equals("0"))
            noExpireTime = true;
       if(CM.get().pref.getBoolean("COLD_WALLET",false)){ /*유저가 cold wallet 소유 시 진입*/
          showWalletUser(noExpireTime,date);
       }else{ /*유저가 cold wallet 미소유 시 진입*/
           showNonWalletUser(noExpireTime,date);
       }
    }

    void showNonWalletUser(boolean noExpireTime, String date){
        DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
        TextView defaultOneText = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
        if(noExpireTime){
            defaultOneText.setText(activity.getString(R.string.if_you_want_reset));
        }else{
            defaultOneText.setText(Html.fromHtml(activity.getString(R.string.if_you_want_reset_after_time,date)));
        }
        dialogDefaultOne.show();
    }

    void showWalletUser(boolean noExpireTime,String date){
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView defaultFirstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView defaultSecondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView defaultThirdText = dialogDefault.findViewById(R.id.dialog_default_third_text);
        TextView defaultConfirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

        if(noExpireTime){
            defaultFirstText.setText(activity.getString(R.string.reset_wallet_password_private_key));
        }else{
            defaultFirstText.setText(Html.fromHtml(activity.getString(R.string.reset_wallet_password_private_key_after_time,date)));
            // The confirm label changes only when a reset time exists; without one the dialog
            // keeps its layout's label.
            defaultConfirm.setText(activity.getString(R.string.do_reset_wallet_password));
        }
        // Only the first text is shown; the second and third lines are hidden.
        defaultSecondText.setVisibility(View.GONE);
        defaultSecondText.setTextColor(ContextCompat.getColor(activity,R.color.draroliaPrimary));
        defaultThirdText.setVisibility(View.GONE);
        defaultConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogDefault.cancel();
                // The fragment's own startActivity opens the private-key input screen once the
                // dialog has been cancelled.
                startActivity(new Intent(activity, InputPrivateKeyActivity.class));
            }
        });
        dialogDefault.show();
    }

    void showErrorDialog(boolean locked,boolean warning,String date, String count){
        DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
        TextView oneText = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
        TextView oneConfirm = dialogDefaultOne.findViewById(R.id.dialog_default_one_confirm);
        TextView oneTwo = dialogDefaultOne.findViewById(R.id.dialog_default_one_two);
        // checkCount never passes locked and warning together, so at most one branch fills the
        // texts; the second line is made visible in either case.
        if(locked){
            oneText.setText(activity.getString(R.string.locked_wallet));
            oneTwo.setText(Html.fromHtml(activity.getString(R.string.count_try_fail_pin_code_reset,date)));
        }
        if(warning) {
            oneText.setText(activity.getString(R.string.incorrect_pin_title));
            oneTwo.setText(Html.fromHtml(activity.getString(R.string.incorrect_pin_content_ten, count)));
        }
        oneTwo.setVisibility(View.VISIBLE);
        oneConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogDefaultOne.cancel();
            }
        });
        dialogDefaultOne.show();
    }

    void checkFail(){
        // buyClose is set first, so the one false result here carries an empty code rather than
        // the "-1" the dismiss override would add.
        buyClose = true;
       CommonUtil.CustomToast(activity,activity.getString(R.string.wrong_security_code), Toast.LENGTH_LONG);
        securityListener.checkResult(false,"","");
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(!buyClose){
            securityListener.checkResult(false,"-1","");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if(!buyClose){
            securityListener.checkResult(false,"-1","");
        }
    }
}

/*
 * Collects a one-time code in a bottom sheet fragment and reports it through OTPListener.getOTP.
 * onCreateView inflates the data-bound layout, then passes the dialog to the shared expand helper
 * and wires the close and confirm buttons.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Listener.OTPListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.databinding.BottomSheetOtpBinding;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialogBottomSheetOTP extends BottomSheetDialogFragment {
    Activity activity;
    OTPListener otpListener;
    BottomSheetOtpBinding binding;
    String pinCode;
    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public DialogBottomSheetOTP() {
    }

    public DialogBottomSheetOTP(Activity activity, String pinCode,OTPListener otpListener){
        this.activity = activity;
        this.otpListener = otpListener;
        this.pinCode = pinCode;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_otp, container, false);

        setFullDialog();
        Click();
        return binding.getRoot();
    }

    void setFullDialog(){
        // getDialog() is null when the fragment is not hosted as a dialog, so there is nothing to
        // hand to the helper then.
        if(getDialog() == null){
            return;
        }
        // The dialog and the VideoFragment.screenHorizontal flag both go to
        // CommonStatic.dialogBottomExpanded.
        CommonStatic.dialogBottomExpanded(getDialog(),VideoFragment.screenHorizontal);
    }

    void Click(){
        binding.close.setOnClickListener(v-> { dismiss(); });
        binding.otpConfirm.setOnClickListener(v->{
            // Only input of exactly six characters is accepted. "12345" leaves the sheet open with
            // no callback, while "123456" goes to the listener before dismiss() closes the sheet.
            if(TextUtils.isEmpty(binding.otpEdit.getText().toString())){ return; }
            if(binding.otpEdit.getText().toString().length() != 6){ return; }
            otpListener.getOTP(binding.otpEdit.getText().toString());
            dismiss();
        });
    }

}

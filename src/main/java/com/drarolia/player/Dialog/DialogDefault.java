/*
 * Builds an untitled dialog with a transparent window background around the DialogDefault layout.
 * Its binding is public, so callers set the text and wire the other buttons. Only the cancel
 * button is wired here.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.drarolia.player.databinding.DialogDefaultBinding;

public class DialogDefault extends Dialog {
    private final Activity mActivity;
    public DialogDefaultBinding binding;

    public DialogDefault(@NonNull Context context) {
        super(context);
        mActivity = (Activity) context;

        // requestWindowFeature must come before setContentView; otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogDefaultBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        setContentView(view);

        // 취소
        binding.dialogDefaultCancel.setOnClickListener(v -> cancel());
    }
    @Override
    public void show() {
        if(!mActivity.isFinishing()) {
            super.show();
        }
    }
}

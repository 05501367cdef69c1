/*
 * Shows the dialog_default_not_close layout in an untitled, transparent dialog that the user
 * cannot dismiss.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

import com.drarolia.player.R;

public class DialogDefaultNotClose extends Dialog {
    Activity activity;

    public DialogDefaultNotClose(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_default_not_close);

        // Back presses and outside taps are ignored, so only a dismiss() or cancel() call from
        // code closes the dialog.
        setCancelable(false);
    }
    @Override
    public void show() {
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

/*
 * Shows a non-cancelable upload dialog on a transparent window background. It has no dismiss
 * control of its own, so the caller must dismiss it, and show() does nothing once the owning
 * activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.drarolia.player.R;

public class DialogUpload extends Dialog {
    Activity activity;

    public DialogUpload(Context context) {
        super(context);
        activity = (Activity) context;
        setContentView(R.layout.dialog_upload);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

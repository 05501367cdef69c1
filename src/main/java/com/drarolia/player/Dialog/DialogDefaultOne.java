/*
 * A single-button, untitled dialog with a transparent background. Its confirm button cancels it.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarolia.player.R;

public class DialogDefaultOne extends Dialog {
    Activity activity;
    TextView dialogDefaultOneConfirm;

    public DialogDefaultOne(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_default_one);

        // 확인
        dialogDefaultOneConfirm = findViewById(R.id.dialog_default_one_confirm);
        // cancel() is used rather than dismiss(), so an OnCancelListener set by the caller also
        // runs.
        dialogDefaultOneConfirm.setOnClickListener(view -> cancel());

    }
    @Override
    public void show() {
        // Does nothing once the activity is finishing, so no window is added for it.
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

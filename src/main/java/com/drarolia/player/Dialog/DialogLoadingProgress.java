/*
 * Shows a full-screen-agnostic loading indicator from dialog_loading_progress with no title bar
 * and a transparent background. It cannot be dismissed by the user, and show() does nothing while
 * the owning activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.drarolia.player.R;

public class DialogLoadingProgress extends Dialog{

    Activity activity;

    public DialogLoadingProgress(Context context) {
        super(context);

        activity = (Activity) context;

        /** 타이틀 제거 및 투명 배경 **/
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /** 레이아웃 지정 **/
        setContentView(R.layout.dialog_loading_progress);

        // Back presses and outside touches no longer close it, so whoever shows it must call
        // dismiss() or cancel() when the work ends, or it stays on screen.
        setCancelable(false);
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

/*
 * Builds a one-button notice dialog with no title bar and a transparent window, so only the
 * dialog_default_one2 layout's own shape is drawn. The constructor inflates the layout and wires
 * the confirm view to close it. show() displays it only while the owning activity is not
 * finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.drarolia.player.R;

public class DialogDefaultOne2 extends Dialog {

    Activity activity;
    TextView dialogDefaultOne2Confirm;

    public DialogDefaultOne2(Context context) {
        super(context);

        // The cast means the context must be an Activity; any other Context type throws
        // ClassCastException here, before the window is set up.
        activity = (Activity) context;

        /** 타이틀 제거 및 투명 배경 **/
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /** 레이아웃 지정 **/
        setContentView(R.layout.dialog_default_one2);

        dialogDefaultOne2Confirm = findViewById(R.id.dialog_default_one2_confirm);
        dialogDefaultOne2Confirm.setOnClickListener(v -> cancel());
    }

    @Override
    public void show() {
        // Showing a dialog for an activity that is already finishing can fail in the window
        // manager, so in that case the call does nothing and the dialog stays hidden.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

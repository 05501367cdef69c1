/*
 * Shows the dialog_default_check_box layout in an untitled dialog with a transparent background.
 * Only the cancel button gets a handler here. The check box row and the confirm button are left to
 * code that holds the instance.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarolia.player.R;

//체크박스를 사용하는 커스텀 다이얼로그
public class DialogDefaultCheckBox extends Dialog {
    Activity activity;
    /**
     * These views are package-private, so code in the same package can attach listeners and toggle
     * the check box image.
     */
    LinearLayout check_box_layout;
    ImageView checkbox;
    TextView cancel;
    TextView confirm;

    public DialogDefaultCheckBox(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves only the layout's own drawing visible around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_default_check_box);

        check_box_layout = findViewById(R.id.check_box_layout);
        checkbox = findViewById(R.id.checkbox);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);

        // 취소
        cancel.setOnClickListener(view -> cancel());
    }
    @Override
    public void show() {
        // Does nothing once the activity is finishing, so no window is added for it.
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

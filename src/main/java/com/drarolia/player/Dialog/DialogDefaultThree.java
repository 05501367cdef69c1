/*
 * Builds a three-option dialog (edit, delete, cancel) with no title bar and a transparent window
 * background. Only the cancel view gets a listener in this class. The edit and delete views are
 * package-private fields, so code in the same package can attach its own handlers after
 * construction. show() displays it only while the owning activity is not finishing.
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

public class DialogDefaultThree extends Dialog{

    Activity activity;
    TextView defaultThreeEdit, defaultThreeDelete, defaultThreeCancel;

    public DialogDefaultThree(Context context) {
        super(context);

        activity = (Activity) context;

        /** 타이틀 제거 및 투명 배경 **/
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /** 레이아웃 지정 **/
        setContentView(R.layout.dialog_default_three);

        // All three lookups must run after setContentView, because findViewById searches the
        // inflated dialog_default_three layout and would return null before it.
        defaultThreeCancel = findViewById(R.id.default_three_cancel);
        defaultThreeEdit = findViewById(R.id.default_three_edit);
        defaultThreeDelete = findViewById(R.id.default_three_delete);

        defaultThreeCancel.setOnClickListener(v -> cancel());
    }

    @Override
    public void show() {
        // If the activity is finishing, nothing is shown, and listeners attached by callers never
        // fire.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

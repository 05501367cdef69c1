/*
 * Bottom-sheet dialog whose only control, the confirm text in its layout, cancels it; show() is
 * skipped when the owning activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBottomSheetBirth extends BottomSheetDialog {

    TextView sheetBirthConfirmText;

    Activity activity;

    public DialogBottomSheetBirth(@NonNull Context context) {
        super(context);
        activity = (Activity)context;
        setContentView(R.layout.bottom_sheet_birth);

        sheetBirthConfirmText = findViewById(R.id.sheet_birth_confirm_text);

        sheetBirthConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() runs any cancel listener before the dialog is dismissed.
                cancel();
            }
        });

    }

    @Override
    public void show() {
        if(activity.isFinishing())
            return;

        super.show();
    }
}

/*
 * Asks for a limit count in a text field and reports it through CountListener when the user
 * confirms. A TextWatcher copies every edit into limitCount, and the confirm handler reads that
 * field, falls back to "100" when it is null or empty, and then dismisses. The close icon cancels
 * without calling the listener. The text is passed on exactly as entered, with no parsing here.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarolia.player.Listener.CountListener;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBottomSheetLimitCount extends BottomSheetDialog {
    Activity activity;

    ImageView close;
    EditText countEdit;
    TextView confirm;

    /**
     * Stays null until the first edit, then mirrors the field's full text.
     */
    String limitCount;
    CountListener countListener;

    public DialogBottomSheetLimitCount(Context context, CountListener countListener) {
        super(context);
        activity = (Activity) context;
        this.countListener = countListener;

        setContentView(R.layout.bottom_sheet_limit_count);

        close = findViewById(R.id.close);
        countEdit = findViewById(R.id.count_edit);
        confirm = findViewById(R.id.confirm);

        editText();
        click();
    }

    void click() {
        // cancel() closes the sheet without notifying countListener.
        close.setOnClickListener(v -> cancel());

        confirm.setOnClickListener(v -> {
            // Falls back to 100 when nothing was entered
            if (TextUtils.isEmpty(limitCount)) {
                limitCount = "100";
            }
            // Example: if the user types 25 and then clears the field, limitCount is empty, so 100
            // is sent instead.
            countListener.countListener(limitCount);
            dismiss();
        });
    }

    void editText() {
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included, so limitCount always holds the whole
                // current text and not only the changed part.
                limitCount = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void show() {
        // Skips showing while the activity is finishing, which avoids a window token error.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

/*
 * Binds a non-cancelable upload-confirmation layout with no title bar and a transparent
 * background. Its three text views are found but get no text or listeners here, so the layout's
 * own content shows and the caller must dismiss the dialog; show() is skipped while the activity
 * is finishing.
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

public class DialogUploadConfirm extends Dialog {
    Activity activity;

    TextView dialogUploadConfirmText;
    TextView dialogUploadConfirmButton;
    TextView dialogUploadTextOne;


    public DialogUploadConfirm(Context context){
        super(context);
        activity = (Activity) context;
        // The title feature is requested before setContentView, as the platform requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_upload_confirm);
        // Back presses and outside taps do not close this dialog.
        setCancelable(false);

        dialogUploadConfirmText = findViewById(R.id.dialog_upload_confirm_text);
        dialogUploadConfirmButton = findViewById(R.id.dialog_upload_confirm_button);
        dialogUploadTextOne = findViewById(R.id.dialog_upload_text_one);

    }


    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

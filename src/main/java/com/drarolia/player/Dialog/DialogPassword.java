/*
 * Asks for a room password and reports the result through a DataBooleanListener. Cancel reports an
 * empty string with false, and confirm reports the typed text with true once it is at least six
 * characters long. A TextWatcher recolors the confirm button on every edit to signal whether the
 * six-character rule is met, while the confirm handler enforces the same rule and shows a toast
 * for shorter input.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drarolia.player.Listener.DataBooleanListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonUtil;
import com.google.android.material.textfield.TextInputEditText;

public class DialogPassword extends Dialog {
    Activity activity;
    DataBooleanListener dataListener;

    TextView title;
    TextView content;
    TextInputEditText passwordEdit;
    TextView helpText;
    TextView cancel;
    TextView confirm;

    public DialogPassword(Context context, DataBooleanListener listener) {
        super(context);

        // The context must be an Activity, because it is cast here and used for strings, colors,
        // toasts and the finishing check.
        activity = (Activity) context;
        dataListener = listener;

        // requestWindowFeature must run before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_edittext);

        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        passwordEdit = findViewById(R.id.password_edit);
        helpText = findViewById(R.id.help_text);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);

        title.setText(activity.getString(R.string.room_password_input));
        content.setVisibility(View.GONE);
        helpText.setVisibility(View.GONE);
        confirm.setText(activity.getString(R.string.confirm));

        editText();

        click();
    }

    void click() {
        cancel.setOnClickListener(v -> {
            // The listener hears of the cancel before the dialog closes.
            dataListener.complete("", false);

            cancel();
        });

        confirm.setOnClickListener(v -> {
            if (passwordEdit.getText() == null) return;

            // Empty input is ignored without any message, whereas short non-empty input raises a
            // toast below.
            if (TextUtils.isEmpty(passwordEdit.getText().toString())) return;

            String password = passwordEdit.getText().toString();

            // Uses the same six-character threshold as checkConfirm: "abc12" has five characters,
            // so it shows the toast and keeps the dialog open.
            if (password.length() < 6){
                CommonUtil.CustomToast(activity, activity.getString(R.string.at_least_more_six_length), Toast.LENGTH_LONG);
                return;
            }

            // The listener is called only after the length check passes, and the dialog closes
            // after that.
            dataListener.complete(password, true);

            cancel();
        });
    }

    void editText() {
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recoloring runs on each change, so the button reflects the current length while
                // the user types.
                checkConfirm(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void checkConfirm(String str) {
        int color = 0;
        // Text of length 6 or more gets the primary color, and shorter or empty text gets the
        // black font color; the color only signals, and the blocking happens in click().
        if (!TextUtils.isEmpty(str) && str.length() >= 6){
            color = ContextCompat.getColor(activity, R.color.draroliaPrimary);
        }else {
            color = ContextCompat.getColor(activity, R.color.draroliaFontBlack);
        }

        confirm.setTextColor(color);
    }


    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

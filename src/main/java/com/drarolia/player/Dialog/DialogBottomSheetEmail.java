/*
 * Asks the user to verify their email in a bottom sheet that is shown only while the given
 * Activity is not finishing. The constructor looks up its views and puts a background highlight on
 * part of two localized strings, with ranges that depend on CM.get().lang. It then wires three
 * buttons. The verify button opens SettingAccountActivity, and all three close the sheet through
 * cancel.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarolia.player.Activity.SettingAccountActivity;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBottomSheetEmail extends BottomSheetDialog {

    ImageView emailNotVerifyClose;
    TextView emailNotVerifyMainTextOne;
    TextView emailNotVerifyMainTextTwo;
    TextView emailNotVerifyButton;
    TextView emailNotKeepWatch;

    Activity activity;

    SpannableStringBuilder builderOne;
    SpannableStringBuilder builderTWO;

    public DialogBottomSheetEmail(@NonNull Context context) {
        super(context);
        setContentView(R.layout.bottom_sheet_email);
        emailNotVerifyClose = findViewById(R.id.email_not_verify_close);
        emailNotVerifyMainTextOne = findViewById(R.id.email_not_verify_main_text_one);
        emailNotVerifyMainTextTwo = findViewById(R.id.email_not_verify_main_text_two);
        emailNotVerifyButton = findViewById(R.id.email_not_verify_button);
        emailNotKeepWatch = findViewById(R.id.email_not_keep_watch);

        activity = (Activity) context;

        builderOne = new SpannableStringBuilder(activity.getString(R.string.only_email_verify));
        builderTWO = new SpannableStringBuilder(activity.getString(R.string.reward_watch_coin));

        // The highlight ranges are fixed character counts for "ko" and for every other language.
        // Each localized string must therefore be at least as long as its end index, or setSpan
        // throws.
        if (CM.get().lang.equals("ko")) {
            builderOne.setSpan(new BackgroundColorSpan(Color.parseColor("#DFDCF3")), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderTWO.setSpan(new BackgroundColorSpan(Color.parseColor("#DFDCF3")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // For non-"ko" text, the first highlight covers characters 0 to 13 and the second
            // covers 12 to 26, since end indices are exclusive.
            builderOne.setSpan(new BackgroundColorSpan(Color.parseColor("#DFDCF3")), 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderTWO.setSpan(new BackgroundColorSpan(Color.parseColor("#DFDCF3")), 12, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        emailNotVerifyMainTextOne.setText(builderOne);
        emailNotVerifyMainTextTwo.setText(builderTWO);

        Click();
    }

    void Click() {
        emailNotVerifyClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                cancel();
            }
        });

        emailNotVerifyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The settings screen is started before cancel, so the sheet closes while that
                // screen opens.
                activity.startActivity(new Intent(activity, SettingAccountActivity.class));
                cancel();
            }
        });

        // Continuing to watch only closes the sheet, the same as the close icon.
        emailNotKeepWatch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                cancel();
            }
        });
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        super.show();
    }
}

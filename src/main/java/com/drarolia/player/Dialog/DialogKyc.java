/*
 * Shows a checklist dialog of the account's email-verified and KYC states, read from CM's shared
 * preferences. Each row gets a check icon or an x icon. Confirm opens SettingAccountActivity with
 * a slide transition and closes the dialog, and cancel only closes it. show() is skipped while the
 * owning activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarolia.player.Activity.SettingAccountActivity;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.OnSingleClickListener;

public class DialogKyc extends Dialog {

    Activity activity;
    TextView dialogKycCancel;
    ImageView dialogKycEmailCheck, dialogKycKycCheck;
    CustomTextView dialogKycConfirm;

    public DialogKyc(Context context) {
        super(context);

        /** 타이틀 제거 및 투명 배경 **/
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /** 레이아웃 지정 **/
        setContentView(R.layout.dialog_kyc);

        dialogKycEmailCheck = findViewById(R.id.dialog_kyc_email_check);
        dialogKycKycCheck = findViewById(R.id.dialog_kyc_kyc_check);
        dialogKycConfirm = findViewById(R.id.dialog_kyc_confirm);
        dialogKycCancel = findViewById(R.id.dialog_kyc_cancel);

        // The cast requires an Activity context. It is done after the view lookups, but before any
        // use of activity below.
        activity = (Activity) context;

        // A missing "VERIFIED" key counts as false, so a fresh install shows the x icon.
        if(CM.get().pref.getBoolean("VERIFIED", false))dialogKycEmailCheck.setImageResource( R.drawable.kyc_check_icon_svg);
        else dialogKycEmailCheck.setImageResource(R.drawable.kyc_x_icon_svg);

        // Only status 1 shows the check icon. The default -1 for a missing key and any other value
        // show the x icon.
        if(CM.get().pref.getInt("KYC_STATUS", -1) == 1)dialogKycKycCheck.setImageResource( R.drawable.kyc_check_icon_svg);
        else dialogKycKycCheck.setImageResource(R.drawable.kyc_x_icon_svg);

        Click();
    }

    void Click(){
        dialogKycCancel.setOnClickListener(v -> cancel());

        // Confirm uses the project's OnSingleClickListener wrapper, while cancel uses a plain
        // listener.
        dialogKycConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                activity.startActivity(new Intent(activity, SettingAccountActivity.class));
                // overridePendingTransition must follow startActivity directly to apply to that
                // launch. cancel() comes last, so the dialog closes after the new activity is
                // requested.
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                cancel();
            }
        });
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

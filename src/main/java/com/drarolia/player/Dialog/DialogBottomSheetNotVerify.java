/*
 * Shows a bottom sheet saying that verification is needed, with one button to
 * PhoneVerificationActivity and a second to StartKycActivity. The isWallet flag decides the
 * content. For a wallet only the verify button is relabelled. Otherwise both main texts are
 * replaced by string resources, each with one fixed character range shaded by a background span.
 * The constructor fills the views before Click() wires the buttons, and show() is skipped for a
 * finishing activity.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarolia.player.Activity.PhoneVerificationActivity;
import com.drarolia.player.Activity.StartKycActivity;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBottomSheetNotVerify extends BottomSheetDialog {

    Activity activity;
    /**
     * Set once from isWallet; true keeps the layout's own main texts and changes only the verify
     * button label.
     */
    boolean wallet;
    /**
     * Built only in the channel case; each carries a single BackgroundColorSpan over a fixed range
     * of its string.
     */
    SpannableStringBuilder builderOne,builderTwo;
    ImageView notVerifyClose;
    TextView notVerifyMainTextOne,notVerifyMainTextTwo,notVerifyMainDetail,
        notVerifyButton, notVerifyKycButton;
    public DialogBottomSheetNotVerify(Context context, boolean isWallet){
        super(context);
        wallet = isWallet;
        setContentView(R.layout.bottom_sheet_not_verify);
        notVerifyClose = findViewById(R.id.not_verify_close);
        notVerifyMainTextOne = findViewById(R.id.not_verify_main_text_one);
        notVerifyMainTextTwo = findViewById(R.id.not_verify_main_text_two);
        notVerifyMainDetail = findViewById(R.id.not_verify_main_detail);
        notVerifyButton = findViewById(R.id.not_verify_button);
        notVerifyKycButton = findViewById(R.id.not_verify_kyc_button);
        activity = ((Activity)context);
        // Span offsets are hard-coded per language from CM. For "ko" the texts are shaded over 0–2
        // and 0–9, otherwise over 10–20 and 14–32. End is exclusive, so 0, 2 covers the first two
        // characters. A translation shorter than its end offset makes setSpan throw, so these
        // numbers must follow the strings.
        if(CM.get().lang.equals("ko")){
            if(wallet){
                notVerifyButton.setText(activity.getString(R.string.phone_verify_create_wallet));
            }else{
                builderOne = new SpannableStringBuilder(activity.getString(R.string.create_wallet_need_verify_channel));
                builderOne.setSpan(new BackgroundColorSpan(Color.parseColor("#DFDCF3")),
                        0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                notVerifyButton.setText(activity.getString(R.string.phone_verify_create_channel));

                builderTwo = new SpannableStringBuilder(activity.getString(R.string.create_wallet_need_verify));
                builderTwo.setSpan(new BackgroundColorSpan(Color.parseColor("#DFDCF3")),
                        0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The builder is passed as it is so the TextView keeps the span; converting it to
                // a String would drop the shading.
                notVerifyMainTextOne.setText(builderOne);
                notVerifyMainTextTwo.setText(builderTwo);

            }
        }else{
            if(wallet){
                notVerifyButton.setText(activity.getString(R.string.phone_verify_create_wallet));
            }else{
                builderOne = new SpannableStringBuilder(activity.getString(R.string.create_wallet_need_verify_channel));
                builderOne.setSpan(new BackgroundColorSpan(Color.parseColor("#DFDCF3")),
                        10, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                notVerifyButton.setText(activity.getString(R.string.phone_verify_create_channel));

                builderTwo = new SpannableStringBuilder(activity.getString(R.string.create_wallet_need_verify));
                builderTwo.setSpan(new BackgroundColorSpan(Color.parseColor("#DFDCF3")),
                        14, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                notVerifyMainTextOne.setText(builderOne);
                notVerifyMainTextTwo.setText(builderTwo);
            }
        }

        Click();
    }

    void Click(){
        notVerifyClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                cancel();
            }
        });

        notVerifyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The intent is built from the activity held in CM, while the launch and the slide
                // transition use this dialog's activity; overridePendingTransition right after
                // startActivity applies to this launch.
                activity.startActivity(new Intent(CM.get().activity, PhoneVerificationActivity.class));
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter,R.anim.slide_right_to_left_exit);
                cancel();
            }
        });

        notVerifyKycButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // KYC needs the VERIFIED preference to be true, and it counts as false when
                // absent. Otherwise a toast asks for email verification and the sheet stays open.
                if(!CM.get().pref.getBoolean("VERIFIED",false)){
                    CommonUtil.CustomToast(activity,activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
                }else{
                    activity.startActivity(new Intent(activity, StartKycActivity.class));
                    cancel();
                }
            }
        });
    }

    @Override
    public void show() {
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

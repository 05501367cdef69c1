/*
 * Confirms a finished donation in a bottom sheet, showing the recipient name, the amount and the
 * sent message. Closing by either button, and cancelling by back press or an outside tap, calls
 * the DefaultListener given to the constructor. This lets the opening code act once the sheet is
 * gone.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Listener.DefaultListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.databinding.BottomSheetDonationCompleteBinding;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialogBottomSheetDonationComplete extends BottomSheetDialogFragment {

    BottomSheetDonationCompleteBinding binding;
    Activity activity;
    String name;
    String amount;
    String message;
    /**
     * Must come from the five-argument constructor, because dismiss and onCancel call it directly.
     */
    DefaultListener defaultListener;

    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public DialogBottomSheetDonationComplete() {
    }

    public DialogBottomSheetDonationComplete(Activity activity, String name, String amount, String message, DefaultListener defaultListener) {
        this.activity = activity;
        this.name = name;
        this.amount = amount;
        this.message = message;
        this.defaultListener = defaultListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_donation_complete, container, false);
        // getString inserts the name and amount into the formatted string, and Html.fromHtml turns
        // its markup into styled text.
        binding.resultText.setText(Html.fromHtml(activity.getString(R.string.to_user_send_live_item_complete, name, amount)));
        binding.resultMessage.setText(message);
        setFullDialog();
        Click();
        return binding.getRoot();
    }

    void setFullDialog() {
        // When no dialog exists, the expansion step is skipped.
        if (getDialog() == null) return;
        CommonStatic.dialogBottomExpanded(getDialog(), VideoFragment.screenHorizontal);
    }

    void Click() {
        // Both buttons only close the sheet; any follow-up happens in the listener that dismiss
        // calls.
        binding.closeX.setOnClickListener(v -> {
            dismiss();
        });
        binding.doDonation.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Both buttons route through here, and cancelling is handled in onCancel, so the listener
     * runs after every close. It runs after super.dismiss().
     */
    @Override
    public void dismiss() {
        super.dismiss();
        defaultListener.defaultMethod();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        defaultListener.defaultMethod();
    }
}

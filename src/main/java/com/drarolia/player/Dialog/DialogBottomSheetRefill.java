/*
 * Shows a bottom sheet confirming a refill: the amount, run through CommonUtil.changeUnit with the
 * Essence unit, goes into a localized HTML string, and the image is loaded with Glide. All three
 * buttons end in refillComplete. It tells the RefillListener whether a close control was tapped
 * (true) or the doDonation button (false), and then dismisses the sheet. Every value that
 * onCreateView reads must come through the four-argument constructor.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drarolia.player.Listener.RefillListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.BottomSheetRefillBinding;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialogBottomSheetRefill extends BottomSheetDialogFragment {
    Activity activity;
    BottomSheetRefillBinding binding;
    RefillListener refillListener;
    String image;
    String amount;

    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public DialogBottomSheetRefill() {
    }

    public DialogBottomSheetRefill(Activity activity, String amount, String image, RefillListener refillListener){
        this.activity = activity;
        this.amount = amount;
        this.image = image;
        this.refillListener = refillListener;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_refill,container, false);
        String essence = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence,amount);

        // fromHtml turns markup in the formatted string resource into styled text instead of
        // showing the tags.
        binding.refillResultText.setText(Html.fromHtml(activity.getString(R.string.complete_live_item_amount_refill,essence)));
        Glide.with(activity).load(image).into(binding.image);
        //사이즈 조정
        setFullDialog();

        Click();
        return binding.getRoot();
    }

    void setFullDialog(){
        // getDialog() is null when the fragment is not shown as a dialog, and then no sizing is
        // done.
        if(getDialog() == null)
            return;

        // The orientation is read from VideoFragment's static screenHorizontal when the view is
        // created, not passed in.
        CommonStatic.dialogBottomExpanded(getDialog(), VideoFragment.screenHorizontal);
    }

    void Click(){
        binding.closeX.setOnClickListener(view -> refillComplete(true));
        binding.close.setOnClickListener(view -> refillComplete(true));
        binding.doDonation.setOnClickListener(view -> refillComplete(false));
    }

    void refillComplete(boolean cancel){
        // The listener is told before dismiss(), so it runs while the sheet is still attached.
        refillListener.refillComplete(cancel);
        dismiss();
    }

}

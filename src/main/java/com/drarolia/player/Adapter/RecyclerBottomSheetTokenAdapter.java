/*
 * Lists token names in a withdrawal bottom sheet and writes the user's pick straight into a
 * TextView and an ImageView owned by the calling screen. That caller TextView is the only record
 * of the current choice, and a row shows its check mark when its text matches it. A tap copies the
 * row's title and matching icon to the caller's views, tells the static listener on
 * WalletWithdrawalPersonalActivity (when one is set) whether the fee token was chosen, and then
 * cancels the sheet.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.WalletWithdrawalPersonalActivity;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class RecyclerBottomSheetTokenAdapter extends RecyclerView.Adapter<RecyclerBottomSheetTokenAdapter.BottomSheetCategoryViewHolder> {

    Context context;
    ArrayList<String> titleArrayList;
    BottomSheetDialog dialogBottomSheetCategory;
    /**
     * These two views belong to the calling screen, and the adapter writes the chosen title and
     * icon into them.
     */
    TextView withdrawalPersonalCategoryText;
    ImageView withdrawalPersonalCategoryImage;

    public RecyclerBottomSheetTokenAdapter(Context context, ArrayList<String> titleArrayList, BottomSheetDialog dialogBottomSheetCategory, TextView withdrawalPersonalCategoryText, ImageView withdrawalPersonalCategoryImage) {
        this.context = context;
        this.titleArrayList = titleArrayList;
        this.dialogBottomSheetCategory = dialogBottomSheetCategory;
        this.withdrawalPersonalCategoryText = withdrawalPersonalCategoryText;
        this.withdrawalPersonalCategoryImage = withdrawalPersonalCategoryImage;
    }

    @NonNull
    @Override
    public BottomSheetCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bottom_sheet_token, parent, false);
        return new BottomSheetCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetCategoryViewHolder holder, int position) {
        String title = titleArrayList.get(position);

        holder.sheetTokenText.setText(title);
        // Only a title equal to the drarolia_token_fee string gets the withdrawal_cfxt icon.
        // Every other title gets withdrawal_klay. Titles must come from the same string resources,
        // or the match fails.
        setIcon(title.equals(context.getString(R.string.drarolia_token_fee)),
                holder.sheetTokenImage);

        // Selection is compared by displayed text, so the check follows whatever the caller's
        // TextView currently shows, including text set before the sheet opened.
        if (holder.sheetTokenText.getText().toString().equals(withdrawalPersonalCategoryText.getText().toString())) {
            holder.sheetTokenCheckImage.setVisibility(View.VISIBLE);
        } else {
            holder.sheetTokenCheckImage.setVisibility(View.GONE);
        }

        holder.sheetTokenRelative.setOnClickListener(v -> {
            // The caller's text and icon are set from the same fee test as the row itself, so both
            // show the same icon.
            withdrawalPersonalCategoryText.setText(holder.sheetTokenText.getText().toString());
            setIcon(holder.sheetTokenText.getText().toString().equals(context.getString(R.string.drarolia_token_fee)),
                    withdrawalPersonalCategoryImage);

            // The listener is optional: with no listener set, only the caller's views change and
            // the sheet still closes. The call passes code 0, the fee flag and an empty string.
            if (WalletWithdrawalPersonalActivity.personalWalletWithdrawListener != null) {
                WalletWithdrawalPersonalActivity.personalWalletWithdrawListener.ListenerPersonalWalletWithdraw(0,
                        holder.sheetTokenText.getText().toString().equals(context.getString(R.string.drarolia_token_fee)),
                        "");

            }



            dialogBottomSheetCategory.cancel();
        });
    }

    /**
     * Row binding and row taps both use this method, so each title maps to the same drawable in
     * the list and on the calling screen. No theme is passed to ResourcesCompat.getDrawable.
     */
    void setIcon(boolean isFee, ImageView imageView){
        if (isFee) {
            imageView.setImageDrawable(
                    ResourcesCompat.getDrawable(context.getResources(), R.drawable.withdrawal_cfxt, null)
            );
        } else {
            imageView.setImageDrawable(
                    ResourcesCompat.getDrawable(context.getResources(), R.drawable.withdrawal_klay, null)
            );
        }
    }

    @Override
    public int getItemCount() {
        return titleArrayList.size();
    }

    class BottomSheetCategoryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout sheetTokenRelative;
        ImageView sheetTokenImage, sheetTokenCheckImage;
        TextView sheetTokenText;

        public BottomSheetCategoryViewHolder(View itemView) {
            super(itemView);
            sheetTokenRelative = itemView.findViewById(R.id.sheet_token_relative);
            sheetTokenImage = itemView.findViewById(R.id.sheet_token_image);
            sheetTokenText = itemView.findViewById(R.id.sheet_token_text);
            sheetTokenCheckImage = itemView.findViewById(R.id.sheet_token_check_image);
        }
    }
}

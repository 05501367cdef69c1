/*
 * Shows withdrawal fee options in a bottom sheet as title and detail pairs, read from two parallel
 * lists at the same index. The selected option is kept in WalletWithdrawalPersonalActivity through
 * getSelectedSpeed and setSelectedSpeed, keyed by the detail text, and binding shows a check mark
 * on the row whose detail matches it. Tapping a row writes "title detail" into
 * editAdvancedCategoryText, stores the detail as the new selection, notifies the activity's static
 * listener when one is set, and closes the sheet.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.WalletWithdrawalPersonalActivity;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class RecyclerBottomSheetFeeAdapter extends RecyclerView.Adapter<RecyclerBottomSheetFeeAdapter.BottomSheetCategoryViewHolder>{

    Context context;
    ArrayList<String> titleArrayList;
    /**
     * This list must have at least as many entries as titleArrayList, because the row count comes
     * from the titles and each bind reads both lists at the same position.
     */
    ArrayList<String> detailArrayList;
    BottomSheetDialog dialogBottomSheetCategory;
    TextView editAdvancedCategoryText;

    public RecyclerBottomSheetFeeAdapter(Context context, ArrayList<String> titleArrayList, ArrayList<String> detailArrayList, BottomSheetDialog dialogBottomSheetCategory, TextView editAdvancedCategoryText) {
        this.context = context;
        this.titleArrayList = titleArrayList;
        this.detailArrayList = detailArrayList;
        this.dialogBottomSheetCategory = dialogBottomSheetCategory;
        this.editAdvancedCategoryText = editAdvancedCategoryText;
    }

    @NonNull
    @Override
    public BottomSheetCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_bottom_sheet_fee, parent, false);
        return new BottomSheetCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetCategoryViewHolder holder, int position) {
        String currentTitle = titleArrayList.get(position);
        String currentDetail = detailArrayList.get(position);
        holder.sheetFeeText.setText(currentTitle);
        holder.sheetFeeTextDetail.setText(currentDetail);
        // The selection is matched on the detail text, not the title, so two rows with identical
        // detail text would both show the check mark.
        if (holder.sheetFeeTextDetail.getText().toString().equals(WalletWithdrawalPersonalActivity.getSelectedSpeed())) {
            holder.sheetFeeCheckImage.setVisibility(View.VISIBLE);

        } else {
            holder.sheetFeeCheckImage.setVisibility(View.GONE);
        }

        holder.sheetFeeRelative.setOnClickListener(v -> {
            // For example, a title of "Fast" and a detail of "0.0005" put "Fast 0.0005" into the
            // field.
            String sendText = currentTitle + " " + currentDetail;
            editAdvancedCategoryText.setText(sendText);
            WalletWithdrawalPersonalActivity.setSelectedSpeed(holder.sheetFeeTextDetail.getText().toString());
            // The listener is a static field and can be null, so the call is skipped when none is
            // set. It receives 1, true and an empty string.
            if (WalletWithdrawalPersonalActivity.personalWalletWithdrawListener != null) {
                WalletWithdrawalPersonalActivity.personalWalletWithdrawListener.ListenerPersonalWalletWithdraw(
                        1,
                        true,
                        ""
                );
            }
            // The sheet is cancelled only after the new speed is stored, so anything that reacts
            // to the dismissal sees the updated selection.
            dialogBottomSheetCategory.cancel();
        });

    }

    @Override
    public int getItemCount() {
        return titleArrayList.size();
    }

    class BottomSheetCategoryViewHolder extends RecyclerView.ViewHolder {

        TextView sheetFeeText;
        TextView sheetFeeTextDetail;
        ImageView sheetFeeCheckImage;
        RelativeLayout sheetFeeRelative;

        public BottomSheetCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            sheetFeeRelative = itemView.findViewById(R.id.sheet_fee_relative);
            sheetFeeText = itemView.findViewById(R.id.sheet_fee_text);
            sheetFeeTextDetail = itemView.findViewById(R.id.sheet_fee_text_detail);
            sheetFeeCheckImage = itemView.findViewById(R.id.sheet_fee_check_image);
        }
    }
}

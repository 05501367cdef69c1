/*
 * Lists category names in a bottom sheet and lets the user pick one. Each row shows a check mark
 * when its text equals the text currently shown in editAdvancedCategoryText, so the mark reflects
 * the most recent choice. Picking a row writes the name into that TextView and into
 * CM.get().contentPutModel.category, then cancels the sheet.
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

import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class RecyclerBottomSheetCategoryAdapter extends RecyclerView.Adapter<RecyclerBottomSheetCategoryAdapter.BottomSheetCategoryViewHolder>{

    Context context;
    ArrayList<String> titleArrayList;
    BottomSheetDialog dialogBottomSheetCategory;
    /**
     * This TextView holds the current selection: it is read to place the check mark and written
     * when a row is picked.
     */
    TextView editAdvancedCategoryText;

    public RecyclerBottomSheetCategoryAdapter(Context context, ArrayList<String> titleArrayList, BottomSheetDialog dialogBottomSheetCategory, TextView editAdvancedCategoryText) {
        this.context = context;
        this.titleArrayList = titleArrayList;
        this.dialogBottomSheetCategory = dialogBottomSheetCategory;
        this.editAdvancedCategoryText = editAdvancedCategoryText;
    }

    @NonNull
    @Override
    public BottomSheetCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_bottom_sheet_category, parent, false);
        return new BottomSheetCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetCategoryViewHolder holder, int position) {
        String currentItem = titleArrayList.get(position);
        holder.sheetCategoryText.setText(currentItem);
        // The comparison uses the text just set on the row. Both branches set the visibility
        // because recycled holders would otherwise keep a check mark from an earlier row.
        if (holder.sheetCategoryText.getText().toString().equals(editAdvancedCategoryText.getText().toString())) {
            holder.sheetCategoryCheckImage.setVisibility(View.VISIBLE);
        } else {
            holder.sheetCategoryCheckImage.setVisibility(View.GONE);
        }

        holder.sheetCategoryRelative.setOnClickListener(v -> {
            editAdvancedCategoryText.setText(holder.sheetCategoryText.getText().toString());
            // The stored category is the same string the user sees on the row.
            CM.get().contentPutModel.category = holder.sheetCategoryText.getText().toString();
            // Cancelling comes after both updates, so the TextView and the model already hold the
            // new category when the sheet closes.
            dialogBottomSheetCategory.cancel();
        });

    }

    @Override
    public int getItemCount() {
        return titleArrayList.size();
    }

    class BottomSheetCategoryViewHolder extends RecyclerView.ViewHolder {

        TextView sheetCategoryText;
        ImageView sheetCategoryCheckImage;
        RelativeLayout sheetCategoryRelative;

        public BottomSheetCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            sheetCategoryRelative = itemView.findViewById(R.id.sheet_category_relative);
            sheetCategoryText = itemView.findViewById(R.id.sheet_category_text);
            sheetCategoryCheckImage = itemView.findViewById(R.id.sheet_category_check_image);
        }
    }
}

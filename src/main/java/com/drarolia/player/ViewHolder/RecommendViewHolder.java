/*
 * Holds the date text, name text and Kyc image view of one recommendation row, each found once by
 * resource ID in the constructor so binding code can set them on every recycle without repeated
 * lookups; a missing ID leaves its field null.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    public TextView recyclerRecommendDate, recyclerRecommendName;
    public ImageView recyclerRecommendKycImage;

    public RecommendViewHolder(View itemView) {
        super(itemView);
        recyclerRecommendDate = itemView.findViewById(R.id.recycler_recommend_date);
        recyclerRecommendName = itemView.findViewById(R.id.recycler_recommend_name);
        recyclerRecommendKycImage = itemView.findViewById(R.id.recycler_recommend_kyc_image);
    }
}

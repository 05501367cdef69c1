/*
 * Holds the two text views of one storage detail row, a date and an amount, each found once by
 * resource ID when the holder is built so rebinding a reused row needs no further lookups.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class StorageDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView storageDetailsDateText, storageDetailsAmountCfx;

    public StorageDetailViewHolder(View itemView) {
        super(itemView);
        storageDetailsDateText = itemView.findViewById(R.id.storage_details_date_text);
        storageDetailsAmountCfx = itemView.findViewById(R.id.storage_details_amount_cfx);
    }
}

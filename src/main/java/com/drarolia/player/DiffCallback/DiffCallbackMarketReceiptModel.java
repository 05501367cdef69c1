/*
 * Item and content checks DiffUtil uses to compare MarketReceiptModel entries between list
 * updates.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.MarketReceiptModel;

public class DiffCallbackMarketReceiptModel extends DiffUtil.ItemCallback<MarketReceiptModel> {
    @Override
    public boolean areItemsTheSame(@NonNull MarketReceiptModel marketReceiptModel, @NonNull MarketReceiptModel t1) {
        return marketReceiptModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull MarketReceiptModel marketReceiptModel, @NonNull MarketReceiptModel t1) {
        // Repeats the identity test, so no matched receipt is ever rebound as changed; updates
        // come only through new instances.
        return marketReceiptModel == t1;
    }
}

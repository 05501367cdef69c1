/*
 * Item callback comparing LiveBuyProduct entries so DiffUtil can update a product list.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.LiveBuyProduct;

public class DiffCallbackFlexListModel extends DiffUtil.ItemCallback<LiveBuyProduct> {
    @Override
    public boolean areItemsTheSame(@NonNull LiveBuyProduct buyProduct, @NonNull LiveBuyProduct t1) {
        return buyProduct == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull LiveBuyProduct buyProduct, @NonNull LiveBuyProduct t1) {
        // Only the very same product object counts as unchanged content.
        return buyProduct == t1;
    }
}

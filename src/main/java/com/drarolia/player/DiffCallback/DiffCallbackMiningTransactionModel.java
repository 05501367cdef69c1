/*
 * DiffUtil callback comparing NewTransactionModel items between an old and a new list.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.NewTransactionModel;

public class DiffCallbackMiningTransactionModel extends DiffUtil.ItemCallback<NewTransactionModel> {
    @Override
    public boolean areItemsTheSame(@NonNull NewTransactionModel transactionModel, @NonNull NewTransactionModel t1) {
        // Equal only when both arguments are one object; field values are never compared.
        return transactionModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull NewTransactionModel transactionModel, @NonNull NewTransactionModel t1) {
        return transactionModel == t1;
    }
}

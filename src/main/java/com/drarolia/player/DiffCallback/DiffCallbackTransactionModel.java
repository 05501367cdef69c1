/*
 * DiffUtil item callback for TransactionModel rows.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.TransactionModel;

public class DiffCallbackTransactionModel extends DiffUtil.ItemCallback<TransactionModel> {
    @Override
    public boolean areItemsTheSame(@NonNull TransactionModel transactionModel, @NonNull TransactionModel t1) {
        // Object identity decides a match; an old list [t] and a new list holding a copy of t
        // yields one removal and one insertion.
        return transactionModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull TransactionModel transactionModel, @NonNull TransactionModel t1) {
        return transactionModel == t1;
    }
}

/*
 * DiffUtil callback for WalletTransactionListModel.Transactions entries, deciding by object
 * identity which rows stay, move or change.
 */
package com.drarolia.player.DiffCallback;

import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.WalletTransactionListModel;

public class DiffCallbackNewTransactionModel extends DiffUtil.ItemCallback<WalletTransactionListModel.Transactions> {
    @Override
    public boolean areItemsTheSame(WalletTransactionListModel.Transactions transactionModel, WalletTransactionListModel.Transactions t1) {
        // == compares references without dereferencing, so a null argument cannot throw here.
        return transactionModel == t1;
    }

    @Override
    public boolean areContentsTheSame(WalletTransactionListModel.Transactions transactionModel, WalletTransactionListModel.Transactions t1) {
        return transactionModel == t1;
    }
}

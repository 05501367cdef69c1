/*
 * Item callback so DiffUtil can compare WalletOtherListModel.Reward entries across list updates.
 */
package com.drarolia.player.DiffCallback;

import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.WalletOtherListModel;

public class DiffCallbackOtherTransactionModel extends DiffUtil.ItemCallback<WalletOtherListModel.Reward> {
    @Override
    public boolean areItemsTheSame(WalletOtherListModel.Reward transactionModel, WalletOtherListModel.Reward t1) {
        // Two Reward objects match only if they are the same instance, whatever their fields hold.
        return transactionModel == t1;
    }

    @Override
    public boolean areContentsTheSame(WalletOtherListModel.Reward transactionModel, WalletOtherListModel.Reward t1) {
        return transactionModel == t1;
    }
}

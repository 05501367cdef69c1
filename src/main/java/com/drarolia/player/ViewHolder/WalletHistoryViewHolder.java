/*
 * Holds the text views and container of one wallet history row so a RecyclerView adapter can set
 * the row's contents through the public fields. The constructor looks each view up by id once per
 * holder, and any id missing from the row layout leaves its field null.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class WalletHistoryViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout myWalletHistoryRelative;
    public TextView walletHistoryTxId;
    public TextView myWalletHistoryDay;
    public TextView myWalletHistoryCoin;
    public TextView myWalletHistoryType;

    public WalletHistoryViewHolder(View itemView) {
        super(itemView);

        myWalletHistoryRelative = itemView.findViewById(R.id.wallet_history_relative);
        walletHistoryTxId = itemView.findViewById(R.id.wallet_history_tx_id);
        myWalletHistoryDay = itemView.findViewById(R.id.wallet_history_day);
        myWalletHistoryCoin = itemView.findViewById(R.id.wallet_history_coin);
        myWalletHistoryType = itemView.findViewById(R.id.wallet_history_type);
    }
}

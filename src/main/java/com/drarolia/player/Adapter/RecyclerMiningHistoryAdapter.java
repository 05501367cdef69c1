/*
 * Lists mining reward transactions as wallet history rows through a DiffUtil-backed ListAdapter.
 * Each row shows a signed amount, a fixed reward label, the creation time, and the coin type
 * passed to the constructor. Tapping a row opens DialogMiningHistoryDetails with that transaction,
 * the same label, and the stayReward value read from CM at tap time.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.Dialog.DialogMiningHistoryDetails;
import com.drarolia.player.Model.NewTransactionListModel;
import com.drarolia.player.Model.NewTransactionModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.WalletHistoryViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

public class RecyclerMiningHistoryAdapter extends ListAdapter<NewTransactionModel, WalletHistoryViewHolder> {
    // Context
    Activity activity;

    // String
    String coinType;

    // Model
    NewTransactionListModel newTransactionListModel;

    public RecyclerMiningHistoryAdapter(@NonNull DiffUtil.ItemCallback<NewTransactionModel> diffCallback
            , Activity activity
            , NewTransactionListModel newTransactionListModel
            , String coinType) {
        super(diffCallback);
        this.activity = activity;
        this.newTransactionListModel = newTransactionListModel;
        this.coinType = coinType;
    }

    @Override
    public WalletHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_my_wallet_history
                , parent, false);

        return new WalletHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WalletHistoryViewHolder holder, int position) {
        // getItem reads from the list most recently passed to submitList.
        NewTransactionModel transactionModel = getItem(position);

        // coin
        // The amount is quantity plus used_fee, added as BigDecimal before WeyToEther with 8 as
        // its second argument. It is always prefixed with "+ ".
        String coinValue = "+ " + CommonUtil.convertNumber(CommonStatic.WeyToEther(new BigDecimal(transactionModel.quantity)
                .add(new BigDecimal(transactionModel.used_fee)).toString(), 8));

        // Every amount is shown with "+ ", so it is always drawn in the primary color.
        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        holder.myWalletHistoryCoin.setText(coinValue);

        // subject
        holder.walletHistoryTxId.setText(activity.getString(R.string.watching_token_earn));

        // day
        holder.myWalletHistoryType.setText(CommonUtil.TimeMillisToDate(String.valueOf(transactionModel.created), 1));

        // The view named Day shows the coin type, while the view named Type, set just above, shows
        // the formatted date.
        holder.myWalletHistoryDay.setText(coinType);

        holder.myWalletHistoryRelative.setOnClickListener(v -> {
            DialogMiningHistoryDetails dialog = new DialogMiningHistoryDetails(activity
                    , transactionModel, String.valueOf(activity.getString(R.string.watching_token_earn)), CM.get().stayReward);
            // The rounded white background is set on the window before show, so the dialog opens
            // with it already applied.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_ffffff_radius6);
            dialog.show();
        });
    }
}

/*
 * Shows reward entries in the wallet history row layout, where every row carries the same title
 * passed to the constructor and only the balance and date come from each Reward. ListAdapter diffs
 * submitted lists with the given callback, and onCreateViewHolder inflates the row.
 * onBindViewHolder fills the row and attaches a click that opens a details dialog built from the
 * same formatted values.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.Dialog.DialogOtherHistoryDetails;
import com.drarolia.player.Model.WalletOtherListModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.WalletHistoryViewHolder;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

public class RecyclerOtherHistoryAdapter extends ListAdapter<WalletOtherListModel.Reward, WalletHistoryViewHolder> {
    /**
     * Title and content are shared by all rows; content never appears in the row itself and is
     * only handed to the details dialog.
     */
    Activity activity;
    String title;
    String content;

    public RecyclerOtherHistoryAdapter(DiffUtil.ItemCallback<WalletOtherListModel.Reward> diffCallback, Activity activity,String title, String content) {
        super(diffCallback);

        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    public WalletHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_my_wallet_history, parent, false);
        return new WalletHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WalletHistoryViewHolder holder, int position) {
        WalletOtherListModel.Reward walletModel = getItem(position);
        holder.walletHistoryTxId.setText(title);
        holder.myWalletHistoryDay.setText(activity.getString(R.string.CFX));
        // The balance text is built once per bind and reused by the dialog, so row and dialog show
        // the same string: WeyToEther with 8, then convertNumber, prefixed with "+ ".
        String balance = "+ "+ CommonUtil.convertNumber(CommonStatic.WeyToEther(walletModel.balance, 8));
        holder.myWalletHistoryCoin.setText(balance);
        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Every dash in the date is replaced by a slash, so a value like a-b-c is shown as a/b/c
        // here and in the dialog.
        holder.myWalletHistoryType.setText(walletModel.date.replaceAll("-", "/"));
        holder.myWalletHistoryRelative.setOnClickListener(v -> {
            String date = walletModel.date.replaceAll("-", "/");
            DialogOtherHistoryDetails dialogOtherHistoryDetails = new DialogOtherHistoryDetails(
                    activity,
                    title,
                    content,
                    date,
                    balance);
            // The background is set before show so the dialog window opens with the rounded shape.
            dialogOtherHistoryDetails.getWindow().setBackgroundDrawableResource(R.drawable.shape_ffffff_radius6);
            dialogOtherHistoryDetails.show();
        });
    }
}

/*
 * Binds a list of wallet transactions to rows showing a signed amount, its color, a status label,
 * the creation time and the coin id. onBindViewHolder picks one of four branches from the
 * coldWallet flag and whether category equals the input_coin string, then within that branch from
 * tx_status and sometimes tx_type. The constructor's flags, coin id and category are fixed for the
 * adapter's life and shared by every row. The status label finally chosen for a row is also passed
 * to the details dialog opened when the row is tapped.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.Dialog.DialogNewWalletHistoryDetails;
import com.drarolia.player.Model.WalletTransactionListModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.WalletHistoryViewHolder;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

/**
 * Items arrive through ListAdapter.submitList and are diffed with the callback given to the
 * constructor.
 */
public class RecyclerNewWalletHistoryAdapter extends ListAdapter<WalletTransactionListModel.Transactions, WalletHistoryViewHolder> {
    Activity activity;
    String category;
    String coinId;
    boolean coldWallet;
    /**
     * Stored by the constructor, but onBindViewHolder never reads it.
     */
    boolean minus;

    public RecyclerNewWalletHistoryAdapter(DiffUtil.ItemCallback<WalletTransactionListModel.Transactions> diffCallback, Activity activity, boolean minus, String coinId, String category, boolean coldWallet) {
        super(diffCallback);
        this.activity = activity;
        this.coinId = coinId;
        this.minus = minus;
        this.category = category;
        this.coldWallet = coldWallet;
    }

    @Override
    public WalletHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_my_wallet_history, parent, false));
    }

    @Override
    public void onBindViewHolder(WalletHistoryViewHolder holder, int position) {
        WalletTransactionListModel.Transactions transactions = getItem(position);
        // A quantity that cannot be read as a decimal throws NumberFormatException here, before
        // any view of the row is changed.
        BigDecimal quantity = new BigDecimal(transactions.quantity);
        // quantity including the used fee
        BigDecimal quantityWithFee = quantity.add(new BigDecimal(transactions.used_fee));
        // Every path below sets both the text and the text color of the amount view. Holders are
        // recycled, so a path that skipped the color would keep the previous row's color.
        String statusText;
        String amountText;
        // tx_status and tx_type are switched on as Strings, so a null value throws
        // NullPointerException.
        if (this.coldWallet) {
            if (this.category.equals(this.activity.getString(R.string.input_coin))) {
                // Cold wallet, incoming category: statuses 0, 1 and any unknown status show a plus
                // of quantity in colorPrimary. Only a failed status of -1 flips to a red minus
                // that includes the fee.
                switch (transactions.tx_status) {
                    case "0":
                        statusText = this.activity.getString(R.string.withdraw_cfx_processing);
                        amountText = "+ " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
                        break;
                    case "1":
                        statusText = this.activity.getString(R.string.withdraw_cfx_complete);
                        amountText = "+ " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
                        break;
                    case "-1":
                        statusText = this.activity.getString(R.string.withdraw_cfx_fail);
                        // Example: quantity 100 and used_fee 2 make this row show "- " followed by
                        // the formatted 102.
                        amountText = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantityWithFee.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.draroliaFontRed));
                        break;
                    default:
                        statusText = this.category;
                        amountText = "+ " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
                        break;
                }
                holder.myWalletHistoryCoin.setText(amountText);
                holder.walletHistoryTxId.setText(statusText);
                holder.myWalletHistoryType.setText(CommonUtil.TimeMillisToDate(String.valueOf(transactions.created), 1));
                holder.myWalletHistoryDay.setText(this.coinId);
            } else {
                // Cold wallet, any other category: this first pass sets only the label. The
                // tx_type switch below then sets the amount and color, and for exchange and
                // staking it replaces the label.
                switch (transactions.tx_status) {
                    case "0":
                        statusText = this.activity.getString(R.string.withdraw_cfxt_processing);
                        break;
                    case "1":
                        statusText = this.activity.getString(R.string.withdraw_cfxt_complete);
                        break;
                    case "-1":
                        statusText = this.activity.getString(R.string.deposit_cfxt_coin);
                        break;
                    default:
                        statusText = this.category;
                        break;
                }
                switch (transactions.tx_type) {
                    case "exchange":
                        // exchange is the only tx_type here whose debit includes the fee.
                        amountText = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantityWithFee.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.draroliaFontRed));
                        statusText = this.activity.getString(R.string.deposit_cfxt_coin_apply);
                        break;
                    case "withdraw":
                        amountText = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.draroliaFontRed));
                        break;
                    case "staking":
                        statusText = this.activity.getString(R.string.storage_token_submit);
                        amountText = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.draroliaFontRed));
                        break;
                    default:
                        // Unknown tx_types still show a minus but in colorPrimary, not red.
                        amountText = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
                        break;
                }
                holder.myWalletHistoryCoin.setText(amountText);
                holder.walletHistoryTxId.setText(statusText);
                holder.myWalletHistoryType.setText(CommonUtil.TimeMillisToDate(String.valueOf(transactions.created), 1));
                holder.myWalletHistoryDay.setText(this.coinId);
            }
        } else if (this.category.equals(this.activity.getString(R.string.input_coin))) {
            amountText = "+ " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
            holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
            switch (transactions.tx_status) {
                case "0":
                    statusText = this.activity.getString(R.string.withdraw_cfx_processing);
                    break;
                case "1":
                    statusText = this.activity.getString(R.string.withdraw_cfx_complete);
                    break;
                case "-1":
                    // For a failed incoming row, the label depends on whether coinId equals the
                    // CFX string resource.
                    if (this.coinId.equals(this.activity.getString(R.string.CFX))) {
                        statusText = this.activity.getString(R.string.deposit_coin_reject);
                    } else {
                        statusText = this.activity.getString(R.string.deposit_cfxt_coin);
                    }
                    break;
                default:
                    statusText = this.category;
                    break;
            }
            // These two checks run after the status switch, so a recommend or event tx_type
            // overrides any status label.
            if (transactions.tx_type.equals("recommend")) {
                statusText = this.activity.getString(R.string.recommend_reward);
            }
            if (transactions.tx_type.equals("event")) {
                statusText = this.activity.getString(R.string.event_reward);
            }
            holder.myWalletHistoryCoin.setText(amountText);
            holder.walletHistoryTxId.setText(statusText);
            holder.myWalletHistoryType.setText(CommonUtil.TimeMillisToDate(String.valueOf(transactions.created), 1));
            holder.myWalletHistoryDay.setText(this.coinId);
        } else {
            // Hot wallet, outgoing category: the default is a red minus that includes the fee.
            // Only the -1 status below changes the amount.
            amountText = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantityWithFee.toString(), 8));
            holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.draroliaFontRed));
            switch (transactions.tx_status) {
                case "0":
                    statusText = this.activity.getString(R.string.withdraw_cfxt_processing);
                    break;
                case "1":
                    // Nested choice: exchange and confiscate each get their own label, and every
                    // other tx_type gets send_cfx_complete. A market_id of "CFXT_CFXT" then
                    // overrides all three. market_id must be non-null for this check.
                    statusText = transactions.tx_type.equals("exchange") ? this.activity.getString(R.string.withdraw_cfxt_complete) : transactions.tx_type.equals("confiscate") ? this.activity.getString(R.string.confiscate) : this.activity.getString(R.string.send_cfx_complete);
                    if (transactions.market_id.equals("CFXT_CFXT")) {
                        statusText = this.activity.getString(R.string.withdraw_cfxt_complete);
                    }
                    break;
                case "-1":
                    // For a failed outgoing row, the CFX coin shows a red minus of quantity only.
                    // Any other coin shows the fee-inclusive amount as a plus in colorPrimary.
                    if (this.coinId.equals(this.activity.getString(R.string.CFX))) {
                        statusText = this.activity.getString(R.string.deposit_cfxt_coin);
                        amountText = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.draroliaFontRed));
                    } else {
                        statusText = this.activity.getString(R.string.withdraw_cfxt_fail);
                        amountText = "+ " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantityWithFee.toString(), 8));
                        holder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
                    }
                    break;
                default:
                    statusText = this.category;
                    break;
            }
            holder.myWalletHistoryCoin.setText(amountText);
            holder.walletHistoryTxId.setText(statusText);
            holder.myWalletHistoryType.setText(CommonUtil.TimeMillisToDate(String.valueOf(transactions.created), 1));
            holder.myWalletHistoryDay.setText(this.coinId);
        }
        // statusText is assigned in several places, so it is not effectively final and the lambda
        // cannot capture it. This single-assignment copy can be captured.
        String detailText = statusText;
        holder.myWalletHistoryRelative.setOnClickListener(view -> {
            DialogNewWalletHistoryDetails dialogNewWalletHistoryDetails = new DialogNewWalletHistoryDetails(this.activity, transactions, detailText, this.coinId, this.coldWallet);
            // The background is set on the dialog's window before show().
            dialogNewWalletHistoryDetails.getWindow().setBackgroundDrawableResource(R.drawable.shape_ffffff_radius6);
            dialogNewWalletHistoryDetails.show();
        });
    }
}

/*
 * Renders the wallet transaction history as rows showing a type label, a title or transaction id,
 * a signed amount and a date, and opens a details dialog when a row is tapped. Items come from the
 * ListAdapter's submitted list, while transactionListModel supplies content titles, looked up by
 * content_id, for mining and reclaim rows. The direction of transfer, exchange and etc entries is
 * decided by comparing from_address and to_address with the WALLET_ADDRESS stored in CM's
 * preferences. The exchange field is written only inside click listeners and carries that
 * direction into the dialog.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.Dialog.DialogHistoryDetails;
import com.drarolia.player.Model.TransactionListModel;
import com.drarolia.player.Model.TransactionModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.WalletHistoryViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

public class RecyclerWalletHistoryAdapter extends ListAdapter<TransactionModel, WalletHistoryViewHolder> {
    Activity activity;
    TransactionListModel transactionListModel;
    /**
     * Shared by every row's click listener. Each tap resets it to null before setting "minus" or
     * "plus", so a direction from an earlier tap never reaches the dialog of a row that matches
     * neither address.
     */
    String exchange;

    public RecyclerWalletHistoryAdapter(@NonNull DiffUtil.ItemCallback<TransactionModel> diffCallback, Activity activity,
                                        TransactionListModel transactionListModel) {
        super(diffCallback);
        this.activity = activity;
        this.transactionListModel = transactionListModel;
    }

    @NonNull
    @Override
    public WalletHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_my_wallet_history, parent, false);
        return new WalletHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletHistoryViewHolder viewHolder, int position) {
        // Items are read from the ListAdapter's current list, not from transactionListModel, which
        // serves only as a title lookup.
        TransactionModel item = getItem(position);

        // Outgoing amounts for transfer and exchange rows show value plus fee with 8 decimals,
        // while the other amounts show value alone with 2 decimals. For a value of "1000" and a
        // fee of "50", WeyToEther receives 1050. Both fields are parsed as BigDecimal, so a null
        // or non-numeric string throws during the bind.
        BigDecimal decExchangeValue = new BigDecimal(item.value);
        BigDecimal decExchangeFee = new BigDecimal(item.fee);
        BigDecimal bigExchange = decExchangeValue.add(decExchangeFee);
        String exchangeValue = "- " + CommonStatic.WeyToEther(new BigDecimal(bigExchange.toString()).toString(), 8);

        // The dialog's third argument depends on the type. For mine, it is the content title when
        // content_id is present and neither "0" nor empty, and txid otherwise. For transfer,
        // exchange and etc, it is the direction string. For every other type it is null.
        viewHolder.myWalletHistoryRelative.setOnClickListener(view -> {
            DialogHistoryDetails historyDetails;
            exchange = null;
            if (item.type.equals("mine")) {
                if (item.content_id != null) {
                    if (!item.content_id.equals("0") && !item.content_id.equals("")) {
                        historyDetails = new DialogHistoryDetails(activity, item, transactionListModel.contents.get(item.content_id).title);
                    } else {
                        historyDetails = new DialogHistoryDetails(activity, item, item.txid);
                    }
                } else {
                    historyDetails = new DialogHistoryDetails(activity, item, item.txid);
                }
            } else if (item.type.equals("transfer")) {
                // The from_address match is checked first, so a transaction whose from and to are
                // both this wallet becomes "minus"; when neither address matches, exchange stays
                // null.
                if (item.from_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                    exchange = "minus";
                } else if (item.to_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                    exchange = "plus";
                }
                historyDetails = new DialogHistoryDetails(activity, item, exchange);
            } else if (item.type.equals("receive")) {
                historyDetails = new DialogHistoryDetails(activity, item, null);
            } else if (item.type.equals("send")) {
                historyDetails = new DialogHistoryDetails(activity, item, null);
            } else if (item.type.equals("reclaim")) {
                historyDetails = new DialogHistoryDetails(activity, item, null);
            } else if (item.type.equals("exchange")) {
                if (item.from_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                    exchange = "minus";
                } else if (item.to_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                    exchange = "plus";
                }
                historyDetails = new DialogHistoryDetails(activity, item, exchange);
            } else if (item.type.equals("event")) {
                historyDetails = new DialogHistoryDetails(activity, item, null);
            } else if (item.type.equals("etc")) {
                if (item.from_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                    exchange = "minus";
                } else if (item.to_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                    exchange = "plus";
                }
                historyDetails = new DialogHistoryDetails(activity, item, exchange);
            } else {
                historyDetails = new DialogHistoryDetails(activity, item, null);
            }
            // The background drawable is applied to the dialog's window before show, so the dialog
            // opens with that shape instead of the default window background.
            historyDetails.getWindow().setBackgroundDrawableResource(R.drawable.shape_ffffff_radius6);
            historyDetails.show();
        });

        // Mining rows whose content_id is "0" or empty get an empty type label and show the txid,
        // while a null content_id still gets the mining label.
        if (item.type.equals("mine")) {
            if (item.content_id != null) {
                if (!item.content_id.equals("0") && !item.content_id.equals("")) {
                    viewHolder.myWalletHistoryType.setText(R.string.mining);
                    // contents must hold an entry for every content_id other than "0" and empty,
                    // because the title is read from it directly. An empty title falls back to the
                    // txid.
                    String title = TextUtils.isEmpty(transactionListModel.contents.get(item.content_id).title) ?
                            item.txid : transactionListModel.contents.get(item.content_id).title;
                    viewHolder.walletHistoryTxId.setText(title);
                    viewHolder.myWalletHistoryCoin.setText("+ " + CommonStatic.WeyToEther(item.value, 2));
                    viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                } else {
                    viewHolder.myWalletHistoryType.setText("");
                    viewHolder.walletHistoryTxId.setText(item.txid);
                    viewHolder.myWalletHistoryCoin.setText("+ " + CommonStatic.WeyToEther(item.value, 2));
                    viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                }
            } else {
                viewHolder.myWalletHistoryType.setText(R.string.mining);
                viewHolder.walletHistoryTxId.setText(item.txid);
                viewHolder.myWalletHistoryCoin.setText("+ " + CommonStatic.WeyToEther(item.value, 2));
                viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
            }
        } else if (item.type.equals("transfer")) {
            viewHolder.walletHistoryTxId.setText(item.txid);
            // Outgoing transfers show the fee-inclusive exchangeValue in red, and incoming ones
            // show value alone in the primary colour.
            if (item.from_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                viewHolder.myWalletHistoryType.setText(R.string.withdrawal_wallet);
                viewHolder.myWalletHistoryCoin.setText(exchangeValue);
                viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleRed));
            } else if (item.to_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                viewHolder.myWalletHistoryType.setText(R.string.deposit);
                viewHolder.myWalletHistoryCoin.setText("+ " + CommonStatic.WeyToEther(item.value, 2));
                viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            }
        } else if (item.type.equals("receive")) {
            // Receive, event and incoming amounts use a plus sign and the primary colour, while
            // send, reclaim and outgoing amounts use a minus sign and middle red.
            viewHolder.myWalletHistoryType.setText(R.string.deposit);
            viewHolder.walletHistoryTxId.setText(item.txid);
            viewHolder.myWalletHistoryCoin.setText("+ " + CommonStatic.WeyToEther(item.value, 2));
            viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
        } else if (item.type.equals("send")) {
            viewHolder.myWalletHistoryType.setText(R.string.withdrawal);
            viewHolder.walletHistoryTxId.setText(item.txid);
            viewHolder.myWalletHistoryCoin.setText("- " + CommonStatic.WeyToEther(item.value, 2));
            viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleRed));
        } else if (item.type.equals("reclaim")) {
            // Reclaim rows use the same content_id test as mining rows, but take the title with no
            // empty-title fallback and always show a negative amount.
            if (item.content_id != null) {
                if (!item.content_id.equals("0") && !item.content_id.equals("")) {
                    viewHolder.walletHistoryTxId.setText(transactionListModel.contents.get(item.content_id).title);
                } else {
                    viewHolder.walletHistoryTxId.setText(item.txid);
                }
            } else {
                viewHolder.walletHistoryTxId.setText(item.txid);
            }
            viewHolder.myWalletHistoryType.setText(R.string.reclaimed_violation);
            viewHolder.myWalletHistoryCoin.setText("- " + CommonStatic.WeyToEther(item.value, 2));
            viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleRed));
        } else if (item.type.equals("exchange")) {
            viewHolder.walletHistoryTxId.setText(item.txid);
            // An exchange sent from this wallet shows token_exchange with the fee-inclusive
            // amount, and one received shows exchange_reject with value alone.
            if (item.from_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                viewHolder.myWalletHistoryType.setText(R.string.token_exchange);
                viewHolder.myWalletHistoryCoin.setText(exchangeValue);
                viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleRed));
            } else if (item.to_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                viewHolder.myWalletHistoryType.setText(R.string.exchange_reject);
                viewHolder.myWalletHistoryCoin.setText("+ " + CommonStatic.WeyToEther(item.value, 2));
                viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            }
        } else if (item.type.equals("event")) {
            viewHolder.myWalletHistoryType.setText(R.string.event_reward);
            viewHolder.walletHistoryTxId.setText(item.txid);
            viewHolder.myWalletHistoryCoin.setText("+ " + CommonStatic.WeyToEther(item.value, 2));
            viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
        } else if (item.type.equals("etc")) {
            viewHolder.walletHistoryTxId.setText(item.txid);
            // Unlike transfer and exchange, outgoing etc rows subtract only value, not value plus
            // fee.
            if (item.from_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                viewHolder.myWalletHistoryType.setText(R.string.etc_token_out);
                viewHolder.myWalletHistoryCoin.setText("- " + CommonStatic.WeyToEther(item.value, 2));
                viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleRed));
            } else if (item.to_address.equals(CM.get().pref.getString("WALLET_ADDRESS", ""))) {
                viewHolder.myWalletHistoryType.setText(R.string.etc_token_in);
                viewHolder.myWalletHistoryCoin.setText("+ " + CommonStatic.WeyToEther(item.value, 2));
                viewHolder.myWalletHistoryCoin.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            }
        }

        // The date is set for every type, including types that match none of the branches above.
        viewHolder.myWalletHistoryDay.setText(CommonUtil.TimeMillisToDate(item.created, 1));
    }
}

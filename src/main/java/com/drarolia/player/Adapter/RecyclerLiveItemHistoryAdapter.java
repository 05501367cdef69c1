/*
 * Lists history rows for refill, withdraw or refund entries. The constructor flags decide which
 * LiveBuyProduct fields supply the fee and date, and which title, sign and text color are shown.
 * Refill rows use used_fee and timestamp. Other rows use transfer_fee, created and a title from
 * tx_status. Amounts are kept as BigDecimal and converted to ether with 4 decimals, and only
 * pending withdrawals open a detail dialog when tapped.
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

import com.drarolia.player.Dialog.DialogOtherHistoryDetails;
import com.drarolia.player.Model.LiveBuyProduct;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.LiveItemHistoryViewHolder;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

public class RecyclerLiveItemHistoryAdapter extends ListAdapter<LiveBuyProduct, LiveItemHistoryViewHolder> {
    Activity activity;
    /**
     * When true, the shown amount is quantity plus fee rather than quantity alone.
     */
    boolean feeTotal;
    boolean refill;
    boolean refund;

    public RecyclerLiveItemHistoryAdapter(@NonNull DiffUtil.ItemCallback<LiveBuyProduct> diffCallback, Activity activity, boolean feeTotal, boolean refill, boolean refund) {
        super(diffCallback);
        this.activity = activity;
        this.feeTotal = feeTotal;
        this.refill = refill;
        this.refund = refund;
    }

    @NonNull
    @Override
    public LiveItemHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_live_item_history, parent, false);
        return new LiveItemHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveItemHistoryViewHolder holder, int position) {
        LiveBuyProduct item = getItem(position);
        // quantity and the fee fields are parsed as decimal strings, and a non-numeric value
        // throws NumberFormatException during bind.
        BigDecimal weyQuantity = new BigDecimal(item.quantity);

        String title;
        BigDecimal weyFee;
        String date;

        if (refill) {
            weyFee = new BigDecimal(item.used_fee);
            date = CommonUtil.TimeMillisToDate(item.timestamp, 4);

            title = getTitle();
        } else {
            weyFee = new BigDecimal(item.transfer_fee);
            date = CommonUtil.TimeMillisToDate(item.created, 4);

            title = getWithdrawTitle(item.tx_status);
        }

        // Example: with quantity 100, fee 5 and feeTotal true, "105" is converted. With feeTotal
        // false, "100" is converted.
        String etherAmount = CommonStatic.WeyToEther((feeTotal ? weyQuantity.add(weyFee) : weyQuantity).toString(), 4);
        String comma = CommonUtil.convertNumber(etherAmount);

        // history string setting
        holder.historyTitle.setText(title);
        holder.historyDate.setText(date);

        // amount string setting
        holder.amount.setText(getAmountText(comma));

        // amount text color setting
        holder.amount.setTextColor(getAmountColor());

        holder.historyLayout.setOnClickListener(v -> {
            // Refill rows never open the dialog.
            if (refill) return;

            // In non-refill mode the title is withdraw_waiting only when tx_status is 0, so only
            // pending withdrawals open details.
            if (!title.equals(activity.getString(R.string.withdraw_waiting))) return;

            String transferFee = item.transfer_fee;
            // The dialog always gets quantity plus fee, whatever feeTotal is set to, along with
            // the raw transfer_fee string.
            String weyQuantityStringValue = weyQuantity.add(weyFee).toString();

            // withdraw waiting detail pop up
            DialogOtherHistoryDetails dialog =
                    new DialogOtherHistoryDetails(activity, title, transferFee, date, weyQuantityStringValue);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_ffffff_radius6);
            dialog.show();
        });
    }

    /**
     * refund overrides refill, and transfer_apply is the default. Because this is only called in
     * the refill branch, the result is refill, or refund when both flags are set.
     */
    String getTitle() {
        String transferApply = activity.getString(R.string.transfer_apply);
        transferApply = refill ? activity.getString(R.string.refill) : transferApply;
        transferApply = refund ? activity.getString(R.string.refund) : transferApply;
        return transferApply;
    }

    /**
     * Status 0 gives withdraw_waiting. Any other value gives withdraw_complete.
     */
    String getWithdrawTitle(int status) {
        String transferComplete = activity.getString(R.string.withdraw_complete);
        transferComplete = status == 0 ? activity.getString(R.string.withdraw_waiting) : transferComplete;
        return transferComplete;
    }

    /**
     * Refill shows "+". Refund or no flag shows "-", and refund wins if both flags are set.
     */
    String getAmountText(String comma) {
        String amountText = "- " + comma;
        amountText = refill ? "+ " + comma : amountText;
        amountText = refund ? "- " + comma : amountText;
        return amountText;
    }

    /**
     * The colors follow the same precedence as getAmountText: the primary color only for refill
     * without refund, otherwise red.
     */
    int getAmountColor() {
        int amountColor = ContextCompat.getColor(activity, R.color.draroliaFontRed);
        amountColor = refill ? ContextCompat.getColor(activity, R.color.draroliaPrimary) : amountColor;
        amountColor = refund ? ContextCompat.getColor(activity, R.color.draroliaFontRed) : amountColor;
        return amountColor;
    }
}

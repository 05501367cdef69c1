/*
 * Draws each donation entry as a row that shows the amount converted to display units, a
 * background chosen by the amount's donation tier, and the sender's circular avatar.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.DonationDetailModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

public class RecyclerLiveChatDonationAdapter extends ListAdapter<DonationDetailModel, RecyclerView.ViewHolder> {

    Activity activity;

    public RecyclerLiveChatDonationAdapter(@NonNull DiffUtil.ItemCallback<DonationDetailModel> diffCallback, Activity activity) {
        super(diffCallback);
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_donation, parent, false);
        return new LiveDonationViewHolder(view);
    }

    static class LiveDonationViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout totalView;
        ImageView frontCircle;
        TextView amountText;

        public LiveDonationViewHolder(@NonNull View itemView) {
            super(itemView);

            totalView = itemView.findViewById(R.id.total_view);
            frontCircle = itemView.findViewById(R.id.front_circle);
            amountText = itemView.findViewById(R.id.amount_text);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveDonationViewHolder viewHolder = (LiveDonationViewHolder) holder;
        DonationDetailModel donation = getItem(position);

        // The same raw quantity string drives both the displayed amount and the tier lookup.
        String quantity = donation.quantity;
        String weyToEther = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, quantity);
        viewHolder.amountText.setText(weyToEther);

        // donation image setting
        CommonEnum.LiveItemDonation liveItemDonation = CommonUtil.compareLiveItem(quantity);
        // This uses the tier's list background, unlike the chat adapter, which uses the tier's
        // chat background.
        viewHolder.totalView.setBackgroundResource(liveItemDonation.getBackground());

        // An empty thumb_img means only thumb_bucket_url is passed to the chat thumbnail loader.
        // Otherwise the bucket url and image path are passed together to the address loader.
        if (TextUtils.isEmpty(donation.from_account_info.thumb_img)) {
            CommonStatic.ThumbnailCircleSettingChat(activity, donation.from_account_info.thumb_bucket_url, viewHolder.frontCircle);
        } else {
            CommonStatic.ThumbnailCircleSettingAddress(activity, donation.from_account_info.thumb_bucket_url, donation.from_account_info.thumb_img, viewHolder.frontCircle);
        }

    }

    /**
     * Each position is its own view type, so holders are only reused for the same position index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

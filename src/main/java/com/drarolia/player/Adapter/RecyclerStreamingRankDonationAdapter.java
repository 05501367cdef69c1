/*
 * Shows a donation ranking in which a row's place comes from its position in the submitted list,
 * so the list must arrive already ordered. The first three places get gold, silver and bronze
 * images instead of a number; later places show position + 1. Each row also shows the donor's
 * nickname and a circular thumbnail. It also shows the donated quantity converted with the Essence
 * unit, on a background chosen from that quantity. Items are compared through the DiffUtil
 * callback passed in by the caller.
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

public class RecyclerStreamingRankDonationAdapter extends ListAdapter<DonationDetailModel, RecyclerView.ViewHolder> {
    Activity activity;

    public RecyclerStreamingRankDonationAdapter(@NonNull DiffUtil.ItemCallback<DonationDetailModel> diffCallback, Activity activity) {
        super(diffCallback);
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_rank_donation, parent, false);

        return new RankDonationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankDonationViewHolder viewHolder = (RankDonationViewHolder) holder;

        DonationDetailModel rankDonation = getItem(position);

        // Visibility of both the image and the rank text is set in every branch, so no earlier
        // state carries over. For example, position 3 hides the image and shows "4".
        if (position == 0) {
            viewHolder.rankText.setVisibility(View.GONE);
            viewHolder.winnerImage.setVisibility(View.VISIBLE);
            viewHolder.winnerImage.setBackgroundResource(R.drawable.gold_winner);
        } else if (position == 1) {
            viewHolder.rankText.setVisibility(View.GONE);
            viewHolder.winnerImage.setVisibility(View.VISIBLE);
            viewHolder.winnerImage.setBackgroundResource(R.drawable.silver_winner);
        } else if (position == 2) {
            viewHolder.rankText.setVisibility(View.GONE);
            viewHolder.winnerImage.setVisibility(View.VISIBLE);
            viewHolder.winnerImage.setBackgroundResource(R.drawable.bronze_winner);
        } else {
            viewHolder.rankText.setText(String.valueOf(position + 1));
            viewHolder.rankText.setVisibility(View.VISIBLE);
            viewHolder.winnerImage.setVisibility(View.GONE);
        }

        // The raw quantity string drives both the displayed amount, via CommonUtil.changeUnit, and
        // the LiveItemDonation whose background resource fills the amount area.
        String donation = rankDonation.quantity;
        String totalAmount = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, donation);
        viewHolder.amountText.setText(totalAmount);
        CommonEnum.LiveItemDonation itemDonation = CommonUtil.compareLiveItem(donation);
        viewHolder.amountLayout.setBackgroundResource(itemDonation.getBackground());
        viewHolder.userText.setText(rankDonation.from_account_info.nickname);

        // With no thumbnail image name, only the bucket URL is passed to the chat variant.
        // Otherwise both the bucket URL and the image name go to the address variant.
        if (TextUtils.isEmpty(rankDonation.from_account_info.thumb_img)) {
            CommonStatic.ThumbnailCircleSettingChat(activity, rankDonation.from_account_info.thumb_bucket_url, viewHolder.thumbnail);
        }
        else {
            CommonStatic.ThumbnailCircleSettingAddress(activity, rankDonation.from_account_info.thumb_bucket_url, rankDonation.from_account_info.thumb_img, viewHolder.thumbnail);
        }
    }

    /**
     * Returning the position makes every position its own view type. RecyclerView then reuses a
     * holder only for that same position, and onCreateViewHolder runs once per distinct position.
     * The viewType argument itself is not read.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's views once at creation. The ids must exist in recycler_rank_donation, or
     * findViewById leaves the fields null.
     */
    static class RankDonationViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout totalView;
        ImageView winnerImage;
        TextView rankText;
        ConstraintLayout amountLayout;
        ImageView thumbnail;
        TextView amountText;
        TextView userText;

        public RankDonationViewHolder(@NonNull View itemView) {
            super(itemView);

            totalView = itemView.findViewById(R.id.total_view);
            winnerImage = itemView.findViewById(R.id.winner_image);
            rankText = itemView.findViewById(R.id.rank_text);
            amountLayout = itemView.findViewById(R.id.amount_layout);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            amountText = itemView.findViewById(R.id.amount_text);
            userText = itemView.findViewById(R.id.user_text);
        }
    }
}

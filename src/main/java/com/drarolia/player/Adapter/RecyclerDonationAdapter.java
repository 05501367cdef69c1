/*
 * Binds DonationDetailModel items from a DiffUtil-backed list into recycler_donation_list rows
 * showing a nickname, an amount and either a time or a count. Three flags fixed at construction
 * choose the variant: minus gives a red "- " amount, detail gives a plain unsigned amount, and
 * sortTime replaces the count with a formatted timestamp. The first three positions get gold,
 * silver and bronze rank images unless sortTime hides them. getItemViewType returns the position
 * itself, so every row has its own view type and RecyclerView only hands a holder back to the
 * position it was created for.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.DonationDetailModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class RecyclerDonationAdapter extends ListAdapter<DonationDetailModel, RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * sortTime swaps the count for a timestamp and hides rank images; minus and detail change
     * where the nickname comes from and the amount's sign and color, with detail winning over
     * minus for the amount.
     */
    boolean sortTime, minus, detail;

    public RecyclerDonationAdapter(@NonNull DiffUtil.ItemCallback<DonationDetailModel> diffCallback, Activity activity, boolean sortTime, boolean minus, boolean detail) {
        super(diffCallback);
        this.activity = activity;
        this.sortTime = sortTime;
        this.minus = minus;
        this.detail = detail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_donation_list
                , parent, false);
        return new LiveDonationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveDonationViewHolder liveDonationViewHolder = (LiveDonationViewHolder) holder;
        DonationDetailModel donationDetailModel = getItem(position);

        // The rank image depends only on the adapter position, not on any field of the item:
        // position 0 gets gold, 1 silver, 2 bronze, and every other position sets GONE explicitly.
        switch (position){
            case 0:
                liveDonationViewHolder.rankImage.setVisibility(View.VISIBLE);
                liveDonationViewHolder.rankImage.setBackgroundResource(R.drawable.gold_winner);
                break;
            case 1:
                liveDonationViewHolder.rankImage.setVisibility(View.VISIBLE);
                liveDonationViewHolder.rankImage.setBackgroundResource(R.drawable.silver_winner);
                break;
            case 2:
                liveDonationViewHolder.rankImage.setVisibility(View.VISIBLE);
                liveDonationViewHolder.rankImage.setBackgroundResource(R.drawable.bronze_winner);
                break;
            default:
                liveDonationViewHolder.rankImage.setVisibility(View.GONE);
                break;

        }

        // The channel owner's nickname is used only when minus is true, detail is false and
        // streaming_info.channel is non-null; for example minus=false always ends with
        // from_account_info.nickname because the second check overrides the first.
        String nickname = donationDetailModel.from_account_info.nickname;

        if(!detail && donationDetailModel.streaming_info.channel != null){
            nickname = donationDetailModel.streaming_info.channel.owner.nickname;
        }

        if(!minus){
            nickname = donationDetailModel.from_account_info.nickname;
        }
        liveDonationViewHolder.nicknameText.setText(nickname);

        String amountText;
        int itemColor = ContextCompat.getColor(activity, R.color.draroliaPrimary);
        // The amount starts as "+ " in the primary color; minus switches it to "- " in red, and
        // detail then overwrites both with the unsigned value in the primary color, so minus=true
        // with detail=true shows no sign.
        amountText = "+ " + CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, donationDetailModel.quantity);
        if(minus){
            amountText = "- " + CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, donationDetailModel.quantity);
            itemColor = ContextCompat.getColor(activity, R.color.draroliaFontRed);
        }

        if(detail){
            amountText = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, donationDetailModel.quantity);
            itemColor = ContextCompat.getColor(activity, R.color.draroliaPrimary);
        }

        liveDonationViewHolder.amountText.setText(amountText);
        liveDonationViewHolder.amountText.setTextColor(itemColor);

        // In time mode the rank image is hidden even at positions 0 to 2, overriding the switch
        // above.
        if(sortTime){
            liveDonationViewHolder.rankImage.setVisibility(View.GONE);

            // An empty timestamp clears countText and returns early.
            if(TextUtils.isEmpty(donationDetailModel.timestamp)){
                liveDonationViewHolder.countText.setText("");
                return;
            }
            String time = CommonUtil.TimeMillisToDate(donationDetailModel.timestamp, 4);
            liveDonationViewHolder.countText.setText(time);
        }else{
            // Count mode appends the video_view_count string resource straight after the raw
            // count, with no separator added here.
            String viewCount = donationDetailModel.count + activity.getString(R.string.video_view_count);
            liveDonationViewHolder.countText.setText(viewCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Caches the views of one recycler_donation_list row so binding does not repeat findViewById
     * lookups.
     */
    static class LiveDonationViewHolder extends RecyclerView.ViewHolder{

        ConstraintLayout totalView;
        ImageView rankImage;
        TextView amountText, nicknameText, countText;

        public LiveDonationViewHolder(@NonNull View itemView) {
            super(itemView);
            totalView = itemView.findViewById(R.id.total_view);
            rankImage = itemView.findViewById(R.id.rank_image);
            amountText = itemView.findViewById(R.id.amount_text);
            nicknameText = itemView.findViewById(R.id.nickname_text);
            countText = itemView.findViewById(R.id.count_text);
        }
    }
}

/*
 * Shows a list of channel thumbnails in a RecyclerView as round images. onCreateViewHolder
 * inflates one row layout per holder. onBindViewHolder sets the grade badge, loads the circle
 * image through CommonStatic, fills in the channel name and a converted count, and makes taps on
 * the image or the name open that channel. The adapter keeps the caller's list object and
 * getItemCount reads its size, so whoever changes that list has to notify the adapter.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.ThumbnailModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.MainRoundThumbnailViewHolder;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.util.ArrayList;

public class RecyclerMainRoundThumbnailAdapter extends RecyclerView.Adapter<MainRoundThumbnailViewHolder> {
    // Context
    Context context;

    // ArrayList
    ArrayList<ThumbnailModel> thumbnailModelArrayList;

    public RecyclerMainRoundThumbnailAdapter(Context context, ArrayList<ThumbnailModel> thumbnailModelArrayList) {
        this.context = context;
        this.thumbnailModelArrayList = thumbnailModelArrayList;
    }

    @NonNull
    @Override
    public MainRoundThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_main_round_thumbnail
                , parent, false);

        return new MainRoundThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainRoundThumbnailViewHolder holder, int position) {
        // Rows are read by position straight from the caller's list, with no diffing, so the list
        // must not shrink between a notify call and the bind that follows it.
        ThumbnailModel thumbnailModel = thumbnailModelArrayList.get(position);

        // Grade 0 hides the badge, and grades 1 to 3 each show their own drawable. Any other grade
        // leaves the badge as it was last bound on this holder.
        if (thumbnailModel.grade == 0) {
            holder.roundThumbnailPartnerNickname.setVisibility(View.GONE);
        } else if (thumbnailModel.grade == 1) {
            holder.roundThumbnailPartnerNickname.setVisibility(View.VISIBLE);
            holder.roundThumbnailPartnerNickname.setImageResource(R.drawable.ic_video_partner_name);
        } else if (thumbnailModel.grade == 2) {
            holder.roundThumbnailPartnerNickname.setVisibility(View.VISIBLE);
            holder.roundThumbnailPartnerNickname.setImageResource(R.drawable.flixer_thumb_icon);
        } else if (thumbnailModel.grade == 3) {
            holder.roundThumbnailPartnerNickname.setVisibility(View.VISIBLE);
            holder.roundThumbnailPartnerNickname.setImageResource(R.drawable.mega_flixer_12);
        }

        // 채널명 클릭시 채널화면 이동
        holder.roundThumbnailImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 채널 화면이동로직
                CommonStatic.MoveChannelFragment(thumbnailModel.channelId);
            }
        });
        // The name tap does the same thing as the image tap. Both listeners capture this bind's
        // model, so binding the holder again replaces them with the new row's channel id.
        holder.roundThumbnailNickname.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 채널 화면이동로직
                CommonStatic.MoveChannelFragment(thumbnailModel.channelId);
            }
        });

        CommonStatic.ThumbnailCircleSettingAddress(context, thumbnailModel.circleImageUrl
                , thumbnailModel.circleImage, holder.roundThumbnailImage);

        holder.roundThumbnailNickname.setText(thumbnailModel.channelName);
        // The information value goes through viewCountConvert, the same formatter the middle
        // thumbnail adapter uses for subscriber counts.
        holder.roundThumbnailFavoriteCount.setText(CommonUtil.viewCountConvert(thumbnailModel.information));
    }

    @Override
    public int getItemCount() {
        return thumbnailModelArrayList.size();
    }
}

/*
 * Shows a header row followed by channel rows in a ListAdapter. getItemViewType returns the
 * position itself, so only position 0 gets the header holder, and the item at index 0 of the
 * submitted list is never drawn as a channel. The header's text depends on the className string.
 * Channel rows show a grade badge, an avatar looked up in userModelMap by account id, counts,
 * subscribe and notify state, and taps that open the channel. A subscribe tap goes through
 * CommonStatic.Favorite and then changes totalCount, which is written into the header through the
 * stored topViewHolder. That field must therefore be set by binding position 0 first.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Fragment.SearchFragment;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.CommonTopViewHolder;
import com.drarolia.player.ViewHolder.MiddleRoundThumbnailViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Map;

public class RecyclerMiddleRoundThumbnailAdapter extends ListAdapter<ChannelModel, RecyclerView.ViewHolder>{
    // Context
    Context context;

    // ViewHolder
    CommonTopViewHolder topViewHolder;

    // ArrayList
    ArrayList<ChannelModel> channelModels;

    // Map
    Map<String, UserModel> userModelMap;

    // Integer
    int totalCount;

    // String
    String className;

    public RecyclerMiddleRoundThumbnailAdapter(@NonNull DiffUtil.ItemCallback<ChannelModel> diffCallback
            , Context context
            , ArrayList<ChannelModel> channelModels
            , Map<String, UserModel> userModelMap
            , int totalCount
            , String className) {
        super(diffCallback);
        this.context = context;
        this.channelModels = channelModels;
        this.userModelMap = userModelMap;
        this.totalCount = totalCount;
        this.className = className;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are never recycled between different
        // positions.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_top_view
                    , parent, false);

            return new CommonTopViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_middle_round_thumbnail
                    , parent, false);

            return new MiddleRoundThumbnailViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The holder is kept in a field because the subscribe handler in setFilterView later
            // writes the updated count through it.
            topViewHolder = (CommonTopViewHolder)holder;

            // Only these literal class names change the header. The channel list shows a title and
            // the count, the other two show only a title, and any other name leaves the inflated
            // layout as it is.
            if (className.equals("ChannelListFragment")) {
                topViewHolder.topViewTitleText.setVisibility(View.VISIBLE);
                topViewHolder.topViewTitleText.setText(R.string.channel);
                topViewHolder.topViewCountText.setVisibility(View.VISIBLE);
                topViewHolder.topViewCountText.setText(String.valueOf(totalCount));
            } else if (className.equals("SearchFragment") || className.equals("MainSubscriptionsFragment")) {
                topViewHolder.topViewTitleText.setVisibility(View.VISIBLE);
                if (className.equals("MainSubscriptionsFragment")) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // setMargins takes pixels, so these margins change in physical size with
                    // screen density.
                    layoutParams.setMargins(50, 200, 50, 200);

                    topViewHolder.topViewTitleText.setLayoutParams(layoutParams);

                    topViewHolder.topViewTitleText.setText(R.string.subscribe_channel_check_out_videos);
                } else {
                    topViewHolder.topViewTitleText.setText(R.string.recommended_channel);
                }
            }

        } else {
            ChannelModel channelModel = getItem(position);

            MiddleRoundThumbnailViewHolder viewHolder = ((MiddleRoundThumbnailViewHolder)holder);

            // This is the same grade mapping as the main thumbnail adapter, except that grade 1
            // uses a different badge drawable. Grades outside 0 to 3 leave the badge unchanged.
            if (channelModel.grade == 0) {
                viewHolder.partnerNicknameIcon.setVisibility(View.GONE);
            } else if (channelModel.grade == 1) {
                viewHolder.partnerNicknameIcon.setVisibility(View.VISIBLE);
                viewHolder.partnerNicknameIcon.setImageResource(R.drawable.ic_main_partner_badge_name);
            } else if (channelModel.grade == 2) {
                viewHolder.partnerNicknameIcon.setVisibility(View.VISIBLE);
                viewHolder.partnerNicknameIcon.setImageResource(R.drawable.flixer_thumb_icon);
            } else if (channelModel.grade == 3) {
                viewHolder.partnerNicknameIcon.setVisibility(View.VISIBLE);
                viewHolder.partnerNicknameIcon.setImageResource(R.drawable.mega_flixer_12);
            }

            setFilterView(viewHolder, channelModel);
        }
    }

    // 필터 View 셋팅
    void setFilterView(final MiddleRoundThumbnailViewHolder holder, final ChannelModel channelModel) {

        holder.middleRoundThumbnailNotifyImage.setOnClickListener(v -> {
            CommonStatic.ChannelNotify(context, channelModel.channel_id
                    , holder.middleRoundThumbnailNotifyImage);
        });

        // The thumbnail is set only when the channel owner's account is in the map. Otherwise the
        // gray circle is shown.
        if (userModelMap.get(channelModel.account_id) != null) {
            // The map is looked up three times with the same key, once for the check and twice for
            // the URL and the image name.
            CommonStatic.ThumbnailCircleSettingAddress(context, userModelMap.get(channelModel.account_id).thumb_bucket_url
                    , userModelMap.get(channelModel.account_id).thumb_img, holder.middleRoundThumbnailImage);
        } else {
            CommonStatic.ThumbnailCircleSettingChat(context, null, holder.middleRoundThumbnailImage);
        }


        holder.middleRoundThumbnailMiddleLinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                moveChannel(channelModel.channel_id);
            }
        });

        holder.middleRoundThumbnailImage.setOnClickListener(v -> {
            moveChannel(channelModel.channel_id);
        });

        holder.middleRoundThumbnailNickname.setText(channelModel.channel_name);

        // The line reads as the converted subscriber count, then " · ", then the videos label,
        // then the raw content count.
        String subscribeInfo = CommonUtil.viewCountConvert(channelModel.subscriber_count)
                + " · " + context.getString(R.string.videos)
                + " " + channelModel.content_count;

        holder.middleRoundThumbnailInformation.setText(subscribeInfo);

        // Sets the initial subscribe button and notify icon from the channel's subscription and
        // notification flags before any tap.
        CommonStatic.UserSubscribe(context, channelModel.user_subscribe, holder.middleRoundThumbnailSubscribesLinear
                , holder.middleRoundThumbnailSubscribesImage, holder.middleRoundThumbnailSubscribesText
                , holder.middleRoundThumbnailNotifyImage, channelModel.allow_notify);

        holder.middleRoundThumbnailSubscribesLinear.setOnClickListener(v -> {
            CommonStatic.Favorite((Activity)context, channelModel.channel_id, holder.middleRoundThumbnailSubscribesLinear
                    , holder.middleRoundThumbnailSubscribesImage, holder.middleRoundThumbnailSubscribesText
                    , holder.middleRoundThumbnailInformation, holder.middleRoundThumbnailNotifyImage);

            // The image's tag must hold an Integer drawable id after Favorite returns. If it is
            // the gray star, the count goes up; otherwise it goes down.
            if ((int)holder.middleRoundThumbnailSubscribesImage.getTag() == R.drawable.star_gray_icon_svg) {
                totalCount++;
            } else {
                totalCount--;
            }

            topViewHolder.topViewCountText.setText(String.valueOf(totalCount));
        });

        holder.middleRoundThumbnailCategoryText.setText(CommonStatic.CodeCategory(context, channelModel.category));

        // 내 채널이면 구독 버튼 숨김
        if (channelModel.channel_name.equals(CM.get().pref.getString("CHANNEL_NAME", ""))) {
            // INVISIBLE keeps the button's layout space, so the user's own channel row keeps the
            // same layout as other rows.
            holder.middleRoundThumbnailSubscribesLinear.setVisibility(View.INVISIBLE);
        } else {
            holder.middleRoundThumbnailSubscribesLinear.setVisibility(View.VISIBLE);
        }

    }

    void moveChannel(String channelId) {
        // For the two search screens, the static search listener is sent code 3 before moving to
        // the channel.
        if (className.equals("SearchFragment") || className.equals("SearchChannelsFragment")) {
            SearchFragment.searchListener.ListenerSearch(3, "");
        }

        CommonStatic.MoveChannelFragment(channelId);
    }

}

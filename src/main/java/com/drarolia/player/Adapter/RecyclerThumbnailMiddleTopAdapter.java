/*
 * Binds each element of contentListModel.contents to a medium top-thumbnail card, looking up the
 * item's channel by channel_id for the badge and nickname. A tap on the thumbnail or the title
 * opens the video through MoveVideoFragment, whose route depends on which screen created the
 * adapter. The more button opens the shared menu as if from the video screen, with no management
 * rights.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.ThumbnailMediumTopViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.video.VideoFragment;

public class RecyclerThumbnailMiddleTopAdapter extends RecyclerView.Adapter<ThumbnailMediumTopViewHolder> {

    Context context;
    ContentListModel contentListModel;

    String className;

    public RecyclerThumbnailMiddleTopAdapter(Context context, ContentListModel contentListModel, String type) {
        this.context = context;
        this.contentListModel = contentListModel;
        className = type;
    }

    @NonNull
    @Override
    public ThumbnailMediumTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_thumbnail_medium_top, parent, false);
        return new ThumbnailMediumTopViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailMediumTopViewHolder viewHolder, int position) {

        // Positions map one-to-one onto contents, and getItemCount bounds them.
        ContentModel contentModel = contentListModel.contents.get(position);

        // 컨텐츠 채널 정보
        ChannelModel contentChannelModel = contentListModel.channels.get(contentModel.channel_id);

        CommonStatic.ThumbnailRoundedCornersAddress(context, contentModel.thumb_bucket_url, contentModel.thumb_img, viewHolder.thumbnailMediumTopImageThumbnail);

        if (contentModel.playtime != null) {
            viewHolder.thumbnailMediumTopTime.setText(CommonUtil.VideoTime(contentModel.playtime));
        }

        // 채널 파트너 아이콘(없음, 파트너, 플릭서, 메가플릭서)
        if (contentChannelModel.grade == 0) {
            // Grade 0 hides the badge; 1 to 3 pick the partner, flixer and mega flixer images; any
            // other grade leaves it unchanged.
            viewHolder.videoChannelPartnerNickname.setVisibility(View.GONE);
        } else if (contentChannelModel.grade == 1) {
            viewHolder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
            viewHolder.videoChannelPartnerNickname.setImageResource(R.drawable.ic_video_list_partner_name);
        } else if (contentChannelModel.grade == 2) {
            viewHolder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
            viewHolder.videoChannelPartnerNickname.setImageResource(R.drawable.flixer_thumb_icon);
        } else if (contentChannelModel.grade == 3) {
            viewHolder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
            viewHolder.videoChannelPartnerNickname.setImageResource(R.drawable.mega_flixer_12);
        }

        viewHolder.thumbnailMediumTopTitle.setText(contentModel.title);

        viewHolder.thumbnailMediumTopInformation.setText(CommonUtil.viewCountConvert(contentModel.view_count) + " · " + CommonUtil.TimeChange(context, contentModel.created));

        // Thumbnail and title carry identical single-click handlers, so either one opens the same
        // video.
        viewHolder.thumbnailMediumTopImageThumbnail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveVideoFragment(contentModel.content_id, String.valueOf(contentChannelModel.grade));
            }
        });
        viewHolder.thumbnailMediumTopTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveVideoFragment(contentModel.content_id, String.valueOf(contentChannelModel.grade));
            }
        });

        // Passes "VideoFragment" as the screen, a null menu type, and false for the managed flag
        // and both permissions, whatever channels the viewer manages.
        viewHolder.thumbnailMediumTopMore.setOnClickListener(v -> CommonStatic.GatherMore(context, contentModel, "VideoFragment", null, false, false, false));

        // Same channels lookup as contentChannelModel above, read for the channel name.
        viewHolder.thumbnailMediumTopNickname.setText(contentListModel.channels.get(contentModel.channel_id).channel_name);

        // On this activity the detail line is hidden; other screens leave it as inflated.
        if (className.equals("FlixerDetailActivity")) {
            viewHolder.thumbnailMediumDetailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null model or null contents is caught and counted as zero items.
        try {
            return contentListModel.contents.size();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * The three activity-hosted screens close their Activity and open the video fresh. Any other
     * screen drives the existing VideoFragment through its static listener in order: autoplay off,
     * code 22 with "stop", then code 2 with the new id and "true".
     */
    void MoveVideoFragment(String id, String grade) {
        if (className.equals("ServiceGuideActivity") || className.equals("StorageApplyActivity") || className.equals("FlixerDetailActivity")) {
            ((Activity) context).finish();
            CommonStatic.MoveVideoFragment(id, null, grade, "");
        } else {
            CM.get().autoVideo = false;
            CommonStatic.ResetAutoPlay();
            VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "stop", "", "");     // 재생 중지
            VideoFragment.videoFragmentListener.ListenerVideoFragment(2, id, "", "true");
        }
    }
}

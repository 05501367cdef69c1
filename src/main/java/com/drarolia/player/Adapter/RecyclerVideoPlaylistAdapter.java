/*
 * Shows the playlist beside the video player, one row per ContentModel supplied through the
 * ListAdapter, whose DiffUtil callback decides which rows change when a new list is submitted.
 * Each bind marks the row whose content_id matches the static VideoFragment.contentId as the one
 * playing, then wires the row and its more button. Tapping a row reports back to VideoFragment
 * through its static listener.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.VideoPlaylistViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.video.VideoFragment;

import java.util.ArrayList;

public class RecyclerVideoPlaylistAdapter extends ListAdapter<ContentModel, VideoPlaylistViewHolder> {
    Context context;
    ArrayList<ContentModel> contentModels;

    public RecyclerVideoPlaylistAdapter(@NonNull DiffUtil.ItemCallback<ContentModel> diffCallback, Context context, ArrayList<ContentModel> contentModels) {
        super(diffCallback);
        this.context = context;
        this.contentModels = contentModels;
    }

    @NonNull
    @Override
    public VideoPlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_playlist_view, parent, false);
        return new VideoPlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoPlaylistViewHolder viewHolder, int position) {
        // getItem reads from the list last submitted to the ListAdapter.
        ContentModel contentModel = getItem(position);

        // Both branches set the background and the icon because rows are recycled; setting only
        // one of them would leave a stale highlight on a reused view.
        if (contentModel.content_id.equals(VideoFragment.contentId)) {
            viewHolder.playlistViewLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor));
            viewHolder.playlistViewPlayImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playlistViewLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            viewHolder.playlistViewPlayImage.setVisibility(View.GONE);
        }

        CommonStatic.ThumbnailRoundedCornersAddress(context, contentModel.thumb_bucket_url, contentModel.thumb_img, viewHolder.playlistViewThumbnailImage);
        viewHolder.playlistViewTime.setText(CommonUtil.VideoTime(contentModel.playtime));
        viewHolder.playlistViewTitle.setText(contentModel.title);

        viewHolder.playlistViewLinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Auto play is turned off and reset first. Then the listener gets the call with 22
                // and "stop" before the call with 2 that carries the chosen content id.
                CM.get().autoVideo = false;
                CommonStatic.ResetAutoPlay();
                // stop
                VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "stop", "", "");
                // The position is read with getBindingAdapterPosition at tap time rather than
                // captured during the bind, so it follows the row after list updates that moved it
                // without rebinding.
                VideoFragment.videoFragmentListener.ListenerVideoFragment(2, contentModel.content_id, String.valueOf(viewHolder.getBindingAdapterPosition()), "");
            }
        });

        // The more button hands the whole ContentModel to GatherMore with the "VideoFragment" tag,
        // null, and three false flags.
        viewHolder.playlistViewMore.setOnClickListener(v ->
                CommonStatic.GatherMore(context, contentModel, "VideoFragment", null, false, false, false));
    }
}

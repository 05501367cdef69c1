/*
 * Shows each community post the user manages as a card with a date, an optional thumbnail, a type
 * badge, the post text and its own nested list of comments. onBindViewHolder sets up a child
 * RecyclerView for each card. It feeds that list a copy of the post's comment_list through a new
 * RecyclerCommunityCommentDetailAdapter, which also gets the card position and the account id.
 * Tapping the card opens DetailCommunityActivity with the position, the post model and the account
 * id.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.drarolia.player.Activity.DetailCommunityActivity;
import com.drarolia.player.DiffCallback.DiffCallbackCommunityCommentModel;
import com.drarolia.player.Model.CommunityModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.CommunityManageViewHolder;
import com.drarolia.player.common.CommonUtil;

import java.util.ArrayList;

public class RecyclerCommunityManageAdapter extends ListAdapter<CommunityModel, RecyclerView.ViewHolder> {

    Activity activity;
    String accountId;

    /**
     * accountId is stored only to be passed on to each nested comment adapter and to the detail
     * screen.
     */
    public RecyclerCommunityManageAdapter(@NonNull DiffUtil.ItemCallback<CommunityModel> diffCallback, Activity activity, String accountId)
    {
        super(diffCallback);

        this.activity = activity;
        this.accountId = accountId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_community_manage_detail, parent, false);

        return new CommunityManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CommunityModel item = getItem(position);
        CommunityManageViewHolder viewHolder = (CommunityManageViewHolder) holder;

        // The nested list gets a new LinearLayoutManager and adapter on every bind, replacing
        // whatever a recycled holder had.
        viewHolder.recyclerCommunityManageRecycler.setHasFixedSize(true);
        viewHolder.recyclerCommunityManageRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // created is formatted by CommonUtil.TimeMillisToDate with 0 as its second argument.
        String dateChange = CommonUtil.TimeMillisToDate(item.created, 0);
        viewHolder.recyclerCommunityManageDetailDateText.setText(dateChange);

        if (item.files.size() != 0)
        {
            // Only the first file is shown, using its large thumbnail path: bucket B and file
            // f.jpg give B/thumbs/l/f.jpg.
            String address = item.files.get(0).thumb_bucket_url + "/thumbs/l/" + item.files.get(0).filename;

            // The image is cropped to fill the view, then given corners with a 6-pixel radius.
            Glide.with(activity).load(address)
                    .transform(new CenterCrop(), new RoundedCorners(6))
                    .into(viewHolder.recyclerCommunityManageDetailThumbnail);
            viewHolder.recyclerCommunityManageDetailThumbnail.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.recyclerCommunityManageDetailThumbnail.setVisibility(View.GONE);
        }

        // Only "normal" hides the badge; the other two cases make it visible. An unlisted
        // type leaves the badge as the recycled view had it.
        switch (item.content_type)
        {
            case "normal":
                viewHolder.recyclerCommunityManageStatusText.setVisibility(View.INVISIBLE);
                break;

            case "notice":
                viewHolder.recyclerCommunityManageStatusText.setVisibility(View.VISIBLE);
                viewHolder.recyclerCommunityManageStatusText.setText(activity.getString(R.string.Notifications));
                viewHolder.recyclerCommunityManageStatusText.setBackgroundResource(R.drawable.shape_e12239_radius3);
                break;

            case "jab_opening":
                viewHolder.recyclerCommunityManageStatusText.setVisibility(View.VISIBLE);
                viewHolder.recyclerCommunityManageStatusText.setText(activity.getString(R.string.recruiting));
                viewHolder.recyclerCommunityManageStatusText.setBackgroundResource(R.drawable.shape_primary_radius3);
                break;
        }

        viewHolder.recyclerCommunityManageDetailTitle.setText(item.content);

        // The child adapter gets the holder position as read during this bind.
        RecyclerCommunityCommentDetailAdapter adapter = new RecyclerCommunityCommentDetailAdapter(new DiffCallbackCommunityCommentModel(), activity, viewHolder.getBindingAdapterPosition(), accountId);

        viewHolder.recyclerCommunityManageRecycler.setAdapter(adapter);
        viewHolder.recyclerCommunityManageRecycler.setItemAnimator(null);
        // submitList ignores a list that is the same object as the current one, so passing a new
        // ArrayList copy makes sure the comments are diffed and shown.
        adapter.submitList(new ArrayList<>(item.comment_list));

        viewHolder.recyclerCommunityManageDetailCommunityLayout.setOnClickListener(view -> {

            Intent intent = new Intent(activity, DetailCommunityActivity.class);
            // This is the position captured when the row was bound, not one read at tap time.
            intent.putExtra("position", position);
            intent.putExtra("communityModel", item);
            intent.putExtra("accountId", accountId);

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}

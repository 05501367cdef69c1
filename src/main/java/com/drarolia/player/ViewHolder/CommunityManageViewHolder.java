/*
 * Caches the views of a community-management row: a date text, a post layout with thumbnail and
 * title, a top view, a status text and a nested RecyclerView. All lookups run once, when the
 * holder is made. The nested RecyclerView is reached only through this holder, so the code that
 * binds it must give it an adapter and a layout manager before it shows items.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class CommunityManageViewHolder extends RecyclerView.ViewHolder {

    public TextView recyclerCommunityManageDetailDateText;
    public LinearLayout recyclerCommunityManageDetailCommunityLayout;
    public ImageView recyclerCommunityManageDetailThumbnail;
    public TextView recyclerCommunityManageDetailTitle;
    public View recyclerCommunityManageDetailTopView;
    public RecyclerView recyclerCommunityManageRecycler;
    public TextView recyclerCommunityManageStatusText;

    /**
     * A lookup yields null for any id the inflated layout lacks, and that field then stays null.
     */
    public CommunityManageViewHolder(@NonNull View itemView) {
        super(itemView);

        recyclerCommunityManageDetailDateText = itemView.findViewById(R.id.recycler_community_manage_detail_date_text);
        recyclerCommunityManageDetailCommunityLayout = itemView.findViewById(R.id.recycler_community_manage_detail_community_layout);
        recyclerCommunityManageDetailThumbnail = itemView.findViewById(R.id.recycler_community_manage_detail_thumbnail);
        recyclerCommunityManageDetailTitle = itemView.findViewById(R.id.recycler_community_manage_detail_title);
        recyclerCommunityManageDetailTopView = itemView.findViewById(R.id.recycler_community_manage_detail_top_view);
        recyclerCommunityManageRecycler = itemView.findViewById(R.id.recycler_community_manage_recycler);
        recyclerCommunityManageStatusText = itemView.findViewById(R.id.recycler_community_manage_status_text);
    }
}

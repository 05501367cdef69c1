/*
 * Caches the views of one manager row: profile image, nickname, email and sort texts, a pending
 * icon and a more icon. The constructor looks each up once by id, so a recycled row is rebound by
 * setting values only. Any id missing from the layout leaves its field null.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class ManagerViewHolder extends RecyclerView.ViewHolder {

    public ImageView recyclerManagerProfileImage;
    public TextView recyclerManagerNickName;
    public TextView recyclerManagerEmail;
    public TextView recyclerManagerSortText;
    public ImageView recyclerManagePending;
    public ImageView recyclerManagerMore;

    public ManagerViewHolder(View itemView) {
        super(itemView);

        recyclerManagerProfileImage = itemView.findViewById(R.id.recycler_manager_profile_image);
        recyclerManagerNickName = itemView.findViewById(R.id.recycler_manager_nick_name);
        recyclerManagerEmail = itemView.findViewById(R.id.recycler_manager_email);
        recyclerManagerSortText = itemView.findViewById(R.id.recycler_manager_sort_text);
        recyclerManagePending = itemView.findViewById(R.id.recycler_manage_pending);
        recyclerManagerMore = itemView.findViewById(R.id.recycler_manager_more);

    }
}

/*
 * Caches the title, date, new-icon and important-label views of one notice row, plus their
 * container. Each is looked up once by id in the constructor.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.drarolia.player.common.CustomTextView;

public class NoticeViewHolder extends RecyclerView.ViewHolder {

    public TextView recyclerNoticeTitleText;
    public TextView recyclerNoticeDateText;
    public RelativeLayout recyclerNoticeRelative;
    public ImageView recyclerNoticeTitleNewIcon;
    /**
     * Typed as the app's CustomTextView. The view at recycler_notice_title_important must be that
     * class or a subclass, or the assignment throws ClassCastException.
     */
    public CustomTextView recyclerNoticeTitleImportant;

    public NoticeViewHolder(View itemView) {
        super(itemView);

        recyclerNoticeTitleText = itemView.findViewById(R.id.recycler_notice_title_text);
        recyclerNoticeDateText = itemView.findViewById(R.id.recycler_notice_date_text);
        recyclerNoticeRelative = itemView.findViewById(R.id.recycler_notice_relative);
        recyclerNoticeTitleNewIcon = itemView.findViewById(R.id.recycler_notice_title_new_icon);
        recyclerNoticeTitleImportant = itemView.findViewById(R.id.recycler_notice_title_important);

    }
}

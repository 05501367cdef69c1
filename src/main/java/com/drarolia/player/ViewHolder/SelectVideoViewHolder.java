/*
 * Caches every widget of one video row in a selection list: a checkbox image, thumbnail, time,
 * title and date texts, a radio button, a CustomTextView, a drag image, and a left-side more image
 * and detail layout. The constructor looks each one up once by resource ID and stores it in a
 * public field, so binding code can change them on each reuse without searching the view tree.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.drarolia.player.common.CustomTextView;

public class SelectVideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Field names and IDs do not share a prefix: the selectVideo fields read
     * recycler_select_video_ IDs, so search by ID when tracing a field back to the layout.
     */
    public RelativeLayout selectVideoRelative;
    public ImageView selectVideoCheckbox, selectVideoThumbnail, recyclerSelectVideoDrag, recyclerSelectVideoLeftMore;
    public TextView selectVideoTimeText, selectVideoTitleText, selectVideoDateText;
    public RadioButton selectVideoRadioButton;
    public CustomTextView recyclerSelectVideoEncodingText;
    public RelativeLayout recyclerSelectVideoLeftDetailLayout;

    public SelectVideoViewHolder(View itemView) {
        super(itemView);
        selectVideoRelative = itemView.findViewById(R.id.recycler_select_video_relative);
        selectVideoCheckbox = itemView.findViewById(R.id.recycler_select_video_checkbox);
        selectVideoThumbnail = itemView.findViewById(R.id.recycler_select_video_thumbnail);
        selectVideoTimeText = itemView.findViewById(R.id.recycler_select_video_time_text);
        selectVideoTitleText = itemView.findViewById(R.id.recycler_select_video_title_text);
        selectVideoDateText = itemView.findViewById(R.id.recycler_select_video_date_text);
        selectVideoRadioButton = itemView.findViewById(R.id.recycler_select_video_radio_button);
        recyclerSelectVideoEncodingText = itemView.findViewById(R.id.recycler_select_video_encoding_text);
        recyclerSelectVideoDrag = itemView.findViewById(R.id.recycler_select_video_drag);
        recyclerSelectVideoLeftMore = itemView.findViewById(R.id.recycler_select_video_left_more);
        recyclerSelectVideoLeftDetailLayout = itemView.findViewById(R.id.recycler_select_video_left_detail_layout);
    }
}

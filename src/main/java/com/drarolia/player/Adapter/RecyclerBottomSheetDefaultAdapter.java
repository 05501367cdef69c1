/*
 * Renders a generic bottom-sheet menu of strings: each row shows the item text, an icon chosen by
 * matching that text against string resources, and a check mark when the text equals the current
 * selection. Tapping a row passes its exact text to BottomSheetDefaultListener and cancels the
 * owning DialogBottomSheetDefault. Callers therefore identify the chosen action by comparing the
 * returned text against the same string resources. The selection arrives as editCategoryText,
 * which may be a raw sort key that the bind step converts to its display label.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.R;

import java.util.ArrayList;

public class RecyclerBottomSheetDefaultAdapter extends RecyclerView.Adapter<RecyclerBottomSheetDefaultAdapter.BottomSheetDefaultViewHolder>{

    Context context;
    ArrayList<String> stringArrayList;
    BottomSheetDefaultListener bottomsheetDefaultListener;
    DialogBottomSheetDefault dialogBottomSheetDefault;
    /**
     * Current selection, compared with each row's text. The sort keys "created", "updated",
     * "popular" and "old" are replaced by their labels during the first bind, and the field keeps
     * the label after that.
     */
    String editCategoryText;

    public RecyclerBottomSheetDefaultAdapter(Context context, ArrayList<String> stringArrayList, BottomSheetDefaultListener bottomsheetDefaultListener, DialogBottomSheetDefault dialogBottomSheetDefault, String editCategoryText) {
        this.context = context;
        this.stringArrayList = stringArrayList;
        this.bottomsheetDefaultListener = bottomsheetDefaultListener;
        this.dialogBottomSheetDefault = dialogBottomSheetDefault;
        this.editCategoryText = editCategoryText;
    }

    @NonNull
    @Override
    public BottomSheetDefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_default_text, parent, false);
        return new BottomSheetDefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetDefaultViewHolder holder, int position) {
        String currentItem = stringArrayList.get(position);

        // Icons are picked by a chain of tests run top to bottom, and the first match wins. Most
        // tests compare for exact equality with a localized string, so a row matches only if the
        // caller built its text from the same resource.
        if (currentItem.equals(context.getString(R.string.save_to_watch_late))
                || currentItem.equals(context.getString(R.string.save_to_playlist))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.ic_bottom_watch_later);
        } else if (currentItem.equals(context.getString(R.string.remove_from_watched))
                || currentItem.equals(context.getString(R.string.remove_from_watch_later))
                || currentItem.equals(context.getString(R.string.delete))
                || currentItem.equals(context.getString(R.string.like_cancel_delete_list))
                || currentItem.equals(context.getString(R.string.remove_from_playlist))
                || currentItem.equals(context.getString(R.string.removed_from_playlist_content))
                || currentItem.equals(context.getString(R.string.delete_list))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.ic_bottom_remove_history);
        } else if (currentItem.equals(context.getString(R.string.report))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.ic_bottom_report);
        } else if (currentItem.equals(context.getString(R.string.modify))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.ic_bottom_edit);
        } else if (currentItem.equals(context.getString(R.string.network_status_open)) || currentItem.equals(context.getString(R.string.network_status_close))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.network_check);
        } else if (currentItem.contains(context.getString(R.string.quality))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.video_quality_setting);
        } else if (currentItem.equals(context.getString(R.string.set_channel_main_video))
                || currentItem.equals(context.getString(R.string.set_up_representative_video))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.channel_video_set);
        } else if (currentItem.equals(context.getString(R.string.disable_channel_main_video))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.channel_video_disable);
        } else if (currentItem.equals(context.getString(R.string.comment_do_hide)) || currentItem.equals(context.getString(R.string.block))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.hide_comment);
        } else if (currentItem.equals(context.getString(R.string.comment_do_rollback))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.show_comment);
        } else if (currentItem.equals(context.getString(R.string.subtitle_manager))){
            holder.recyclerDefaultImageView.setVisibility(View.GONE);
        } else if (currentItem.contains(context.getString(R.string.subtitle))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.bottom_subtitle);
        } else if (currentItem.equals(context.getString(R.string.start_live_streaming))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.live_dialog_icon);
        } else if (currentItem.equals(context.getString(R.string.start_upload_video))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.upload_dialog_icon);
        } else if (currentItem.equals(context.getString(R.string.watch_rank))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.winner_cup_dialog_icon);
        } else if (currentItem.equals(context.getString(R.string.watch_time))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.clock_dialog_icon);
        } else if (currentItem.equals(context.getString(R.string.watch_donation_detail))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.gift_dialog_icon);
        } else if (currentItem.equals(context.getString(R.string.edit_live_reservation))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.calendar_dialog_icon);
        } else if (currentItem.equals(context.getString(R.string.start_live))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.boradcast_dialog_icon);
        } else if (currentItem.equals(context.getString(R.string.live_cancel))){
            holder.recyclerDefaultImageView.setVisibility(View.VISIBLE);
            holder.recyclerDefaultImageView.setImageResource(R.drawable.x_dialog_icon);
        } else {
            // Rows that match nothing hide the icon. Each branch sets the visibility explicitly
            // because holders are recycled and would otherwise keep the icon of a previous row.
            holder.recyclerDefaultImageView.setVisibility(View.GONE);
        }


        holder.bottomSheetDefaultText.setText(currentItem);

        // Map sort keys to their display labels before comparing with the item text
        if (editCategoryText.equals("created") || editCategoryText.equals("updated")) {
            // "created" and "updated" both become the sort_video_created label, so either key
            // checks the same row. Because the field is overwritten here, later binds skip these
            // branches unless a label is itself equal to one of the keys.
            editCategoryText = context.getString(R.string.sort_video_created);
        } else if (editCategoryText.equals("popular")) {
            editCategoryText = context.getString(R.string.sort_video_popular);
        } else if (editCategoryText.equals("old")) {
            editCategoryText = context.getString(R.string.sort_playlist_old);
        }
        // For example, an editCategoryText of "popular" has become the sort_video_popular label by
        // this point, and only the row with exactly that text shows the check mark.
        if (holder.bottomSheetDefaultText.getText().toString().equals(editCategoryText)) {
            holder.sheetDefaultCheckImage.setVisibility(View.VISIBLE);
        } else {
            holder.sheetDefaultCheckImage.setVisibility(View.GONE);
        }

        holder.recyclerDefaultLayout.setOnClickListener(v -> {
            // currentItem is captured at bind time, so the listener receives the text of the row
            // as it was last bound.
            bottomsheetDefaultListener.BottomSheetListener(currentItem);
            // The listener runs before the dialog is cancelled, so it acts while the sheet is
            // still open.
            dialogBottomSheetDefault.cancel();
        });

    }

    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }

    class BottomSheetDefaultViewHolder extends RecyclerView.ViewHolder {

        TextView bottomSheetDefaultText;
        ImageView recyclerDefaultImageView;
        ImageView sheetDefaultCheckImage;
        RelativeLayout recyclerDefaultLayout;

        public BottomSheetDefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            bottomSheetDefaultText = itemView.findViewById(R.id.recycler_default_text_view);
            recyclerDefaultImageView = itemView.findViewById(R.id.recycler_default_image_view);
            sheetDefaultCheckImage = itemView.findViewById(R.id.sheet_default_check_image);
            recyclerDefaultLayout = itemView.findViewById(R.id.recycler_default_layout);
        }
    }
}

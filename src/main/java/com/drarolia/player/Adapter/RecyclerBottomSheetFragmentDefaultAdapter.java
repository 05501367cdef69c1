/*
 * Renders a short menu of streaming-setting labels, each with a matching icon. When a row is
 * tapped, its label is turned into an index from -1 to 3. That index is passed to the static
 * DialogBottomSheetStreamingSetting.defaultCaseListener. Matching is done against string
 * resources, so the list entries must be exactly those resource strings in the current locale.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Dialog.DialogBottomSheetStreamingSetting;
import com.drarolia.player.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class RecyclerBottomSheetFragmentDefaultAdapter extends RecyclerView.Adapter<RecyclerBottomSheetFragmentDefaultAdapter.BottomSheetFragmentDefaultViewHolder>{

    Activity activity;
    ArrayList<String> stringArrayList;

    public RecyclerBottomSheetFragmentDefaultAdapter(Activity activity, ArrayList<String> stringArrayList) {
        this.activity = activity;
        this.stringArrayList = stringArrayList;
    }


    @NotNull
    @Override
    public BottomSheetFragmentDefaultViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_default_dialog_text,parent,false);
        return new BottomSheetFragmentDefaultViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull BottomSheetFragmentDefaultViewHolder holder, int position) {
        String nowString = stringArrayList.get(position);
        // The icon is picked by label. A label outside the four known ones leaves the image
        // untouched, so a recycled holder can keep another row's icon.
        if (nowString.equals(activity.getString(R.string.channel_manager_manage))) {
            holder.circleImage.setImageResource(R.drawable.face_dialog_icon);
        } else if (nowString.equals(activity.getString(R.string.chat_freeze))) {
            holder.circleImage.setImageResource(R.drawable.ice_dialog_icon);
        } else if (nowString.equals(activity.getString(R.string.chat_melt))) {
            holder.circleImage.setImageResource(R.drawable.break_dialog_icon);
        } else if (nowString.equals(activity.getString(R.string.watch_viewer_list))) {
            holder.circleImage.setImageResource(R.drawable.account_dialog_icon);
        }

        // This layout is the same one the chat-user adapter fills. The manager badge and the more
        // button are hidden here because this menu shows only an icon and text.
        holder.manager.setVisibility(View.GONE);
        holder.more.setVisibility(View.GONE);
        holder.text.setText(nowString);

        holder.totalLayout.setOnClickListener(view -> {
            // The mapping is manage to 0, freeze to 1, melt to 2 and viewer list to 3. An unknown
            // label keeps -1, and that -1 is still sent to the listener.
            int num = -1;
            if (nowString.equals(activity.getString(R.string.channel_manager_manage))) {
                num = 0;
            } else if (nowString.equals(activity.getString(R.string.chat_freeze))) {
                num = 1;
            } else if (nowString.equals(activity.getString(R.string.chat_melt))) {
                num = 2;
            } else if (nowString.equals(activity.getString(R.string.watch_viewer_list))) {
                num = 3;
            }
            // The listener is a static field. When nothing has set it, the tap does nothing.
            if (DialogBottomSheetStreamingSetting.defaultCaseListener == null) return;
            DialogBottomSheetStreamingSetting.defaultCaseListener.defaultCaseMethod(num);
        });
    }

    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }

    class BottomSheetFragmentDefaultViewHolder extends RecyclerView.ViewHolder{

        ConstraintLayout totalLayout;
        ImageView circleImage;
        TextView manager;
        TextView text;
        ImageView more;

        public BottomSheetFragmentDefaultViewHolder(@NonNull View itemView) {
            super(itemView);

            totalLayout = itemView.findViewById(R.id.total_layout);
            circleImage = itemView.findViewById(R.id.circle_image);
            manager = itemView.findViewById(R.id.manager);
            text = itemView.findViewById(R.id.text);
            more = itemView.findViewById(R.id.more);
        }
    }
}

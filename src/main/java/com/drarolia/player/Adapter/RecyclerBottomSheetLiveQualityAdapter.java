/*
 * Lists the available live video tracks by height, for example "720p". A check mark appears on the
 * row whose height matches the selected value. A tap passes the TrackInfo and its height text to
 * the listener, then cancels the quality dialog.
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

import com.drarolia.player.Dialog.DialogBottomSheetLiveQuality;
import com.drarolia.player.Listener.LiveQualityListener;
import com.drarolia.player.Model.TrackInfo;
import com.drarolia.player.R;

import java.util.ArrayList;

public class RecyclerBottomSheetLiveQualityAdapter extends RecyclerView.Adapter<RecyclerBottomSheetLiveQualityAdapter.BottomSheetDefaultViewHolder>{

    Context context;
    ArrayList<TrackInfo> trackInfos;
    LiveQualityListener liveQualityListener;
    DialogBottomSheetLiveQuality dialogBottomSheetLiveQuality;
    /**
     * Holds the bare height of the current track with no "p" suffix, for example "720". It is
     * compared against each row's height string.
     */
    String selected;

    public RecyclerBottomSheetLiveQualityAdapter(Context context, ArrayList<TrackInfo> trackInfos, LiveQualityListener liveQualityListener, DialogBottomSheetLiveQuality dialogBottomSheetLiveQuality, String selected) {
        this.context = context;
        this.trackInfos = trackInfos;
        this.liveQualityListener = liveQualityListener;
        this.dialogBottomSheetLiveQuality = dialogBottomSheetLiveQuality;
        this.selected = selected;
    }

    @NonNull
    @Override
    public BottomSheetDefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_default_text,parent,false);
        return new BottomSheetDefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetDefaultViewHolder holder, int position) {
        TrackInfo trackInfo = trackInfos.get(position);

        // The height is turned into text first, then "p" is added only for display. A track with
        // format.height 1080 shows "1080p" but is compared and reported as "1080".
        String height = String.valueOf(trackInfo.format.height);
        String text = height + "p";
        holder.bottomSheetDefaultText.setText(text);

        // The check image is set both ways because holders are recycled. Otherwise a reused row
        // could keep a stale check mark.
        holder.sheetDefaultCheckImage.setVisibility(height.equals(selected) ? View.VISIBLE : View.GONE);
        // The TrackInfo and the height string are captured from this bind. The listener is told
        // before the dialog is cancelled.
        holder.recyclerDefaultLayout.setOnClickListener(view -> {
            liveQualityListener.qualitySelected(trackInfo, height);
            dialogBottomSheetLiveQuality.cancel();
        });
    }

    @Override
    public int getItemCount() {
        return trackInfos.size();
    }

    class BottomSheetDefaultViewHolder extends RecyclerView.ViewHolder{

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

/*
 * Shows the video quality labels in a bottom sheet. The current quality is marked with the accent
 * text color and a check image. A tap first sends the label to VideoFragment's static listener
 * with action code 18, when that listener is set. It then sends the label to the adapter's own
 * listener. No dialog is cancelled here.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.R;
import com.drarolia.player.views.video.VideoFragment;

import java.util.ArrayList;

public class RecyclerBottomSheetQualityAdapter extends RecyclerView.Adapter<RecyclerBottomSheetQualityAdapter.BottomSheetQualityViewHolder>{

    Context context;
    ArrayList<String> qualityArrayList;
    BottomSheetDefaultListener bottomSheetDefaultListener;
    /**
     * The quality chosen when the adapter was built. Taps never update it, so the highlight stays
     * on this value until a new adapter is made.
     */
    String nowQuality;

    public RecyclerBottomSheetQualityAdapter(Context context, ArrayList<String> qualityArrayList, BottomSheetDefaultListener bottomSheetDefaultListener, String nowQuality) {
        this.context = context;
        this.qualityArrayList = qualityArrayList;
        this.bottomSheetDefaultListener = bottomSheetDefaultListener;
        this.nowQuality = nowQuality;
    }

    @NonNull
    @Override
    public BottomSheetQualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bottom_sheet_quality,parent,false);
        return new BottomSheetQualityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetQualityViewHolder holder, int position) {
        // This local shadows the field, so the comparison below must use this.nowQuality for the
        // current choice.
        String nowQuality = qualityArrayList.get(position);

        holder.sheetQualityText.setText(nowQuality);
        // Matching is exact string equality, so "720p" and "720P" do not match. Both branches set
        // the color and the check mark because recycled holders would otherwise keep the previous
        // row's look.
        if(this.nowQuality.equals(nowQuality)) {
            holder.sheetQualityText.setTextColor(ContextCompat.getColor(context, R.color.draroliaAccent));
            holder.sheetQualityCheckImage.setVisibility(View.VISIBLE);
        } else {
            // Rows that are not selected get a fixed dark gray instead of a color resource.
            holder.sheetQualityText.setTextColor(Color.parseColor("#222226"));
            holder.sheetQualityCheckImage.setVisibility(View.GONE);
        }

        holder.sheetQualityRelative.setOnClickListener(view -> {
            // The static VideoFragment listener is null-checked. When it is absent, only
            // bottomSheetDefaultListener gets the tapped label.
            if(VideoFragment.videoFragmentListener != null) VideoFragment.videoFragmentListener.ListenerVideoFragment(18, nowQuality, "", "");
            bottomSheetDefaultListener.BottomSheetListener(nowQuality);
        });
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the number of quality labels supplied by the caller.
        return qualityArrayList.size();
    }

    class BottomSheetQualityViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout sheetQualityRelative;
        TextView sheetQualityText;
        ImageView sheetQualityCheckImage;
        public BottomSheetQualityViewHolder(@NonNull View itemView) {
            super(itemView);

            sheetQualityRelative = itemView.findViewById(R.id.sheet_quality_relative);
            sheetQualityText = itemView.findViewById(R.id.sheet_quality_text);
            sheetQualityCheckImage = itemView.findViewById(R.id.sheet_quality_check_image);
        }
    }
}

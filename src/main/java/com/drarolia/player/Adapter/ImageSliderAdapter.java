/*
 * Shows each image URL of a list as one slide loaded with Glide. Tapping any slide reports flag 0
 * through ImageSlideActivity's static imageSlideListener without saying which slide was tapped.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.ImageSlideActivity;
import com.drarolia.player.R;

import java.util.ArrayList;

public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageSliderViewHolder>{
    Activity activity;
    /**
     * Stored without copying, so changes made by the caller only appear after a notify call.
     */
    ArrayList<String> imageList;

    public ImageSliderAdapter(Activity activity, ArrayList<String> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public ImageSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider, parent, false);
        return new ImageSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSliderViewHolder holder, int position) {
        Glide.with(activity).load(imageList.get(position)).into(holder.imageSlider);

        // The static listener is called without a check, so it must be set before any tap arrives.
        holder.imageSlider.setOnClickListener(v -> ImageSlideActivity.imageSlideListener.ListenerImageSlide(0));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class ImageSliderViewHolder extends RecyclerView.ViewHolder{
        ImageView imageSlider;
        ImageSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageSlider = itemView.findViewById(R.id.image_slider);

        }
    }
}

/*
 * Shows event banner images in a horizontal slider that loops when there is more than one banner,
 * and opens a banner's link on tap. For several banners the item count is reported as
 * Integer.MAX_VALUE. onBindViewHolder maps each position back to a real banner with a modulo, so
 * the images repeat in order.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.util.ArrayList;

public class EventBannerSliderAdapter extends RecyclerView.Adapter<EventBannerSliderAdapter.EventBannerSliderViewHolder> {
    Activity activity;
    /**
     * Number of real banners. images and links are indexed with the same value, so both lists need
     * at least this many entries.
     */
    int size = 0;

    ArrayList<String> images;
    ArrayList<String> links;
    String className;

    public EventBannerSliderAdapter(Activity activity, int size, ArrayList<String> image, ArrayList<String> link, String className) {
        this.activity = activity;
        this.size = size;
        this.images = image;
        this.links = link;
        this.className = className;
    }

    @NonNull
    @Override
    public EventBannerSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_banner_slider, parent, false);
        return new EventBannerSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventBannerSliderViewHolder holder, int position) {
        int actualPosition;
        // Example: with size 3, position 7 maps to 7 % 3 = 1, the second banner. A single banner
        // binds position 0 directly, and the count stays 1, so it does not loop.
        if (size == 1) actualPosition = position;
        else actualPosition = position % size;

        // Banners on MainProfileFragment are cropped to fill the view and banners everywhere else
        // are fitted whole; both get 7 dp rounded corners.
        BitmapTransformation bitmapTransformation = className.equals("MainProfileFragment")? new CenterCrop() : new FitCenter();

        Glide.with(activity).load(images.get(actualPosition))
                .transform(bitmapTransformation, new RoundedCorners(CommonUtil.getDp(activity, 7))).into(holder.eventBannerSliderImage);

        holder.eventBannerSliderImage.setOnClickListener(v -> {
            // An empty or null link makes the banner do nothing on tap.
            if(TextUtils.isEmpty(links.get(actualPosition))) return;
            CommonStatic.MoveUrl(activity, Uri.parse(links.get(actualPosition)));
        });
    }

    @Override
    public int getItemCount() {
        if (size == 1) return size;
        return Integer.MAX_VALUE;
    }

    class EventBannerSliderViewHolder extends RecyclerView.ViewHolder {
        ImageView eventBannerSliderImage;
        EventBannerSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            eventBannerSliderImage = itemView.findViewById(R.id.event_banner_slider_image);

        }
    }
}

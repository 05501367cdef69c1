/*
 * Shows the images attached to one community post as slides and opens ImageSlideActivity when one
 * is tapped. Each slide loads the large thumbnail of its file. A tap rebuilds the URL list for
 * every file of the post and starts the activity with that list and the tapped index. It also
 * passes the post's list positions, number and reaction counts given at construction.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.ImageSlideActivity;
import com.drarolia.player.Model.CommunityFileModel;
import com.drarolia.player.R;

import java.util.ArrayList;

public class CommunitySliderAdapter extends RecyclerView.Adapter<CommunitySliderAdapter.CommunitySliderViewHolder> {
    Activity activity;

    ArrayList<CommunityFileModel> fileModels;
    /**
     * Post values forwarded unchanged as intent extras. They are fixed at construction and this
     * adapter never refreshes them.
     */
    int parentPosition, listPosition, communityNum, likeCount, dislikeCount, commentCount, likeMe;
    /**
     * Name of the screen that built this adapter, forwarded as the className extra.
     */
    String className;

    public CommunitySliderAdapter(Activity activity, ArrayList<CommunityFileModel> image, int parentPosition, int listPosition, int communityNum,
                                  int likeCount, int dislikeCount, int commentCount, int likeMe, String className) {
        this.activity = activity;
        this.fileModels = image;
        this.parentPosition = parentPosition;
        this.listPosition = listPosition;
        this.communityNum = communityNum;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.commentCount = commentCount;
        this.likeMe = likeMe;
        this.className = className;
    }

    @NonNull
    @Override
    public CommunitySliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comunity_slider, parent, false);
        return new CommunitySliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommunitySliderViewHolder holder, int position) {
        CommunityFileModel tempFileModel = fileModels.get(position);
        // The URL is thumb_bucket_url followed by "/thumbs/l/" and filename. The tap handler
        // builds the same form for every file, so the gallery gets the images the slider shows.
        Glide.with(activity).load(tempFileModel.thumb_bucket_url+"/thumbs/l/"+tempFileModel.filename)
                .into(holder.communitySliderImage);

        holder.communitySliderImage.setOnClickListener(v -> {

            // Rebuilt on every tap from the current fileModels in order, so index i in the extra
            // matches slide i and imageIndex points at the tapped one.
            ArrayList<String> imageList = new ArrayList<>();
            for (int i = 0; i< fileModels.size(); i++){
                imageList.add(i, fileModels.get(i).thumb_bucket_url+"/thumbs/l/"+ fileModels.get(i).filename);
            }

            Intent intent = new Intent(activity, ImageSlideActivity.class);
            intent.putExtra("imageList", imageList);
            // The "position" extra carries parentPosition, not the tapped slide; the tapped slide
            // goes in imageIndex.
            intent.putExtra("position", parentPosition);
            intent.putExtra("listPosition", listPosition);
            intent.putExtra("communityNum", communityNum);
            intent.putExtra("likeCount", likeCount);
            intent.putExtra("dislikeCount", dislikeCount);
            intent.putExtra("commentCount", commentCount);
            intent.putExtra("likeMe", likeMe);
            intent.putExtra("className", className);
            intent.putExtra("imageIndex", position);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return fileModels.size();
    }

    class CommunitySliderViewHolder extends RecyclerView.ViewHolder {
        ImageView communitySliderImage;
        ImageView communityExpandImage;
        CommunitySliderViewHolder(@NonNull View itemView) {
            super(itemView);
            communitySliderImage = itemView.findViewById(R.id.community_slider_image);
            communityExpandImage = itemView.findViewById(R.id.community_expand_image);
        }
    }
}

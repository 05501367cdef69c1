/*
 * Shows the home banner carousel from the banner list held statically on MainActivity, and sends a
 * tap on a banner to the destination its link type names. onCreateViewHolder inflates one slide.
 * onBindViewHolder fills the slide's image and three texts from the list entry at the same
 * position and installs a tap handler. getItemCount reads the size of that same list. The list is
 * read live at bind time rather than copied, so it must only change together with a notify call on
 * this adapter, or positions and count can disagree.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.NoticeDetailActivity;
import com.drarolia.player.Activity.SettingContactUsActivity;
import com.drarolia.player.Fragment.PlaylistDetailsFragment;
import com.drarolia.player.Model.MainBannerModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.OnSingleClickListener;

public class BannerSliderAdapter extends RecyclerView.Adapter<BannerSliderAdapter.BannerSliderViewHolder> {
    /**
     * Used both for Glide requests and for startActivity in the notice and contact cases.
     */
    Context context;

    public BannerSliderAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BannerSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_slider_item, parent, false);
        return new BannerSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerSliderViewHolder holder, int position) {
        MainBannerModel mainBannerModel = MainActivity.mainBannerModels.get(position);
        // The image path is plain concatenation of baseAddress, "images/" and the banner's
        // image_mobile name, so baseAddress needs a trailing separator for the path to be well
        // formed.
        Glide.with(context).load(CM.get().baseAddress+"images/"+mainBannerModel.image_mobile)
                .into(holder.sliderItemImage);
        holder.sliderItemHeadText.setText(mainBannerModel.head_text);
        holder.sliderItemTitleText.setText(mainBannerModel.title);
        holder.sliderItemFooterText.setText(mainBannerModel.footer_text);

        // The handler captures the model of this bind, so a recycled holder gets a new listener on
        // every bind and acts on the banner it currently shows.
        holder.sliderItemRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Dispatches on the link_type string from the banner data. link holds the target
                // in every case except contact: a URL, notice number, channel id, content id or
                // playlist id. Any type other than the six listed leaves the tap without effect.
                switch (mainBannerModel.link_type){
                    case "url" :
                        // URLs are not opened here; they go to MainActivity's process listener
                        // with flag 0 and a null third argument.
                        MainActivity.mainProcessListener.ListenerMainProcess(0, mainBannerModel.link, null);
                        break;
                    case "notice" :
                        Intent noticeIntent = new Intent(context, NoticeDetailActivity.class);
                        noticeIntent.putExtra("noticeNum", mainBannerModel.link);
                        context.startActivity(noticeIntent);
                        break;
                    case "channel" :
                        CommonStatic.MoveChannelFragment(mainBannerModel.link);
                        break;
                    case "content" :
                        CommonStatic.MoveVideoFragment(mainBannerModel.link, null, "","");
                        break;
                    case "playlist" :
                        // The playlist page is added over main_sub_frame instead of replacing it,
                        // so the screen beneath stays in place. The back stack entry is named
                        // after the fragment class so that back navigation removes the page again.
                        PlaylistDetailsFragment playlistDetailsFragment = new PlaylistDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("playlistId", mainBannerModel.link);
                        playlistDetailsFragment.setArguments(bundle);
                        MainActivity.fragmentManager.beginTransaction().add(R.id.main_sub_frame, playlistDetailsFragment)
                                .addToBackStack(PlaylistDetailsFragment.class.getName()).commit();
                        break;
                    case "contact" :
                        Intent contactIntent = new Intent(context, SettingContactUsActivity.class);
                        context.startActivity(contactIntent);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return MainActivity.mainBannerModels.size();
    }

    class BannerSliderViewHolder extends RecyclerView.ViewHolder{
        ImageView sliderItemImage;
        TextView sliderItemHeadText, sliderItemTitleText, sliderItemFooterText;
        RelativeLayout sliderItemRelative;
        BannerSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            sliderItemImage = itemView.findViewById(R.id.slider_item_image);
            sliderItemHeadText = itemView.findViewById(R.id.slider_item_head_text);
            sliderItemTitleText = itemView.findViewById(R.id.slider_item_title_text);
            sliderItemFooterText = itemView.findViewById(R.id.slider_item_footer_text);
            sliderItemRelative = itemView.findViewById(R.id.slider_item_relative);
        }
    }
}

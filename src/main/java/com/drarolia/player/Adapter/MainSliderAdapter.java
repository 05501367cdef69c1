/*
 * Builds the home banner carousel: each MainBannerModel becomes an inflated slide with a remotely
 * loaded image and three lines of text. Tapping a slide routes by link_type to a web link, a
 * video, a channel, a playlist, a notice or the contact screen. The page view itself is the key
 * object the ViewPager tracks, so instantiateItem adds and returns it, isViewFromObject compares
 * by identity, and destroyItem removes that same view. Navigation relies on static members of
 * MainActivity and CommonStatic rather than on anything held by the adapter.
 */
package com.drarolia.player.Adapter;

import android.annotation.SuppressLint;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

import java.util.ArrayList;

public class MainSliderAdapter extends PagerAdapter {

    Context context;
    ArrayList<MainBannerModel> mainBannerModels;

    public MainSliderAdapter(Context context, ArrayList<MainBannerModel> mainBannerModels) {
        this.context = context;
        this.mainBannerModels = mainBannerModels;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so changes to the shared list take effect only
        // after the adapter is notified.
        return mainBannerModels.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself, so a page belongs to a key only when
        // they are the same reference.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent and is attached to the pager further down with
        // addView.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.banner_slider_item, null) ;

        RelativeLayout sliderLayout = view.findViewById(R.id.slider_item_relative);
        ImageView imageView = view.findViewById(R.id.slider_item_image);
        TextView headText = view.findViewById(R.id.slider_item_head_text);
        TextView titleText = view.findViewById(R.id.slider_item_title_text);
        TextView footerText = view.findViewById(R.id.slider_item_footer_text);
        MainBannerModel mainBannerModel = mainBannerModels.get(position);

        // The image URL is the base address, then "images/", then the banner's file name; for
        // example, an image_mobile of "b1.jpg" loads the base address followed by "images/b1.jpg".
        Glide.with(context)
                .load(CM.get().baseAddress + "images/" + mainBannerModel.image_mobile)
                .into(imageView);

        headText.setText(mainBannerModel.head_text);
        titleText.setText(mainBannerModel.title);
        footerText.setText(mainBannerModel.footer_text);

        // The meaning of link depends on link_type: a URL handed to the main process listener with
        // code 0, a content id, a channel id, a playlist id or a notice number. The "contact" type
        // ignores link, and any type not listed here does nothing when tapped.
        sliderLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mainBannerModel.link_type.equals("url")) {
                    MainActivity.mainProcessListener.ListenerMainProcess(0, mainBannerModel.link, null);
                } else if (mainBannerModel.link_type.equals("content")) {
                    CommonStatic.MoveVideoFragment(mainBannerModel.link, null, "", "");
                } else if (mainBannerModel.link_type.equals("channel")) {
                    CommonStatic.MoveChannelFragment(mainBannerModel.link);
                } else if (mainBannerModel.link_type.equals("playlist")) {
                    PlaylistDetailsFragment playlistDetailsFragment = new PlaylistDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("playlistId", mainBannerModel.link);
                    playlistDetailsFragment.setArguments(bundle);
                    // The playlist fragment is added over main_sub_frame and pushed onto the back
                    // stack, so Back returns to the screen underneath.
                    MainActivity.fragmentManager.beginTransaction().add(R.id.main_sub_frame, playlistDetailsFragment).addToBackStack(PlaylistDetailsFragment.class.getName()).commit();
                } else if (mainBannerModel.link_type.equals("notice")) {
                    Intent detailIntent = new Intent(context, NoticeDetailActivity.class);
                    detailIntent.putExtra("noticeNum", mainBannerModel.link);
                    context.startActivity(detailIntent);
                } else if (mainBannerModel.link_type.equals("contact")) {
                    Intent contactIntent = new Intent(context, SettingContactUsActivity.class);
                    context.startActivity(contactIntent);
                }
            }
        });
        ViewPager vp =  ((ViewPager) container);
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp =  ((ViewPager) container);
        // object is the view returned by instantiateItem for this position.
        vp.removeView((View) object);
    }
}

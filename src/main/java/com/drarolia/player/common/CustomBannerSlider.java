/*
 * Horizontal banner carousel built on a RecyclerView, with a TabLayout as its page indicator. The
 * adapter's list carries one padding item at each end, so real banners sit at positions 1 to
 * count-2 and tab i maps to position i+1. The scroll listener jumps from a padding item to the
 * matching real one to loop without end. Autoplay is a runnable on bannerHandler that reposts
 * itself; it is cancelled on every scroll state change and re-armed once scrolling settles.
 * currentPosition is static, so all instances share it, and it is reset to 1 on detach.
 */
package com.drarolia.player.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.BannerSliderAdapter;
import com.drarolia.player.R;
import com.google.android.material.tabs.TabLayout;

public class CustomBannerSlider extends FrameLayout {
    BannerSliderAdapter bannerSliderAdapter;
    RecyclerView recyclerView;
    TabLayout tabLayout;
    Context context;

    /**
     * Starts at 1, the first real banner, matching the scrollToPosition(1) in
     * setBannerSliderAdapter.
     */
    public static int currentPosition = 1;
    int bannerDelay = 5000;
    Handler bannerHandler = new Handler();
    /**
     * Kept apart from bannerHandler so the delayed adapter setup can be cancelled on detach
     * without touching autoplay, and autoplay resets never drop a pending setup.
     */
    private final Handler setupHandler = new Handler();

    public CustomBannerSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        View view  =  LayoutInflater.from(context).inflate(R.layout.banner_slider_layout,this);
        recyclerView = view.findViewById(R.id.banner_slider_recycler);
        tabLayout = view.findViewById(R.id.banner_slider_tab);
        this.context = context;

        recyclerView.setHasFixedSize(true);

        PreLoadingLinearLayoutManager linearLayoutManager = new PreLoadingLinearLayoutManager(context,3,RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Clearing on every state change pauses autoplay while the user drags or a fling
                // runs; on idle it is re-armed, so the next auto advance comes bannerDelay
                // milliseconds after motion stops.
                bannerHandler.removeCallbacksAndMessages(null);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    bannerHandler.postDelayed(bannerRunnable,bannerDelay);

                    // The snapped page is read from the child under the view's center, which keeps
                    // currentPosition in step after a manual swipe.
                    View centerView = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f);
                    if(centerView != null){
                        int snappedPosition = recyclerView.getChildAdapterPosition(centerView);
                        if(snappedPosition != RecyclerView.NO_POSITION){
                            currentPosition = snappedPosition;
                        }
                    }

                    // wrap around between the padding items at both ends
                    if(currentPosition == 0){
                        // Example with 3 banners, count 5: landing on padding position 0 jumps to
                        // 3, the last real banner, and landing on position 4 jumps to 1. The jump
                        // uses scrollToPosition so it happens without animation.
                        currentPosition = bannerSliderAdapter.getItemCount() - 2;
                        recyclerView.scrollToPosition(currentPosition);
                    }else if(currentPosition == bannerSliderAdapter.getItemCount() -1){
                        currentPosition = 1;
                        recyclerView.scrollToPosition(currentPosition);
                    }


                    // Converts the adapter position to a tab index; the range check skips
                    // selection while tabs are not built yet or the position is a padding one.
                    int tabPosition = currentPosition -1;
                    if(tabPosition >= 0 && tabPosition < tabLayout.getTabCount()){

                        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);

                        tab.select();
                    }

                }




            }
        });

        // If banner data has not arrived, checks again after 1 second, then after 3 more seconds
        // builds the adapter whatever the data holds.
        if(MainActivity.mainBannerModels == null || MainActivity.mainBannerModels.size() == 0){
            setupHandler.postDelayed(() ->{
                if(MainActivity.mainBannerModels == null || MainActivity.mainBannerModels.size() == 0){
                    setupHandler.postDelayed(() ->{
                        setBannerSliderAdapter();
                    },3000);

                }else{
                    setBannerSliderAdapter();
                }
            },1000);
        }else{
            setBannerSliderAdapter();
        }


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        currentPosition = 1;
        bannerHandler.removeCallbacksAndMessages(null);
        setupHandler.removeCallbacksAndMessages(null);
    }

    Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances one page and reposts itself; when it reaches the trailing padding item, the
            // idle branch of the scroll listener wraps it back to 1.
            currentPosition ++;
            recyclerView.smoothScrollToPosition(currentPosition);
            bannerHandler.postDelayed(bannerRunnable,bannerDelay);
        }
    };

    void setBannerSliderAdapter(){

        bannerSliderAdapter = new BannerSliderAdapter(context);
        recyclerView.setAdapter(bannerSliderAdapter);

        // Scrolled before attaching the snap helper so the first shown page is the first real
        // banner, not the leading padding item.
        recyclerView.scrollToPosition(1);
        SnapHelper snapHelper = new BannerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);


        // One tab per real banner, which leaves out the two padding items.
        for(int i = 0; i < bannerSliderAdapter.getItemCount() -2; i ++){
            tabLayout.addTab(tabLayout.newTab());

        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index to adapter position is the reverse of the tab mapping in the scroll
                // listener, so both stay in step.
                currentPosition = tab.getPosition() +1;

                recyclerView.smoothScrollToPosition(currentPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Starts autoplay only once the adapter exists, since the runnable scrolls by adapter
        // position.
        bannerHandler.postDelayed(bannerRunnable,bannerDelay);
    }


}

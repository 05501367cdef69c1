/*
 * Builds a tab row with one tab, or two when the "liveCreator" extra is true. A ViewPager gets an
 * adapter sized to that tab count. Two listeners link the tabs and the pages in both directions.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Adapter.ItemManagerTabPagerAdapter;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityItemManagerBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Live items (CANDY): my items, and for a live creator a second tab of items received as gifts.
 * The amounts the profile fetched ("liveItem", "receiveLiveItem") are handed to both pages.
 */
public class ItemManagerActivity extends AppCompatActivity {
    Activity activity;
    ActivityItemManagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_manager);
        // A restored instance closes and restarts at IntroActivity rather than rebuilding the
        // tabs.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ItemManagerActivity"));

        // false when the extra is absent, which leaves only the my-items tab.
        boolean liveCreator = getIntent().getBooleanExtra("liveCreator", false);
        binding.itemManagerTabLayout.addTab(binding.itemManagerTabLayout.newTab().setText(getString(R.string.my_live_item)));
        if (liveCreator)
            binding.itemManagerTabLayout.addTab(binding.itemManagerTabLayout.newTab().setText(getString(R.string.gift_live_item)));

        // One page per tab, as the adapter expects.
        binding.itemManagerViewPager.setAdapter(new ItemManagerTabPagerAdapter(getSupportFragmentManager(), binding.itemManagerTabLayout.getTabCount(),
                getIntent().getStringExtra("liveItem"), getIntent().getStringExtra("receiveLiveItem"), liveCreator));
        // This listener moves the tab indicator when the page changes; the one below moves the
        // pager when a tab is tapped. Without either one, the tabs and pages fall out of step in
        // that direction.
        binding.itemManagerViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.itemManagerTabLayout));
        binding.itemManagerTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.itemManagerViewPager));

        // The close icon goes through onBackPressed so it gets the same slide-out transition as
        // the back key.
        binding.itemManagerCloseImage.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super has finished the activity, so the screen slides out to
        // the right.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

/*
 * Shows the wallet screen as a tab layout kept in two-way sync with a ViewPager of
 * adapter-supplied pages, plus back and settings buttons. The activity publishes itself in a
 * static listener field so that other code can call ListenerMainWallet to show or hide the loading
 * overlay or open a fixed FAQ entry. When it is destroyed, it clears that field only if the field
 * still points to this instance, and it notifies the profile fragment's listener with key 3.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.Adapter.MainWalletTabPagerAdapter;
import com.drarolia.player.Fragment.MainProfileFragment;
import com.drarolia.player.Listener.MainWalletListener;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.google.android.material.tabs.TabLayout;

public class MainWalletActivity extends AppCompatActivity implements MainWalletListener {
    Activity activity;
    /**
     * Holds the most recently created instance; other code uses it to call back into this screen.
     */
    public static MainWalletListener mainWalletListener;

    ImageView mainWalletTopBack, mainWalletTopSetting;
    TabLayout mainWalletTabLayout;
    ViewPager mainWalletViewPager;
    RelativeLayout mainWalletTotalLayout;
    View mainWalletViewPagerLoading;
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_wallet);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        mainWalletTopBack = findViewById(R.id.main_wallet_top_back);
        mainWalletTopSetting = findViewById(R.id.main_wallet_top_setting);
        mainWalletTabLayout = findViewById(R.id.main_wallet_tab_layout);
        mainWalletViewPager = findViewById(R.id.main_wallet_view_pager);
        mainWalletTotalLayout = findViewById(R.id.main_wallet_total_layout);
        mainWalletViewPagerLoading = findViewById(R.id.main_wallet_view_pager_loading);

        activity = this;
        mainWalletListener = this;

        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "MainWalletActivity"));

        // Only index 1 is acted on. The switch is posted with a delay so that it runs after
        // TabWallet has attached the adapter later in onCreate.
        index = getIntent().getIntExtra("index", 0);

        if (index == 1) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(() -> mainWalletViewPager.setCurrentItem(index), 100);
        }

        TabWallet();
        Click();
    }

    void Click() {
        mainWalletTopBack.setOnClickListener(v -> onBackPressed());
        mainWalletTopSetting.setOnClickListener(v -> {
            startActivity(new Intent(activity, SettingSecurityActivity.class));
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    void TabWallet() {
        MainWalletTabPagerAdapter adapter =
                new MainWalletTabPagerAdapter(getSupportFragmentManager(), mainWalletTabLayout.getTabCount(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mainWalletViewPager.setAdapter(adapter);
        // Page swipes update the selected tab, and the tab listener below moves the pager, so the
        // two stay in sync in both directions.
        mainWalletViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mainWalletTabLayout));
        mainWalletTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mainWalletViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference check keeps a newer instance registered if it has already replaced this
        // one.
        if (mainWalletListener == this) mainWalletListener = null;
        if (MainProfileFragment.mainProfileListener != null) MainProfileFragment.mainProfileListener.ListenerMainProfile(3);
    }

    @Override
    public void ListenerMainWallet(int key, boolean loadingCheck) {
        // Key 0 toggles the overlay: loadingCheck true means loading is done and hides it, while
        // false shows it. Key 1 opens a fixed FAQ entry on coin usage. Any other key is ignored.
        switch (key) {
            case 0:
                if(loadingCheck) mainWalletViewPagerLoading.setVisibility(View.GONE);
                else mainWalletViewPagerLoading.setVisibility(View.VISIBLE);

                break;
            case 1:
                Intent intent = new Intent(activity, HelpFaqDetailActivity.class);
                intent.putExtra("mainCode", "main1");
                intent.putExtra("subCode", "main1_3");
                intent.putExtra("subTitle", activity.getString(R.string.faq_coin_usage_title));
                intent.putExtra("open", false);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                break;
        }
    }
}

/*
 * Hosts the notifications screen: a ViewPager of child pages kept in step with a TabLayout, a
 * close button and a settings button. onCreateView finds the views and then wires the buttons in
 * Click and the pager in TabRecycler. The close button pops the main activity's back stack, and
 * the settings button opens SettingNotificationsActivity.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SettingNotificationsActivity;
import com.drarolia.player.Adapter.NotificationsTabPagerAdapter;
import com.drarolia.player.R;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.tabs.TabLayout;

public class NotificationsTabFragment extends Fragment {

    /**
     * Saved in onAttach and used to build the settings intent.
     */
    Context context;
    TabLayout notificationsTabLayout;
    ViewPager notificationsTabViewPager;
    ImageView notificationsTabClose, notificationsTabSetting;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_tab, container, false);

        notificationsTabClose = view.findViewById(R.id.notifications_tab_close);
        notificationsTabSetting = view.findViewById(R.id.notifications_tab_setting);
        notificationsTabLayout = view.findViewById(R.id.notifications_tab_layout);
        notificationsTabViewPager = view.findViewById(R.id.notifications_tab_view_pager);

        Click();
        TabRecycler();

        return view;
    }

    void TabRecycler() {

        // The page count comes from the tabs already in the inflated layout, so the tabs must be
        // declared there. The child fragment manager makes the pages belong to this fragment, and
        // only the page on screen is resumed.
        NotificationsTabPagerAdapter notificationsTabPagerAdapter = new NotificationsTabPagerAdapter(getChildFragmentManager(), notificationsTabLayout.getTabCount(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        notificationsTabViewPager.setAdapter(notificationsTabPagerAdapter);
        // Swiping the pager selects the matching tab. The tab listener below does the reverse, so
        // both stay on the same position.
        notificationsTabViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(notificationsTabLayout));
        notificationsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                notificationsTabViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    void Click() {

        notificationsTabClose.setOnClickListener(v -> {
            // Pops the top entry of the main activity's fragment manager, which is expected to be
            // this screen.
            MainActivity.fragmentManager.popBackStack();
        });

        notificationsTabSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Uses the context saved in onAttach.
                Intent intent = new Intent(context, SettingNotificationsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }
}

/*
 * Hosts the notification tabs in a ViewPager, with a close button and a settings shortcut.
 * onCreateView finds the views, then Click wires the two buttons and TabRecycler links the pager
 * to the tab bar. Closing pops MainActivity's shared back stack and signals
 * MainActivity.mainProcessListener. onDestroy sends that listener another signal whenever it is
 * set.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SettingNotificationsActivity;
import com.drarolia.player.Adapter.NotificationsTabPagerAdapter;
import com.drarolia.player.R;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.tabs.TabLayout;

public class NotificationsFragment extends Fragment {
    Activity activity;
    ImageView notificationsSetting, notificationsClose;
    TabLayout notificationsTabLayout;
    ViewPager notificationsTabViewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view;
        view = inflater.inflate(R.layout.fragment_notifications, container, false);
        notificationsSetting = view.findViewById(R.id.notifications_setting);
        notificationsClose = view.findViewById(R.id.notifications_close);
        notificationsTabLayout = view.findViewById(R.id.notifications_tab_layout);
        notificationsTabViewPager = view.findViewById(R.id.notifications_tab_view_pager);

        Click();
        TabRecycler();

        return view;
    }

    void Click() {
        // fragment Close
        notificationsClose.setOnClickListener(v -> {
            // Pops whatever entry is on top of MainActivity's static fragmentManager, then sends
            // code 10 with "GONE" to the main process listener.
            MainActivity.fragmentManager.popBackStack();
            MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE","");
        });

        // Move Settings Notifications Activity
        notificationsSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Uses the activity captured in onAttach as the intent context and plays the same
                // slide animation that MyItemFragment uses.
                Intent intent = new Intent(activity, SettingNotificationsActivity.class);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter,
                        R.anim.slide_right_to_left_exit);
            }
        });
    }

    /**
     * The adapter is sized by the TabLayout's tab count at the moment of this call. Two listeners
     * keep the pager and the tab bar in step: a swipe selects the matching tab and a tab tap moves
     * the pager. Unselect and reselect do nothing.
     */
    void TabRecycler() {
        final NotificationsTabPagerAdapter adapter = new NotificationsTabPagerAdapter
                (getChildFragmentManager(), notificationsTabLayout.getTabCount(),1);
        notificationsTabViewPager.setAdapter(adapter);
        notificationsTabViewPager.addOnPageChangeListener
                (new TabLayout.TabLayoutOnPageChangeListener(notificationsTabLayout));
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast requires the host context to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends code 3 only when the static listener is non-null, so destruction never
        // dereferences a missing listener.
        if (MainActivity.mainProcessListener != null) {
            MainActivity.mainProcessListener.ListenerMainProcess(3,null,null);
        }
    }
}

/*
 * Gives typed access to a RecyclerView and a SwipeRefreshLayout in the fragment_channel_home
 * layout, together with static factories that inflate that layout or attach to a view already
 * built from it. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, both keyed by R.layout.fragment_channel_home.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

public abstract class FragmentChannelHomeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView channelHomeRecycler;

    @NonNull
    public final SwipeRefreshLayout channelHomeSwipeRefresh;

    /**
     * Stores the two views exactly as received. The root and local field count go on to
     * ViewDataBinding.
     */
    protected FragmentChannelHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView channelHomeRecycler, SwipeRefreshLayout channelHomeSwipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelHomeRecycler = channelHomeRecycler;
        this.channelHomeSwipeRefresh = channelHomeSwipeRefresh;
    }

    @NonNull
    public static FragmentChannelHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers may omit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentChannelHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // root provides layout parameters, and attachToRoot decides whether the inflated tree is
        // also added under root.
        return ViewDataBinding.<FragmentChannelHomeBinding>inflateInternal(inflater, R.layout.fragment_channel_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChannelHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentChannelHomeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, which leaves the caller to attach the returned root.
        return ViewDataBinding.<FragmentChannelHomeBinding>inflateInternal(inflater, R.layout.fragment_channel_home, null, false, component);
    }

    public static FragmentChannelHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelHomeBinding bind(View view, Object component) {
        // The cast relies on view having been inflated from fragment_channel_home.
        return (FragmentChannelHomeBinding)bind(component, view, R.layout.fragment_channel_home);
    }
}

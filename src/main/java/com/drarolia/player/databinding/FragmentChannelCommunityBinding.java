/*
 * Holds final references to seven views of the fragment_channel_community layout and offers static
 * factories that produce a binding, either by inflating that layout or by attaching to a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_channel_community, and every bind overload ends in ViewDataBinding.bind with
 * the same layout id, so both paths return an instance of a concrete subclass. This class sets no
 * view state itself; callers read the fields once a factory has returned.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

public abstract class FragmentChannelCommunityBinding extends ViewDataBinding {

    @NonNull
    public final View channelCommunityEmpty;

    @NonNull
    public final View channelCommunityLoading;

    @NonNull
    public final RecyclerView channelCommunityRecycler;

    @NonNull
    public final SwipeRefreshLayout channelCommunitySwipeRefresh;

    @NonNull
    public final View channelCommunityTopLine;

    @NonNull
    public final TextView channelCommunityWriteButton;

    @NonNull
    public final RelativeLayout channelCommunityWriteLayout;

    protected FragmentChannelCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View channelCommunityEmpty, View channelCommunityLoading, RecyclerView channelCommunityRecycler,
        SwipeRefreshLayout channelCommunitySwipeRefresh, View channelCommunityTopLine,
        TextView channelCommunityWriteButton, RelativeLayout channelCommunityWriteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelCommunityEmpty = channelCommunityEmpty;
        this.channelCommunityLoading = channelCommunityLoading;
        this.channelCommunityRecycler = channelCommunityRecycler;
        this.channelCommunitySwipeRefresh = channelCommunitySwipeRefresh;
        this.channelCommunityTopLine = channelCommunityTopLine;
        this.channelCommunityWriteButton = channelCommunityWriteButton;
        this.channelCommunityWriteLayout = channelCommunityWriteLayout;
    }

    @NonNull
    public static FragmentChannelCommunityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless one was installed
        // with setDefaultComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentChannelCommunityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated root
        // view. With true, the inflated tree is also added to root.
        return ViewDataBinding.<FragmentChannelCommunityBinding>inflateInternal(inflater, R.layout.fragment_channel_community, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChannelCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentChannelCommunityBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the layout's root attributes are not
        // resolved against any parent, and the caller must attach the returned root itself.
        return ViewDataBinding.<FragmentChannelCommunityBinding>inflateInternal(inflater, R.layout.fragment_channel_community, null, false, component);
    }

    public static FragmentChannelCommunityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelCommunityBinding bind(View view, Object component) {
        // Passing the layout id selects the binding for fragment_channel_community; the cast
        // relies on view having been inflated from that layout.
        return (FragmentChannelCommunityBinding)bind(component, view, R.layout.fragment_channel_community);
    }
}

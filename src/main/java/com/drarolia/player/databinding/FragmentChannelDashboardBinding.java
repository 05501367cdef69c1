/*
 * Exposes final references to the 45 id-bearing views of the fragment_channel_dashboard layout:
 * twelve image views, seventeen text views, one edit field, two recycler views, seven linear and
 * two relative containers, and four plain views. Static factories produce a binding either by
 * inflating that layout or by attaching to an existing view of it. All four inflate overloads meet
 * in ViewDataBinding.inflateInternal and both bind overloads in ViewDataBinding.bind, each passing
 * R.layout.fragment_channel_dashboard. The class writes nothing to these views; code that obtains
 * the binding reads the fields to fill them and attach listeners.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public abstract class FragmentChannelDashboardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView channelDashboardAccountProfileImage;

    @NonNull
    public final ImageView channelDashboardBigThumbnail;

    @NonNull
    public final ImageView channelDashboardBottomBackground;

    @NonNull
    public final ImageView channelDashboardCameraImage;

    @NonNull
    public final TextView channelDashboardChannelName;

    /**
     * This field is typed as plain View, so without a cast only View methods such as visibility
     * and click listeners are available.
     */
    @NonNull
    public final View channelDashboardCommentManageBlack;

    /**
     * This is the only EditText among the fields, and thus the only one whose text the user can
     * edit. Its content is read through getText().
     */
    @NonNull
    public final EditText channelDashboardCommentManageEdit;

    @NonNull
    public final LinearLayout channelDashboardCommentManageLinear;

    @NonNull
    public final ImageView channelDashboardCommentManageRoundImage;

    @NonNull
    public final ImageView channelDashboardCommentManageSendImage;

    /**
     * Neither RecyclerView receives an adapter or layout manager from this class or its subclass,
     * so the owning code must set both before any items appear.
     */
    @NonNull
    public final RecyclerView channelDashboardCommentRecycler;

    @NonNull
    public final TextView channelDashboardCommentTitle;

    @NonNull
    public final TextView channelDashboardCommentViewAll;

    /**
     * This field and channelDashboardSortLayout are the two RelativeLayout containers; the rest of
     * the grouping views are LinearLayouts.
     */
    @NonNull
    public final RelativeLayout channelDashboardCountLayout;

    @NonNull
    public final TextView channelDashboardCountText;

    @NonNull
    public final TextView channelDashboardFeaturedText;

    @NonNull
    public final ImageView channelDashboardMiddleBackground;

    @NonNull
    public final ImageView channelDashboardMoreImage;

    @NonNull
    public final ImageView channelDashboardNameEdit;

    @NonNull
    public final TextView channelDashboardNameText;

    @NonNull
    public final TextView channelDashboardNoVideo;

    @NonNull
    public final TextView channelDashboardPlaylistCount;

    @NonNull
    public final LinearLayout channelDashboardPlaylistLayout;

    @NonNull
    public final ImageView channelDashboardProfileImage;

    @NonNull
    public final ImageView channelDashboardSortArrow;

    @NonNull
    public final RelativeLayout channelDashboardSortLayout;

    @NonNull
    public final TextView channelDashboardSortText;

    @NonNull
    public final TextView channelDashboardSubscriberCount;

    @NonNull
    public final LinearLayout channelDashboardSubscriberLayout;

    @NonNull
    public final TextView channelDashboardTime;

    @NonNull
    public final TextView channelDashboardTitle;

    @NonNull
    public final ImageView channelDashboardTopBackground;

    @NonNull
    public final TextView channelDashboardVideoCount;

    @NonNull
    public final LinearLayout channelDashboardVideoLayout;

    /**
     * This is the second RecyclerView. It has the same requirement as
     * channelDashboardCommentRecycler: an adapter and layout manager must be set from outside.
     */
    @NonNull
    public final RecyclerView channelDashboardVideoRecycler;

    @NonNull
    public final TextView channelDashboardVideoViewAll;

    @NonNull
    public final TextView channelDashboardViewCount;

    @NonNull
    public final LinearLayout channelDashboardViewLayout;

    /**
     * This field and channelManageVideoZeroLayout are LinearLayouts paired with their own text
     * views, channelVideoCommentZeroCountText and channelVideoManageZeroCountText.
     */
    @NonNull
    public final LinearLayout channelManageCommentZeroLayout;

    @NonNull
    public final LinearLayout channelManageVideoZeroLayout;

    @NonNull
    public final TextView channelVideoCommentZeroCountText;

    @NonNull
    public final TextView channelVideoManageZeroCountText;

    /**
     * view, view2 and view3 keep the layout's ids as their field names. They are plain Views, and
     * the subclass fills them from slots 19, 18 and 20, not in field order.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Parameters follow field-name order rather than slot order, and the subclass reorders the
     * mapped slots to match. Adding a view therefore means changing the field, this parameter list
     * and the subclass's cast list together.
     */
    protected FragmentChannelDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView channelDashboardAccountProfileImage, ImageView channelDashboardBigThumbnail,
        ImageView channelDashboardBottomBackground, ImageView channelDashboardCameraImage,
        TextView channelDashboardChannelName, View channelDashboardCommentManageBlack,
        EditText channelDashboardCommentManageEdit, LinearLayout channelDashboardCommentManageLinear,
        ImageView channelDashboardCommentManageRoundImage, ImageView channelDashboardCommentManageSendImage,
        RecyclerView channelDashboardCommentRecycler, TextView channelDashboardCommentTitle,
        TextView channelDashboardCommentViewAll, RelativeLayout channelDashboardCountLayout,
        TextView channelDashboardCountText, TextView channelDashboardFeaturedText,
        ImageView channelDashboardMiddleBackground, ImageView channelDashboardMoreImage,
        ImageView channelDashboardNameEdit, TextView channelDashboardNameText,
        TextView channelDashboardNoVideo, TextView channelDashboardPlaylistCount,
        LinearLayout channelDashboardPlaylistLayout, ImageView channelDashboardProfileImage,
        ImageView channelDashboardSortArrow, RelativeLayout channelDashboardSortLayout,
        TextView channelDashboardSortText, TextView channelDashboardSubscriberCount,
        LinearLayout channelDashboardSubscriberLayout, TextView channelDashboardTime,
        TextView channelDashboardTitle, ImageView channelDashboardTopBackground,
        TextView channelDashboardVideoCount, LinearLayout channelDashboardVideoLayout,
        RecyclerView channelDashboardVideoRecycler, TextView channelDashboardVideoViewAll,
        TextView channelDashboardViewCount, LinearLayout channelDashboardViewLayout,
        LinearLayout channelManageCommentZeroLayout, LinearLayout channelManageVideoZeroLayout,
        TextView channelVideoCommentZeroCountText, TextView channelVideoManageZeroCountText, View view,
        View view2, View view3) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.channelDashboardAccountProfileImage = channelDashboardAccountProfileImage;
        this.channelDashboardBigThumbnail = channelDashboardBigThumbnail;
        this.channelDashboardBottomBackground = channelDashboardBottomBackground;
        this.channelDashboardCameraImage = channelDashboardCameraImage;
        this.channelDashboardChannelName = channelDashboardChannelName;
        this.channelDashboardCommentManageBlack = channelDashboardCommentManageBlack;
        this.channelDashboardCommentManageEdit = channelDashboardCommentManageEdit;
        this.channelDashboardCommentManageLinear = channelDashboardCommentManageLinear;
        this.channelDashboardCommentManageRoundImage = channelDashboardCommentManageRoundImage;
        this.channelDashboardCommentManageSendImage = channelDashboardCommentManageSendImage;
        this.channelDashboardCommentRecycler = channelDashboardCommentRecycler;
        this.channelDashboardCommentTitle = channelDashboardCommentTitle;
        this.channelDashboardCommentViewAll = channelDashboardCommentViewAll;
        this.channelDashboardCountLayout = channelDashboardCountLayout;
        this.channelDashboardCountText = channelDashboardCountText;
        this.channelDashboardFeaturedText = channelDashboardFeaturedText;
        this.channelDashboardMiddleBackground = channelDashboardMiddleBackground;
        this.channelDashboardMoreImage = channelDashboardMoreImage;
        this.channelDashboardNameEdit = channelDashboardNameEdit;
        this.channelDashboardNameText = channelDashboardNameText;
        this.channelDashboardNoVideo = channelDashboardNoVideo;
        this.channelDashboardPlaylistCount = channelDashboardPlaylistCount;
        this.channelDashboardPlaylistLayout = channelDashboardPlaylistLayout;
        this.channelDashboardProfileImage = channelDashboardProfileImage;
        this.channelDashboardSortArrow = channelDashboardSortArrow;
        this.channelDashboardSortLayout = channelDashboardSortLayout;
        this.channelDashboardSortText = channelDashboardSortText;
        this.channelDashboardSubscriberCount = channelDashboardSubscriberCount;
        this.channelDashboardSubscriberLayout = channelDashboardSubscriberLayout;
        this.channelDashboardTime = channelDashboardTime;
        this.channelDashboardTitle = channelDashboardTitle;
        this.channelDashboardTopBackground = channelDashboardTopBackground;
        this.channelDashboardVideoCount = channelDashboardVideoCount;
        this.channelDashboardVideoLayout = channelDashboardVideoLayout;
        this.channelDashboardVideoRecycler = channelDashboardVideoRecycler;
        this.channelDashboardVideoViewAll = channelDashboardVideoViewAll;
        this.channelDashboardViewCount = channelDashboardViewCount;
        this.channelDashboardViewLayout = channelDashboardViewLayout;
        this.channelManageCommentZeroLayout = channelManageCommentZeroLayout;
        this.channelManageVideoZeroLayout = channelManageVideoZeroLayout;
        this.channelVideoCommentZeroCountText = channelVideoCommentZeroCountText;
        this.channelVideoManageZeroCountText = channelVideoManageZeroCountText;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    @NonNull
    public static FragmentChannelDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set
        // through setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentChannelDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // root supplies layout parameters for the inflated root. When attachToRoot is true, the
        // new tree is also added under root.
        return ViewDataBinding.<FragmentChannelDashboardBinding>inflateInternal(inflater, R.layout.fragment_channel_dashboard, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChannelDashboardBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentChannelDashboardBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root is detached, and its layout
        // attributes are not resolved until the caller adds it somewhere.
        return ViewDataBinding.<FragmentChannelDashboardBinding>inflateInternal(inflater, R.layout.fragment_channel_dashboard, null, false, component);
    }

    public static FragmentChannelDashboardBinding bind(View view) {
        // Attaches to an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelDashboardBinding bind(View view, Object component) {
        // The cast relies on view having been inflated from fragment_channel_dashboard.
        return (FragmentChannelDashboardBinding)bind(component, view, R.layout.fragment_channel_dashboard);
    }
}

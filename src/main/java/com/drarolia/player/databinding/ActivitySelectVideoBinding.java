/*
 * Holds typed references to the views of the activity_select_video layout, plus the static entry
 * points that create them. The inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view tree that was already
 * inflated from the same layout. Both return an instance typed as this class, whose protected
 * constructor sets the thirteen final view fields exactly once. Callers then use those fields
 * directly instead of looking views up by id.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

/**
 * Abstract, so only a subclass that has located the layout's views can be created; every public
 * field is non-null and final and is assigned once in the constructor.
 */
public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selectVideoCloseImage;
    @NonNull
    public final Button selectVideoCompletedButton;
    @NonNull
    public final LinearLayout selectVideoCompletedLinear;
    @NonNull
    public final TextView selectVideoCountText;
    @NonNull
    public final LinearLayout selectVideoEmptyLinear;
    /**
     * Typed as plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final View selectVideoLoading;
    @NonNull
    public final RelativeLayout selectVideoMiddleRelative;
    @NonNull
    public final RecyclerView selectVideoRecycler;
    @NonNull
    public final EditText selectVideoSearchEdit;
    @NonNull
    public final RelativeLayout selectVideoSearchRelative;
    @NonNull
    public final SwipeRefreshLayout selectVideoSwipeRefresh;
    @NonNull
    public final TextView selectVideoTopText;
    @NonNull
    public final ImageView selectVideoXImage;

    /**
     * The views arrive already located by the subclass. _localFieldCount is the number of
     * observable fields the base class tracks, and the subclass shown here passes 0.
     */
    protected ActivitySelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView selectVideoCloseImage, Button selectVideoCompletedButton,
            LinearLayout selectVideoCompletedLinear, TextView selectVideoCountText,
            LinearLayout selectVideoEmptyLinear, View selectVideoLoading,
            RelativeLayout selectVideoMiddleRelative, RecyclerView selectVideoRecycler,
            EditText selectVideoSearchEdit, RelativeLayout selectVideoSearchRelative,
            SwipeRefreshLayout selectVideoSwipeRefresh, TextView selectVideoTopText,
            ImageView selectVideoXImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectVideoCloseImage = selectVideoCloseImage;
        this.selectVideoCompletedButton = selectVideoCompletedButton;
        this.selectVideoCompletedLinear = selectVideoCompletedLinear;
        this.selectVideoCountText = selectVideoCountText;
        this.selectVideoEmptyLinear = selectVideoEmptyLinear;
        this.selectVideoLoading = selectVideoLoading;
        this.selectVideoMiddleRelative = selectVideoMiddleRelative;
        this.selectVideoRecycler = selectVideoRecycler;
        this.selectVideoSearchEdit = selectVideoSearchEdit;
        this.selectVideoSearchRelative = selectVideoSearchRelative;
        this.selectVideoSwipeRefresh = selectVideoSwipeRefresh;
        this.selectVideoTopText = selectVideoTopText;
        this.selectVideoXImage = selectVideoXImage;
    }

    /**
     * Uses DataBindingUtil's default component. With a non-null root and attachToRoot true, the
     * new hierarchy is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Going through inflateInternal with this class's own layout id means the result always
        // comes from activity_select_video.
        return ViewDataBinding.<ActivitySelectVideoBinding>inflateInternal(inflater, R.layout.activity_select_video, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the three-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ActivitySelectVideoBinding>inflateInternal(inflater, R.layout.activity_select_video, null, false, component);
    }
    /**
     * Wraps an existing view, which is expected to be the root of a hierarchy inflated from
     * activity_select_video.
     */
    public static ActivitySelectVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind call returning a binding for this same layout id.
        return (ActivitySelectVideoBinding)bind(component, view, R.layout.activity_select_video);
    }
}

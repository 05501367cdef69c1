/*
 * Gives typed access to the eight views of the activity_set_live_thumbnail layout, such as the
 * back image, the camera image and the thumbnail with its container. Static inflate overloads
 * build the hierarchy from this layout through ViewDataBinding.inflateInternal, and bind overloads
 * wrap one that already exists. Both paths deliver views that have already been located to the
 * protected constructor, which stores each in a final field once.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Instances come only from a subclass that finds the layout's views and passes them up.
 */
public abstract class ActivitySetLiveThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView camera;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final TextView mainText;
    /**
     * Despite its name, this is declared as a TextView, so text methods apply to it directly.
     */
    @NonNull
    public final TextView reservation;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final RelativeLayout thumbnailLayout;
    @NonNull
    public final LinearLayout uploadContentLayout;

    /**
     * The parameters are views located beforehand. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected ActivitySetLiveThumbnailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backImage, ImageView camera, TextView centerText,
            TextView mainText, TextView reservation, ImageView thumbnail,
            RelativeLayout thumbnailLayout, LinearLayout uploadContentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.camera = camera;
        this.centerText = centerText;
        this.mainText = mainText;
        this.reservation = reservation;
        this.thumbnail = thumbnail;
        this.thumbnailLayout = thumbnailLayout;
        this.uploadContentLayout = uploadContentLayout;
    }

    /**
     * Uses DataBindingUtil's default component. A non-null root with attachToRoot true attaches
     * the result to root.
     */
    @NonNull
    public static ActivitySetLiveThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetLiveThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the binding always describes activity_set_live_thumbnail.
        return ViewDataBinding.<ActivitySetLiveThumbnailBinding>inflateInternal(inflater, R.layout.activity_set_live_thumbnail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetLiveThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetLiveThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Matches the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ActivitySetLiveThumbnailBinding>inflateInternal(inflater, R.layout.activity_set_live_thumbnail, null, false, component);
    }
    /**
     * Expects the root view of an activity_set_live_thumbnail hierarchy.
     */
    public static ActivitySetLiveThumbnailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetLiveThumbnailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Relies on the base bind returning a binding for this same layout id.
        return (ActivitySetLiveThumbnailBinding)bind(component, view, R.layout.activity_set_live_thumbnail);
    }
}

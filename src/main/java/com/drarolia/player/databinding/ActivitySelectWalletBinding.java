/*
 * Exposes the seven views of the activity_select_wallet layout as final, non-null fields and
 * provides the static ways to obtain them. The inflate overloads create a new hierarchy from this
 * layout through ViewDataBinding.inflateInternal, while the bind overloads wrap a hierarchy that
 * already exists. Either way the protected constructor receives views that have already been
 * located and stores each one once.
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
 * Only a subclass can create instances, because the subclass is what finds the views to pass in.
 */
public abstract class ActivitySelectWalletBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selectWalletCloseImage;
    @NonNull
    public final ImageView selectWalletLoadImage;
    @NonNull
    public final RelativeLayout selectWalletLoadLayout;
    @NonNull
    public final ImageView selectWalletNewImage;
    @NonNull
    public final RelativeLayout selectWalletNewLayout;
    /**
     * Typed as LinearLayout, so callers can manage its children and orientation without a cast.
     */
    @NonNull
    public final LinearLayout selectWalletNotice;
    @NonNull
    public final TextView selectWalletNoticeMore;

    /**
     * The views must be supplied in parameter order; _localFieldCount is handed to the base class
     * as the number of observable fields to track.
     */
    protected ActivitySelectWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView selectWalletCloseImage, ImageView selectWalletLoadImage,
            RelativeLayout selectWalletLoadLayout, ImageView selectWalletNewImage,
            RelativeLayout selectWalletNewLayout, LinearLayout selectWalletNotice,
            TextView selectWalletNoticeMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectWalletCloseImage = selectWalletCloseImage;
        this.selectWalletLoadImage = selectWalletLoadImage;
        this.selectWalletLoadLayout = selectWalletLoadLayout;
        this.selectWalletNewImage = selectWalletNewImage;
        this.selectWalletNewLayout = selectWalletNewLayout;
        this.selectWalletNotice = selectWalletNotice;
        this.selectWalletNoticeMore = selectWalletNoticeMore;
    }

    /**
     * DataBindingUtil's default component is used here. Setting attachToRoot true with a non-null
     * root adds the inflated layout to that container.
     */
    @NonNull
    public static ActivitySelectWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates activity_select_wallet, whatever container or component is given.
        return ViewDataBinding.<ActivitySelectWalletBinding>inflateInternal(inflater, R.layout.activity_select_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ActivitySelectWalletBinding>inflateInternal(inflater, R.layout.activity_select_wallet, null, false, component);
    }
    /**
     * Meant for a view that is the root of an activity_select_wallet hierarchy.
     */
    public static ActivitySelectWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base bind returns a binding created for this layout id.
        return (ActivitySelectWalletBinding)bind(component, view, R.layout.activity_select_wallet);
    }
}

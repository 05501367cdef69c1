/*
 * Holds typed references to the seventeen views of the activity_image_slide layout. It also gives
 * static factories that inflate the layout or wrap an existing view of it. The factories delegate
 * in pairs: each short overload adds DataBindingUtil.getDefaultComponent() and calls its
 * deprecated twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_image_slide. The library picks the concrete subclass, which looks the views up
 * and passes them to the protected constructor. Because the fields are final, they are fixed for
 * the life of the binding and can be read directly, with no lookup per access.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.R;

public abstract class ActivityImageSlideBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View imageSlideAddBlack;

    @NonNull
    public final LinearLayout imageSlideAddInputLayout;

    /**
     * A ConstraintLayout, like imageSlideBottomLayout below. Constructor arguments of the same
     * type must not be swapped, since the compiler cannot catch it.
     */
    @NonNull
    public final ConstraintLayout imageSlideAddInputTotalLayout;

    @NonNull
    public final ConstraintLayout imageSlideBottomLayout;

    @NonNull
    public final ImageView imageSlideCloseImage;

    @NonNull
    public final TextView imageSlideCommentCountText;

    @NonNull
    public final ImageView imageSlideCommentImage;

    @NonNull
    public final TextView imageSlideDislikeCountText;

    @NonNull
    public final ImageView imageSlideDislikeImage;

    /**
     * The only editable field, a plain EditText. Text typed here lives in the widget and is not
     * mirrored by the binding.
     */
    @NonNull
    public final EditText imageSlideEdit;

    @NonNull
    public final TextView imageSlideLikeCountText;

    @NonNull
    public final ImageView imageSlideLikeImage;

    @NonNull
    public final ImageView imageSlideSendImage;

    @NonNull
    public final TextView imageSlideText;

    @NonNull
    public final RelativeLayout imageSlideTopLayout;

    @NonNull
    public final ImageView imageSlideUserRoundImage;

    /**
     * A ViewPager2. Pages come from whatever adapter the caller sets on it; the binding supplies
     * none.
     */
    @NonNull
    public final ViewPager2 imageSlideViewpager;

    /**
     * Receives the views already resolved by the subclass, in alphabetical field order rather than
     * layout order. The subclass must follow this exact sequence, because many neighbouring
     * arguments share ImageView or TextView types.
     */
    protected ActivityImageSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View imageSlideAddBlack, LinearLayout imageSlideAddInputLayout,
            ConstraintLayout imageSlideAddInputTotalLayout, ConstraintLayout imageSlideBottomLayout,
            ImageView imageSlideCloseImage, TextView imageSlideCommentCountText,
            ImageView imageSlideCommentImage, TextView imageSlideDislikeCountText,
            ImageView imageSlideDislikeImage, EditText imageSlideEdit,
            TextView imageSlideLikeCountText, ImageView imageSlideLikeImage,
            ImageView imageSlideSendImage, TextView imageSlideText, RelativeLayout imageSlideTopLayout,
            ImageView imageSlideUserRoundImage, ViewPager2 imageSlideViewpager) {
        // _localFieldCount sets how many observed fields the base class tracks. The subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSlideAddBlack = imageSlideAddBlack;
        this.imageSlideAddInputLayout = imageSlideAddInputLayout;
        this.imageSlideAddInputTotalLayout = imageSlideAddInputTotalLayout;
        this.imageSlideBottomLayout = imageSlideBottomLayout;
        this.imageSlideCloseImage = imageSlideCloseImage;
        this.imageSlideCommentCountText = imageSlideCommentCountText;
        this.imageSlideCommentImage = imageSlideCommentImage;
        this.imageSlideDislikeCountText = imageSlideDislikeCountText;
        this.imageSlideDislikeImage = imageSlideDislikeImage;
        this.imageSlideEdit = imageSlideEdit;
        this.imageSlideLikeCountText = imageSlideLikeCountText;
        this.imageSlideLikeImage = imageSlideLikeImage;
        this.imageSlideSendImage = imageSlideSendImage;
        this.imageSlideText = imageSlideText;
        this.imageSlideTopLayout = imageSlideTopLayout;
        this.imageSlideUserRoundImage = imageSlideUserRoundImage;
        this.imageSlideViewpager = imageSlideViewpager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated
     * hierarchy is added to root before the binding is returned.
     */
    @NonNull
    public static ActivityImageSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and handed unchanged to inflateInternal together with the
     * layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityImageSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImageSlideBinding>inflateInternal(inflater, R.layout.activity_image_slide, root, attachToRoot, component);
    }

    /**
     * Passes no parent and does not attach, so the returned root view has no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static ActivityImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityImageSlideBinding>inflateInternal(inflater, R.layout.activity_image_slide, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_image_slide, using the default
     * component.
     */
    public static ActivityImageSlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing R.layout.activity_image_slide lets the library build the binding class registered
     * for that layout.
     */
    @Deprecated
    public static ActivityImageSlideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityImageSlideBinding)bind(component, view, R.layout.activity_image_slide);
    }
}

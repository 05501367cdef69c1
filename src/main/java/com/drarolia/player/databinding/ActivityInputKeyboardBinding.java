/*
 * Holds typed references to the four views of the activity_input_keyboard layout: an
 * AppCompatEditText, a TextView and two ImageViews. It provides static factories to inflate the
 * layout or wrap an existing view of it. Each short overload supplies
 * DataBindingUtil.getDefaultComponent() and calls its deprecated twin. The twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_input_keyboard,
 * and the library's concrete subclass fills the final fields through the protected constructor.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityInputKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editor;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView profile;

    @NonNull
    public final ImageView send;

    /**
     * profile and send are both ImageViews, so swapping them in the call would compile but point
     * each field at the other view.
     */
    protected ActivityInputKeyboardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatEditText editor, TextView hint, ImageView profile,
            ImageView send) {
        // _localFieldCount is how many observed fields the base class watches. The subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.editor = editor;
        this.hint = hint;
        this.profile = profile;
        this.send = send;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is returned
     * without a parent.
     */
    @NonNull
    public static ActivityInputKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInputKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInputKeyboardBinding>inflateInternal(inflater, R.layout.activity_input_keyboard, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static ActivityInputKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInputKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInputKeyboardBinding>inflateInternal(inflater, R.layout.activity_input_keyboard, null, false, component);
    }

    public static ActivityInputKeyboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library build the binding class registered for
     * activity_input_keyboard.
     */
    @Deprecated
    public static ActivityInputKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInputKeyboardBinding)bind(component, view, R.layout.activity_input_keyboard);
    }
}

/*
 * Holds typed references to the fourteen views of the activity_input_password layout. These
 * include a Material TextInputLayout and the TextInputEditText inside it, alongside several
 * ConstraintLayouts, TextViews and ImageViews. Static factories inflate the layout or wrap an
 * existing view of it. Short overloads add DataBindingUtil.getDefaultComponent() and call
 * deprecated twins, which reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_input_password. The library's concrete subclass then supplies every view to
 * the protected constructor, and the final fields keep those references for the life of the
 * binding.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityInputPasswordBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView inputPasswordClose;

    /**
     * The text field itself. Its wrapper, inputPasswordEditLayout below, is a separate
     * TextInputLayout field, so each is read through its own reference.
     */
    @NonNull
    public final TextInputEditText inputPasswordEdit;

    @NonNull
    public final TextInputLayout inputPasswordEditLayout;

    @NonNull
    public final TextView inputPasswordError;

    @NonNull
    public final TextView inputPasswordHelp;

    /**
     * One of four ConstraintLayout fields, together with container, inputPasswordMissLayout and
     * protectWalletCautionLayout. They are interchangeable by type, so constructor order alone
     * keeps them apart.
     */
    @NonNull
    public final ConstraintLayout inputPasswordMainLayout;

    @NonNull
    public final ConstraintLayout inputPasswordMissLayout;

    @NonNull
    public final TextView inputPasswordMissText;

    @NonNull
    public final TextView inputPasswordSubTitle;

    @NonNull
    public final TextView inputPasswordTitle;

    /**
     * protectWalletCaution and protectWalletConfirm belong to the same layout as the inputPassword
     * views and are filled the same way.
     */
    @NonNull
    public final ImageView protectWalletCaution;

    @NonNull
    public final ConstraintLayout protectWalletCautionLayout;

    @NonNull
    public final TextView protectWalletConfirm;

    /**
     * Arguments arrive in alphabetical field order. Six are TextViews and four are
     * ConstraintLayouts, so a swap in the caller compiles silently.
     */
    protected ActivityInputPasswordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout container, ImageView inputPasswordClose,
            TextInputEditText inputPasswordEdit, TextInputLayout inputPasswordEditLayout,
            TextView inputPasswordError, TextView inputPasswordHelp,
            ConstraintLayout inputPasswordMainLayout, ConstraintLayout inputPasswordMissLayout,
            TextView inputPasswordMissText, TextView inputPasswordSubTitle,
            TextView inputPasswordTitle, ImageView protectWalletCaution,
            ConstraintLayout protectWalletCautionLayout, TextView protectWalletConfirm) {
        // _localFieldCount tells the base class how many observed fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.inputPasswordClose = inputPasswordClose;
        this.inputPasswordEdit = inputPasswordEdit;
        this.inputPasswordEditLayout = inputPasswordEditLayout;
        this.inputPasswordError = inputPasswordError;
        this.inputPasswordHelp = inputPasswordHelp;
        this.inputPasswordMainLayout = inputPasswordMainLayout;
        this.inputPasswordMissLayout = inputPasswordMissLayout;
        this.inputPasswordMissText = inputPasswordMissText;
        this.inputPasswordSubTitle = inputPasswordSubTitle;
        this.inputPasswordTitle = inputPasswordTitle;
        this.protectWalletCaution = protectWalletCaution;
        this.protectWalletCautionLayout = protectWalletCautionLayout;
        this.protectWalletConfirm = protectWalletConfirm;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters and the view comes back
     * without a parent.
     */
    @NonNull
    public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and passed unchanged to inflateInternal with the layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInputPasswordBinding>inflateInternal(inflater, R.layout.activity_input_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view has no parent layout parameters
     * until the caller adds it.
     */
    @NonNull
    public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInputPasswordBinding>inflateInternal(inflater, R.layout.activity_input_password, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_input_password, using the default component.
     */
    public static ActivityInputPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the layout id lets the library build the binding class registered for
     * activity_input_password.
     */
    @Deprecated
    public static ActivityInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInputPasswordBinding)bind(component, view, R.layout.activity_input_password);
    }
}

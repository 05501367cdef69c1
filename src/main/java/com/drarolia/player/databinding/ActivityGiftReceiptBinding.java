/*
 * Holds typed references to the fourteen views of the activity_gift_receipt layout. It also offers
 * static entry points that either inflate that layout or wrap a view that already holds it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind. The data binding library then builds the concrete
 * subclass, which fills the fields through the protected constructor. The fields are public and
 * final, so callers read them directly, and a binding always points at the views found when it was
 * built.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityGiftReceiptBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageFilterButton close;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView kind;

    @NonNull
    public final RelativeLayout loading;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout note;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView receiver;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Stores the views the subclass has already looked up. Several arguments share a type (eight
     * TextViews, four LinearLayouts), so a swapped argument would still compile but leave a field
     * pointing at the wrong view.
     */
    protected ActivityGiftReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amount, LinearLayout buttonLayout, TextView cancel, ImageFilterButton close,
            TextView confirm, LinearLayout container, TextView kind, RelativeLayout loading,
            TextView message, LinearLayout note, TextView questionText, TextView receiver,
            ScrollView scrollView, LinearLayout topLayout) {
        // _localFieldCount tells the base class how many observed fields to track. The subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.buttonLayout = buttonLayout;
        this.cancel = cancel;
        this.close = close;
        this.confirm = confirm;
        this.container = container;
        this.kind = kind;
        this.loading = loading;
        this.message = message;
        this.note = note;
        this.questionText = questionText;
        this.receiver = receiver;
        this.scrollView = scrollView;
        this.topLayout = topLayout;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout parameters
     * and the inflated view is returned without a parent, following LayoutInflater rules.
     */
    @NonNull
    public static ActivityGiftReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and passed unchanged to inflateInternal. The non-deprecated
     * overloads fill it with DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityGiftReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGiftReceiptBinding>inflateInternal(inflater, R.layout.activity_gift_receipt, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the root view gets no parent layout
     * parameters until the caller adds it to a container.
     */
    @NonNull
    public static ActivityGiftReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGiftReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGiftReceiptBinding>inflateInternal(inflater, R.layout.activity_gift_receipt, null, false, component);
    }

    /**
     * The two-argument form passes the layout id, so the library builds the binding class
     * registered for activity_gift_receipt.
     */
    public static ActivityGiftReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGiftReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGiftReceiptBinding)bind(component, view, R.layout.activity_gift_receipt);
    }
}

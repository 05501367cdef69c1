/*
 * Declares the typed handle for the fragment_comment_first layout. It holds nine public final view
 * fields: toolbar, title, btnClose, commentWrite, profile, emptyView, refresh, recycler and
 * loading, all assigned once by the protected constructor. Static inflate and bind factories turn
 * the layout, or a view already inflated from it, into an instance, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommentFirstBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.RelativeLayout commentWrite;
    @NonNull
    public final com.drarolia.player.views.components.ListEmptyView emptyView;
    @NonNull
    public final android.widget.RelativeLayout loading;
    @NonNull
    public final android.widget.ImageView profile;
    /**
     * Typed as the project's BasicRecyclerView, so callers can use its own methods without a cast.
     */
    @NonNull
    public final com.drarolia.player.views.commom.basic.BasicRecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.RelativeLayout toolbar;

    /**
     * Parameters match the alphabetical field order. A subclass that swaps two views of one type,
     * such as loading and toolbar (both RelativeLayout), compiles but assigns each view to the
     * other's field.
     */
    protected FragmentCommentFirstBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , @NonNull android.widget.ImageView btnClose
        , @NonNull android.widget.RelativeLayout commentWrite
        , @NonNull com.drarolia.player.views.components.ListEmptyView emptyView
        , @NonNull android.widget.RelativeLayout loading
        , @NonNull android.widget.ImageView profile
        , @NonNull com.drarolia.player.views.commom.basic.BasicRecyclerView recycler
        , @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , @NonNull android.widget.TextView title
        , @NonNull android.widget.RelativeLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.commentWrite = commentWrite;
        this.emptyView = emptyView;
        this.loading = loading;
        this.profile = profile;
        this.recycler = recycler;
        this.refresh = refresh;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentCommentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, then the four-argument form inflates fragment_comment_first.
        // It attaches the result to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated for direct callers, yet it is the overload the three-argument inflate relies on.
     */
    @NonNull
    @Deprecated
    public static FragmentCommentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentCommentFirstBinding>inflateInternal(inflater, com.drarolia.player.R.layout.fragment_comment_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so LayoutInflater drops the root element's layout parameters until the
        // view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentCommentFirstBinding>inflateInternal(inflater, com.drarolia.player.R.layout.fragment_comment_first, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCommentFirstBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating one. The cast in the two-argument form
        // throws if ViewDataBinding.bind returns another binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentFirstBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCommentFirstBinding)bind(bindingComponent, view, com.drarolia.player.R.layout.fragment_comment_first);
    }
}

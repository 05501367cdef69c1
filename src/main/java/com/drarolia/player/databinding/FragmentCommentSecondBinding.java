/*
 * Declares the typed handle for the fragment_comment_second layout. Besides the toolbar, title,
 * btnBack and btnClose, commentWrite, profile, emptyView, refresh, recycler and loading, it holds
 * views for a single comment: the writer's profile and nickname, the comment text, readMore, gift,
 * like and unlike groups each with an icon and a count, a reply group with its count, and option.
 * The 28 fields are public, final and set once by the protected constructor. Static factories
 * inflate the layout or bind to a view already inflated from it.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommentSecondBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.TextView comment;
    @NonNull
    public final android.widget.RelativeLayout commentContainer;
    @NonNull
    public final android.widget.LinearLayout commentContentLayout;
    @NonNull
    public final android.widget.LinearLayout commentIconLinear;
    @NonNull
    public final android.widget.LinearLayout commentNicknameLayout;
    @NonNull
    public final android.widget.RelativeLayout commentWrite;
    @NonNull
    public final com.drarolia.player.views.components.ListEmptyView emptyView;
    /**
     * A project view type; it is assigned here like any other view and needs no extra setup from
     * this class.
     */
    @NonNull
    public final com.drarolia.player.views.gift.GiftMessageTextView gift;
    /**
     * The like, unlike and reply groups are LinearLayout fields separate from their icon and count
     * fields. A new count is set on likeCount, unlikeCount or replyCount, not on the group.
     */
    @NonNull
    public final android.widget.LinearLayout like;
    @NonNull
    public final android.widget.TextView likeCount;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.widget.RelativeLayout loading;
    @NonNull
    public final android.widget.ImageView option;
    @NonNull
    public final android.widget.ImageView profile;
    @NonNull
    public final android.widget.TextView readMore;
    @NonNull
    public final com.drarolia.player.views.commom.basic.BasicRecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    @NonNull
    public final android.widget.LinearLayout reply;
    @NonNull
    public final android.widget.TextView replyCount;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    @NonNull
    public final android.widget.LinearLayout unlike;
    @NonNull
    public final android.widget.TextView unlikeCount;
    @NonNull
    public final android.widget.ImageView unlikeIcon;
    @NonNull
    public final android.widget.TextView writerNickname;
    @NonNull
    public final android.widget.ImageView writerProfile;

    /**
     * Parameters use the same alphabetical order as the fields. Many neighbours share a type:
     * likeCount and unlikeCount are both TextViews, so swapping them compiles but assigns each
     * view to the other's field. A subclass must therefore keep exactly this order.
     */
    protected FragmentCommentSecondBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , @NonNull android.widget.ImageView btnBack
        , @NonNull android.widget.ImageView btnClose
        , @NonNull android.widget.TextView comment
        , @NonNull android.widget.RelativeLayout commentContainer
        , @NonNull android.widget.LinearLayout commentContentLayout
        , @NonNull android.widget.LinearLayout commentIconLinear
        , @NonNull android.widget.LinearLayout commentNicknameLayout
        , @NonNull android.widget.RelativeLayout commentWrite
        , @NonNull com.drarolia.player.views.components.ListEmptyView emptyView
        , @NonNull com.drarolia.player.views.gift.GiftMessageTextView gift
        , @NonNull android.widget.LinearLayout like
        , @NonNull android.widget.TextView likeCount
        , @NonNull android.widget.ImageView likeIcon
        , @NonNull android.widget.RelativeLayout loading
        , @NonNull android.widget.ImageView option
        , @NonNull android.widget.ImageView profile
        , @NonNull android.widget.TextView readMore
        , @NonNull com.drarolia.player.views.commom.basic.BasicRecyclerView recycler
        , @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , @NonNull android.widget.LinearLayout reply
        , @NonNull android.widget.TextView replyCount
        , @NonNull android.widget.TextView title
        , @NonNull android.widget.RelativeLayout toolbar
        , @NonNull android.widget.LinearLayout unlike
        , @NonNull android.widget.TextView unlikeCount
        , @NonNull android.widget.ImageView unlikeIcon
        , @NonNull android.widget.TextView writerNickname
        , @NonNull android.widget.ImageView writerProfile
    ) {
        // Must run before the field assignments. It records the component, the root and the
        // observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.comment = comment;
        this.commentContainer = commentContainer;
        this.commentContentLayout = commentContentLayout;
        this.commentIconLinear = commentIconLinear;
        this.commentNicknameLayout = commentNicknameLayout;
        this.commentWrite = commentWrite;
        this.emptyView = emptyView;
        this.gift = gift;
        this.like = like;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.loading = loading;
        this.option = option;
        this.profile = profile;
        this.readMore = readMore;
        this.recycler = recycler;
        this.refresh = refresh;
        this.reply = reply;
        this.replyCount = replyCount;
        this.title = title;
        this.toolbar = toolbar;
        this.unlike = unlike;
        this.unlikeCount = unlikeCount;
        this.unlikeIcon = unlikeIcon;
        this.writerNickname = writerNickname;
        this.writerProfile = writerProfile;
    }

    @NonNull
    public static FragmentCommentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component. root and attachToRoot follow
        // LayoutInflater.inflate rules, so with attachToRoot false the view is built but not added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated for direct callers, but the three-argument inflate delegates here, so this
     * overload does the inflation.
     */
    @NonNull
    @Deprecated
    public static FragmentCommentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentCommentSecondBinding>inflateInternal(inflater, com.drarolia.player.R.layout.fragment_comment_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommentSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root element's layout parameters are ignored until the view is
        // attached to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Explicitly uses a null root and attachToRoot false, so this path never attaches the
        // view.
        return ViewDataBinding.<FragmentCommentSecondBinding>inflateInternal(inflater, com.drarolia.player.R.layout.fragment_comment_second, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCommentSecondBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_comment_second instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentSecondBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the base bind returns a binding of a different
        // type for this view.
        return (FragmentCommentSecondBinding)bind(bindingComponent, view, com.drarolia.player.R.layout.fragment_comment_second);
    }
}

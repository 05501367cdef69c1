/*
 * Exposes twenty-four views of the view_holder_comment_first layout as typed public fields: the
 * root RelativeLayout plus the text, image and layout views for a comment, its nickname labels,
 * its up, down and reply counts, a GiftMessageTextView and an option image. The static inflate and
 * bind methods leave the inflating and view lookup to ViewDataBinding. A concrete subclass such as
 * ViewHolderCommentFirstBindingImpl finds each view and passes it through the protected
 * constructor into final fields. Each field therefore refers to the same view for as long as the
 * binding lives.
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
import com.drarolia.player.views.gift.GiftMessageTextView;

public abstract class ViewHolderCommentFirstBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentBottomRepliersText;

  @NonNull
  public final LinearLayout commentContentLayout;

  @NonNull
  public final LinearLayout commentIconLinear;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final ImageView commentManagerImage;

  @NonNull
  public final TextView commentManagerText;

  @NonNull
  public final TextView commentNickname;

  @NonNull
  public final RelativeLayout commentNicknameFrontLayout;

  @NonNull
  public final LinearLayout commentNicknameLayout;

  @NonNull
  public final TextView commentOwnerText;

  @NonNull
  public final ImageView commentRepliesImage;

  @NonNull
  public final ImageView commentThumbDownImage;

  @NonNull
  public final TextView commentThumbDownText;

  @NonNull
  public final ImageView commentThumbUpImage;

  @NonNull
  public final TextView commentThumbUpText;

  /**
   * The layout's root; the subclass passes bindings[0] here.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as the app's GiftMessageTextView, so the view at R.id.gift must be of that class, or the
   * subclass's cast throws ClassCastException.
   */
  @NonNull
  public final GiftMessageTextView gift;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final ImageView option;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final LinearLayout unlike;

  /**
   * Stores the views it receives without looking them up or checking them. Twenty-four arguments
   * are drawn from just five view types, so a swapped pair still compiles; the subclass must keep
   * this parameter order. _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ViewHolderCommentFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView comment, TextView commentBottomRepliersText,
      LinearLayout commentContentLayout, LinearLayout commentIconLinear, ImageView commentImage,
      ImageView commentManagerImage, TextView commentManagerText, TextView commentNickname,
      RelativeLayout commentNicknameFrontLayout, LinearLayout commentNicknameLayout,
      TextView commentOwnerText, ImageView commentRepliesImage, ImageView commentThumbDownImage,
      TextView commentThumbDownText, ImageView commentThumbUpImage, TextView commentThumbUpText,
      RelativeLayout container, GiftMessageTextView gift, LinearLayout like, ImageView option,
      TextView readMore, LinearLayout reply, TextView replyCount, LinearLayout unlike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentBottomRepliersText = commentBottomRepliersText;
    this.commentContentLayout = commentContentLayout;
    this.commentIconLinear = commentIconLinear;
    this.commentImage = commentImage;
    this.commentManagerImage = commentManagerImage;
    this.commentManagerText = commentManagerText;
    this.commentNickname = commentNickname;
    this.commentNicknameFrontLayout = commentNicknameFrontLayout;
    this.commentNicknameLayout = commentNicknameLayout;
    this.commentOwnerText = commentOwnerText;
    this.commentRepliesImage = commentRepliesImage;
    this.commentThumbDownImage = commentThumbDownImage;
    this.commentThumbDownText = commentThumbDownText;
    this.commentThumbUpImage = commentThumbUpImage;
    this.commentThumbUpText = commentThumbUpText;
    this.container = container;
    this.gift = gift;
    this.like = like;
    this.option = option;
    this.readMore = readMore;
    this.reply = reply;
    this.replyCount = replyCount;
    this.unlike = unlike;
  }

  @NonNull
  public static ViewHolderCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component. With attachToRoot true the inflated view is added
    // to root; otherwise a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_holder_comment_first and builds the binding in one
    // step, handing the given component on to it.
    return ViewDataBinding.<ViewHolderCommentFirstBinding>inflateInternal(inflater, R.layout.view_holder_comment_first, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderCommentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and gets no parent layout
    // parameters; a list adapter would later attach it.
    return ViewDataBinding.<ViewHolderCommentFirstBinding>inflateInternal(inflater, R.layout.view_holder_comment_first, null, false, component);
  }

  public static ViewHolderCommentFirstBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderCommentFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_holder_comment_first layout; the library's result is
    // cast to this type.
    return (ViewHolderCommentFirstBinding)bind(component, view, R.layout.view_holder_comment_first);
  }
}

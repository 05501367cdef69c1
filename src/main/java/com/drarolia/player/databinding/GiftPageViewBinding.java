/*
 * Declares the typed binding for the gift page layout: ten public final view fields plus static
 * factories that either inflate R.layout.gift_page_view or attach to an existing view. Each
 * factory without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts hand the layout id to ViewDataBinding,
 * which builds the concrete GiftPageViewBindingImpl and returns it cast to this type.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;
import com.drarolia.player.views.commom.basic.BasicButton;
import com.drarolia.player.views.commom.basic.BasicRelativeLayout;
import com.drarolia.player.views.gift.GiftSelectView;

public abstract class GiftPageViewBinding extends ViewDataBinding {
  @NonNull
  public final BasicButton btnSend;

  @NonNull
  public final TextView coinType;

  @NonNull
  public final BasicRelativeLayout container;

  @NonNull
  public final EditText editorBox;

  @NonNull
  public final TextView haveCoin;

  @NonNull
  public final View line;

  /**
   * In GiftPageViewBindingImpl this field receives bindings[0], the root of the inflated layout;
   * the other fields are views inside it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final GiftSelectView selectionView;

  @NonNull
  public final TextView sentAmount;

  @NonNull
  public final LinearLayout warp;

  /**
   * Receives the views already located and cast by the subclass, in this fixed parameter order,
   * and forwards the observable field count to ViewDataBinding.
   */
  protected GiftPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BasicButton btnSend, TextView coinType, BasicRelativeLayout container, EditText editorBox,
      TextView haveCoin, View line, ScrollView scrollView, GiftSelectView selectionView,
      TextView sentAmount, LinearLayout warp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.coinType = coinType;
    this.container = container;
    this.editorBox = editorBox;
    this.haveCoin = haveCoin;
    this.line = line;
    this.scrollView = scrollView;
    this.selectionView = selectionView;
    this.sentAmount = sentAmount;
    this.warp = warp;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters for the tree's top view.
   */
  @NonNull
  public static GiftPageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftPageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for R.layout.gift_page_view.
    return ViewDataBinding.<GiftPageViewBinding>inflateInternal(inflater, R.layout.gift_page_view, root, attachToRoot, component);
  }

  @NonNull
  public static GiftPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the top view's layout attributes then have no parent to resolve
    // against and are not applied until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<GiftPageViewBinding>inflateInternal(inflater, R.layout.gift_page_view, null, false, component);
  }

  @NonNull
  public static GiftPageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftPageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was inflated from gift_page_view. The cast holds because the binding is
    // looked up by that layout id.
    return (GiftPageViewBinding)bind(component, view, R.layout.gift_page_view);
  }
}

/*
 * Gives typed access to the thirteen views with ids in activity_wallet_search. The static inflate
 * and bind methods fill in the default binding component when the caller leaves it out, hand the
 * layout id to ViewDataBinding and cast the result to this type. ActivityWalletSearchBindingImpl
 * maps each view to a slot in a bindings array and passes those slots to the protected
 * constructor, which stores each one once in a final field.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_wallet_search that
 * WalletSearchActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityWalletSearchBinding extends ViewDataBinding {
  /**
   * Comes from slot 6. The id table puts the coin layout and text in slots 4 and 5 first, but
   * alphabetical field order declares the category views before them.
   */
  @NonNull
  public final LinearLayout walletCategoryLayout;

  @NonNull
  public final TextView walletCategoryText;

  @NonNull
  public final LinearLayout walletCoinLayout;

  @NonNull
  public final TextView walletCoinText;

  /**
   * Comes from slot 11, right after walletStartDay in slot 10, yet alphabetical order declares the
   * end day first.
   */
  @NonNull
  public final TextView walletEndDay;

  /**
   * The search button is slot 13, the last in the id table, and the reset button is slot 12.
   * Swapping these two casts in the subclass would still compile, because both are TextView.
   */
  @NonNull
  public final TextView walletSearchButton;

  @NonNull
  public final TextView walletSearchResetButton;

  @NonNull
  public final ImageView walletSelectCloseImage;

  @NonNull
  public final TextView walletSelectDateCategory;

  @NonNull
  public final LinearLayout walletSelectDateLayout;

  @NonNull
  public final TextView walletSelectDetail;

  @NonNull
  public final TextView walletSelectTitle;

  @NonNull
  public final TextView walletStartDay;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityWalletSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout walletCategoryLayout, TextView walletCategoryText, LinearLayout walletCoinLayout,
      TextView walletCoinText, TextView walletEndDay, TextView walletSearchButton,
      TextView walletSearchResetButton, ImageView walletSelectCloseImage,
      TextView walletSelectDateCategory, LinearLayout walletSelectDateLayout,
      TextView walletSelectDetail, TextView walletSelectTitle, TextView walletStartDay) {
    // Java requires the superclass constructor to run first. The subclass passes 0 for
    // _localFieldCount, so no observers are kept for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletCategoryLayout = walletCategoryLayout;
    this.walletCategoryText = walletCategoryText;
    this.walletCoinLayout = walletCoinLayout;
    this.walletCoinText = walletCoinText;
    this.walletEndDay = walletEndDay;
    this.walletSearchButton = walletSearchButton;
    this.walletSearchResetButton = walletSearchResetButton;
    this.walletSelectCloseImage = walletSelectCloseImage;
    this.walletSelectDateCategory = walletSelectDateCategory;
    this.walletSelectDateLayout = walletSelectDateLayout;
    this.walletSelectDetail = walletSelectDetail;
    this.walletSelectTitle = walletSelectTitle;
    this.walletStartDay = walletStartDay;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout params for the
   * inflated view.
   */
  @NonNull
  public static ActivityWalletSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_wallet_search is bound to this class.
    return (ActivityWalletSearchBinding)ViewDataBinding.<ActivityWalletSearchBinding>inflateInternal(inflater, R.layout.activity_wallet_search, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the root's layout_width and layout_height are ignored until the caller adds
   * the view to a container.
   */
  @NonNull
  public static ActivityWalletSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityWalletSearchBinding)ViewDataBinding.<ActivityWalletSearchBinding>inflateInternal(inflater, R.layout.activity_wallet_search, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating one, using the same default component as
   * inflate.
   */
  public static ActivityWalletSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_wallet_search layout.
    return (ActivityWalletSearchBinding)bind(component, view, R.layout.activity_wallet_search);
  }
}

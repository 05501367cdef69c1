package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_trade_market_withdraw that
 * TradeMarketWithdrawActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityTradeMarketWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectWalletNoticeMore;

  @NonNull
  public final ImageView tradeMarketCloseImage;

  @NonNull
  public final TextView tradeMarketConfirmButton;

  @NonNull
  public final ImageView tradeMarketSwapImage;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityTradeMarketWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectWalletNoticeMore, ImageView tradeMarketCloseImage,
      TextView tradeMarketConfirmButton, ImageView tradeMarketSwapImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectWalletNoticeMore = selectWalletNoticeMore;
    this.tradeMarketCloseImage = tradeMarketCloseImage;
    this.tradeMarketConfirmButton = tradeMarketConfirmButton;
    this.tradeMarketSwapImage = tradeMarketSwapImage;
  }

  @NonNull
  public static ActivityTradeMarketWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeMarketWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_trade_market_withdraw is bound to this class.
    return (ActivityTradeMarketWithdrawBinding)ViewDataBinding.<ActivityTradeMarketWithdrawBinding>inflateInternal(inflater, R.layout.activity_trade_market_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTradeMarketWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeMarketWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityTradeMarketWithdrawBinding)ViewDataBinding.<ActivityTradeMarketWithdrawBinding>inflateInternal(inflater, R.layout.activity_trade_market_withdraw, null, false, component);
  }

  public static ActivityTradeMarketWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeMarketWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_trade_market_withdraw layout.
    return (ActivityTradeMarketWithdrawBinding)bind(component, view, R.layout.activity_trade_market_withdraw);
  }
}

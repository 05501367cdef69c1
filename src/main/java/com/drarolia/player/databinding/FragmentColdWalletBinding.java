/*
 * Declares the typed handle for the cold-wallet layout: one public final field per view, each set
 * once by the protected constructor that a concrete subclass calls with views it has already
 * located. Static factories either inflate fragment_cold_wallet through
 * ViewDataBinding.inflateInternal or wrap an already inflated view through ViewDataBinding.bind,
 * and the overloads without a component argument fill in DataBindingUtil's default one. The fields
 * are marked non-null and never reassigned, so a screen can read them directly instead of calling
 * findViewById.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentColdWalletBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout coldWalletAssetLayout;
    @NonNull
    public final android.widget.TextView coldWalletCfxAssetAmountBack;
    @NonNull
    public final android.widget.TextView coldWalletCfxAssetAmountFront;
    @NonNull
    public final android.widget.LinearLayout coldWalletCfxAssetAmountLayout;
    @NonNull
    public final android.widget.TextView coldWalletCfxAssetText;
    @NonNull
    public final android.widget.TextView coldWalletEthAssetAmountBack;
    @NonNull
    public final android.widget.TextView coldWalletEthAssetAmountFront;
    @NonNull
    public final android.widget.LinearLayout coldWalletEthAssetAmountLayout;
    @NonNull
    public final android.widget.ImageView coldWalletFailRefresh;
    /**
     * coldWalletListLayout is typed as an ImageView, not a container. Callers can set images on it
     * but cannot add child views without a cast.
     */
    @NonNull
    public final android.widget.ImageView coldWalletListLayout;
    /**
     * Typed as a plain View, not a widget subclass. Only View methods such as setVisibility are
     * available on it without a cast.
     */
    @NonNull
    public final android.view.View coldWalletLoading;
    @NonNull
    public final android.widget.RelativeLayout coldWalletMainEmptyLayout;
    @NonNull
    public final android.widget.RelativeLayout coldWalletMainLayout;
    @NonNull
    public final android.widget.LinearLayout coldWalletMakeWallet;
    @NonNull
    public final android.widget.LinearLayout coldWalletMakeWalletFail;
    @NonNull
    public final android.widget.TextView coldWalletMenuText;
    @NonNull
    public final android.widget.RelativeLayout coldWalletMore;
    @NonNull
    public final android.widget.RelativeLayout coldWalletPersonalList;
    @NonNull
    public final android.widget.LinearLayout coldWalletQuestion;
    @NonNull
    public final android.widget.LinearLayout coldWalletReceiveCfxtEth;
    @NonNull
    public final android.widget.RelativeLayout coldWalletRefresh;
    @NonNull
    public final android.widget.LinearLayout coldWalletSendCoin;
    @NonNull
    public final android.widget.LinearLayout coldWalletSendStorage;
    @NonNull
    public final android.widget.LinearLayout coldWalletWithdrawMarket;
    @NonNull
    public final android.widget.TextView hotWalletCfxtCardTopText;
    @NonNull
    public final android.widget.TextView hotWalletEthAssetText;

    /**
     * Parameters follow the field order, which is alphabetical by field name, and are stored
     * exactly as passed. A subclass must supply views in this order. Two views of the same type,
     * such as coldWalletCfxAssetAmountBack and coldWalletCfxAssetAmountFront, can be swapped
     * without a compile error and would then sit in each other's fields. _localFieldCount is the
     * number of observable fields the superclass tracks.
     */
    protected FragmentColdWalletBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , @NonNull android.widget.RelativeLayout coldWalletAssetLayout
        , @NonNull android.widget.TextView coldWalletCfxAssetAmountBack
        , @NonNull android.widget.TextView coldWalletCfxAssetAmountFront
        , @NonNull android.widget.LinearLayout coldWalletCfxAssetAmountLayout
        , @NonNull android.widget.TextView coldWalletCfxAssetText
        , @NonNull android.widget.TextView coldWalletEthAssetAmountBack
        , @NonNull android.widget.TextView coldWalletEthAssetAmountFront
        , @NonNull android.widget.LinearLayout coldWalletEthAssetAmountLayout
        , @NonNull android.widget.ImageView coldWalletFailRefresh
        , @NonNull android.widget.ImageView coldWalletListLayout
        , @NonNull android.view.View coldWalletLoading
        , @NonNull android.widget.RelativeLayout coldWalletMainEmptyLayout
        , @NonNull android.widget.RelativeLayout coldWalletMainLayout
        , @NonNull android.widget.LinearLayout coldWalletMakeWallet
        , @NonNull android.widget.LinearLayout coldWalletMakeWalletFail
        , @NonNull android.widget.TextView coldWalletMenuText
        , @NonNull android.widget.RelativeLayout coldWalletMore
        , @NonNull android.widget.RelativeLayout coldWalletPersonalList
        , @NonNull android.widget.LinearLayout coldWalletQuestion
        , @NonNull android.widget.LinearLayout coldWalletReceiveCfxtEth
        , @NonNull android.widget.RelativeLayout coldWalletRefresh
        , @NonNull android.widget.LinearLayout coldWalletSendCoin
        , @NonNull android.widget.LinearLayout coldWalletSendStorage
        , @NonNull android.widget.LinearLayout coldWalletWithdrawMarket
        , @NonNull android.widget.TextView hotWalletCfxtCardTopText
        , @NonNull android.widget.TextView hotWalletEthAssetText
    ) {
        // Java requires the superclass call first. It records the component, the root and the
        // observable-field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.coldWalletAssetLayout = coldWalletAssetLayout;
        this.coldWalletCfxAssetAmountBack = coldWalletCfxAssetAmountBack;
        this.coldWalletCfxAssetAmountFront = coldWalletCfxAssetAmountFront;
        this.coldWalletCfxAssetAmountLayout = coldWalletCfxAssetAmountLayout;
        this.coldWalletCfxAssetText = coldWalletCfxAssetText;
        this.coldWalletEthAssetAmountBack = coldWalletEthAssetAmountBack;
        this.coldWalletEthAssetAmountFront = coldWalletEthAssetAmountFront;
        this.coldWalletEthAssetAmountLayout = coldWalletEthAssetAmountLayout;
        this.coldWalletFailRefresh = coldWalletFailRefresh;
        this.coldWalletListLayout = coldWalletListLayout;
        this.coldWalletLoading = coldWalletLoading;
        this.coldWalletMainEmptyLayout = coldWalletMainEmptyLayout;
        this.coldWalletMainLayout = coldWalletMainLayout;
        this.coldWalletMakeWallet = coldWalletMakeWallet;
        this.coldWalletMakeWalletFail = coldWalletMakeWalletFail;
        this.coldWalletMenuText = coldWalletMenuText;
        this.coldWalletMore = coldWalletMore;
        this.coldWalletPersonalList = coldWalletPersonalList;
        this.coldWalletQuestion = coldWalletQuestion;
        this.coldWalletReceiveCfxtEth = coldWalletReceiveCfxtEth;
        this.coldWalletRefresh = coldWalletRefresh;
        this.coldWalletSendCoin = coldWalletSendCoin;
        this.coldWalletSendStorage = coldWalletSendStorage;
        this.coldWalletWithdrawMarket = coldWalletWithdrawMarket;
        this.hotWalletCfxtCardTopText = hotWalletCfxtCardTopText;
        this.hotWalletEthAssetText = hotWalletEthAssetText;
    }

    /**
     * Uses DataBindingUtil's default component. root and attachToRoot act as in
     * LayoutInflater.inflate: with attachToRoot false, root only supplies layout parameters and
     * the view is not added to it.
     */
    @NonNull
    public static FragmentColdWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated for direct callers, but the three-argument inflate delegates here, so this
     * overload does the actual inflation for that path.
     */
    @NonNull
    @Deprecated
    public static FragmentColdWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The explicit type argument fixes inflateInternal's return type to this class for the
        // fragment_cold_wallet layout.
        return ViewDataBinding.<FragmentColdWalletBinding>inflateInternal(inflater, com.drarolia.player.R.layout.fragment_cold_wallet, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes no parent. LayoutInflater then ignores the root element's own layout parameters until
     * the view is added to a container.
     */
    @NonNull
    public static FragmentColdWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentColdWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same layout as the overload above, but with a null root and attachToRoot false, so the
        // result is never attached by this call.
        return ViewDataBinding.<FragmentColdWalletBinding>inflateInternal(inflater, com.drarolia.player.R.layout.fragment_cold_wallet, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from fragment_cold_wallet instead of inflating a new one,
     * using the default component.
     */
    @NonNull
    public static FragmentColdWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentColdWalletBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the base bind returns a binding of a different
        // type for this view.
        return (FragmentColdWalletBinding)bind(bindingComponent, view, com.drarolia.player.R.layout.fragment_cold_wallet);
    }
}

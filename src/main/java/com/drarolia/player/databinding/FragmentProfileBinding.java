/*
 * Holds typed references to the views of the fragment_profile layout so callers can reach each
 * widget directly instead of looking it up by id. The static inflate overloads build a new view
 * tree from R.layout.fragment_profile, and the bind overloads wrap an existing tree. All of them
 * go through the ViewDataBinding base class, passing either a caller-supplied binding component or
 * the one returned by DataBindingUtil.getDefaultComponent(). The protected constructor receives
 * every view already resolved and stores each in a public final field, so the set of references is
 * fixed for the life of the binding.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.R;

/**
 * Abstract, so callers get an instance only from the inflate and bind factories below, never with
 * new. Every field is public and final and is assigned exactly once in the constructor. This class
 * adds no listeners, children or adapters to any view, so all behaviour on these widgets is set up
 * by whoever holds the binding.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flixerProfileIcon;

  @NonNull
  public final ImageView flixerProfileNameIcon;

  /**
   * Typed as a plain View, so only the base View API is available on it unless the caller casts.
   */
  @NonNull
  public final View layoutCenterView;

  /**
   * LinearLayout that the event section's index text and pager sit beside; any children it shows
   * must be added by callers, since nothing here populates it.
   */
  @NonNull
  public final LinearLayout profileEventDotLayout;

  @NonNull
  public final TextView profileEventIndexText;

  @NonNull
  public final RelativeLayout profileEventLayout;

  /**
   * No adapter is attached here, so the pager shows no pages until a caller sets one; any index
   * text shown in profileEventIndexText must also be kept in step by the caller.
   */
  @NonNull
  public final ViewPager2 profileEventViewpager;

  /**
   * One of four menu container layouts, with profileNoneMenuLayout, profileNonItemExistMenuLayout
   * and profileNonItemNoneMenuLayout; each has its own family of row layouts below.
   */
  @NonNull
  public final LinearLayout profileExistMenuLayout;

  @NonNull
  public final TextView profileKycVerification;

  @NonNull
  public final LinearLayout profileLinear;

  /**
   * First field of the profileMenu family. The Menu and NonItemMenu families hold Manage and
   * MyChannel layouts where the two None families hold a CreateChannel layout instead. Only the
   * profileMenu and profileMenuNone families have an Item layout. Rows are not shared between
   * families, so a change to one row must be made on each family's counterpart separately.
   */
  @NonNull
  public final LinearLayout profileMenuAccountLayout;

  @NonNull
  public final LinearLayout profileMenuContactLayout;

  @NonNull
  public final LinearLayout profileMenuFirstLayout;

  @NonNull
  public final LinearLayout profileMenuFlixerLayout;

  @NonNull
  public final LinearLayout profileMenuItemLayout;

  @NonNull
  public final LinearLayout profileMenuManageLayout;

  @NonNull
  public final LinearLayout profileMenuMyChannelLayout;

  @NonNull
  public final LinearLayout profileMenuNoneAccountLayout;

  @NonNull
  public final LinearLayout profileMenuNoneContactLayout;

  @NonNull
  public final LinearLayout profileMenuNoneCreateChannelLayout;

  @NonNull
  public final LinearLayout profileMenuNoneFirstLayout;

  @NonNull
  public final LinearLayout profileMenuNoneFlixerLayout;

  @NonNull
  public final LinearLayout profileMenuNoneItemLayout;

  @NonNull
  public final LinearLayout profileMenuNoneSecondLayout;

  @NonNull
  public final LinearLayout profileMenuNoneServiceInfoLayout;

  @NonNull
  public final LinearLayout profileMenuNoneSettingLayout;

  /**
   * The storage row in each family is split into an image, a layout and a text, so updating what
   * the row shows means touching the ImageView and TextView fields, not only the layout.
   */
  @NonNull
  public final ImageView profileMenuNoneStorageImage;

  @NonNull
  public final LinearLayout profileMenuNoneStorageLayout;

  @NonNull
  public final TextView profileMenuNoneStorageText;

  @NonNull
  public final LinearLayout profileMenuNoneThirdLayout;

  @NonNull
  public final LinearLayout profileMenuNoneWalletLayout;

  @NonNull
  public final LinearLayout profileMenuSecondLayout;

  @NonNull
  public final LinearLayout profileMenuServiceInfoLayout;

  @NonNull
  public final LinearLayout profileMenuSettingLayout;

  @NonNull
  public final ImageView profileMenuStorageImage;

  @NonNull
  public final LinearLayout profileMenuStorageLayout;

  @NonNull
  public final TextView profileMenuStorageText;

  @NonNull
  public final LinearLayout profileMenuThirdLayout;

  @NonNull
  public final LinearLayout profileMenuWalletLayout;

  /**
   * Container for the name text; a RelativeLayout, unlike most menu containers, which are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout profileNameRelative;

  @NonNull
  public final TextView profileNameText;

  @NonNull
  public final TextView profileNewNoticeText;

  /**
   * Container for the NonItem menu families, paired with profileNonItemNoneMenuLayout below in the
   * same way profileExistMenuLayout pairs with profileNoneMenuLayout.
   */
  @NonNull
  public final LinearLayout profileNonItemExistMenuLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuAccountLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuContactLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuFirstLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuFlixerLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuManageLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuMyChannelLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneAccountLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneContactLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneCreateChannelLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneFirstLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneFlixerLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneSecondLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneServiceInfoLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneSettingLayout;

  @NonNull
  public final ImageView profileNonItemMenuNoneStorageImage;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneStorageLayout;

  @NonNull
  public final TextView profileNonItemMenuNoneStorageText;

  @NonNull
  public final LinearLayout profileNonItemMenuNoneWalletLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuSecondLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuServiceInfoLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuSettingLayout;

  @NonNull
  public final ImageView profileNonItemMenuStorageImage;

  @NonNull
  public final LinearLayout profileNonItemMenuStorageLayout;

  @NonNull
  public final TextView profileNonItemMenuStorageText;

  @NonNull
  public final LinearLayout profileNonItemMenuThirdLayout;

  @NonNull
  public final LinearLayout profileNonItemMenuWalletLayout;

  @NonNull
  public final LinearLayout profileNonItemNoneMenuLayout;

  @NonNull
  public final LinearLayout profileNoneMenuLayout;

  @NonNull
  public final ImageView profileNoticeArrowImage;

  @NonNull
  public final ImageView profileNoticeImage;

  @NonNull
  public final RelativeLayout profileNoticeLayout;

  @NonNull
  public final TextView profileNoticeText;

  @NonNull
  public final TextView profileNoticeViewAll;

  @NonNull
  public final TextView profilePhoneVerification;

  /**
   * ScrollView holding the scrolling content; a ScrollView accepts only one direct child, so that
   * content sits inside one container.
   */
  @NonNull
  public final ScrollView profileScroll;

  @NonNull
  public final TextView profileSignInText;

  @NonNull
  public final LinearLayout profileSignLinear;

  @NonNull
  public final LinearLayout profileSmallNameLayout;

  @NonNull
  public final TextView profileSmallNameText;

  /**
   * SwipeRefreshLayout that shows a refresh gesture; the refresh listener and setRefreshing(false)
   * must be supplied by callers, or the spinner stays visible after a pull.
   */
  @NonNull
  public final SwipeRefreshLayout profileSwipeRefresh;

  @NonNull
  public final ImageView profileThumbImage;

  /**
   * ConstraintLayout typed field; the wallet amount views below are laid out by constraints
   * declared in the layout, not by code here.
   */
  @NonNull
  public final ConstraintLayout profileWalletAmountLayout;

  @NonNull
  public final TextView profileWalletDraroliaButton;

  @NonNull
  public final TextView profileWalletErrorText;

  /**
   * The wallet amounts come as two parallel triples, First and Second, each a symbol ImageView, a
   * value TextView and a unit TextView, so a displayed amount is updated through three fields at
   * once.
   */
  @NonNull
  public final ImageView profileWalletFirstSymbol;

  @NonNull
  public final TextView profileWalletFirstText;

  @NonNull
  public final TextView profileWalletFirstUnit;

  @NonNull
  public final ConstraintLayout profileWalletLayout;

  /**
   * profileWalletNoExistText, profileWalletNoneText and profileWalletErrorText are separate
   * TextViews; nothing here hides or shows any of them, so callers must toggle visibility among
   * them.
   */
  @NonNull
  public final TextView profileWalletNoExistText;

  @NonNull
  public final TextView profileWalletNoneText;

  @NonNull
  public final TextView profileWalletPersonalButton;

  @NonNull
  public final ImageView profileWalletSecondSymbol;

  @NonNull
  public final TextView profileWalletSecondText;

  @NonNull
  public final TextView profileWalletSecondUnit;

  @NonNull
  public final View titleCenterView;

  /**
   * Receives the base-class arguments first, then one view per field in the same order as the
   * field declarations. Many parameters share the LinearLayout type, so two swapped arguments
   * still compile and silently bind the wrong view to a field. _localFieldCount is handed straight
   * to the base class and is not used here.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flixerProfileIcon, ImageView flixerProfileNameIcon, View layoutCenterView,
      LinearLayout profileEventDotLayout, TextView profileEventIndexText,
      RelativeLayout profileEventLayout, ViewPager2 profileEventViewpager,
      LinearLayout profileExistMenuLayout, TextView profileKycVerification,
      LinearLayout profileLinear, LinearLayout profileMenuAccountLayout,
      LinearLayout profileMenuContactLayout, LinearLayout profileMenuFirstLayout,
      LinearLayout profileMenuFlixerLayout, LinearLayout profileMenuItemLayout,
      LinearLayout profileMenuManageLayout, LinearLayout profileMenuMyChannelLayout,
      LinearLayout profileMenuNoneAccountLayout, LinearLayout profileMenuNoneContactLayout,
      LinearLayout profileMenuNoneCreateChannelLayout, LinearLayout profileMenuNoneFirstLayout,
      LinearLayout profileMenuNoneFlixerLayout, LinearLayout profileMenuNoneItemLayout,
      LinearLayout profileMenuNoneSecondLayout, LinearLayout profileMenuNoneServiceInfoLayout,
      LinearLayout profileMenuNoneSettingLayout, ImageView profileMenuNoneStorageImage,
      LinearLayout profileMenuNoneStorageLayout, TextView profileMenuNoneStorageText,
      LinearLayout profileMenuNoneThirdLayout, LinearLayout profileMenuNoneWalletLayout,
      LinearLayout profileMenuSecondLayout, LinearLayout profileMenuServiceInfoLayout,
      LinearLayout profileMenuSettingLayout, ImageView profileMenuStorageImage,
      LinearLayout profileMenuStorageLayout, TextView profileMenuStorageText,
      LinearLayout profileMenuThirdLayout, LinearLayout profileMenuWalletLayout,
      RelativeLayout profileNameRelative, TextView profileNameText,
      TextView profileNewNoticeText, LinearLayout profileNonItemExistMenuLayout,
      LinearLayout profileNonItemMenuAccountLayout, LinearLayout profileNonItemMenuContactLayout,
      LinearLayout profileNonItemMenuFirstLayout, LinearLayout profileNonItemMenuFlixerLayout,
      LinearLayout profileNonItemMenuManageLayout, LinearLayout profileNonItemMenuMyChannelLayout,
      LinearLayout profileNonItemMenuNoneAccountLayout,
      LinearLayout profileNonItemMenuNoneContactLayout,
      LinearLayout profileNonItemMenuNoneCreateChannelLayout,
      LinearLayout profileNonItemMenuNoneFirstLayout,
      LinearLayout profileNonItemMenuNoneFlixerLayout,
      LinearLayout profileNonItemMenuNoneSecondLayout,
      LinearLayout profileNonItemMenuNoneServiceInfoLayout,
      LinearLayout profileNonItemMenuNoneSettingLayout,
      ImageView profileNonItemMenuNoneStorageImage, LinearLayout profileNonItemMenuNoneStorageLayout,
      TextView profileNonItemMenuNoneStorageText, LinearLayout profileNonItemMenuNoneWalletLayout,
      LinearLayout profileNonItemMenuSecondLayout, LinearLayout profileNonItemMenuServiceInfoLayout,
      LinearLayout profileNonItemMenuSettingLayout, ImageView profileNonItemMenuStorageImage,
      LinearLayout profileNonItemMenuStorageLayout, TextView profileNonItemMenuStorageText,
      LinearLayout profileNonItemMenuThirdLayout, LinearLayout profileNonItemMenuWalletLayout,
      LinearLayout profileNonItemNoneMenuLayout, LinearLayout profileNoneMenuLayout,
      ImageView profileNoticeArrowImage, ImageView profileNoticeImage,
      RelativeLayout profileNoticeLayout, TextView profileNoticeText,
      TextView profileNoticeViewAll, TextView profilePhoneVerification, ScrollView profileScroll,
      TextView profileSignInText, LinearLayout profileSignLinear,
      LinearLayout profileSmallNameLayout, TextView profileSmallNameText,
      SwipeRefreshLayout profileSwipeRefresh, ImageView profileThumbImage,
      ConstraintLayout profileWalletAmountLayout, TextView profileWalletDraroliaButton,
      TextView profileWalletErrorText, ImageView profileWalletFirstSymbol,
      TextView profileWalletFirstText, TextView profileWalletFirstUnit,
      ConstraintLayout profileWalletLayout, TextView profileWalletNoExistText,
      TextView profileWalletNoneText, TextView profileWalletPersonalButton,
      ImageView profileWalletSecondSymbol, TextView profileWalletSecondText,
      TextView profileWalletSecondUnit, View titleCenterView) {
    // Must come first, as Java requires, and stores the binding component and root view in the
    // base class; the root passed here is the view returned by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments only copy references; each field then points at the same view object the
    // caller passed, so no view is created or altered here.
    this.flixerProfileIcon = flixerProfileIcon;
    this.flixerProfileNameIcon = flixerProfileNameIcon;
    this.layoutCenterView = layoutCenterView;
    this.profileEventDotLayout = profileEventDotLayout;
    this.profileEventIndexText = profileEventIndexText;
    this.profileEventLayout = profileEventLayout;
    this.profileEventViewpager = profileEventViewpager;
    this.profileExistMenuLayout = profileExistMenuLayout;
    this.profileKycVerification = profileKycVerification;
    this.profileLinear = profileLinear;
    this.profileMenuAccountLayout = profileMenuAccountLayout;
    this.profileMenuContactLayout = profileMenuContactLayout;
    this.profileMenuFirstLayout = profileMenuFirstLayout;
    this.profileMenuFlixerLayout = profileMenuFlixerLayout;
    this.profileMenuItemLayout = profileMenuItemLayout;
    this.profileMenuManageLayout = profileMenuManageLayout;
    this.profileMenuMyChannelLayout = profileMenuMyChannelLayout;
    this.profileMenuNoneAccountLayout = profileMenuNoneAccountLayout;
    this.profileMenuNoneContactLayout = profileMenuNoneContactLayout;
    this.profileMenuNoneCreateChannelLayout = profileMenuNoneCreateChannelLayout;
    this.profileMenuNoneFirstLayout = profileMenuNoneFirstLayout;
    this.profileMenuNoneFlixerLayout = profileMenuNoneFlixerLayout;
    this.profileMenuNoneItemLayout = profileMenuNoneItemLayout;
    this.profileMenuNoneSecondLayout = profileMenuNoneSecondLayout;
    this.profileMenuNoneServiceInfoLayout = profileMenuNoneServiceInfoLayout;
    this.profileMenuNoneSettingLayout = profileMenuNoneSettingLayout;
    this.profileMenuNoneStorageImage = profileMenuNoneStorageImage;
    this.profileMenuNoneStorageLayout = profileMenuNoneStorageLayout;
    this.profileMenuNoneStorageText = profileMenuNoneStorageText;
    this.profileMenuNoneThirdLayout = profileMenuNoneThirdLayout;
    this.profileMenuNoneWalletLayout = profileMenuNoneWalletLayout;
    this.profileMenuSecondLayout = profileMenuSecondLayout;
    this.profileMenuServiceInfoLayout = profileMenuServiceInfoLayout;
    this.profileMenuSettingLayout = profileMenuSettingLayout;
    this.profileMenuStorageImage = profileMenuStorageImage;
    this.profileMenuStorageLayout = profileMenuStorageLayout;
    this.profileMenuStorageText = profileMenuStorageText;
    this.profileMenuThirdLayout = profileMenuThirdLayout;
    this.profileMenuWalletLayout = profileMenuWalletLayout;
    this.profileNameRelative = profileNameRelative;
    this.profileNameText = profileNameText;
    this.profileNewNoticeText = profileNewNoticeText;
    this.profileNonItemExistMenuLayout = profileNonItemExistMenuLayout;
    this.profileNonItemMenuAccountLayout = profileNonItemMenuAccountLayout;
    this.profileNonItemMenuContactLayout = profileNonItemMenuContactLayout;
    this.profileNonItemMenuFirstLayout = profileNonItemMenuFirstLayout;
    this.profileNonItemMenuFlixerLayout = profileNonItemMenuFlixerLayout;
    this.profileNonItemMenuManageLayout = profileNonItemMenuManageLayout;
    this.profileNonItemMenuMyChannelLayout = profileNonItemMenuMyChannelLayout;
    this.profileNonItemMenuNoneAccountLayout = profileNonItemMenuNoneAccountLayout;
    this.profileNonItemMenuNoneContactLayout = profileNonItemMenuNoneContactLayout;
    this.profileNonItemMenuNoneCreateChannelLayout = profileNonItemMenuNoneCreateChannelLayout;
    this.profileNonItemMenuNoneFirstLayout = profileNonItemMenuNoneFirstLayout;
    this.profileNonItemMenuNoneFlixerLayout = profileNonItemMenuNoneFlixerLayout;
    this.profileNonItemMenuNoneSecondLayout = profileNonItemMenuNoneSecondLayout;
    this.profileNonItemMenuNoneServiceInfoLayout = profileNonItemMenuNoneServiceInfoLayout;
    this.profileNonItemMenuNoneSettingLayout = profileNonItemMenuNoneSettingLayout;
    this.profileNonItemMenuNoneStorageImage = profileNonItemMenuNoneStorageImage;
    this.profileNonItemMenuNoneStorageLayout = profileNonItemMenuNoneStorageLayout;
    this.profileNonItemMenuNoneStorageText = profileNonItemMenuNoneStorageText;
    this.profileNonItemMenuNoneWalletLayout = profileNonItemMenuNoneWalletLayout;
    this.profileNonItemMenuSecondLayout = profileNonItemMenuSecondLayout;
    this.profileNonItemMenuServiceInfoLayout = profileNonItemMenuServiceInfoLayout;
    this.profileNonItemMenuSettingLayout = profileNonItemMenuSettingLayout;
    this.profileNonItemMenuStorageImage = profileNonItemMenuStorageImage;
    this.profileNonItemMenuStorageLayout = profileNonItemMenuStorageLayout;
    this.profileNonItemMenuStorageText = profileNonItemMenuStorageText;
    this.profileNonItemMenuThirdLayout = profileNonItemMenuThirdLayout;
    this.profileNonItemMenuWalletLayout = profileNonItemMenuWalletLayout;
    this.profileNonItemNoneMenuLayout = profileNonItemNoneMenuLayout;
    this.profileNoneMenuLayout = profileNoneMenuLayout;
    this.profileNoticeArrowImage = profileNoticeArrowImage;
    this.profileNoticeImage = profileNoticeImage;
    this.profileNoticeLayout = profileNoticeLayout;
    this.profileNoticeText = profileNoticeText;
    this.profileNoticeViewAll = profileNoticeViewAll;
    this.profilePhoneVerification = profilePhoneVerification;
    this.profileScroll = profileScroll;
    this.profileSignInText = profileSignInText;
    this.profileSignLinear = profileSignLinear;
    this.profileSmallNameLayout = profileSmallNameLayout;
    this.profileSmallNameText = profileSmallNameText;
    this.profileSwipeRefresh = profileSwipeRefresh;
    this.profileThumbImage = profileThumbImage;
    this.profileWalletAmountLayout = profileWalletAmountLayout;
    this.profileWalletDraroliaButton = profileWalletDraroliaButton;
    this.profileWalletErrorText = profileWalletErrorText;
    this.profileWalletFirstSymbol = profileWalletFirstSymbol;
    this.profileWalletFirstText = profileWalletFirstText;
    this.profileWalletFirstUnit = profileWalletFirstUnit;
    this.profileWalletLayout = profileWalletLayout;
    this.profileWalletNoExistText = profileWalletNoExistText;
    this.profileWalletNoneText = profileWalletNoneText;
    this.profileWalletPersonalButton = profileWalletPersonalButton;
    this.profileWalletSecondSymbol = profileWalletSecondSymbol;
    this.profileWalletSecondText = profileWalletSecondText;
    this.profileWalletSecondUnit = profileWalletSecondUnit;
    this.titleCenterView = titleCenterView;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil. With attachToRoot true, the
   * inflated tree is added to root; with false, root, if not null, only supplies layout parameters
   * and the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.fragment_profile to ViewDataBinding.inflateInternal, which inflates that
   * resource and returns a binding of the requested type. A null component is allowed by the
   * annotation.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type to FragmentProfileBinding, so no cast is
    // needed at this call.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no parent ViewGroup and the caller must add it to
   * one before it appears on screen.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload rather than inflateInternal directly, keeping the
    // default-component choice in one place per pair of overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null here, the layout's top-level layout_ attributes have no parent to
    // resolve against, unlike the overload that takes a root.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, such as one inflated elsewhere from fragment_profile,
   * instead of inflating a new one; view is expected to be that tree's root.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller choose the binding component; passing null is
   * permitted by the annotation.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding, so the result is cast down; if the object
    // returned for this layout id is not a FragmentProfileBinding, the cast throws
    // ClassCastException at this line.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}

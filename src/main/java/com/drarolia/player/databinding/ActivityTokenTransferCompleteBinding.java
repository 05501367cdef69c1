/*
 * Declares typed, public handles to the views of the R.layout.activity_token_transfer_complete
 * screen and the static factories that produce them. Each inflate or bind overload resolves a
 * binding component, with DataBindingUtil.getDefaultComponent() where none is given, and hands the
 * layout id to ViewDataBinding, which builds the concrete subclass. That subclass looks up every
 * view and passes it to the protected constructor, which stores it in the matching final field.
 * Callers then read the fields directly instead of calling findViewById, and no field changes
 * after construction.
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

public abstract class ActivityTokenTransferCompleteBinding extends ViewDataBinding {
  /**
   * Every view field is final, marked non-null, and assigned exactly once in the constructor
   * below, so a reference read from a binding stays the same view for the binding's whole life.
   */
  @NonNull
  public final RelativeLayout transferCompleteFeeLayout;

  @NonNull
  public final TextView transferCompleteFeeText;

  @NonNull
  public final TextView transferInputToken;

  @NonNull
  public final TextView transferInputTokenBack;

  @NonNull
  public final LinearLayout transferTokenBottomCoinLayout;

  @NonNull
  public final LinearLayout transferTokenBottomLayout;

  @NonNull
  public final TextView transferTokenBottomText;

  @NonNull
  public final TextView transferTokenBottomTitle;

  @NonNull
  public final TextView transferTokenButton;

  @NonNull
  public final ImageView transferTokenCloseImage;

  @NonNull
  public final TextView transferTokenDecrease;

  @NonNull
  public final TextView transferTokenDecreaseBack;

  @NonNull
  public final TextView transferTokenDecreaseTitle;

  @NonNull
  public final LinearLayout transferTokenDecreaseTitleLayout;

  @NonNull
  public final TextView transferTokenFee;

  @NonNull
  public final TextView transferTokenFeeBack;

  @NonNull
  public final LinearLayout transferTokenFeeLayout;

  @NonNull
  public final ImageView transferTokenFeeQuestionClose;

  @NonNull
  public final LinearLayout transferTokenFeeQuestionLayout;

  @NonNull
  public final TextView transferTokenFeeQuestionText;

  @NonNull
  public final TextView transferTokenFeeQuestionTitle;

  @NonNull
  public final RelativeLayout transferTokenLayout;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods can be called on it
   * without a cast.
   */
  @NonNull
  public final View transferTokenLine;

  @NonNull
  public final TextView transferTokenList;

  @NonNull
  public final ImageView transferTokenSendFeeQuestionClose;

  @NonNull
  public final LinearLayout transferTokenSendFeeQuestionLayout;

  @NonNull
  public final TextView transferTokenSendFeeQuestionText;

  @NonNull
  public final TextView transferTokenSendFeeQuestionTitle;

  @NonNull
  public final TextView transferTokenTitle;

  @NonNull
  public final TextView transferTokenTitleDetail;

  @NonNull
  public final TextView transferTokenTitleOne;

  @NonNull
  public final LinearLayout transferTokenTitleOneLayout;

  @NonNull
  public final TextView transferTokenTitleZero;

  @NonNull
  public final TextView transferTokenTitleZeroText;

  @NonNull
  public final TextView transferTokenTotal;

  @NonNull
  public final TextView transferTokenTotalBack;

  @NonNull
  public final LinearLayout transferTokenTotalLayout;

  @NonNull
  public final TextView transferTokenTotalTitle;

  @NonNull
  public final TextView transferTotalToken;

  /**
   * The field name is spelled as it stands and matches the id R.id.trnasfer_token_main_layout;
   * code elsewhere refers to it by this exact spelling.
   */
  @NonNull
  public final RelativeLayout trnasferTokenMainLayout;

  /**
   * Parameters are positional and many share the type TextView, so a subclass that passes two of
   * them in swapped order still compiles but wires each field to the wrong view; the argument
   * order in the caller must follow this declaration exactly. _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected ActivityTokenTransferCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout transferCompleteFeeLayout,
      TextView transferCompleteFeeText, TextView transferInputToken,
      TextView transferInputTokenBack, LinearLayout transferTokenBottomCoinLayout,
      LinearLayout transferTokenBottomLayout, TextView transferTokenBottomText,
      TextView transferTokenBottomTitle, TextView transferTokenButton,
      ImageView transferTokenCloseImage, TextView transferTokenDecrease,
      TextView transferTokenDecreaseBack, TextView transferTokenDecreaseTitle,
      LinearLayout transferTokenDecreaseTitleLayout, TextView transferTokenFee,
      TextView transferTokenFeeBack, LinearLayout transferTokenFeeLayout,
      ImageView transferTokenFeeQuestionClose, LinearLayout transferTokenFeeQuestionLayout,
      TextView transferTokenFeeQuestionText, TextView transferTokenFeeQuestionTitle,
      RelativeLayout transferTokenLayout, View transferTokenLine, TextView transferTokenList,
      ImageView transferTokenSendFeeQuestionClose, LinearLayout transferTokenSendFeeQuestionLayout,
      TextView transferTokenSendFeeQuestionText, TextView transferTokenSendFeeQuestionTitle,
      TextView transferTokenTitle, TextView transferTokenTitleDetail, TextView transferTokenTitleOne,
      LinearLayout transferTokenTitleOneLayout, TextView transferTokenTitleZero,
      TextView transferTokenTitleZeroText, TextView transferTokenTotal,
      TextView transferTokenTotalBack, LinearLayout transferTokenTotalLayout,
      TextView transferTokenTotalTitle, TextView transferTotalToken,
      RelativeLayout trnasferTokenMainLayout) {
    // Java requires the base constructor to run first; it records the binding component, the root
    // view and the observable field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.transferCompleteFeeLayout = transferCompleteFeeLayout;
    this.transferCompleteFeeText = transferCompleteFeeText;
    this.transferInputToken = transferInputToken;
    this.transferInputTokenBack = transferInputTokenBack;
    this.transferTokenBottomCoinLayout = transferTokenBottomCoinLayout;
    this.transferTokenBottomLayout = transferTokenBottomLayout;
    this.transferTokenBottomText = transferTokenBottomText;
    this.transferTokenBottomTitle = transferTokenBottomTitle;
    this.transferTokenButton = transferTokenButton;
    this.transferTokenCloseImage = transferTokenCloseImage;
    this.transferTokenDecrease = transferTokenDecrease;
    this.transferTokenDecreaseBack = transferTokenDecreaseBack;
    this.transferTokenDecreaseTitle = transferTokenDecreaseTitle;
    this.transferTokenDecreaseTitleLayout = transferTokenDecreaseTitleLayout;
    this.transferTokenFee = transferTokenFee;
    this.transferTokenFeeBack = transferTokenFeeBack;
    this.transferTokenFeeLayout = transferTokenFeeLayout;
    this.transferTokenFeeQuestionClose = transferTokenFeeQuestionClose;
    this.transferTokenFeeQuestionLayout = transferTokenFeeQuestionLayout;
    this.transferTokenFeeQuestionText = transferTokenFeeQuestionText;
    this.transferTokenFeeQuestionTitle = transferTokenFeeQuestionTitle;
    this.transferTokenLayout = transferTokenLayout;
    this.transferTokenLine = transferTokenLine;
    this.transferTokenList = transferTokenList;
    this.transferTokenSendFeeQuestionClose = transferTokenSendFeeQuestionClose;
    this.transferTokenSendFeeQuestionLayout = transferTokenSendFeeQuestionLayout;
    this.transferTokenSendFeeQuestionText = transferTokenSendFeeQuestionText;
    this.transferTokenSendFeeQuestionTitle = transferTokenSendFeeQuestionTitle;
    this.transferTokenTitle = transferTokenTitle;
    this.transferTokenTitleDetail = transferTokenTitleDetail;
    this.transferTokenTitleOne = transferTokenTitleOne;
    this.transferTokenTitleOneLayout = transferTokenTitleOneLayout;
    this.transferTokenTitleZero = transferTokenTitleZero;
    this.transferTokenTitleZeroText = transferTokenTitleZeroText;
    this.transferTokenTotal = transferTokenTotal;
    this.transferTokenTotalBack = transferTokenTotalBack;
    this.transferTokenTotalLayout = transferTokenTotalLayout;
    this.transferTokenTotalTitle = transferTokenTotalTitle;
    this.transferTotalToken = transferTotalToken;
    this.trnasferTokenMainLayout = trnasferTokenMainLayout;
  }

  /**
   * Convenience overload that supplies the default binding component, so calls from activity or
   * fragment code need only the inflater, an optional parent and the attach flag.
   */
  @NonNull
  public static ActivityTokenTransferCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTokenTransferCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for it. With attachToRoot
    // true the new view is added to root; with false, root is used only to work out layout
    // parameters and the caller adds the view later.
    return ViewDataBinding.<ActivityTokenTransferCompleteBinding>inflateInternal(inflater, R.layout.activity_token_transfer_complete, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, as when the binding's root is passed straight to setContentView.
   */
  @NonNull
  public static ActivityTokenTransferCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTokenTransferCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means LayoutInflater does not apply the root
    // element's layout_ parameters from the XML until the view is added to a parent.
    return ViewDataBinding.<ActivityTokenTransferCompleteBinding>inflateInternal(inflater, R.layout.activity_token_transfer_complete, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from this layout, using the default binding
   * component.
   */
  public static ActivityTokenTransferCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTokenTransferCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind method returns a general ViewDataBinding chosen by the layout id, so the
    // result is cast back to this type; the id passed must be this screen's layout for that cast
    // to hold.
    return (ActivityTokenTransferCompleteBinding)bind(component, view, R.layout.activity_token_transfer_complete);
  }
}

/*
 * Declares typed handles to the views of the R.layout.activity_token_transfer_confirm screen and
 * the static factories that create or attach them. The inflate and bind overloads use
 * DataBindingUtil.getDefaultComponent() when no binding component is supplied. They forward the
 * layout id to ViewDataBinding, which builds the matching concrete binding. That binding passes
 * each located view to the protected constructor, which stores it in a final field. The fields are
 * then read directly, and none is reassigned after construction.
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

public abstract class ActivityTokenTransferConfirmBinding extends ViewDataBinding {
  /**
   * Each view field is final, marked non-null, and assigned once in the constructor, so a
   * reference taken from a binding keeps pointing at the same view.
   */
  @NonNull
  public final TextView tokenConfirmAmountDialogText;

  @NonNull
  public final LinearLayout tokenConfirmAmountLayout;

  @NonNull
  public final LinearLayout tokenConfirmAmountQuestion;

  @NonNull
  public final ImageView tokenConfirmAmountQuestionClose;

  @NonNull
  public final LinearLayout tokenConfirmAmountTitleLayout;

  @NonNull
  public final TextView tokenConfirmButton;

  @NonNull
  public final LinearLayout tokenConfirmButtonLayout;

  @NonNull
  public final TextView tokenConfirmCancel;

  @NonNull
  public final TextView tokenConfirmCfxtDialogText;

  @NonNull
  public final TextView tokenConfirmCfxtDialogTitleText;

  @NonNull
  public final LinearLayout tokenConfirmCfxtFeeQuestion;

  @NonNull
  public final ImageView tokenConfirmCfxtFeeQuestionClose;

  @NonNull
  public final ImageView tokenConfirmCloseImage;

  @NonNull
  public final TextView tokenConfirmCoin;

  @NonNull
  public final TextView tokenConfirmCoinTopDetail;

  @NonNull
  public final TextView tokenConfirmCoinTopTitle;

  @NonNull
  public final TextView tokenConfirmFee;

  @NonNull
  public final TextView tokenConfirmFeeBack;

  @NonNull
  public final LinearLayout tokenConfirmFeeLayout;

  @NonNull
  public final LinearLayout tokenConfirmFeeQuestion;

  @NonNull
  public final ImageView tokenConfirmFeeQuestionClose;

  @NonNull
  public final LinearLayout tokenConfirmFeeTitleLayout;

  @NonNull
  public final TextView tokenConfirmMaybe;

  @NonNull
  public final TextView tokenConfirmMaybeBack;

  @NonNull
  public final LinearLayout tokenConfirmMaybeLayout;

  @NonNull
  public final TextView tokenConfirmMinusCoin;

  @NonNull
  public final TextView tokenConfirmMinusCoinBack;

  /**
   * The three question image fields are declared in alphabetical order One, Three, Two rather than
   * numeric order, and the constructor parameters follow the same order.
   */
  @NonNull
  public final ImageView tokenConfirmQuestionOne;

  @NonNull
  public final ImageView tokenConfirmQuestionThree;

  @NonNull
  public final ImageView tokenConfirmQuestionTwo;

  @NonNull
  public final TextView tokenConfirmTitleOne;

  @NonNull
  public final TextView tokenConfirmTitleThree;

  @NonNull
  public final LinearLayout tokenConfirmTitleThreeLayout;

  @NonNull
  public final TextView tokenConfirmTitleTwo;

  @NonNull
  public final LinearLayout tokenConfirmWarningLayout;

  /**
   * Parameters are positional, and many share the types TextView, LinearLayout or ImageView. A
   * subclass that swaps two of the same type still compiles but binds the wrong views, so its
   * argument order must follow this list exactly. _localFieldCount sets how many observable fields
   * the base class tracks.
   */
  protected ActivityTokenTransferConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tokenConfirmAmountDialogText,
      LinearLayout tokenConfirmAmountLayout, LinearLayout tokenConfirmAmountQuestion,
      ImageView tokenConfirmAmountQuestionClose, LinearLayout tokenConfirmAmountTitleLayout,
      TextView tokenConfirmButton, LinearLayout tokenConfirmButtonLayout,
      TextView tokenConfirmCancel, TextView tokenConfirmCfxtDialogText,
      TextView tokenConfirmCfxtDialogTitleText, LinearLayout tokenConfirmCfxtFeeQuestion,
      ImageView tokenConfirmCfxtFeeQuestionClose, ImageView tokenConfirmCloseImage,
      TextView tokenConfirmCoin, TextView tokenConfirmCoinTopDetail,
      TextView tokenConfirmCoinTopTitle, TextView tokenConfirmFee, TextView tokenConfirmFeeBack,
      LinearLayout tokenConfirmFeeLayout, LinearLayout tokenConfirmFeeQuestion,
      ImageView tokenConfirmFeeQuestionClose, LinearLayout tokenConfirmFeeTitleLayout,
      TextView tokenConfirmMaybe, TextView tokenConfirmMaybeBack,
      LinearLayout tokenConfirmMaybeLayout, TextView tokenConfirmMinusCoin,
      TextView tokenConfirmMinusCoinBack, ImageView tokenConfirmQuestionOne,
      ImageView tokenConfirmQuestionThree, ImageView tokenConfirmQuestionTwo,
      TextView tokenConfirmTitleOne, TextView tokenConfirmTitleThree,
      LinearLayout tokenConfirmTitleThreeLayout, TextView tokenConfirmTitleTwo,
      LinearLayout tokenConfirmWarningLayout) {
    // The base constructor must run before the fields are assigned; it records the component, the
    // root view and the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.tokenConfirmAmountDialogText = tokenConfirmAmountDialogText;
    this.tokenConfirmAmountLayout = tokenConfirmAmountLayout;
    this.tokenConfirmAmountQuestion = tokenConfirmAmountQuestion;
    this.tokenConfirmAmountQuestionClose = tokenConfirmAmountQuestionClose;
    this.tokenConfirmAmountTitleLayout = tokenConfirmAmountTitleLayout;
    this.tokenConfirmButton = tokenConfirmButton;
    this.tokenConfirmButtonLayout = tokenConfirmButtonLayout;
    this.tokenConfirmCancel = tokenConfirmCancel;
    this.tokenConfirmCfxtDialogText = tokenConfirmCfxtDialogText;
    this.tokenConfirmCfxtDialogTitleText = tokenConfirmCfxtDialogTitleText;
    this.tokenConfirmCfxtFeeQuestion = tokenConfirmCfxtFeeQuestion;
    this.tokenConfirmCfxtFeeQuestionClose = tokenConfirmCfxtFeeQuestionClose;
    this.tokenConfirmCloseImage = tokenConfirmCloseImage;
    this.tokenConfirmCoin = tokenConfirmCoin;
    this.tokenConfirmCoinTopDetail = tokenConfirmCoinTopDetail;
    this.tokenConfirmCoinTopTitle = tokenConfirmCoinTopTitle;
    this.tokenConfirmFee = tokenConfirmFee;
    this.tokenConfirmFeeBack = tokenConfirmFeeBack;
    this.tokenConfirmFeeLayout = tokenConfirmFeeLayout;
    this.tokenConfirmFeeQuestion = tokenConfirmFeeQuestion;
    this.tokenConfirmFeeQuestionClose = tokenConfirmFeeQuestionClose;
    this.tokenConfirmFeeTitleLayout = tokenConfirmFeeTitleLayout;
    this.tokenConfirmMaybe = tokenConfirmMaybe;
    this.tokenConfirmMaybeBack = tokenConfirmMaybeBack;
    this.tokenConfirmMaybeLayout = tokenConfirmMaybeLayout;
    this.tokenConfirmMinusCoin = tokenConfirmMinusCoin;
    this.tokenConfirmMinusCoinBack = tokenConfirmMinusCoinBack;
    this.tokenConfirmQuestionOne = tokenConfirmQuestionOne;
    this.tokenConfirmQuestionThree = tokenConfirmQuestionThree;
    this.tokenConfirmQuestionTwo = tokenConfirmQuestionTwo;
    this.tokenConfirmTitleOne = tokenConfirmTitleOne;
    this.tokenConfirmTitleThree = tokenConfirmTitleThree;
    this.tokenConfirmTitleThreeLayout = tokenConfirmTitleThreeLayout;
    this.tokenConfirmTitleTwo = tokenConfirmTitleTwo;
    this.tokenConfirmWarningLayout = tokenConfirmWarningLayout;
  }

  /**
   * Overload that supplies the default binding component, so callers pass only the inflater, an
   * optional parent and the attach flag.
   */
  @NonNull
  public static ActivityTokenTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTokenTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the confirm layout and returns its binding. With attachToRoot
    // false, root only provides layout parameters and the caller is responsible for adding the
    // returned root view.
    return ViewDataBinding.<ActivityTokenTransferConfirmBinding>inflateInternal(inflater, R.layout.activity_token_transfer_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, as when the root is handed to setContentView.
   */
  @NonNull
  public static ActivityTokenTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTokenTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root element's layout_ parameters from the
    // XML unapplied until the view is placed in a parent.
    return ViewDataBinding.<ActivityTokenTransferConfirmBinding>inflateInternal(inflater, R.layout.activity_token_transfer_confirm, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout, using the default
   * component.
   */
  public static ActivityTokenTransferConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTokenTransferConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding selected by layout id, so the result is cast
    // to this type; the id must be the confirm layout for the cast to succeed.
    return (ActivityTokenTransferConfirmBinding)bind(component, view, R.layout.activity_token_transfer_confirm);
  }
}

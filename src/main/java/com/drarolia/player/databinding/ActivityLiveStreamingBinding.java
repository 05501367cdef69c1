/*
 * Holds typed references to the views of the activity_live_streaming layout and provides static
 * factories that build a binding for it. Each inflate or bind overload without a component fills
 * in DataBindingUtil.getDefaultComponent() and delegates; the overloads that take a component hand
 * R.layout.activity_live_streaming to ViewDataBinding. The protected constructor receives every
 * view in one fixed order and stores each in a final field, so a subclass must pass its views in
 * exactly that order. Every field whose name starts with "full" has a counterpart of the same view
 * type without the prefix, next to the camera surface, timer and status views.
 */
package com.drarolia.player.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public abstract class ActivityLiveStreamingBinding extends ViewDataBinding {

  /**
   * Filled from R.id.chat_close, which ActivityLiveStreamingBindingImpl maps to slot 50 of its
   * bindings array. Like every field here, it is set once in the constructor and never reassigned.
   */
  public final ImageView chatClose;


  public final EditText chatEdit;


  public final ImageView chatImage;


  public final RelativeLayout chatInputLayout;


  public final ConstraintLayout chatLayout;


  public final ImageView chatManage;


  public final RecyclerView chatRecycler;


  public final ConstraintLayout chatTopLayout;


  public final ImageView close;


  public final TextView closeCancel;


  public final TextView closeConfirm;


  public final RelativeLayout closeConfirmLayout;


  public final ImageView detailSetting;


  public final ImageView donationBackImage;


  public final ConstraintLayout donationLayout;


  public final LinearLayout donationRankListLayout;


  public final RecyclerView donationRankRecycler;


  public final RecyclerView donationRecycler;


  public final TextView donationViewAll;


  public final TextView filter;


  /**
   * Has the same ImageView type as chatClose but comes from slot 22 (R.id.full_chat_close), so the
   * two close controls are distinct view objects and listeners must be set on each.
   */
  public final ImageView fullChatClose;


  public final EditText fullChatEdit;


  public final ImageView fullChatImage;


  public final RelativeLayout fullChatInputLayout;


  public final ConstraintLayout fullChatLayout;


  public final ImageView fullChatManage;


  public final RecyclerView fullChatRecycler;


  public final ConstraintLayout fullChatTopLayout;


  public final ImageView fullDetailSetting;


  public final ImageView fullDonationBackImage;


  public final ConstraintLayout fullDonationLayout;


  public final LinearLayout fullDonationRankListLayout;


  public final RecyclerView fullDonationRankRecycler;


  public final RecyclerView fullDonationRecycler;


  public final TextView fullDonationViewAll;


  /**
   * Typed as a plain View rather than a widget subclass, as line is; it is read from slot 23.
   */
  public final View fullLine;


  public final TextView fullLiveStop;


  public final ImageView fullMicMute;


  public final ImageView fullShare;


  public final ImageView fullSwitchCamera;


  public final View line;


  public final TextView liveDetailText;


  public final ImageView liveDotImage;


  public final ConstraintLayout liveFullSettingLayout;


  public final ImageView livePencilImage;


  /**
   * The only ProgressBar in the binding, taken from slot 68.
   */
  public final ProgressBar liveProgress;


  public final TextView liveReadyCancel;


  public final TextView liveReadyTimerText;


  public final ImageView liveSchedule;


  public final ConstraintLayout liveSettingLayout;


  public final TextView liveStart;


  public final ConstraintLayout liveStatusLayout;


  public final TextView liveStop;


  public final TextView liveTimer;


  public final ConstraintLayout liveTimerLayout;


  public final TextView liveTitle;


  public final TextView liveTitleText;


  public final ImageView micMute;


  public final ImageView screenRotate;


  public final ConstraintLayout settingLayout;


  public final ImageView share;


  public final ImageView statusDotImage;


  public final ImageView statusFaceImage;


  public final ImageView statusThumbImage;


  public final TextView statusTitleText;


  public final TextView statusViewCountText;


  /**
   * The only GLSurfaceView here, and the view in slot 1, the first entry of the id table in
   * ActivityLiveStreamingBindingImpl.
   */
  public final GLSurfaceView surfaceView;


  public final ImageView switchCamera;


  public final ConstraintLayout timerLayout;


  public final ConstraintLayout topLayout;


  /**
   * The layout root: the subclass fills it from slot 0, which has no entry in the id table, and
   * casts it to ConstraintLayout. The layout's root element must therefore be of that type.
   */
  public final ConstraintLayout totalView;

  /**
   * Parameters are matched by position, not by name. Many share a type (ImageView, TextView,
   * ConstraintLayout), so passing two of them in swapped order still compiles but puts the wrong
   * view into each field. Callers must follow the declaration order exactly.
   */
  protected ActivityLiveStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView chatClose,
        EditText chatEdit,
        ImageView chatImage,
        RelativeLayout chatInputLayout,
        ConstraintLayout chatLayout,
        ImageView chatManage,
        RecyclerView chatRecycler,
        ConstraintLayout chatTopLayout,
        ImageView close,
        TextView closeCancel,
        TextView closeConfirm,
        RelativeLayout closeConfirmLayout,
        ImageView detailSetting,
        ImageView donationBackImage,
        ConstraintLayout donationLayout,
        LinearLayout donationRankListLayout,
        RecyclerView donationRankRecycler,
        RecyclerView donationRecycler,
        TextView donationViewAll,
        TextView filter,
        ImageView fullChatClose,
        EditText fullChatEdit,
        ImageView fullChatImage,
        RelativeLayout fullChatInputLayout,
        ConstraintLayout fullChatLayout,
        ImageView fullChatManage,
        RecyclerView fullChatRecycler,
        ConstraintLayout fullChatTopLayout,
        ImageView fullDetailSetting,
        ImageView fullDonationBackImage,
        ConstraintLayout fullDonationLayout,
        LinearLayout fullDonationRankListLayout,
        RecyclerView fullDonationRankRecycler,
        RecyclerView fullDonationRecycler,
        TextView fullDonationViewAll,
        View fullLine,
        TextView fullLiveStop,
        ImageView fullMicMute,
        ImageView fullShare,
        ImageView fullSwitchCamera,
        View line,
        TextView liveDetailText,
        ImageView liveDotImage,
        ConstraintLayout liveFullSettingLayout,
        ImageView livePencilImage,
        ProgressBar liveProgress,
        TextView liveReadyCancel,
        TextView liveReadyTimerText,
        ImageView liveSchedule,
        ConstraintLayout liveSettingLayout,
        TextView liveStart,
        ConstraintLayout liveStatusLayout,
        TextView liveStop,
        TextView liveTimer,
        ConstraintLayout liveTimerLayout,
        TextView liveTitle,
        TextView liveTitleText,
        ImageView micMute,
        ImageView screenRotate,
        ConstraintLayout settingLayout,
        ImageView share,
        ImageView statusDotImage,
        ImageView statusFaceImage,
        ImageView statusThumbImage,
        TextView statusTitleText,
        TextView statusViewCountText,
        GLSurfaceView surfaceView,
        ImageView switchCamera,
        ConstraintLayout timerLayout,
        ConstraintLayout topLayout,
        ConstraintLayout totalView) {
    // Passes the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before the view fields are filled. ActivityLiveStreamingBindingImpl passes 0
    // for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatClose = chatClose;
    this.chatEdit = chatEdit;
    this.chatImage = chatImage;
    this.chatInputLayout = chatInputLayout;
    this.chatLayout = chatLayout;
    this.chatManage = chatManage;
    this.chatRecycler = chatRecycler;
    this.chatTopLayout = chatTopLayout;
    this.close = close;
    this.closeCancel = closeCancel;
    this.closeConfirm = closeConfirm;
    this.closeConfirmLayout = closeConfirmLayout;
    this.detailSetting = detailSetting;
    this.donationBackImage = donationBackImage;
    this.donationLayout = donationLayout;
    this.donationRankListLayout = donationRankListLayout;
    this.donationRankRecycler = donationRankRecycler;
    this.donationRecycler = donationRecycler;
    this.donationViewAll = donationViewAll;
    this.filter = filter;
    this.fullChatClose = fullChatClose;
    this.fullChatEdit = fullChatEdit;
    this.fullChatImage = fullChatImage;
    this.fullChatInputLayout = fullChatInputLayout;
    this.fullChatLayout = fullChatLayout;
    this.fullChatManage = fullChatManage;
    this.fullChatRecycler = fullChatRecycler;
    this.fullChatTopLayout = fullChatTopLayout;
    this.fullDetailSetting = fullDetailSetting;
    this.fullDonationBackImage = fullDonationBackImage;
    this.fullDonationLayout = fullDonationLayout;
    this.fullDonationRankListLayout = fullDonationRankListLayout;
    this.fullDonationRankRecycler = fullDonationRankRecycler;
    this.fullDonationRecycler = fullDonationRecycler;
    this.fullDonationViewAll = fullDonationViewAll;
    this.fullLine = fullLine;
    this.fullLiveStop = fullLiveStop;
    this.fullMicMute = fullMicMute;
    this.fullShare = fullShare;
    this.fullSwitchCamera = fullSwitchCamera;
    this.line = line;
    this.liveDetailText = liveDetailText;
    this.liveDotImage = liveDotImage;
    this.liveFullSettingLayout = liveFullSettingLayout;
    this.livePencilImage = livePencilImage;
    this.liveProgress = liveProgress;
    this.liveReadyCancel = liveReadyCancel;
    this.liveReadyTimerText = liveReadyTimerText;
    this.liveSchedule = liveSchedule;
    this.liveSettingLayout = liveSettingLayout;
    this.liveStart = liveStart;
    this.liveStatusLayout = liveStatusLayout;
    this.liveStop = liveStop;
    this.liveTimer = liveTimer;
    this.liveTimerLayout = liveTimerLayout;
    this.liveTitle = liveTitle;
    this.liveTitleText = liveTitleText;
    this.micMute = micMute;
    this.screenRotate = screenRotate;
    this.settingLayout = settingLayout;
    this.share = share;
    this.statusDotImage = statusDotImage;
    this.statusFaceImage = statusFaceImage;
    this.statusThumbImage = statusThumbImage;
    this.statusTitleText = statusTitleText;
    this.statusViewCountText = statusViewCountText;
    this.surfaceView = surfaceView;
    this.switchCamera = switchCamera;
    this.timerLayout = timerLayout;
    this.topLayout = topLayout;
    this.totalView = totalView;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes ViewDataBinding inflate activity_live_streaming and return the binding
    // built for that layout, typed through the explicit generic argument.
    return ViewDataBinding.<ActivityLiveStreamingBinding>inflateInternal(inflater, R.layout.activity_live_streaming, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, the same as inflating without a parent.
    return ViewDataBinding.<ActivityLiveStreamingBinding>inflateInternal(inflater, R.layout.activity_live_streaming, null, false, component);
  }

  /**
   * For a view tree that is already inflated, such as one set with setContentView; it delegates
   * with the default component.
   */
  public static ActivityLiveStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view. The cast assumes
    // the view is the root of activity_live_streaming.
    return (ActivityLiveStreamingBinding)bind(component, view, R.layout.activity_live_streaming);
  }
}

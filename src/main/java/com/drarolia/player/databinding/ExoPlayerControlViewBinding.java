/*
 * Gives typed access to every control view of the player control layout, so callers use fields
 * instead of looking views up by id. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated. The
 * forms without a component pass DataBindingUtil.getDefaultComponent() to the forms that take one.
 * A subclass finds the views and hands them to the protected constructor, which stores each in a
 * final field once; beyond these references the class keeps only what ViewDataBinding holds. The
 * views are image and text views, a SeekBar, a CircularProgressBar from an outside library and
 * several layout containers.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Abstract, so every instance is of a subclass that resolves the views before this constructor
 * runs.
 */
public abstract class ExoPlayerControlViewBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView controlLiveViewChat;

  @NonNull
  public final ImageView controlLiveViewDownImage;

  @NonNull
  public final ImageView controlLiveViewFullscreen;

  @NonNull
  public final ImageView controlLiveViewMoreImage;

  @NonNull
  public final TextView controlViewAdMore;

  @NonNull
  public final TextView controlViewAdSkipCount;

  @NonNull
  public final LinearLayout controlViewAdSkipLayout;

  @NonNull
  public final ImageView controlViewBottomRestartImage;

  @NonNull
  public final TextView controlViewCancelText;

  @NonNull
  public final RelativeLayout controlViewDelayRelative;

  @NonNull
  public final RelativeLayout controlViewDoubleRelative;

  @NonNull
  public final TextView controlViewDoubleText;

  @NonNull
  public final ImageView controlViewDownImage;

  @NonNull
  public final ImageView controlViewFullscreen;

  @NonNull
  public final ConstraintLayout controlViewLiveLayout;

  @NonNull
  public final TextView controlViewMaxTimeText;

  @NonNull
  public final ImageView controlViewMoreImage;

  @NonNull
  public final ImageView controlViewNextImage;

  @NonNull
  public final TextView controlViewNicknameText;

  @NonNull
  public final TextView controlViewNowTimeText;

  @NonNull
  public final TextView controlViewOnlyOverText;

  @NonNull
  public final ImageView controlViewPlayPauseImage;

  @NonNull
  public final ImageView controlViewPreviousImage;

  @NonNull
  public final RelativeLayout controlViewRelative;

  @NonNull
  public final SeekBar controlViewSeeker;

  @NonNull
  public final ImageView controlViewSubtitleImage;

  @NonNull
  public final TextView controlViewTitleText;

  @NonNull
  public final TextView exoDownInfo;

  @NonNull
  public final FrameLayout exoInfo;

  @NonNull
  public final TextView exoStorageInfo;

  @NonNull
  public final TextView exoUpInfo;

  @NonNull
  public final TextView liveChannelName;

  @NonNull
  public final ImageView liveFaceImage;

  @NonNull
  public final ImageView livePlayPauseImage;

  @NonNull
  public final ImageView liveRoundFace;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView liveViewerCount;

  @NonNull
  public final TextView liveViewerCountBottom;

  @NonNull
  public final FrameLayout liveWaitScreenLayout;

  @NonNull
  public final TextView liveWaitText;

  @NonNull
  public final ImageView nowStreaming;

  @NonNull
  public final ConstraintLayout nowStreamingLayout;

  @NonNull
  public final ConstraintLayout streamingCountLayout;

  /**
   * Takes the views by position and stores each in the field of the same name. Many parameters
   * share a type, such as the runs of ImageView and TextView arguments, so a caller that swaps two
   * of one type still compiles but wires a field to the wrong view. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected ExoPlayerControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circularProgressBar, ImageView controlLiveViewChat,
      ImageView controlLiveViewDownImage, ImageView controlLiveViewFullscreen,
      ImageView controlLiveViewMoreImage, TextView controlViewAdMore,
      TextView controlViewAdSkipCount, LinearLayout controlViewAdSkipLayout,
      ImageView controlViewBottomRestartImage, TextView controlViewCancelText,
      RelativeLayout controlViewDelayRelative, RelativeLayout controlViewDoubleRelative,
      TextView controlViewDoubleText, ImageView controlViewDownImage,
      ImageView controlViewFullscreen, ConstraintLayout controlViewLiveLayout,
      TextView controlViewMaxTimeText, ImageView controlViewMoreImage,
      ImageView controlViewNextImage, TextView controlViewNicknameText,
      TextView controlViewNowTimeText, TextView controlViewOnlyOverText,
      ImageView controlViewPlayPauseImage, ImageView controlViewPreviousImage,
      RelativeLayout controlViewRelative, SeekBar controlViewSeeker,
      ImageView controlViewSubtitleImage, TextView controlViewTitleText, TextView exoDownInfo,
      FrameLayout exoInfo, TextView exoStorageInfo, TextView exoUpInfo, TextView liveChannelName,
      ImageView liveFaceImage, ImageView livePlayPauseImage, ImageView liveRoundFace,
      TextView liveTitle, TextView liveViewerCount, TextView liveViewerCountBottom,
      FrameLayout liveWaitScreenLayout, TextView liveWaitText, ImageView nowStreaming,
      ConstraintLayout nowStreamingLayout, ConstraintLayout streamingCountLayout) {
    // The ViewDataBinding constructor runs first and records the root view and component before
    // any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
    this.controlLiveViewChat = controlLiveViewChat;
    this.controlLiveViewDownImage = controlLiveViewDownImage;
    this.controlLiveViewFullscreen = controlLiveViewFullscreen;
    this.controlLiveViewMoreImage = controlLiveViewMoreImage;
    this.controlViewAdMore = controlViewAdMore;
    this.controlViewAdSkipCount = controlViewAdSkipCount;
    this.controlViewAdSkipLayout = controlViewAdSkipLayout;
    this.controlViewBottomRestartImage = controlViewBottomRestartImage;
    this.controlViewCancelText = controlViewCancelText;
    this.controlViewDelayRelative = controlViewDelayRelative;
    this.controlViewDoubleRelative = controlViewDoubleRelative;
    this.controlViewDoubleText = controlViewDoubleText;
    this.controlViewDownImage = controlViewDownImage;
    this.controlViewFullscreen = controlViewFullscreen;
    this.controlViewLiveLayout = controlViewLiveLayout;
    this.controlViewMaxTimeText = controlViewMaxTimeText;
    this.controlViewMoreImage = controlViewMoreImage;
    this.controlViewNextImage = controlViewNextImage;
    this.controlViewNicknameText = controlViewNicknameText;
    this.controlViewNowTimeText = controlViewNowTimeText;
    this.controlViewOnlyOverText = controlViewOnlyOverText;
    this.controlViewPlayPauseImage = controlViewPlayPauseImage;
    this.controlViewPreviousImage = controlViewPreviousImage;
    this.controlViewRelative = controlViewRelative;
    this.controlViewSeeker = controlViewSeeker;
    this.controlViewSubtitleImage = controlViewSubtitleImage;
    this.controlViewTitleText = controlViewTitleText;
    this.exoDownInfo = exoDownInfo;
    this.exoInfo = exoInfo;
    this.exoStorageInfo = exoStorageInfo;
    this.exoUpInfo = exoUpInfo;
    this.liveChannelName = liveChannelName;
    this.liveFaceImage = liveFaceImage;
    this.livePlayPauseImage = livePlayPauseImage;
    this.liveRoundFace = liveRoundFace;
    this.liveTitle = liveTitle;
    this.liveViewerCount = liveViewerCount;
    this.liveViewerCountBottom = liveViewerCountBottom;
    this.liveWaitScreenLayout = liveWaitScreenLayout;
    this.liveWaitText = liveWaitText;
    this.nowStreaming = nowStreaming;
    this.nowStreamingLayout = nowStreamingLayout;
    this.streamingCountLayout = streamingCountLayout;
  }

  /**
   * Inflates with the default component. When attachToRoot is true and root is not null, the new
   * layout is added to root; when it is false, root only supplies layout parameters, as with
   * LayoutInflater.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id and the caller's component to inflateInternal, which inflates the
   * layout and returns its binding, typed as this class.
   */
  @NonNull
  @Deprecated
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExoPlayerControlViewBinding>inflateInternal(inflater, R.layout.exo_player_control_view, root, attachToRoot, component);
  }

  /**
   * Form without a parent: the layout is inflated detached and takes no layout parameters from any
   * parent.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means nothing is attached, and the caller must add the
    // root view to a hierarchy itself.
    return ViewDataBinding.<ExoPlayerControlViewBinding>inflateInternal(inflater, R.layout.exo_player_control_view, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static ExoPlayerControlViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExoPlayerControlViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result; the cast holds only if the view
    // was inflated from this layout.
    return (ExoPlayerControlViewBinding)bind(component, view, R.layout.exo_player_control_view);
  }
}

/*
 * Gives typed, final references to the 67 views of the fragment_video layout, plus static methods
 * that inflate that layout or attach to a view already inflated from it. The runtime helpers,
 * ViewDataBinding.inflateInternal and bind called with R.layout.fragment_video, build the concrete
 * binding, look the views up and pass them to the protected constructor, which stores each in its
 * field. Callers then work with the views directly, including player, animation and progress
 * widgets from ExoPlayer, Lottie and CircularProgressBar. Methods without a component argument use
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated overloads called with
 * that value.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.drarolia.player.R;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.CustomVideoLayout;
import com.drarolia.player.views.video.VideoController;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  /**
   * Each field below is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life; a freshly inflated layout needs a new binding.
   */
  @NonNull
  public final RelativeLayout exoPlayerRelative;

  /**
   * A StyledPlayerView shows no video until a Player is attached with setPlayer, and nothing in
   * this class attaches one.
   */
  @NonNull
  public final StyledPlayerView exoPlayerView;

  @NonNull
  public final ImageView liveChatCloseButton;

  @NonNull
  public final LinearLayout liveChatInputLayout;

  @NonNull
  public final ImageView liveChatMoreImage;

  @NonNull
  public final RecyclerView liveChatRecycler;

  @NonNull
  public final TextView liveChatTitle;

  @NonNull
  public final TextView liveChatTitleCount;

  @NonNull
  public final ImageView liveChatTitleIcon;

  @NonNull
  public final RelativeLayout liveChatTitleLayout;

  @NonNull
  public final ImageView liveDonation;

  @NonNull
  public final RecyclerView liveDonationFullRecycler;

  @NonNull
  public final RecyclerView liveDonationRecycler;

  /**
   * liveEdit, liveFullEdit and videoCommentEdit share the app type CustomEditText, so any method
   * used on one is available on all three.
   */
  @NonNull
  public final CustomEditText liveEdit;

  /**
   * A LottieAnimationView renders a Lottie animation; this class does not choose the animation or
   * start it.
   */
  @NonNull
  public final LottieAnimationView liveEventBox;

  @NonNull
  public final ImageView liveFullChatCloseButton;

  @NonNull
  public final LinearLayout liveFullChatInputLayout;

  @NonNull
  public final ImageView liveFullChatMoreImage;

  @NonNull
  public final RecyclerView liveFullChatRecycler;

  @NonNull
  public final TextView liveFullChatTitle;

  @NonNull
  public final TextView liveFullChatTitleCount;

  @NonNull
  public final ImageView liveFullChatTitleIcon;

  @NonNull
  public final RelativeLayout liveFullChatTitleLayout;

  @NonNull
  public final ImageView liveFullDonationImage;

  @NonNull
  public final CustomEditText liveFullEdit;

  @NonNull
  public final ImageView liveRoundImage;

  @NonNull
  public final TextView needLoginFullText;

  @NonNull
  public final TextView needLoginText;

  /**
   * This field is typed CircularProgressBar rather than ImageView, so code that sets its state
   * must use that library's progress API, not image setters.
   */
  @NonNull
  public final CircularProgressBar playAutoImage;

  @NonNull
  public final VideoController playerController;

  @NonNull
  public final ImageView videoAreaCloseImage;

  @NonNull
  public final LinearLayout videoAreaLinear;

  @NonNull
  public final TextView videoAreaNameText;

  @NonNull
  public final RelativeLayout videoAreaPlayAutoLayout;

  @NonNull
  public final ImageView videoAreaPlayPauseImage;

  /**
   * This field is declared as a LinearLayout, so any cast of it or of its children's layout params
   * must follow that type.
   */
  @NonNull
  public final LinearLayout videoAreaRelative;

  @NonNull
  public final TextView videoAreaTitleText;

  /**
   * videoBlack, videoLoading and videoPlayLine are typed as plain View, so only View methods such
   * as setVisibility work on them without a cast.
   */
  @NonNull
  public final View videoBlack;

  @NonNull
  public final LinearLayout videoChatLayout;

  @NonNull
  public final TextView videoCommentAtText;

  @NonNull
  public final CustomEditText videoCommentEdit;

  @NonNull
  public final LinearLayout videoCommentLinear;

  @NonNull
  public final ImageView videoCommentRoundImage;

  @NonNull
  public final ImageView videoCommentSendImage;

  @NonNull
  public final CustomVideoLayout videoFrame;

  @NonNull
  public final LinearLayout videoFullChatLayout;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final View videoLoading;

  @NonNull
  public final TextView videoNetworkRetry;

  @NonNull
  public final LinearLayout videoNetworkRetryAgain;

  @NonNull
  public final LinearLayout videoNetworkWiFi;

  @NonNull
  public final View videoPlayLine;

  @NonNull
  public final LinearLayout videoPlayLineLayout;

  @NonNull
  public final ImageView videoPlaylistAddImage;

  @NonNull
  public final ImageView videoPlaylistAutoPlayImage;

  @NonNull
  public final LinearLayout videoPlaylistAutoPlayLinear;

  @NonNull
  public final TextView videoPlaylistAutoPlayText;

  @NonNull
  public final LinearLayout videoPlaylistLinear;

  @NonNull
  public final RecyclerView videoPlaylistRecycler;

  /**
   * Six fields here are RecyclerViews. Each one shows no items until it has its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView videoRecycler;

  @NonNull
  public final RelativeLayout videoRecyclerLayout;

  @NonNull
  public final FrameLayout videoRepliesFrame;

  @NonNull
  public final ImageView videoRetryButton;

  @NonNull
  public final ImageView videoTopPlaylistArrowImage;

  @NonNull
  public final TextView videoTopPlaylistNameText;

  @NonNull
  public final RelativeLayout videoTopPlaylistRelative;

  @NonNull
  public final TextView videoTopPlaylistTitleText;

  /**
   * The 67 view arguments arrive in name order, and each is stored unchanged in the final field of
   * the same name. _localFieldCount is passed to ViewDataBinding, which sizes its observed-field
   * table from it.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout exoPlayerRelative, StyledPlayerView exoPlayerView,
      ImageView liveChatCloseButton, LinearLayout liveChatInputLayout, ImageView liveChatMoreImage,
      RecyclerView liveChatRecycler, TextView liveChatTitle, TextView liveChatTitleCount,
      ImageView liveChatTitleIcon, RelativeLayout liveChatTitleLayout, ImageView liveDonation,
      RecyclerView liveDonationFullRecycler, RecyclerView liveDonationRecycler,
      CustomEditText liveEdit, LottieAnimationView liveEventBox, ImageView liveFullChatCloseButton,
      LinearLayout liveFullChatInputLayout, ImageView liveFullChatMoreImage,
      RecyclerView liveFullChatRecycler, TextView liveFullChatTitle,
      TextView liveFullChatTitleCount, ImageView liveFullChatTitleIcon,
      RelativeLayout liveFullChatTitleLayout, ImageView liveFullDonationImage,
      CustomEditText liveFullEdit, ImageView liveRoundImage, TextView needLoginFullText,
      TextView needLoginText, CircularProgressBar playAutoImage, VideoController playerController,
      ImageView videoAreaCloseImage, LinearLayout videoAreaLinear, TextView videoAreaNameText,
      RelativeLayout videoAreaPlayAutoLayout, ImageView videoAreaPlayPauseImage,
      LinearLayout videoAreaRelative, TextView videoAreaTitleText, View videoBlack,
      LinearLayout videoChatLayout, TextView videoCommentAtText, CustomEditText videoCommentEdit,
      LinearLayout videoCommentLinear, ImageView videoCommentRoundImage,
      ImageView videoCommentSendImage, CustomVideoLayout videoFrame,
      LinearLayout videoFullChatLayout, FrameLayout videoLayout, View videoLoading,
      TextView videoNetworkRetry, LinearLayout videoNetworkRetryAgain,
      LinearLayout videoNetworkWiFi, View videoPlayLine, LinearLayout videoPlayLineLayout,
      ImageView videoPlaylistAddImage, ImageView videoPlaylistAutoPlayImage,
      LinearLayout videoPlaylistAutoPlayLinear, TextView videoPlaylistAutoPlayText,
      LinearLayout videoPlaylistLinear, RecyclerView videoPlaylistRecycler,
      RecyclerView videoRecycler, RelativeLayout videoRecyclerLayout, FrameLayout videoRepliesFrame,
      ImageView videoRetryButton, ImageView videoTopPlaylistArrowImage,
      TextView videoTopPlaylistNameText, RelativeLayout videoTopPlaylistRelative,
      TextView videoTopPlaylistTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerRelative = exoPlayerRelative;
    this.exoPlayerView = exoPlayerView;
    this.liveChatCloseButton = liveChatCloseButton;
    this.liveChatInputLayout = liveChatInputLayout;
    this.liveChatMoreImage = liveChatMoreImage;
    this.liveChatRecycler = liveChatRecycler;
    this.liveChatTitle = liveChatTitle;
    this.liveChatTitleCount = liveChatTitleCount;
    this.liveChatTitleIcon = liveChatTitleIcon;
    this.liveChatTitleLayout = liveChatTitleLayout;
    this.liveDonation = liveDonation;
    this.liveDonationFullRecycler = liveDonationFullRecycler;
    this.liveDonationRecycler = liveDonationRecycler;
    this.liveEdit = liveEdit;
    this.liveEventBox = liveEventBox;
    this.liveFullChatCloseButton = liveFullChatCloseButton;
    this.liveFullChatInputLayout = liveFullChatInputLayout;
    this.liveFullChatMoreImage = liveFullChatMoreImage;
    this.liveFullChatRecycler = liveFullChatRecycler;
    this.liveFullChatTitle = liveFullChatTitle;
    this.liveFullChatTitleCount = liveFullChatTitleCount;
    this.liveFullChatTitleIcon = liveFullChatTitleIcon;
    this.liveFullChatTitleLayout = liveFullChatTitleLayout;
    this.liveFullDonationImage = liveFullDonationImage;
    this.liveFullEdit = liveFullEdit;
    this.liveRoundImage = liveRoundImage;
    this.needLoginFullText = needLoginFullText;
    this.needLoginText = needLoginText;
    this.playAutoImage = playAutoImage;
    this.playerController = playerController;
    this.videoAreaCloseImage = videoAreaCloseImage;
    this.videoAreaLinear = videoAreaLinear;
    this.videoAreaNameText = videoAreaNameText;
    this.videoAreaPlayAutoLayout = videoAreaPlayAutoLayout;
    this.videoAreaPlayPauseImage = videoAreaPlayPauseImage;
    this.videoAreaRelative = videoAreaRelative;
    this.videoAreaTitleText = videoAreaTitleText;
    this.videoBlack = videoBlack;
    this.videoChatLayout = videoChatLayout;
    this.videoCommentAtText = videoCommentAtText;
    this.videoCommentEdit = videoCommentEdit;
    this.videoCommentLinear = videoCommentLinear;
    this.videoCommentRoundImage = videoCommentRoundImage;
    this.videoCommentSendImage = videoCommentSendImage;
    this.videoFrame = videoFrame;
    this.videoFullChatLayout = videoFullChatLayout;
    this.videoLayout = videoLayout;
    this.videoLoading = videoLoading;
    this.videoNetworkRetry = videoNetworkRetry;
    this.videoNetworkRetryAgain = videoNetworkRetryAgain;
    this.videoNetworkWiFi = videoNetworkWiFi;
    this.videoPlayLine = videoPlayLine;
    this.videoPlayLineLayout = videoPlayLineLayout;
    this.videoPlaylistAddImage = videoPlaylistAddImage;
    this.videoPlaylistAutoPlayImage = videoPlaylistAutoPlayImage;
    this.videoPlaylistAutoPlayLinear = videoPlaylistAutoPlayLinear;
    this.videoPlaylistAutoPlayText = videoPlaylistAutoPlayText;
    this.videoPlaylistLinear = videoPlaylistLinear;
    this.videoPlaylistRecycler = videoPlaylistRecycler;
    this.videoRecycler = videoRecycler;
    this.videoRecyclerLayout = videoRecyclerLayout;
    this.videoRepliesFrame = videoRepliesFrame;
    this.videoRetryButton = videoRetryButton;
    this.videoTopPlaylistArrowImage = videoTopPlaylistArrowImage;
    this.videoTopPlaylistNameText = videoTopPlaylistNameText;
    this.videoTopPlaylistRelative = videoTopPlaylistRelative;
    this.videoTopPlaylistTitleText = videoTopPlaylistTitleText;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called before
    // this.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null root and attachToRoot false, the layout is inflated detached: the root's layout_
    // attributes are not resolved, and the caller must add getRoot() to a container.
    return (FragmentVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // root gives the inflated root view its layout params. With attachToRoot false, the returned
    // root is not yet added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated root is added to root at once; the binding returned is
    // built the same way in both cases.
    return (FragmentVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View view) {
    // Wraps a view inflated from fragment_video elsewhere instead of inflating again; the view has
    // to be that layout's root view.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, Object component) {
    // The layout id tells the runtime which binding class to build for this view, and the result
    // is cast to this type.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}

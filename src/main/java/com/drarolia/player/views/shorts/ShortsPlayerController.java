/*
 * Overlay drawn over a shorts player. It inflates the control layout, routes taps on the video
 * area and on each button to a single listener, and shows the title, the channel name and a round
 * profile image. A tap on the video area flashes a play or pause icon that fades out and flips the
 * local isPlaying flag, then asks the listener to toggle playback. doSetPlayerStatus shows the
 * loading indicator while the player buffers and hides it once the player is ready.
 */
package com.drarolia.player.views.shorts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.R;
import com.drarolia.player.databinding.ShortsPlayerControllerBinding;
import com.drarolia.player.views.commom.basic.BasicRelativeLayout;
import com.google.android.exoplayer2.Player;

public class ShortsPlayerController extends BasicRelativeLayout implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    private IShortsPlayerControllerListener listener;
    /**
     * Starts as true, so the first tap on the video area shows the pause icon and then records a
     * paused state. Only doUpdateControllerUI changes it, so it follows taps rather than the
     * player.
     */
    private Boolean isPlaying = true;

    protected ShortsPlayerControllerBinding binding;
    public ShortsPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated detached and then added with addView, so the binding's root becomes a child of
        // this layout.
        View view = inflater.inflate(R.layout.shorts_player_controller, this, false);
        binding = ShortsPlayerControllerBinding.bind(view);

        addView(binding.getRoot());
        initController();
    }

    public ShortsPlayerController(Context context) {
        this(context, null);
    }

    public void addListener(IShortsPlayerControllerListener listener) {
        this.listener = listener;
    }

    private void doUpdateControllerUI() {
        int resId = isPlaying ? R.drawable.shorts_pause : R.drawable.shorts_play;

        // Cancelling first stops any fade still running. Because visibility and alpha are reset
        // after the cancel, a quick second tap shows the new icon at full opacity.
        binding.btnPlay.animate().cancel(); // animation 중지
        binding.btnPlay.setImageDrawable(getDrawable(resId));
        binding.btnPlay.setAlpha(1.0f);
        binding.btnPlay.setVisibility(View.VISIBLE); // 보이기
        binding.btnPlay.animate().alpha(0.f)
                .setDuration(1500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.btnPlay.setVisibility(GONE); // 없애기
                    }
                });
        // The flag flips after the icon is chosen: true shows the pause icon and leaves false, so
        // the next tap shows the play icon.
        isPlaying = !isPlaying;
    }

    /**
     * Hides the play icon until the first tap on the video area, and makes this view the click
     * handler for that area and all seven buttons.
     */
    private void initController () {
        // 이벤트 추가
        binding.btnPlay.setVisibility(GONE);
        binding.container.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.channelProfile.setOnClickListener(this);
        binding.btnLike.setOnClickListener(this);
        binding.btnUnlike.setOnClickListener(this);
        binding.btnShared.setOnClickListener(this);
        binding.btnComment.setOnClickListener(this);
        binding.btnGift.setOnClickListener(this);
    }

    public enum ViewId {
        LIKE(1), UNLIKE(2), SHARED(3), COMMENT(4), GIFT(5), CHANNEL(6);;

        private final int id;
        ViewId(int id) {
            this.id = id;
        }
    }

    @Override public void onClick(View view) {
        // listener must be set through addListener before any tap, since every branch calls it
        // without a null check.
        int id = view.getId();
        if (id == R.id.container) {
            doUpdateControllerUI();
            listener.onPlay();
        } else if(id == R.id.btn_close) {
            listener.onClose();
        } else if(id == R.id.channel_profile) {
            listener.onClick(ViewId.CHANNEL);
        } else if(id == R.id.btn_like) {
            listener.onClick(ViewId.LIKE);
        } else if(id == R.id.btn_unlike) {
            listener.onClick(ViewId.UNLIKE);
        } else if(id == R.id.btn_shared) {
            listener.onClick(ViewId.SHARED);
        } else if(id == R.id.btn_comment) {
            listener.onClick(ViewId.COMMENT);
        } else if(id == R.id.btn_gift) {
            listener.onClick(ViewId.GIFT);
        }
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setChannelName(String channel_name) {
        binding.channelName.setText(channel_name);
    }

    public void setProfile(String channelUrl) {
        // circleCrop shows the channel image as a circle.
        Glide.with(this).load(channelUrl)
                .apply(new RequestOptions().circleCrop())
                .into(binding.channelProfile);
    }

    public interface IShortsPlayerControllerListener {
        void onClose();
        void onPlay();
        void onError();
        void onClick(ViewId viewId);
    }

    // playbackState follows the player's state codes: 2 buffering, 3 ready, 4 ended
    public void doSetPlayerStatus(int playbackState) {
        // States without a case, such as idle, leave the loading indicator as it was, and the
        // ended state changes nothing on screen.
        switch (playbackState) {
            case Player.STATE_BUFFERING: {
                Log.d(TAG, "STATE_BUFFERING");
                binding.loading.setVisibility(VISIBLE);
                break;
            }
            case Player.STATE_READY: {
                Log.d(TAG, "STATE_READY");
                binding.loading.setVisibility(GONE);
                break;
            }
            case Player.STATE_ENDED: {
                Log.d(TAG, "STATE_ENDED");
                break;
            }
        }
    }
}

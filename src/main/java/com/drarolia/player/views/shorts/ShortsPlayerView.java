/*
 * Binds one shorts item to an ExoPlayer and its overlay controller, and reports playback over a
 * socket. onBind requests the playback details and builds the player and a background handler
 * thread. The response fills in the counts, the like colours and the media item, but playback only
 * starts in play(). Like and unlike clicks toggle the viewer's vote through a request posted to
 * that thread, and other clicks go to the Listener. pause(), stop() and each READY state send an
 * ack with the current position, and a load or playback error tears everything down through
 * onClose.
 */
package com.drarolia.player.views.shorts;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.Retrofit.SocketIO;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.commom.basic.BasicViewHolder;
import com.drarolia.player.views.shorts.models.ShortsContentModel;
import com.drarolia.player.views.shorts.models.ShortsOwnerModel;
import com.drarolia.player.views.shorts.models.ShortsResolutionModel;
import com.drarolia.player.views.shorts.models.ShortsViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ShortsPlayerView extends BasicViewHolder implements ShortsPlayerController.IShortsPlayerControllerListener {
    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    private final String TAG                             = this.getClass().getSimpleName();

    private final StyledPlayerView     playerView;
    protected ShortsPlayerController   controller;

    /**
     * Created in onBind and set to null by onClose; play(), stop() and doSendAck check for null,
     * so they do nothing after close.
     */
    private ExoPlayer player;
    /**
     * Kept so onClose can cancel the details request if it is still pending.
     */
    private Call<ShortsViewModel> api;
    private ShortsContentModel content;
    /**
     * Set only from a successful details response, and until then doSendAck sends nothing.
     */
    private ShortsResolutionModel resolutionInfo;
    private String sCode;
    private final SocketIO mSocket;
    private final ShortsPlayerView.Listener listener;

    /**
     * Vote states as the server spells them; toString gives the value that content_likes sends and
     * that like_me holds.
     */
    public enum LikeType {
        none ("none"),
        like ("like"),
        unlike ("unlike");

        private final String name;
        private LikeType(String s){ name = s; }
        /**
         * This overloads equals rather than overriding it, and compares the name with a string; a
         * null like_me gives false for every constant.
         */
        public boolean equals(String otherName) { return name.equals(otherName); }
        public String toString() { return name; }
    }

    public interface Listener {
        void onClick(ShortsPlayerController.ViewId id, ShortsContentModel content);
    }

    /**
     * Looks up the player and controller views in the item layout, and gets and connects the
     * socket as each holder is built.
     */
    public ShortsPlayerView(@NonNull View itemView, Context context, ShortsPlayerView.Listener listener) {
        super(itemView, context);
        playerView      = itemView.findViewById(R.id.shorts_player_view);
        controller      = itemView.findViewById(R.id.shorts_player_controller);
        mSocket         = SocketIO.getInstance(context);
        mSocket.doConnect();
        this.listener   = listener;
    }

    /**
     * Background thread that like requests are posted to; it is created on each bind and quit in
     * onClose.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * The request is enqueued before the player exists. Its callback calls player.setMediaItem and
     * relies on enqueue delivering the response after onBind has built the player. The title,
     * avatar and channel name come from the passed item at once, while the counts and colours wait
     * for the response.
     */
    public void onBind(ShortsContentModel shortsContent) {
        this.content = shortsContent;
        // Request the playback details of this shorts content
        api = RetrofitSender.getClient().api_shorts_view(shortsContent.content_id);
        api.enqueue(new RetrofitCallBack<ShortsViewModel>() {
            @Override
            protected void onSuccess(Response<ShortsViewModel> response) {
                if (response.body() == null) {
                    ShortsPlayerView.this.onError();
                    return;
                }

                // The server's copy of the item replaces the bound one, so later votes and acks
                // use its content_id and like_me.
                ShortsContentModel shortsContent = response.body().content;
                ShortsOwnerModel shortsOwner = shortsContent.channel.owner;
                ShortsResolutionModel info   = response.body().getBestResolutionInfo();

                // No resolution entry means there is nothing to play, so the view reports an error
                // and closes.
                if (info == null) {
                    ShortsPlayerView.this.onError();
                    return;
                }

                content         = shortsContent;
                resolutionInfo  = info;
                sCode           = response.body().s_code;

                String likeCount = shortsContent.like_count.toString();
                String unlikeCount = shortsContent.unlike_count.toString();
                controller.binding.likeCount.setText(likeCount);
                controller.binding.unlikeCount.setText(unlikeCount);

                // Owners with grade 0 get no gift button, and any other grade shows it.
                int giftVisibility = shortsOwner.grade == 0 ? View.GONE : View.VISIBLE;
                controller.binding.btnGift.setVisibility(giftVisibility);

                doSetLikeImages(shortsContent.like_me);

                // Only set the media here; prepare happens in play()
                MediaItem mediaItem = MediaItem.fromUri(info.getPlayUrl());
                player.setMediaItem(mediaItem);
                player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
            }
        });

        player = new ExoPlayer.Builder(mContext).build();
        playerView.setPlayer(player);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        // The stock ExoPlayer controls are off, and the ShortsPlayerController overlay takes input
        // instead.
        playerView.hideController();
        playerView.setUseController(false);
        player.addListener(playerListener);
        controller.addListener(this);

        controller.setTitle(shortsContent.title);
        controller.setProfile(shortsContent.channel.owner.getThumbnailURL());
        controller.setChannelName(shortsContent.channel.channel_name);

        handlerThread = new HandlerThread("ShortsPlayerTask");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Resets both buttons to the transparent tint, then tints the one matching likeMode with the
     * accent colour; "none" or null leaves both plain. The mode is stored in content.like_me, so
     * the next click toggles from it.
     */
    private void doSetLikeImages(String likeMode) {
        Resources res = mContext.getResources();
        int like_color = ResourcesCompat.getColor(res, R.color.Transparency, null);
        int like_me_color = ResourcesCompat.getColor(res, R.color.draroliaAccent, null);

        controller.binding.btnLike.setColorFilter(like_color);
        controller.binding.btnUnlike.setColorFilter(like_color);
        if(LikeType.like.equals(likeMode)) {
            controller.binding.btnLike.setColorFilter(like_me_color);
        } else if(LikeType.unlike.equals(likeMode)) {
            controller.binding.btnUnlike.setColorFilter(like_me_color);
        }

        content.like_me = likeMode;
    }

    /**
     * Sends the new vote from the handler thread. Only a readable JSON reply updates the counts
     * and tint; a null body or a parse failure leaves the UI as it was.
     */
    private void doSetLike(String likeMode) {
        handler.post(()-> {
            RetrofitSender.getClient().content_likes(content.content_id, likeMode).enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    try {
                        if (response.body() == null) return;
                        String jsonString = response.body().string();
                        JSONObject json = new JSONObject(jsonString);
                        String likeCount = json.getString("like_count");
                        String unlikeCount = json.getString("unlike_count");

                        Log.e(TAG, likeCount + ":" + unlikeCount);
                        controller.binding.likeCount.setText(likeCount);
                        controller.binding.unlikeCount.setText(unlikeCount);
                        doSetLikeImages(likeMode);
                    } catch(IOException | JSONException e) {
                        Log.e(TAG, e.toString());
                    }
                }

            });
        });
    }

    @Override
    public void onPlay() {
         // Acts as a toggle: a playing player is paused, which sends a PAUSE ack, and otherwise
         // play resumes without the prepare or seek that play(boolean) does.
         if(player.isPlaying()) {
             pause();
         }
         else {
             player.play();
         }
    }

    @Override
    public void onClose() {
        // Cancelling first keeps a late details response off a released player, and stop() runs
        // before release so its STOP ack still reads a valid position.
        api.cancel();
        stop();
        if(player != null) {
            player.release();
            player = null;
        }

        if(handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }

        if(handler != null)
            handler = null;

        finish();
    }

    @Override
    public void onError() {
        // Load and playback failures share this path: stop, tell the user, then tear down through
        // onClose.
        if(player != null) {
            player.stop();
        }
        CommonUtil.CustomToast(mContext, getString(R.string.cm_fail_load_video), Toast.LENGTH_LONG);
        onClose();
    }

    /**
     * Each state change goes to the controller. The player returns to READY after every buffering
     * pause, so the PLAY ack can repeat within one viewing.
     */
    public Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            controller.doSetPlayerStatus(playbackState);
            switch(playbackState) {
                case Player.STATE_IDLE:
                    Log.d(TAG, "STATE_IDLE");
                    break;
                case Player.STATE_BUFFERING:
                    Log.d(TAG, "STATE_BUFFERING");
                    break;
                case Player.STATE_READY:
                    Log.d(TAG, "STATE_READY");
                    doSendAck(CommonEnum.Player.PLAY);
                    break;
                case Player.STATE_ENDED:
                    Log.d(TAG, "STATE_ENDED");
                    break;
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            Log.e(TAG, "onPlayerError");
            onError();
        }
    };

    @Override
    public void onClick(ShortsPlayerController.ViewId id) {
        switch(id) {
            case LIKE:
            {
                if(!account.isLogin()) {
                    CommonUtil.CustomToast(mContext, getString(R.string.need_login_service), Toast.LENGTH_LONG);
                    return;
                }

                boolean isLike = LikeType.like.equals(content.like_me);
                LikeType status  = (isLike ? LikeType.none : LikeType.like);

                doSetLike(status.toString());
            }
            break;
            case UNLIKE:
            {
                if(!account.isLogin()) {
                    CommonUtil.CustomToast(mContext, getString(R.string.need_login_service), Toast.LENGTH_LONG);
                    return;
                }

                boolean isUnlike = LikeType.unlike.equals(content.like_me);
                LikeType status  = (isUnlike ? LikeType.none : LikeType.unlike);

                doSetLike(status.toString());
            }
            break;

            default:
            if(listener == null)
                return;

            listener.onClick(id, content);
            break;
        }
    }

    /**
     * When initial is true, playback starts at 0. Otherwise it seeks to the current position, so
     * 12,300 ms stays 12,300 ms, and prepare readies the player again after stop().
     */
    public void play(boolean initial) {
        if(player == null) return;

        long seek = initial ? 0 : player.getCurrentPosition();

        // Start from the beginning on first play, otherwise resume at the current position
        player.seekTo(seek);
        player.prepare();
        player.play();
    }

    public void stop() {
        if(player == null) return;

        player.stop();
        doSendAck(CommonEnum.Player.STOP);
    }

    public void pause() {
        player.pause();
        doSendAck(CommonEnum.Player.PAUSE);
    }

    /**
     * Emits a socket event named by playerStatus with the device ABIs, the ids, the position in ms
     * and s_code. It is skipped until a details response sets resolutionInfo. With Android's
     * org.json, a null sCode drops the s_code key.
     */
    protected void doSendAck(CommonEnum.Player playerStatus) {
        if (player == null || resolutionInfo == null || content == null || mSocket == null) return;

        Log.e(TAG, "doSendAck => " + playerStatus.toString());

        final String phoneABI = TextUtils.join(",",mPhoneUtils.getABI());

        try {
            JSONObject data = new JSONObject();
            data.put("platform", "android");
            data.put("device", phoneABI);
            data.put("storage_id", resolutionInfo.storage_id);
            data.put("session_id", resolutionInfo.session_id);
            data.put("content_id", content.content_id);
            data.put("content_time_point", player.getCurrentPosition());
            data.put("s_code", sCode);
            mSocket.emit(playerStatus.toString(), data);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }
}

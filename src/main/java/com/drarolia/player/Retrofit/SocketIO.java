/*
 * Keeps one Socket.IO client connection to the server address held in CM and turns server-pushed
 * events into app actions. These actions include storing reward values in shared preferences,
 * showing toasts, pausing or resuming video, relaying chat and live-stream messages to static
 * listeners on fragments and activities, logging out, and killing the process after a countdown.
 * getInstance builds the shared object, whose constructor creates the socket and attaches every
 * handler; doConnect must then be called to open the connection, and close shuts it. JSON payloads
 * are parsed with Gson into model classes, and a parse failure is logged and the event dropped.
 */
package com.drarolia.player.Retrofit;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.drarolia.player.Activity.LiveStreamingActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerVideoAdapter;
import com.drarolia.player.Fragment.MainProfileFragment;
import com.drarolia.player.Listener.SocketIOListener;
import com.drarolia.player.Model.Abusing;
import com.drarolia.player.Model.Alarm;
import com.drarolia.player.Model.Chatting;
import com.drarolia.player.Model.LiveEventModel;
import com.drarolia.player.R;
import com.drarolia.player.Toast.ToastReward;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.video.VideoController;
import com.drarolia.player.views.video.VideoFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.math.BigDecimal;
import java.net.URISyntaxException;

import org.json.JSONObject;

/**
 * Implements SocketIOListener so other code can send events through emit without touching the
 * socket directly.
 */
public class SocketIO implements SocketIOListener {
    /**
     * Stays null only when IO.socket rejects the address; doConnect, close and emit all check for
     * that case.
     */
    public Socket socket;
    private Context mContext;
    /**
     * Singleton created lazily under the class lock in getInstance.
     */
    private static SocketIO instance;

    private static final String EVENT_CONNECT = "connect";
    private static final String EVENT_DISCONNECT = "disconnect";
    private static final String EVENT_RECONNECT = "reconnect";
    private static final String EVENT_LOGOUT = "account_logout";
    private static final String EVENT_ALARM = "alarm";
    private static final String EVENT_TERMINATE = "terminate";
    private static final String EVENT_CONTENT_STOP = "content_stop";
    private static final String EVENT_ALL_CONTENTS_STOP = "all_contents_stop";
    /**
     * Emitted with the saved access token each time the connect event fires.
     */
    private static final String EVENT_REG = "register";

    //이용제한
    private static final String EVENT_ABUSING_OPEN = "event_abusing_open";
    private static final String EVENT_ABUSING_CLOSE = "event_abusing_close";
    //채팅
    private static final String EVENT_CHATTING_IN = "chatting_room_in";
    private static final String EVENT_CHATTING_ROOM_OUT = "chatting_room_out";
    private static final String EVENT_CHATTING_MESSAGE = "chatting_message";
    //라이브 이벤트
    private static final String EVENT_LIVE_EVENT = "live_message";
    private static final String EVENT_LIVE_AIRDROP = "live_event_airdrop";
    private static final String EVENT_LIVE_CLICK = "live_event_click";

    private final String TAG = "Socket";

    /**
     * Synchronizing on the class means two threads calling this at once still get the same object.
     */
    public static SocketIO getInstance(Context context) {
        synchronized (SocketIO.class) {
            if (instance == null)
                instance = new SocketIO();
            return instance;
        }
    }

    /**
     * A freshly built socket is not yet connected, so every handler is attached here before
     * doConnect opens the link. On URISyntaxException the stack trace is printed and socket stays
     * null.
     */
    public SocketIO(){
        try {
            if (socket == null) {
                socket = IO.socket(CM.get().socketAddress);
            }
            if (!socket.connected()) {
                // Uses the stored ACCESS_TOKEN, or "guest" when none is saved.
                socket.on(EVENT_CONNECT, os -> {
                    Log.e(TAG, "onConnect");
                    socket.emit(EVENT_REG, CM.get().pref.getString("ACCESS_TOKEN", "guest"));
                });
                socket.on(EVENT_RECONNECT, onReconnect);
                socket.on(EVENT_DISCONNECT, onDisconnect);
                // Single-content and all-contents stop events share one handler, so both simply
                // stop the video.
                socket.on(EVENT_CONTENT_STOP, onContentStop);
                socket.on(EVENT_ALL_CONTENTS_STOP, onContentStop);
                socket.on(EVENT_ALARM, onHandler);
                socket.on(EVENT_TERMINATE, onTerminate);
                socket.on(EVENT_LOGOUT, onAccountLogout);
                socket.on(EVENT_ABUSING_OPEN, onAbusingOpen);
                socket.on(EVENT_ABUSING_CLOSE, onAbusingClose);
                socket.on(EVENT_CHATTING_IN,onChattingIn);
                socket.on(EVENT_CHATTING_ROOM_OUT,onChattingOut);
                socket.on(EVENT_CHATTING_MESSAGE, onChattingMessage);
                socket.on(EVENT_LIVE_EVENT, onLiveMessage);
                socket.on(EVENT_LIVE_AIRDROP, onLiveAriDropEvent);
                socket.on(EVENT_LIVE_CLICK, onLiveClickEvent);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when already connected, so repeated calls do not open a second connection.
     */
    public void doConnect() {
        if (socket != null && !socket.connected()) {
            socket.connect();
        }
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * Holds the last coin value seen by onHandler and survives between alarms. An alarm without a
     * coin entry therefore reuses the previous amount in its toast or total.
     */
    String amount = "";
    /**
     * Asks the video chat listener to rejoin chat after a reconnect; skipped when no VideoFragment
     * has registered one.
     */
    private Emitter.Listener onReconnect = os -> {
        Log.e(TAG, "onReconnect");
        if (VideoFragment.videoChatListener == null)
            return;
        VideoFragment.videoChatListener.reconnectChat();
    };
    /**
     * Parses the payload as an Alarm and dispatches on its category. Everything except the early
     * return for reward_storage runs on the UI thread of CM.get().activity.
     */
    private final Emitter.Listener onHandler = os -> {
        if(os != null && os[0] != null) {
            try {
                final Alarm alarm = new Gson().fromJson(os[0].toString(), Alarm.class);
                Log.e(TAG, "onAlarmHandler => " + alarm.category);
                // reward_storage alarms are ignored before any UI work is posted.
                if(alarm.category.equals("reward_storage")) return;
                CM.get().activity.runOnUiThread(()->{
                    // reward_toast stores each coin and not_send_reward entry in preferences, then
                    // shows the coin amount formatted by CommonStatic.WeyToEther.
                    if(alarm.category.equals("reward_toast")){
                        for (Alarm.DataVo dataVo : alarm.data) {
                            if (dataVo.type.equals("coin")) {
                                String ackreward = dataVo.value;
                                amount = ackreward;
                                CM.get().editor.putString("KEY_ACK_REWARD_CFX", ackreward);
                                CM.get().editor.apply();
                            } else if(dataVo.type.equals("not_send_reward")){
                                CM.get().editor.putString("KEY_NOT_SEND_REWARD", dataVo.value);
                                CM.get().editor.apply();
                            }
                        }
                        // The reward toast is only built when SHOW_MINING_ANIMATION is true, which
                        // is the default when the preference was never written.
                        if (CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true)) {
                            ToastReward toastReward = new ToastReward(CM.get().activity,CM.get().activity.getString(R.string.Rewarded_watching_video, CommonStatic.WeyToEther(amount, 8)));
                        }

                    }else {
                        // For reward_coin, the last coin and total entries in data win. Without a
                        // total, the new balance is HOT_CFX plus amount in BigDecimal, so "10.5"
                        // plus "2" gives "12.5" with no floating-point rounding. Only a
                        // server-supplied total is pushed to the comment adapter, with code 7.
                        if (alarm.category.equals("reward_coin")) {
                            String ctotal = "";

                            for (int i = 0; i < alarm.data.length; i++) {
                                if(alarm.data[i].type.equals("coin"))
                                    amount = alarm.data[i].value;
                                if(alarm.data[i].type.equals("total"))
                                    ctotal = alarm.data[i].value;
                            }
                            if(TextUtils.isEmpty(ctotal))
                                ctotal = new BigDecimal(CM.get().pref.getString("HOT_CFX", "0")).add(new BigDecimal(amount)).toString();
                            else{
                                if(RecyclerVideoAdapter.commentAdapterListener != null)
                                    RecyclerVideoAdapter.commentAdapterListener.ListenerCommentAdapter(7, ctotal, "", "", 0);
                            }
                            // The balance is saved before the profile screen is told to refresh
                            // with code 3, so a reader of HOT_CFX sees the new value.
                            CM.get().editor.putString("HOT_CFX", ctotal);
                            CM.get().editor.apply();
                            if(MainProfileFragment.mainProfileListener != null)
                                MainProfileFragment.mainProfileListener.ListenerMainProfile(3);
                        }
                        // Every alarm that is not a reward_toast, including unknown categories,
                        // notifies the main screen with code 2.
                        if(MainActivity.mainProcessListener != null)
                            MainActivity.mainProcessListener.ListenerMainProcess(2, null, null);
                    }
                });
            } catch (JsonParseException e) {
                Log.e(TAG, "Alarm Model JsonParseException");
            }
        }
    };

    private final Emitter.Listener onDisconnect = os -> {
        Log.e(TAG, "onDisconnect");
    };

    /**
     * Playback is stopped on the UI thread because the socket delivers events off it.
     */
    private final Emitter.Listener onContentStop = os -> {
        Log.e(TAG, "-------------- onContentStop --------------");
        CM.get().activity.runOnUiThread(VideoFragment::videoStop);
    };

    /**
     * The payload is a delay in milliseconds with a floor of 1000. For example, "5000" shows 5 in
     * the toast and kills the process after 5 seconds, "200" becomes 1000, and a non-number also
     * falls back to 1000.
     */
    private final Emitter.Listener onTerminate = os -> {
        Log.e(TAG, "-------------- onTerminate --------------");
        Log.e(TAG, os[0].toString());
        int delay;
        try {
            delay = Math.max(Integer.parseInt(os[0].toString()), 1000);
        }catch (Exception e){
            Log.e(TAG, "server time invalid");
            delay = 1000;
        }
        // A final copy is needed so the lambda below can capture the delay.
        final int intDelay = delay;
        CM.get().activity.runOnUiThread(()->{
            // Integer division truncates, so a 2500 ms delay is shown as 2 seconds.
            String serverDown = String.valueOf(Html.fromHtml(CM.get().activity.getString(R.string.server_down_countdown, intDelay / 1000)));
            CommonUtil.CustomToast(CM.get().activity, serverDown,Toast.LENGTH_LONG);
            // This block already runs on the UI thread, so this call stops the video right away,
            // before the countdown starts.
            CM.get().activity.runOnUiThread(VideoFragment::videoStop);
            // Ticks each second only for logging; onFinish ends the app's own process.
            new CountDownTimer(intDelay, 1000) {
                public void onTick(long millisUntilFinished) {
                    Log.e(TAG, "App terminate timeout => " + millisUntilFinished);
                }
                public void onFinish() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }.start();
        });

    };

    /**
     * Stops playback first, then logs the user out through CommonStatic.LogOut.
     */
    private final Emitter.Listener onAccountLogout = os -> {
        Log.e(TAG, "-------------- onAccountLogout --------------");
        CM.get().activity.runOnUiThread(VideoFragment::videoStop);
        CommonStatic.LogOut(false, "");
    };


    /**
     * Sends code 12 to the main screen with the restriction's seq and question, then stops the
     * video.
     */
    private final Emitter.Listener onAbusingOpen = os -> {
        Log.e(TAG, "-------------- onAbusingOpen --------------");
        Log.e(TAG, os[0].toString());
        try {
            final Abusing abusing = new Gson().fromJson(os[0].toString(), Abusing.class);
            if (MainActivity.mainProcessListener != null)
                MainActivity.mainProcessListener.ListenerMainProcess(12,String.valueOf(abusing.seq),abusing.question);
            CM.get().activity.runOnUiThread(VideoFragment::videoStop);
        } catch (JsonParseException e) {
            Log.e(TAG, "Alarm Model JsonParseException");
        }
    };

    /**
     * Sends code 13 to the main screen and resumes playback, mirroring onAbusingOpen.
     */
    private final Emitter.Listener onAbusingClose = os -> {
        Log.e(TAG, "-------------- onAbusingClose --------------");
        if (MainActivity.mainProcessListener != null)
            MainActivity.mainProcessListener.ListenerMainProcess(13,"","");
        CM.get().activity.runOnUiThread(VideoFragment::videoPlay);
    };

    private final Emitter.Listener onChattingIn = os -> {
        Log.e(TAG, "-------------- onChattingIn --------------");
        Log.e(TAG, os[0].toString());
        try {
            final Chatting chatting = new Gson().fromJson(os[0].toString(), Chatting.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "Chatting Model JsonParseException");
        }
    };


    private final Emitter.Listener onChattingOut = os -> {
        Log.e(TAG, "-------------- onChattingOut --------------");
        Log.e(TAG, os[0].toString());
        try {
            final Chatting chatting = new Gson().fromJson(os[0].toString(), Chatting.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "Chatting Model JsonParseException");
        }
    };


    /**
     * Routes a chat event to both the video chat listener and the streaming listener, whichever
     * are registered. "message" and "donation_candy" both use code 0 and differ only in the last
     * argument (0 versus -1), "delete" uses code 2, and other actions are ignored.
     */
    private final Emitter.Listener onChattingMessage = os -> {
        Log.e(TAG, "-------------- onChattingMessage --------------");
        Log.e(TAG, os[0].toString());
        try {
            final Chatting chatting = new Gson().fromJson(os[0].toString(), Chatting.class);
            switch (chatting.action){
                case "message":
                    if(VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerVideoChat(0, chatting,0);
                    if(LiveStreamingActivity.streamingListener != null)
                        LiveStreamingActivity.streamingListener.writeChat(0, chatting, 0);
                    break;
                case "delete":
                    if(VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerVideoChat(2, chatting, 0);
                    if(LiveStreamingActivity.streamingListener != null)
                        LiveStreamingActivity.streamingListener.writeChat(2, chatting, 0);
                    break;
                case "donation_candy":
                    if(VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerVideoChat(0, chatting, -1);
                    if(LiveStreamingActivity.streamingListener != null)
                        LiveStreamingActivity.streamingListener.writeChat(0, chatting, -1);
                    break;
            }
        } catch (JsonParseException e) {
            Log.e(TAG, "Chatting Model JsonParseException");
        }
    };

    //라이브
    private final Emitter.Listener onLiveMessage = os -> {
        Log.e(TAG, "-------------- onLiveMessage --------------");
        Log.e(TAG, os[0].toString());
        try {
            final Chatting chatting = new Gson().fromJson(os[0].toString(), Chatting.class);
            switch (chatting.action) {
                case "chatting_freeze":
                    if (VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerChatFreeze(true, false);
                    if (LiveStreamingActivity.streamingListener != null)
                        LiveStreamingActivity.streamingListener.chatFreeze(true);
                    break;
                case "chatting_melt":
                    if (VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerChatFreeze(false, false);
                    if (LiveStreamingActivity.streamingListener != null)
                        LiveStreamingActivity.streamingListener.chatFreeze(false);
                    break;
                case "streaming_start":
                    if (VideoFragment.videoChatListener != null) {
                        VideoFragment.videoFragmentListener.ListenerLiveStatus(0);
                    }
                    if (MainActivity.mainProcessListener != null)
                        MainActivity.mainProcessListener.ListenerLive(0, "");
                    break;
                case "streaming_stop":
                    // On stop, the video controller first receives code 22 with false, then the
                    // fragment gets live status 1.
                    if (VideoFragment.videoChatListener != null) {
                        VideoController.exoControllerListener.ListenerExoController(22, false);
                        VideoFragment.videoFragmentListener.ListenerLiveStatus(1);
                    }
                    if (MainActivity.mainProcessListener != null)
                        MainActivity.mainProcessListener.ListenerLive(0, "");
                    break;
                case "live_chatting_out":
                    if (VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerVideoChat(3, chatting, 0);
                    break;
                case "live_out":
                    if (VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerVideoChat(4, chatting, 0);
                    break;
                // Uses the same code 3 as live_chatting_out, but with 1 as the last argument
                // instead of 0.
                case "account_chat_unblock":
                    if (VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerVideoChat(3, chatting, 1);
                    break;
                // These live event actions and any unknown action are accepted but do nothing.
                case "live_event_01":
                    break;
                case "live_event_02":
                    break;
                case "live_event_03":
                    break;
                default:
                    break;
            }
        } catch (JsonParseException e) {
            Log.e(TAG, "Chatting Model JsonParseException");
        }
    };

    /**
     * Airdrop events are forwarded to sendLiveEvent as action 1; click events below use action 0.
     */
    private final Emitter.Listener onLiveAriDropEvent = os -> {
        Log.e(TAG, "-------------- onLiveAriDropEvent --------------");
        Log.e(TAG, os[0].toString());
        sendLiveEvent(1,os[0].toString());
    };

    private final Emitter.Listener onLiveClickEvent = os -> {
        Log.e(TAG, "-------------- onLiveClickEvent --------------");
        Log.e(TAG, os[0].toString());
        sendLiveEvent(0,os[0].toString());
    };
    /**
     * Returns false only when the socket was never built; otherwise it logs the payload and emits
     * it under the given key.
     */
    @Override
    public boolean emit(String key, JSONObject Object) {
        if (socket == null)
            return false;

        Log.e(TAG, Object.toString());
        socket.emit(key, Object);
        return true;
    }

    /**
     * Drops the event when no VideoFragment listener is registered. Otherwise it parses a
     * LiveEventModel and passes its streaming_id, event_type and schedule_id with the action code.
     */
    private void sendLiveEvent(int action, String message){
        if(VideoFragment.videoFragmentListener == null) return;
        try {
            LiveEventModel liveEventModel = new Gson().fromJson(message, LiveEventModel.class);
            VideoFragment.videoFragmentListener.ListenerLiveEvent(action, liveEventModel.streaming_id, liveEventModel.event_type,liveEventModel.schedule_id );
        } catch (JsonParseException e) {
            Log.e(TAG, "Chatting Model JsonParseException");
        }
    }
}

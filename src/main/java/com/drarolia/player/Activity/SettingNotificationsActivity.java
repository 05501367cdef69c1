/*
 * Lets the user switch push notifications and five notification categories on or off, and keeps
 * each switch, the preferences held by CM and the server in step. onCreate binds the views,
 * attaches listeners in Switch(), then getPushInfo() loads the stored values into the switches.
 * Every switch change posts the full set of flags through alarm_post. The matching preference is
 * written only after the server answers with result_code "1"; otherwise revertSwitch flips the
 * switch back. The reverting field is the shared state that stops a programmatic flip-back from
 * posting again.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public  class  SettingNotificationsActivity extends AppCompatActivity {
    ImageView settingNotificationsCloseImage;
    SwitchCompat settingNotificationsPushSwitch;
    LinearLayout settingNotificationsPushLinear;

    SwitchCompat settingNotificationsServiceSwitch;
    SwitchCompat settingNotificationsCommentSwitch;
    SwitchCompat settingNotificationsSubscribeSwitch;
    SwitchCompat settingNotificationsCoinRewardSwitch;
    SwitchCompat settingNotificationsCoinReceiveSwitch;

    RelativeLayout settingNotificationsSubscribeLayout;

    Activity activity;

    /**
     * True only while revertSwitch flips a switch back, and every listener checks it first. This
     * works because CompoundButton.setChecked calls the listener synchronously on the same thread,
     * before reverting is reset.
     */
    boolean reverting;

    /**
     * Internal tags that tell NotifyDetailPost which flag and preference key to change. They are
     * compared with equals and are never sent to the server.
     */
    String service = "service";
    String comment_reply = "comment_reply";
    String subscribe = "subscribe";
    String coin_reward = "coin_reward";
    String coin_receive = "coin_receive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notifications);
        // A non-null bundle means the activity is being recreated from saved state, so instead of
        // restoring itself it closes and restarts from IntroActivity. The layout above is inflated
        // in either case.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {    //  OPEN
            settingNotificationsCloseImage = findViewById(R.id.setting_notifications_close_image);
            settingNotificationsPushSwitch = findViewById(R.id.setting_notifications_push_switch);
            settingNotificationsPushLinear = findViewById(R.id.setting_notifications_push_linear);
            settingNotificationsServiceSwitch = findViewById(R.id.setting_notifications_service_switch);
            settingNotificationsCommentSwitch = findViewById(R.id.setting_notifications_comment_switch);
            settingNotificationsSubscribeSwitch = findViewById(R.id.setting_notifications_subscribe_switch);
            settingNotificationsCoinRewardSwitch = findViewById(R.id.setting_notifications_coin_reward_switch);
            settingNotificationsCoinReceiveSwitch = findViewById(R.id.setting_notifications_coin_receive_switch);
            settingNotificationsSubscribeLayout = findViewById(R.id.setting_notifications_subscribe_layout);
            activity = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "SettingNotificationsActivity"));
            // A missing CHANNEL_ID reads as empty and hides the subscribe row, but Switch() still
            // attaches that switch's listener.
            if (CM.get().pref.getString("CHANNEL_ID", "").equals("")) {
                settingNotificationsSubscribeLayout.setVisibility(View.GONE);
            }

            // Switch() attaches the listeners before getPushInfo() sets the stored states, so each
            // setChecked there that changes a switch's state runs that switch's listener.
            Click();
            Switch();
            getPushInfo();
        }
    }

    /**
     * Sets the switch to !isChecked, the state before the rejected change, with reverting raised
     * so the listener it fires returns at once. Example: the user turns a switch on (isChecked
     * true), the server refuses, the switch goes back to off, and no second request is sent.
     */
    private void revertSwitch(SwitchCompat switchCompat, boolean isChecked) {
        reverting = true;
        switchCompat.setChecked(!isChecked);
        reverting = false;
    }

    void Click() {
        settingNotificationsCloseImage.setOnClickListener((v) -> onBackPressed());
    }

    void Switch() {
        // The push master switch posts its new value together with the five stored category flags.
        // isChecked is also passed as the last argument, the position that NotifyDetailPost fills
        // with ALLOW_VIDEO_PUBLISH.
        settingNotificationsPushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (reverting) return;
            RetrofitSender.getClient().alarm_post(isChecked,
                            CM.get().pref.getBoolean("ALLOW_SERVICE", true),
                            CM.get().pref.getBoolean("ALLOW_COMMENT", true),
                            CM.get().pref.getBoolean("ALLOW_CHANNEL", true),
                            CM.get().pref.getBoolean("ALLOW_REWARD_COIN", true),
                            CM.get().pref.getBoolean("ALLOW_RECEIVE_COIN", true), isChecked)
                    .enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                String strBody = response.body().string();
                                JSONObject object = new JSONObject(strBody);
                                // object.get returns an Object, so this matches only when
                                // result_code is the JSON string "1". A numeric 1 is not equal to
                                // the String and takes the else branch.
                                if (object.get("result_code").equals("1")) {
                                    // ALLOW_PUSH is stored only after the server accepts the
                                    // change, so the preference mirrors the last accepted state.
                                    CM.get().editor.putBoolean("ALLOW_PUSH", isChecked);
                                    CM.get().editor.apply();

                                    if (isChecked) {
                                        settingNotificationsPushLinear.setVisibility(View.VISIBLE);
                                        // Re-applies the stored category flags to the now visible
                                        // switches. The push switch is already on here, so the
                                        // setChecked(true) inside getPushInfo fires nothing.
                                        getPushInfo();
                                    } else
                                        settingNotificationsPushLinear.setVisibility(View.GONE);
                                } else {
                                    // The reverted value is not posted again.
                                    revertSwitch(settingNotificationsPushSwitch, isChecked);
                                    // If error_message is absent, get throws JSONException and the
                                    // catch reverts again. That leaves the switch as it is,
                                    // because setting the same state fires no listener.
                                    CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                                }
                            } catch (IOException | JSONException e) {
                                // On a read or parse failure the switch is flipped back and
                                // ALLOW_PUSH stays unchanged.
                                revertSwitch(settingNotificationsPushSwitch, isChecked);
                                e.printStackTrace();
                            }
                        }
                    });
        });

        // Each category switch passes its own tag and itself, so a rejection flips back the right
        // switch.
        settingNotificationsServiceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NotifyDetailPost(isChecked, service, settingNotificationsServiceSwitch);
        });
        settingNotificationsCommentSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NotifyDetailPost(isChecked, comment_reply, settingNotificationsCommentSwitch);
        });
        settingNotificationsSubscribeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NotifyDetailPost(isChecked, subscribe, settingNotificationsSubscribeSwitch);
        });
        settingNotificationsCoinRewardSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NotifyDetailPost(isChecked, coin_reward, settingNotificationsCoinRewardSwitch);
        });
        settingNotificationsCoinReceiveSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NotifyDetailPost(isChecked, coin_receive, settingNotificationsCoinReceiveSwitch);
        });
    }

    /**
     * Builds the full flag set from the stored preferences, where an absent key counts as true.
     * Only the flag named by type is replaced with isChecked, then all seven are posted. Example:
     * with everything stored true and the comment switch turned off, the post sends push and
     * service true, comment false, then channel, reward coin, receive coin and video publish true.
     */
    void NotifyDetailPost(boolean isChecked, String type, SwitchCompat switchCompat) {
        if (reverting) return;
        boolean allow_push, allow_service, allow_comment, allow_channel, allow_reward_coin, allow_receive_coin, allow_video_publish;
        allow_push = CM.get().pref.getBoolean("ALLOW_PUSH", true);
        allow_service = CM.get().pref.getBoolean("ALLOW_SERVICE", true);
        allow_comment = CM.get().pref.getBoolean("ALLOW_COMMENT", true);
        allow_channel = CM.get().pref.getBoolean("ALLOW_CHANNEL", true);
        allow_reward_coin = CM.get().pref.getBoolean("ALLOW_REWARD_COIN", true);
        allow_receive_coin = CM.get().pref.getBoolean("ALLOW_RECEIVE_COIN", true);
        allow_video_publish = CM.get().pref.getBoolean("ALLOW_VIDEO_PUBLISH", true);
        // A type that matches no tag leaves every flag as stored.
        if (type.equals(service))
            allow_service = isChecked;
        else if (type.equals(comment_reply))
            allow_comment = isChecked;
        else if (type.equals(subscribe))
            allow_channel = isChecked;
        else if (type.equals(coin_reward))
            allow_reward_coin = isChecked;
        else if (type.equals(coin_receive))
            allow_receive_coin = isChecked;

        RetrofitSender.getClient().alarm_post(allow_push, allow_service, allow_comment, allow_channel, allow_reward_coin, allow_receive_coin, allow_video_publish)
                .enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            String strBody = response.body().string();
                            JSONObject object = new JSONObject(strBody);
                            if (object.get("result_code").equals("1")) {
                                // Only the changed category's key is written. ALLOW_VIDEO_PUBLISH
                                // is read above but never written here.
                                if (type.equals(service))
                                    CM.get().editor.putBoolean("ALLOW_SERVICE", isChecked);
                                else if (type.equals(comment_reply))
                                    CM.get().editor.putBoolean("ALLOW_COMMENT", isChecked);
                                else if (type.equals(subscribe))
                                    CM.get().editor.putBoolean("ALLOW_CHANNEL", isChecked);
                                else if (type.equals(coin_reward))
                                    CM.get().editor.putBoolean("ALLOW_REWARD_COIN", isChecked);
                                else if (type.equals(coin_receive))
                                    CM.get().editor.putBoolean("ALLOW_RECEIVE_COIN", isChecked);

                                CM.get().editor.apply();
                            } else {
                                // The reverted value is not posted again.
                                revertSwitch(switchCompat, isChecked);
                                CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                            }
                        } catch (IOException | JSONException e) {
                            // On a read or parse failure the switch is flipped back and no
                            // preference is written.
                            revertSwitch(switchCompat, isChecked);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the stored flags into the switches, treating a missing key as true. When push is off
     * only the push switch is set, and the category switches keep whatever state they already had.
     */
    void getPushInfo() {
        if (CM.get().pref.getBoolean("ALLOW_PUSH", true)) {
            settingNotificationsPushSwitch.setChecked(true);
            settingNotificationsServiceSwitch.setChecked(CM.get().pref.getBoolean("ALLOW_SERVICE", true));
            settingNotificationsCommentSwitch.setChecked(CM.get().pref.getBoolean("ALLOW_COMMENT", true));
            settingNotificationsSubscribeSwitch.setChecked(CM.get().pref.getBoolean("ALLOW_CHANNEL", true));
            settingNotificationsCoinRewardSwitch.setChecked(CM.get().pref.getBoolean("ALLOW_REWARD_COIN", true));
            settingNotificationsCoinReceiveSwitch.setChecked(CM.get().pref.getBoolean("ALLOW_RECEIVE_COIN", true));
        } else
            settingNotificationsPushSwitch.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide animation applies to this activity's closing transition.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

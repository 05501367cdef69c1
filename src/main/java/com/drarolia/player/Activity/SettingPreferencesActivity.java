/*
 * Settings screen that copies stored preferences into switches and labels and writes changes back.
 * onCreate binds the views, then getSettingOption sets each switch from its stored value before
 * ChangeSwitch attaches the listeners, so the initial state never triggers a write. Auto-play,
 * rewarded, restricted and history changes go through CommonStatic.SettingOption with all four
 * current values, one of them replaced. The rewarded and restricted switches are each guarded by a
 * flag that ListenerSettingPreferences releases. The streaming and upload choices and the
 * storage-info switch are written straight to preference editors.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogWatchedDeleteAll;
import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.Listener.SettingPreferencesListener;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.util.ArrayList;

/**
 * Settings screen. The static settingPreferencesListener is overwritten on every fresh onCreate
 * and cleared in onDestroy while it still holds this instance.
 */
public class SettingPreferencesActivity extends AppCompatActivity implements SettingPreferencesListener {

    ImageView settingPreferencesCloseImage;
    SwitchCompat settingPreferencesAutoPlaySwitch, settingPreferencesRewardedSwitch, settingPreferencesRestrictedSwitch, settingPreferencesHistorySwitch;
    RelativeLayout settingPreferencesStreamingRelative, settingPreferencesUploadRelative, settingPreferencesClearHistoryRelative;
    TextView settingPreferencesStreamingText, settingPreferencesUploadText;
    SwitchCompat settingPreferencesShowNetwork;
    RelativeLayout settingPreferencesNetworkLayout;
    /**
     * These are guard flags for the restricted switch (minorVideo) and the rewarded switch
     * (watchingCoin). Each is true while a request from its switch is pending, and both start
     * false.
     */
    boolean minorVideo;
    boolean watchingCoin;

    /**
     * Holds the most recently opened streaming or upload bottom sheet so its selection callback
     * can close it. Each tap on either row replaces it.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;

    Activity activity;

    public static SettingPreferencesListener settingPreferencesListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_preferences);

        // A restored bundle sends the app back through IntroActivity instead of rebuilding this
        // screen, so no view or listener is bound on that path.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            settingPreferencesCloseImage = findViewById(R.id.setting_preferences_close_image);
            settingPreferencesAutoPlaySwitch = findViewById(R.id.setting_preferences_auto_play_switch);
            settingPreferencesRewardedSwitch = findViewById(R.id.setting_preferences_rewarded_switch);
            settingPreferencesRestrictedSwitch = findViewById(R.id.setting_preferences_restricted_switch);
            settingPreferencesStreamingRelative = findViewById(R.id.setting_preferences_streaming_relative);
            settingPreferencesStreamingText = findViewById(R.id.setting_preferences_streaming_text);
            settingPreferencesUploadRelative = findViewById(R.id.setting_preferences_upload_relative);
            settingPreferencesUploadText = findViewById(R.id.setting_preferences_upload_text);
            settingPreferencesHistorySwitch = findViewById(R.id.setting_preferences_history_switch);
            settingPreferencesClearHistoryRelative = findViewById(R.id.setting_preferences_clear_history_relative);
            settingPreferencesShowNetwork = findViewById(R.id.setting_preferences_show_network);
            settingPreferencesNetworkLayout = findViewById(R.id.setting_preferences_network_layout);
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            activity = this;

            // Exposed through the public static field so other code can call
            // ListenerSettingPreferences on this instance.
            settingPreferencesListener = this;

            getLifecycle().addObserver(new AppObserver(activity, "SettingPreferencesActivity"));

            // Labels start with the layout's text. Only a stored true for STREAM_ONLY_WIFI or
            // UPLOAD_ONLY_WIFI swaps in the wifi-only wording, and both keys default to false.
            if (CM.get().pref.getBoolean("STREAM_ONLY_WIFI", false)) {
                settingPreferencesStreamingText.setText(R.string.stream_wifi_only);
            }

            if (CM.get().pref.getBoolean("UPLOAD_ONLY_WIFI", false)) {
                settingPreferencesUploadText.setText(R.string.upload_wifi_only);
            }

            // The network row is always hidden here, although its switch is still loaded and wired
            // below.
            settingPreferencesNetworkLayout.setVisibility(View.GONE);

            // getSettingOption must run before ChangeSwitch attaches the listeners. Reversed, its
            // setChecked calls would fire the checked-change handlers and send settings that the
            // user never changed.
            Click();
            getSettingOption();
            ChangeSwitch();
        }
    }

    void Click() {
        settingPreferencesCloseImage.setOnClickListener(v -> onBackPressed());

        settingPreferencesClearHistoryRelative.setOnClickListener(v -> {
            DialogWatchedDeleteAll dialogWatchedDeleteAll = new DialogWatchedDeleteAll(activity);
            dialogWatchedDeleteAll.show();
        });
    }

    /**
     * Four switches default to on when nothing is stored. The storage-info switch defaults to off
     * and is read from the separate keep store rather than pref.
     */
    void getSettingOption() {
        settingPreferencesAutoPlaySwitch.setChecked(CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true));
        settingPreferencesRewardedSwitch.setChecked(CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true));
        settingPreferencesRestrictedSwitch.setChecked(CM.get().pref.getBoolean("RESTRICTED_MODE", true));
        settingPreferencesHistorySwitch.setChecked(CM.get().pref.getBoolean("SAVE_HISTORY", true));
        settingPreferencesShowNetwork.setChecked(CM.get().keep.getBoolean("SEE_STORAGE_INFO", false));
    }

    void ChangeSwitch() {
        // Auto-play has no guard. Each toggle sends the new auto-play value with the other three
        // stored values and the trailing code -1, which matches no case in
        // ListenerSettingPreferences.
        settingPreferencesAutoPlaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                CommonStatic.SettingOption(activity, true, CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true), CM.get().pref.getBoolean("RESTRICTED_MODE", true), CM.get().pref.getBoolean("SAVE_HISTORY", true), null, null, settingPreferencesAutoPlaySwitch, true, -1);
            } else {
                CommonStatic.SettingOption(activity, false, CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true), CM.get().pref.getBoolean("RESTRICTED_MODE", true), CM.get().pref.getBoolean("SAVE_HISTORY", true), null, null, settingPreferencesAutoPlaySwitch, false, -1);
            }
        });

        settingPreferencesRewardedSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While watchingCoin is set, further toggles send nothing, even though the switch
            // itself still flips. Only ListenerSettingPreferences(0) clears the flag, matching the
            // trailing 0 passed here.
            if (!watchingCoin) {
                watchingCoin = true;
                if (isChecked) {
                    CommonStatic.SettingOption(activity, CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true), true, CM.get().pref.getBoolean("RESTRICTED_MODE", true), CM.get().pref.getBoolean("SAVE_HISTORY", true), null, null, settingPreferencesRewardedSwitch, true, 0);
                } else {
                    CommonStatic.SettingOption(activity, CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true), false, CM.get().pref.getBoolean("RESTRICTED_MODE", true), CM.get().pref.getBoolean("SAVE_HISTORY", true), null, null, settingPreferencesRewardedSwitch, false, 0);
                }
            }
        });

        settingPreferencesRestrictedSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The same guard applies to the restricted switch through minorVideo. It is cleared
            // only by ListenerSettingPreferences(1), matching the trailing 1 passed below.
            if (!minorVideo) {
                minorVideo = true;
                if (isChecked) {
                    CommonStatic.SettingOption(activity, CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true), CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true), true, CM.get().pref.getBoolean("SAVE_HISTORY", true), null, null, settingPreferencesRestrictedSwitch, true, 1);
                } else {
                    CommonStatic.SettingOption(activity, CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true), CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true), false, CM.get().pref.getBoolean("SAVE_HISTORY", true), null, null, settingPreferencesRestrictedSwitch, false, 1);
                }
            }
        });

        settingPreferencesStreamingRelative.setOnClickListener(v -> {
            // The options are built from string resources, and the reply is matched against the
            // same strings. The label and STREAM_ONLY_WIFI change only when the chosen text equals
            // one of the two. Any other text still applies the editor and closes the sheet.
            ArrayList<String> streamOption = new ArrayList<>();
            streamOption.add(activity.getString(R.string.stream_wifi_only));
            streamOption.add(activity.getString(R.string.stream_all_network));

            BottomSheetDefaultListener listener = new BottomSheetDefaultListener() {
                @Override
                public void BottomSheetListener(String text) {
                    if (text.equals(activity.getString(R.string.stream_wifi_only))) {
                        settingPreferencesStreamingText.setText(getString(R.string.stream_wifi_only));
                        CM.get().editor.putBoolean("STREAM_ONLY_WIFI", true);
                    } else if (text.equals(activity.getString(R.string.stream_all_network))) {
                        settingPreferencesStreamingText.setText(getString(R.string.stream_all_network));
                        CM.get().editor.putBoolean("STREAM_ONLY_WIFI", false);
                    }

                    CM.get().editor.apply();
                    dialogBottomSheetDefault.cancel();
                }
            };

            // The sheet is stored in the field before it is shown, because the callback above
            // cancels whatever that field holds when a choice arrives.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, streamOption, settingPreferencesStreamingText.getText().toString(), listener);
            dialogBottomSheetDefault.show();
        });

        // Same flow as the streaming row, but it writes UPLOAD_ONLY_WIFI and updates the upload
        // label.
        settingPreferencesUploadRelative.setOnClickListener(v -> {
            ArrayList<String> uploadOption = new ArrayList<>();
            uploadOption.add(activity.getString(R.string.upload_wifi_only));
            uploadOption.add(activity.getString(R.string.upload_all_network));

            BottomSheetDefaultListener listener = new BottomSheetDefaultListener() {
                @Override
                public void BottomSheetListener(String text) {
                    if (text.equals(activity.getString(R.string.upload_wifi_only))) {
                        settingPreferencesUploadText.setText(getString(R.string.upload_wifi_only));
                        CM.get().editor.putBoolean("UPLOAD_ONLY_WIFI", true);
                    } else if (text.equals(activity.getString(R.string.upload_all_network))) {
                        settingPreferencesUploadText.setText(getString(R.string.upload_all_network));
                        CM.get().editor.putBoolean("UPLOAD_ONLY_WIFI", false);
                    }

                    CM.get().editor.apply();
                    dialogBottomSheetDefault.cancel();
                }
            };

            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, uploadOption, settingPreferencesUploadText.getText().toString(), listener);
            dialogBottomSheetDefault.show();
        });

        // This uses a click listener rather than a checked-change listener. The tap has already
        // flipped the switch, but the stored value changes only on confirm, and cancel resets the
        // switch from storage.
        settingPreferencesHistorySwitch.setOnClickListener(v -> {
            DialogDefault dialog = new DialogDefault(activity);
            TextView firstText = dialog.findViewById(R.id.dialog_default_first_text);
            TextView secondText = dialog.findViewById(R.id.dialog_default_second_text);
            TextView confirm = dialog.findViewById(R.id.dialog_default_confirm);
            TextView cancel = dialog.findViewById(R.id.dialog_default_cancel);

            // The dialog text describes the opposite of the stored state. With SAVE_HISTORY true,
            // which is the default, it offers to disable recording.
            if (CM.get().pref.getBoolean("SAVE_HISTORY", true)) {
                firstText.setText(getString(R.string.disable_record_watch_history_title));
                secondText.setText(getString(R.string.disable_record_watch_history_content));
            } else {
                firstText.setText(getString(R.string.enable_record_watch_history_title));
                secondText.setText(getString(R.string.enable_record_watch_history_content));
            }

            confirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Confirm sends the inverse of the stored SAVE_HISTORY while keeping the other
                    // three stored values. For example, a stored true sends false.
                    if (CM.get().pref.getBoolean("SAVE_HISTORY", true)) {
                        CommonStatic.SettingOption(activity, CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true), CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true), CM.get().pref.getBoolean("RESTRICTED_MODE", true), false, null, null, settingPreferencesHistorySwitch, false, -1);
                    } else {
                        CommonStatic.SettingOption(activity, CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true), CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true), CM.get().pref.getBoolean("RESTRICTED_MODE", true), true, null, null, settingPreferencesHistorySwitch, true, -1);
                    }

                    dialog.cancel();
                }
            });

            cancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    settingPreferencesHistorySwitch.setChecked(CM.get().pref.getBoolean("SAVE_HISTORY", true));
                    dialog.cancel();
                }
            });

            dialog.show();
        });

        // Every change is written directly to the keep store, with no confirmation and no guard.
        settingPreferencesShowNetwork.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CM.get().keepEdit.putBoolean("SEE_STORAGE_INFO", isChecked);
            CM.get().keepEdit.apply();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onDestroy() {
        if (settingPreferencesListener == this) {
            settingPreferencesListener = null;
        }
        super.onDestroy();
    }

    // Releases the guard flag of the switch whose setting request has finished
    @Override
    public void ListenerSettingPreferences(int type) {
        // Other codes, such as the -1 passed for auto-play and history, fall through with no
        // effect.
        switch (type) {
            case 0:
                watchingCoin = false;
                break;
            case 1:
                minorVideo = false;
                break;
        }
    }
}

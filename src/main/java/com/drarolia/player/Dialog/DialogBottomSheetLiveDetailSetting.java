/*
 * Shows a live stream's detail settings as tappable rows: quality, viewer limit, chat, age limit,
 * password and donation. Each row goes through initDialog, which applies the streaming and chat
 * rules and opens a list, count or password picker. Each picker callback updates the field and the
 * row text, then sends the full set of values through LiveStreamingActivity.streamingListener
 * right away. setTextDisable colors each row by its on or off state, and the close icon returns
 * every current value through LiveDetailSettingListener before dismissing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.drarolia.player.Activity.LiveStreamingActivity;
import com.drarolia.player.Listener.LiveDetailSettingListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetLiveDetailSetting extends BottomSheetDialog {
    Activity activity;

    /**
     * Viewer limit choices, filled once in init. The list is shown in this order by the count
     * picker.
     */
    ArrayList<String> countList = new ArrayList<>();

    ConstraintLayout qualityLayout, countLayout, chatLayout, ageLayout, passwordLayout, donationLayout;
    TextView qualityText, countText, chatText, ageText, passwordText, donationText;
    ImageView close, qualityImage;

    LiveDetailSettingListener liveDetailSettingListener;

    /**
     * Settings are kept as displayed strings and compared with string resources, so on or off
     * state depends on the localized text. chat, password and donation must be non-null, because
     * equals is called on them.
     */
    String quality, count, chat, age, password, donation, roomPassword, streamingId;
    /**
     * When true, chat and donation cannot be changed, and it is also passed to the password
     * dialog.
     */
    boolean doStreaming;

    /**
     * Identifies the tapped row for initDialog, showListDialog and getLists.
     */
    enum Type {
        Quality, Count, Chat, Age, Password, Donation
    }

    public DialogBottomSheetLiveDetailSetting(Context context, boolean doStreaming, String streamingId, String quality, String count, String chat, String age, String password, String roomPassword, String donation, LiveDetailSettingListener liveDetailSettingListener) {
        super(context);
        activity = (Activity) context;
        this.doStreaming = doStreaming;
        this.streamingId = streamingId;
        this.quality = quality;
        this.count = count;
        this.chat = chat;
        this.age = age;
        this.password = password;
        this.roomPassword = roomPassword;
        this.donation = donation;
        this.liveDetailSettingListener = liveDetailSettingListener;

        setContentView(R.layout.bottom_sheet_live_detail_setting);

        init();
        Click();
    }

    void init() {
        countList.add("10");
        countList.add("50");
        countList.add("100");
        countList.add("500");
        countList.add("1000");
        countList.add("5000");

        qualityLayout = findViewById(R.id.quality_layout);
        countLayout = findViewById(R.id.count_layout);
        chatLayout = findViewById(R.id.chat_layout);
        ageLayout = findViewById(R.id.age_layout);
        passwordLayout = findViewById(R.id.password_layout);
        donationLayout = findViewById(R.id.donation_layout);

        qualityText = findViewById(R.id.quality_text);
        countText = findViewById(R.id.count_text);
        chatText = findViewById(R.id.chat_text);
        ageText = findViewById(R.id.age_text);
        passwordText = findViewById(R.id.password_text);
        donationText = findViewById(R.id.donation_text);

        close = findViewById(R.id.close);
        qualityImage = findViewById(R.id.quality_image);

        qualityText.setText(quality);
        // Example: a count of "100" is shown as 100 directly followed by the people_count string.
        countText.setText(convertCount(count));
        chatText.setText(chat);
        ageText.setText(age);
        passwordText.setText(password);
        donationText.setText(donation);

        // A row is highlighted when it is on: chat and password when they equal the use string,
        // and donation when it equals permit.
        setTextDisable(chatText, chat.equals(activity.getString(R.string.use)));
        setTextDisable(passwordText, password.equals(activity.getString(R.string.use)));
        setTextDisable(donationText, donation.equals(activity.getString(R.string.permit)));
    }

    void Click() {
        close.setOnClickListener(v -> {
            // Returns every current value, including roomPassword, whether or not anything
            // changed.
            liveDetailSettingListener.setDetail(quality, count, chat, age, password, roomPassword, donation);
            dismiss();
        });

        qualityLayout.setOnClickListener(v -> initDialog(qualityText, Type.Quality));

        countLayout.setOnClickListener(v -> initDialog(countText, Type.Count));

        chatLayout.setOnClickListener(v -> initDialog(chatText, Type.Chat));

        ageLayout.setOnClickListener(v -> initDialog(ageText, Type.Age));

        passwordLayout.setOnClickListener(v -> initDialog(passwordText, Type.Password));

        donationLayout.setOnClickListener(v -> initDialog(donationText, Type.Donation));
    }

    /**
     * Quality and age are always editable. Chat is blocked while streaming. Donation is blocked
     * when chat is off or while streaming. Count and password open their own dialogs.
     */
    void initDialog(TextView textView, Type type) {
        switch (type) {
            case Quality:
            case Age:
                showListDialog(textView, type);
                break;

            case Count:
                showCountDialog();
                break;

            case Password:
                showPasswordDialog();
                break;

            case Chat:
                if (doStreaming) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.impossible_streaming_setting), Toast.LENGTH_SHORT);
                    return;
                }
                showListDialog(textView, type);
                break;

            case Donation:
                // Donation needs chat to be enabled
                if (chat.equals(activity.getString(R.string.do_not_use))) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.impossible_donation), Toast.LENGTH_SHORT);
                    return;
                }

                // The chat check runs first, so when both rules apply the chat message is the one
                // shown.
                if (doStreaming) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.impossible_streaming_setting), Toast.LENGTH_SHORT);
                    return;
                }
                showListDialog(textView, type);
                break;
        }
    }

    void showListDialog(TextView textView, Type type) {
        new DialogBottomSheetDefault(activity, getLists(type), textView.getText().toString(), selected -> {
            // The row text is updated for every type before the field switch below.
            textView.setText(selected);

            switch (type) {
                case Quality:
                    quality = selected;
                    break;

                case Chat:
                    this.chat = selected;
                    boolean chatUse = selected.equals(activity.getString(R.string.use));

                    setTextDisable(chatText, chatUse);

                    // Turning chat off also prohibits donations
                    if (!chatUse) {
                        // Example: switching chat from use to do-not-use also sets donation to
                        // prohibition and grays its row, so the donation rule in initDialog still
                        // holds.
                        donation = activity.getString(R.string.prohibition);
                        donationText.setText(donation);
                        setTextDisable(donationText, false);
                    }
                    break;

                case Age:
                    age = selected;
                    break;

                case Donation:
                    donation = selected;
                    boolean donationPermission = selected.equals(activity.getString(R.string.permit));
                    setTextDisable(donationText, donationPermission);
                    break;
            }

            if (type.equals(Type.Password)) return;

            // Every change is sent to the live stream at once through a static listener, which
            // must already be set when a picker is used.
            LiveStreamingActivity.streamingListener.settingStreaming(quality, count, this.chat, age, password, donation, roomPassword);
        }).show();
    }

    void showCountDialog() {
        // The lambda parameter shadows the count field, so the field is set through this.count.
        new DialogBottomSheetDefault(activity, countList, count, count -> {
            this.count = count;
            countText.setText(convertCount(count));

            LiveStreamingActivity.streamingListener.settingStreaming(quality, this.count, chat, age, password, donation, roomPassword);
        }).show();
    }

    void showPasswordDialog() {
        // True when the password is currently off, i.e. it is about to be turned on
        boolean isUse = password.equals(activity.getString(R.string.do_not_use));

        // The callback's roomPassword shadows the field. Nothing changes unless complete is true.
        DialogEdittext dialogEdittext = new DialogEdittext(activity, streamingId, roomPassword, isUse, doStreaming, (roomPassword, complete) -> {
            if (!complete) return;

            this.roomPassword = roomPassword;

            // Turning the password off clears the stored room password, whatever the dialog
            // returned.
            if (!isUse) {
                this.roomPassword = "";
            }

            // Example: password was do-not-use, so isUse is true, and a completed dialog sets it
            // to use and highlights the row.
            password = activity.getString(isUse ? R.string.use : R.string.do_not_use);
            passwordText.setText(password);

            setTextDisable(passwordText, isUse);

            LiveStreamingActivity.streamingListener.settingStreaming(quality, count, chat, age, password, donation, this.roomPassword);
        });
        // Back press and outside taps do not close the password dialog; it closes only through its
        // own controls.
        dialogEdittext.setCancelable(false);
        dialogEdittext.show();
    }

    void setTextDisable(TextView textView, boolean isUse) {
        // Resets the color to gray first, so a row can be turned off as well as on.
        textView.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

        if (isUse) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
        }
    }

    ArrayList<String> getLists(Type type) {
        // Builds a new list on each call, and the order here is the order shown in the picker.
        ArrayList<String> lists = new ArrayList<>();

        switch (type) {
            case Quality:
                lists.add(activity.getString(R.string.normal_quality));
                lists.add(activity.getString(R.string.high_quality));
                break;

            case Chat:
            case Password:
                lists.add(activity.getString(R.string.use));
                lists.add(activity.getString(R.string.do_not_use));
                break;

            case Age:
                lists.add(activity.getString(R.string.all_age));
                lists.add(activity.getString(R.string.fifteen_limit));
                lists.add(activity.getString(R.string.nineteen_limit));
                break;

            case Donation:
                lists.add(activity.getString(R.string.permit));
                lists.add(activity.getString(R.string.prohibition));
                break;
        }

        return lists;
    }

    String convertCount(String count) {
        // Appends the localized suffix with no separator.
        return count + activity.getString(R.string.people_count);
    }

    @Override
    public void show() {
        // Skips showing while the activity is finishing, which avoids a window token error.
        if (!activity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}

/*
 * Edits a live stream's title, description and category in a bottom sheet and returns them through
 * LiveDefaultSettingListener. init fills the fields from the constructor values or a channel-name
 * default and draws the counters. Click wires the buttons, and EditText then attaches watchers
 * that trim input to its limit, refresh the counters and keep title and content in sync.
 * updateComplete requires both a title and a category, sets the complete flag and restyles
 * confirm, and confirm only acts when that flag is set. The first flag decides whether closing
 * sends a default result or just dismisses, and back press does nothing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drarolia.player.Listener.LiveDefaultSettingListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBottomSheetLiveDefaultSetting extends BottomSheetDialog {
    Activity activity;

    EditText titleEdit, contentEdit;
    RelativeLayout categoryLayout;
    TextView categoryText, confirm;
    TextView liveTitleCountText, liveExplainCountText;
    ImageView close;
    TextView cancel;

    /**
     * These mirror the current field values. Title and category decide completeness; content does
     * not.
     */
    String title, content, category;
    /**
     * first makes closing send setDefault(true, ...) instead of dismissing. isRecording blocks
     * changing the category.
     */
    boolean first, isRecording;
    /**
     * Written only by updateComplete, and read by the confirm button.
     */
    boolean complete;

    LiveDefaultSettingListener liveDefaultSettingListener;

    public DialogBottomSheetLiveDefaultSetting(Context context, boolean isRecording, String title, String content, String category, boolean first, LiveDefaultSettingListener liveDefaultSettingListener) {
        super(context);
        activity = (Activity) context;
        this.isRecording = isRecording;
        this.title = title;
        this.content = content;
        this.category = category;
        this.first = first;
        this.liveDefaultSettingListener = liveDefaultSettingListener;

        setContentView(R.layout.bottom_sheet_live_detault_setting);

        init();
        Click();
        // The watchers are attached after init fills the fields, so the initial setText calls do
        // not pass through them.
        EditText();
    }

    void init() {
        titleEdit = findViewById(R.id.title_edit);
        contentEdit = findViewById(R.id.content_edit);
        categoryLayout = findViewById(R.id.category_layout);
        categoryText = findViewById(R.id.category_text);
        confirm = findViewById(R.id.confirm);
        liveTitleCountText = findViewById(R.id.live_title_count_text);
        liveExplainCountText = findViewById(R.id.live_explain_count_text);
        close = findViewById(R.id.close);
        cancel = findViewById(R.id.cancel);

        if (!TextUtils.isEmpty(this.title)) {
            titleEdit.setText(this.title);
        } else {
            // Default title built from the channel name
            final String channelName = CM.get().pref.getString("CHANNEL_NAME", "");
            titleEdit.setText(Html.fromHtml(activity.getString(R.string.user_of_live_streaming, channelName)));
            // Stored by hand because no watcher is attached yet. Without this, updateComplete()
            // would see an empty title even though one is shown.
            this.title = titleEdit.getText().toString();
        }

        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
        }

        // When category is empty, the text view keeps its layout text and color, and complete
        // stays false until a category is picked.
        if (!TextUtils.isEmpty(category)) {
            categoryText.setText(category);
            categoryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
        }

        // Example: a prefilled 12-character title shows 12/80. The counters are set here because
        // no watcher is attached yet.
        String data = titleEdit.getText().length() + "/80";
        liveTitleCountText.setText(data);

        String contentData = contentEdit.getText().length() + "/3000";
        liveExplainCountText.setText(contentData);

        // Gives confirm its initial flag and look from the prefilled values.
        updateComplete();
    }

    void Click() {
        close.setOnClickListener(v -> dialogClose());

        categoryLayout.setOnClickListener(v -> {
            // While recording, the category cannot be changed; only a toast is shown.
            if (isRecording) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.impossible_streaming_setting), Toast.LENGTH_SHORT);
                return;
            }

            // The current category text is passed in as the selected item. The callback stores the
            // choice and checks completeness again.
            new DialogBottomSheetDefault(activity, CommonStatic.CategoryList(activity), categoryText.getText().toString(), category -> {
                categoryText.setText(category);
                categoryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                // this.category is needed because the lambda parameter shadows the field.
                this.category = category;

                updateComplete();
            }).show();
        });

        confirm.setOnClickListener(v -> {
            // Passes false as the first argument, unlike dialogClose, along with the current
            // values. When incomplete, the dialog stays open.
            if (complete) {
                liveDefaultSettingListener.setDefault(false, title, content, category);
                // cancel() also fires any cancel listener that is set, which dismiss() would not.
                cancel();
            } else {
                return;
            }
        });

        cancel.setOnClickListener(v -> {
            dialogClose();
        });
    }

    void EditText() {
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String data = s.toString();

                // Title is limited to 80 characters
                if (data.length() > 80) {
                    data = s.toString().substring(0, 80);
                    // setText runs this watcher again with the trimmed text, which passes the
                    // check and updates the counter and title. Example: pasting 85 characters
                    // leaves 80 characters, a counter of 80/80 and the cursor at the end.
                    titleEdit.setText(data);
                    // Places the cursor after the last of the 80 kept characters.
                    titleEdit.setSelection(80);
                }

                String dataLength = data.length() + "/80";
                liveTitleCountText.setText(dataLength);

                title = data;
                updateComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String data = s.toString();

                // Description is limited to 3000 characters
                if (data.length() > 3000) {
                    data = s.toString().substring(0, 3000);
                    // Same trimming as for the title. setText runs the watcher again, this time
                    // with exactly 3000 characters.
                    contentEdit.setText(data);
                    contentEdit.setSelection(3000);
                }

                String dataLength = data.length() + "/3000";
                liveExplainCountText.setText(dataLength);

                // updateComplete() is not called because the description does not affect completeness.
                content = data;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void updateComplete() {
        // Example: title "Hello" with no category gives false; picking a category then makes it
        // true.
        complete = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(category);

        // White text on the filled shape marks a ready button; gray text on the outlined shape
        // marks one that is not ready.
        int color = complete ? ContextCompat.getColor(activity, R.color.draroliaFontWhite) : ContextCompat.getColor(activity, R.color.draroliaFontGray);
        int drawable = complete ? R.drawable.shape_radius6 : R.drawable.shape_stroke_ffffff_radius6;

        confirm.setTextColor(color);
        confirm.setBackgroundResource(drawable);
    }

    void dialogClose() {
        // On first setup, closing sends empty values with true, and this branch does not dismiss
        // the dialog itself. Otherwise the sheet dismisses with no result.
        if (first) {
            liveDefaultSettingListener.setDefault(true, "", "", "");
        } else {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Skips showing while the activity is finishing, which avoids a window token error.
        if (!activity.isFinishing()) {
            super.show();
        }
    }

    // Back press is ignored; the dialog closes only through its own buttons
    @Override
    public void onBackPressed() {

    }
}

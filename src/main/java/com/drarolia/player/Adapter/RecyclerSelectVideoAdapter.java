/*
 * Binds each video row with its status, thumbnail, title, duration, view count and age, and hides
 * adult videos when restricted mode is on. In single mode the chosen video is read back through
 * getContentId, which also reports whether it is still converting or saving. In playlistEdit mode,
 * row taps build a space-separated id string, read through getVideoList. They also directly update
 * the caller's count text and completed button.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.SelectVideoViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

/**
 * Picks videos in two modes: single choice with radio buttons, or playlistEdit with multiple
 * checkboxes. The single choice and the multi-selection string are static, so all instances share
 * them and they outlive the adapter; a new adapter starts them empty, as its rows start unchosen.
 */
public class RecyclerSelectVideoAdapter extends ListAdapter<ContentModel, RecyclerView.ViewHolder> {

    Context context;
    TextView selectVideoCountText;
    Button selectVideoCompletedButton;
    String className;
    /**
     * Number of rows checked in playlistEdit mode; it drives the count text and the button colors.
     */
    int videoCount;
    /**
     * The last radio button checked, kept so it can be unchecked when another row's button is
     * checked.
     */
    CompoundButton compoundButton;
    boolean playlistEdit;

	private static String contentId;
	private static String convertStatus;
	private static String storageStatus;
	/**
	 * Content ids separated by spaces, with a leading space: checking ids 7 and 9 gives " 7 9".
	 */
	private static String videoList = "";

	public RecyclerSelectVideoAdapter(@NonNull DiffUtil.ItemCallback<ContentModel> diffCallback, Context context,
                                      TextView selectVideoCountText, Button selectVideoCompletedButton, String className, boolean playlistEdit) {
        super(diffCallback);
        this.context = context;
        this.selectVideoCountText = selectVideoCountText;
        this.selectVideoCompletedButton = selectVideoCompletedButton;
        this.className = className;
        this.playlistEdit = playlistEdit;
        // With convertStatus cleared, getContentId returns "" until a row is picked.
        contentId = convertStatus = storageStatus = null;
        resetVideoList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_select_video, parent, false);

        return new SelectVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ContentModel item = getItem(position);
        SelectVideoViewHolder viewHolder = (SelectVideoViewHolder) holder;
        final boolean visibleForClick;

        //Restricted mode check
        if (CM.get().pref.getBoolean("RESTRICTED_MODE", true)) {
            // RESTRICTED_MODE counts as on when the preference is unset. When it is on, adult rows
            // can't be clicked in playlistEdit mode and get no thumbnail.
            visibleForClick = !item.adult;
        } else visibleForClick = true;

        //Status
        switch (item.convert_status) {
            // convert_status "N" and "F" show the encoding text over a hidden thumbnail and no
            // duration. "Y" shows the duration and then checks storage. Other values change none
            // of these views.
            case "N":
                viewHolder.recyclerSelectVideoEncodingText.setText(context.getString(R.string.video_encoding));
                viewHolder.recyclerSelectVideoEncodingText.setVisibility(View.VISIBLE);
                viewHolder.selectVideoThumbnail.setVisibility(View.INVISIBLE);
                viewHolder.selectVideoTimeText.setVisibility(View.GONE);
                break;
            case "F":
                viewHolder.recyclerSelectVideoEncodingText.setText(context.getString(R.string.video_encoding_fail));
                viewHolder.recyclerSelectVideoEncodingText.setVisibility(View.VISIBLE);
                viewHolder.selectVideoThumbnail.setVisibility(View.INVISIBLE);
                viewHolder.selectVideoTimeText.setVisibility(View.GONE);
                break;
            case "Y":
                viewHolder.selectVideoTimeText.setVisibility(View.VISIBLE);

				// A missing storage status is treated as published. This changes the item itself,
				// so later reads see "Y".
				if (item.storage_publish_status == null) item.storage_publish_status = "Y";

                if (item.storage_publish_status.equals("N")) {
                    viewHolder.recyclerSelectVideoEncodingText.setText(context.getText(R.string.video_saving));
                    viewHolder.recyclerSelectVideoEncodingText.setVisibility(View.VISIBLE);
                    viewHolder.selectVideoThumbnail.setVisibility(View.INVISIBLE);
                } else {
                    // The thumbnail loads only for a ready, stored video the user may see.
                    if (visibleForClick) CommonStatic.ThumbnailRoundedCornersAddress(context, item.thumb_bucket_url, item.thumb_img, viewHolder.selectVideoThumbnail);
                }
                break;
        }

        //Time
        viewHolder.selectVideoTimeText.setText(CommonUtil.VideoTime(item.playtime));

        //Content common code
        if (visibleForClick) {

            viewHolder.selectVideoTitleText.setText(item.title);
            viewHolder.recyclerSelectVideoLeftDetailLayout.setVisibility(View.VISIBLE);
            viewHolder.selectVideoTimeText.setVisibility(View.VISIBLE);

        } else {
            viewHolder.selectVideoTitleText.setText(context.getString(R.string.adult_video_title));
            viewHolder.recyclerSelectVideoLeftDetailLayout.setVisibility(View.GONE);
            viewHolder.selectVideoTimeText.setVisibility(View.GONE);
        }

        //Date
        String detailTxt = CommonUtil.viewCountConvert(item.view_count) + " \u00b7 " + CommonUtil.TimeChange(context, item.created);
        viewHolder.selectVideoDateText.setText(detailTxt);



        // All radio buttons share one listener and carry their position as a tag, which the
        // listener uses to tell rows apart.
        viewHolder.selectVideoRadioButton.setOnCheckedChangeListener(checkedChangeListener);
		viewHolder.selectVideoRadioButton.setTag(position);

		if (playlistEdit) {
            viewHolder.selectVideoCheckbox.setVisibility(View.VISIBLE);
            viewHolder.selectVideoRadioButton.setVisibility(View.GONE);
        } else {
            viewHolder.selectVideoCheckbox.setVisibility(View.GONE);
            viewHolder.selectVideoRadioButton.setVisibility(View.VISIBLE);
        }

        viewHolder.selectVideoRelative.setOnClickListener(v -> {

			if (!playlistEdit) {
                viewHolder.selectVideoRadioButton.setChecked(true);
                contentId = item.content_id;
				convertStatus = item.convert_status;
                storageStatus = item.storage_publish_status;
			} else {
                //Restricted mode check
                if (!visibleForClick) return;

                // The row's tag holds the current checkbox drawable. Null means the row was never
                // tapped, which counts as unchecked.
                if (viewHolder.selectVideoRelative.getTag() == null || (int)viewHolder.selectVideoRelative.getTag() == R.drawable.select_check_gray_icon_svg) {
                    viewHolder.selectVideoRelative.setTag(R.drawable.select_check_blue_icon_svg);
                    viewHolder.selectVideoCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
                    videoCount += 1;
                    videoList += " " + item.content_id;
                } else {
                    viewHolder.selectVideoRelative.setTag(R.drawable.select_check_gray_icon_svg);
                    viewHolder.selectVideoCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);
                    videoCount -= 1;
                    // Adding a trailing space lets the id match as " id " even when it is last;
                    // the extra space is cut off afterwards. For example, " 7 9" becomes " 7 9 ",
                    // replacing " 7 " gives " 9 ", and trimming gives " 9".
                    videoList = (videoList + " ").replace(" " + item.content_id + " ", " ");
                    videoList = videoList.substring(0, videoList.length() - 1);
                }

                selectVideoCountText.setText(String.valueOf(videoCount));

                // The count text hides at zero. The completed button is gray on white at zero and
                // uses the primary colors otherwise.
                if (videoCount == 0) selectVideoCountText.setVisibility(View.GONE);
                else selectVideoCountText.setVisibility(View.VISIBLE);

                if (selectVideoCompletedButton != null) {
                    if (videoCount == 0) {
                        selectVideoCompletedButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));
                        selectVideoCompletedButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                    } else {
                        selectVideoCompletedButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontWhite));
                        selectVideoCompletedButton.setBackgroundColor(ContextCompat.getColor(context, R.color.draroliaPrimary));
                    }
                }
            }
		});

		viewHolder.selectVideoRadioButton.setOnClickListener(v -> {
			if (!playlistEdit) {
                contentId = item.content_id;
                convertStatus = item.convert_status;
                storageStatus = item.storage_publish_status;
            }
		});

	}

    /**
     * Checking a button gives the completed button its active colors; unchecking leaves them. When
     * a button at a different position is checked, the last one is unchecked and replaced. That
     * setChecked(false) fires this listener again, but compoundButton still points at the same
     * button, so the positions match and nothing more happens.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        int position = (int)buttonView.getTag();

        if (isChecked) {
            selectVideoCompletedButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontWhite));
            selectVideoCompletedButton.setBackgroundColor(ContextCompat.getColor(context, R.color.draroliaPrimary));
        }

        if(compoundButton == null) compoundButton = buttonView;
        else
        {
            if (position != (int)compoundButton.getTag()) {
                compoundButton.setChecked(false);
                compoundButton = buttonView;
            }
        }
    };

    /**
     * With no status recorded there is no choice, so it returns "". A ready video returns its id
     * unless its storage status is "N", which gives "storage". Any other convert status gives
     * "convert". Binding a "Y" row has already turned a null storage status into "Y".
     */
    public static String getContentId() {
		if (TextUtils.isEmpty(convertStatus)) return "";

		if(convertStatus.equals("Y")) {
            if (storageStatus.equals("N")) return "storage";
			else return contentId;
        } else return "convert";
	}

	/**
	 * Returns the ids with their leading space, or "" once every checked row is unchecked again.
	 */
	public static String getVideoList() {
		return videoList;
	}

	public static void resetVideoList() {
		videoList = "";
	}

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for its own position.
        // State kept on its views, such as the row tag, stays with that position.
        return position;
    }

}

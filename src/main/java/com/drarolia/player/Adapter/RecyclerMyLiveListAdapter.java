/*
 * Shows a channel owner's own broadcasts: position 0 is a header card for the current or scheduled
 * broadcast held in the info field, and every later position shows one past broadcast from the
 * submitted list. Each card's more button opens a bottom sheet, and the chosen label routes to a
 * helper. EnterLive fetches watch data and puts a VideoFragment in the main video frame. stopLive
 * and removeLive call the server and then reload through
 * ChannelLiveManageFragment.refreshListener. Starting a broadcast runs notifyData or agreeDialog,
 * then getMyStreamingInfo, which opens LiveStreamingActivity. The never flag, read once at
 * construction, decides whether the checkbox notice comes first, and the check field holds that
 * checkbox's state.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.DonationDetailActivity;
import com.drarolia.player.Activity.LiveStreamingActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.ReservationEditLiveActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultCheckBox;
import com.drarolia.player.Fragment.ChannelLiveManageFragment;
import com.drarolia.player.Model.LiveInfo;
import com.drarolia.player.Model.MyLiveModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.LiveEndListViewHolder;
import com.drarolia.player.ViewHolder.LiveListMainViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadCasterIntent;
import com.drarolia.player.views.video.VideoFragment;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerMyLiveListAdapter extends ListAdapter<LiveInfo, RecyclerView.ViewHolder> {

    /**
     * Used for inflating strings, showing dialogs and toasts, and starting activities, including
     * inside network callbacks that may run after the screen has changed.
     */
    Activity activity;
    /**
     * Header broadcast shown at position 0, separate from the list items; null makes the header
     * show its empty layout instead of the live card.
     */
    LiveInfo info;
    /**
     * Only compared against 1: below 1 hides the ended-live title in the header, so 0 hides it and
     * 3 shows it.
     */
    int totalCount;
    /**
     * Checkbox state for the notice dialog in notifyData; it is a field, so a second opening of
     * the dialog on the same adapter starts from the last toggled value, not from false.
     */
    boolean check;

    public RecyclerMyLiveListAdapter(@NonNull DiffUtil.ItemCallback<LiveInfo> diffCallback, Activity activity, LiveInfo info, int totalCount) {
        super(diffCallback);
        this.activity = activity;
        this.info = info;
        this.totalCount = totalCount;
        // Read only here; notifyData later writes the same key, but this field is not reassigned,
        // so the adapter keeps the value it started with.
        never = CM.get().keep.getBoolean("AGREE_LIVE_NOTIFY", false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type equals the position (see getItemViewType), so only position 0 inflates the
        // header layout and every other position inflates the ended-broadcast row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_live_list_main, parent, false);
            return new LiveListMainViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_end_live_thumbnail, parent, false);
            return new LiveEndListViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, which is what lets
        // onBindViewHolder cast the holder purely by checking position == 0.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This local shadows the info field; the header branch reads this.info, and the local is
        // only used for the past-broadcast rows in the else branch.
        LiveInfo info = getItem(position);

        if (position == 0) {
            LiveListMainViewHolder viewHolder = (LiveListMainViewHolder) holder;

            // The ended-list title sits inside the header, so its visibility depends on the total
            // count rather than on how many items are bound.
            if (totalCount < 1) {
                viewHolder.endLiveTitle.setVisibility(View.GONE);
            } else {
                viewHolder.endLiveTitle.setVisibility(View.VISIBLE);
            }

            // With no current broadcast, the empty layout replaces the whole live card and none of
            // the click listeners below are attached.
            if (this.info == null) {
                viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                viewHolder.mainLiveLayout.setVisibility(View.GONE);
            } else {
                viewHolder.emptyLayout.setVisibility(View.GONE);
                viewHolder.mainLiveLayout.setVisibility(View.VISIBLE);

                CommonStatic.ThumbnailRoundedCornersAddress(activity, this.info.thumb_bucket_url, this.info.thumb_img, viewHolder.mainLiveThumbnail);

                viewHolder.mainLiveTitleText.setText(this.info.title);

                // A null or empty description hides the subtitle line instead of leaving a blank
                // gap.
                String description = this.info.description;
                if (TextUtils.isEmpty(description)) {
                    viewHolder.mainLiveSubTitleText.setVisibility(View.GONE);
                } else {
                    viewHolder.mainLiveSubTitleText.setVisibility(View.VISIBLE);
                    viewHolder.mainLiveSubTitleText.setText(description);
                }

                // An open type of "1" keeps the live_normal label and any other value switches to
                // live_airdrop; equals is called on the field, so a null open type or age limit
                // would throw here.
                String openAir = this.activity.getString(R.string.live_normal);
                if (!this.info.streaming_open_type.equals("1"))
                    openAir = this.activity.getString(R.string.live_airdrop);

                // Age limit "0" keeps the no-limit label; any other value is inserted into the
                // viewers_over format and stripped of HTML markup with Html.fromHtml.
                String ageText = this.activity.getString(R.string.no_limit_age);
                if (!this.info.age_limit.equals("0"))
                    ageText = Html.fromHtml(this.activity.getString(R.string.viewers_over, this.info.age_limit)).toString();

                // The limit is formatted through changeUnit before the people suffix; a limit of 0
                // replaces the whole phrase, so for type "1", limit 0 and age "0" the detail line
                // is live_normal · no_limit · no_limit_age.
                String viewerText = this.activity.getString(R.string.number_of_people) + " " + CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, String.valueOf(this.info.streaming_limit_count)) + this.activity.getString(R.string.people_count);
                if (this.info.streaming_limit_count == 0)
                    viewerText = this.activity.getString(R.string.no_limit);

                String detailText = openAir + " · " + viewerText + " · " + ageText;
                viewHolder.mainLiveDetailText.setText(detailText);

                viewHolder.mainLiveInfoText.setText(this.info.streaming_open_type);

                // Milliseconds are divided by 1000 because streaming_start_at is compared as
                // seconds; for example a start of 1000 with the clock at 1200 seconds counts as
                // live.
                long currentTime = System.currentTimeMillis();
                int timeSec = (int) (currentTime / 1000);

                boolean isLive;
                // parseLong throws on a non-numeric start value, so the server must send a number,
                // with 0 meaning the broadcast has not started.
                long scheduledAt = Long.parseLong(this.info.streaming_start_at);
                String statusText;
                // A start time of 0 is never treated as live even though 0 is earlier than now;
                // only a set start time that has been reached switches the card to live.
                if (scheduledAt != 0 && scheduledAt <= timeSec) {
                    isLive = true;
                    viewHolder.mainLiveInfoText.setVisibility(View.GONE);
                    viewHolder.liveViewCountText.setVisibility(View.VISIBLE);
                    // Live branch hides the info line and shows the join count with a red status
                    // badge.
                    String joinCount = this.info.streaming_join_count + " " + this.activity.getString(R.string.view_count);
                    viewHolder.liveViewCountText.setText(joinCount);

                    viewHolder.liveStatusText.setBackgroundResource(R.drawable.shape_e12239_radius3);
                    statusText = "LIVE ON";
                } else {
                    isLive = false;
                    // The waiting branch shows streaming_scheduled_at, not streaming_start_at, as
                    // the opening time, and uses a gray badge.
                    String date = CommonUtil.TimeMillisToDate(this.info.streaming_scheduled_at, 6) + " " + this.activity.getString(R.string.live_open);
                    viewHolder.mainLiveInfoText.setText(date);
                    viewHolder.mainLiveInfoText.setVisibility(View.VISIBLE);
                    viewHolder.liveViewCountText.setVisibility(View.GONE);

                    statusText = this.activity.getString(R.string.live_wait);
                    viewHolder.liveStatusText.setBackgroundResource(R.drawable.shape_gray_radius3);
                }
                viewHolder.liveStatusText.setText(statusText);


                // Copied into locals so the click lambdas keep the values from this bind.
                String streamingId = this.info.streaming_id;
                String startAt = this.info.streaming_start_at;
                String finishAt = this.info.streaming_finish_at;

                // Snapshot of the live state used by the more-menu lambda to pick both the menu
                // items and the dialog wording.
                boolean finalIsLive = isLive;
                // Thumbnail, title, subtitle, detail and info text all lead to the same EnterLive
                // call, so tapping anywhere on the card behaves alike.
                viewHolder.mainLiveThumbnail.setOnClickListener(view -> {
                    EnterLive(streamingId, startAt, finishAt);
                });

                viewHolder.mainLiveTitleText.setOnClickListener(view -> {
                    EnterLive(streamingId, startAt, finishAt);
                });

                viewHolder.mainLiveSubTitleText.setOnClickListener(view -> {
                    EnterLive(streamingId, startAt, finishAt);
                });

                viewHolder.mainLiveDetailText.setOnClickListener(view -> {
                    EnterLive(streamingId, startAt, finishAt);
                });

                viewHolder.mainLiveInfoText.setOnClickListener(view -> {
                    EnterLive(streamingId, startAt, finishAt);
                });


                // The menu is rebuilt on each tap: a live broadcast offers watch and close, a
                // waiting one offers edit, start and cancel.
                viewHolder.mainLiveMoreImage.setOnClickListener(view -> {
                    ArrayList<String> menu = new ArrayList<>();
                    if (finalIsLive) {
                        menu.add(this.activity.getString(R.string.watch_live));
                        menu.add(this.activity.getString(R.string.live_close));
                    } else {
                        menu.add(this.activity.getString(R.string.edit_live_reservation));
                        menu.add(this.activity.getString(R.string.start_live));
                        menu.add(this.activity.getString(R.string.live_cancel));
                    }

                    // The callback matches the chosen label against string resources, so each
                    // label here must equal the resource compared below for its branch to run.
                    DialogBottomSheetDefault d = new DialogBottomSheetDefault(this.activity, menu, "", selectMenu -> {
                        if (selectMenu.equals(this.activity.getString(R.string.live_setting))) {
                            stopLive(streamingId, finalIsLive);
                        } else if (selectMenu.equals(this.activity.getString(R.string.watch_live))) {
                            EnterLive(streamingId, startAt, finishAt);
                        } else if (selectMenu.equals(this.activity.getString(R.string.edit_live_reservation))) {
                            // The thumbnail address is built from the bucket URL, the fixed
                            // /thumbs/m/ path and the image name, and every extra is passed as a
                            // string, including the limit count.
                            String thumbnail = this.info.thumb_bucket_url + "/thumbs/m/" + this.info.thumb_img;
                            String title = this.info.title;
                            String description1 = this.info.description;
                            String donation = this.info.is_donation;
                            String joinCount = String.valueOf(this.info.streaming_limit_count);
                            String age = this.info.age_limit;
                            String chat = this.info.chatting_is_open;
                            String category = this.info.streaming_category;
                            String time = this.info.streaming_scheduled_at;

                            Intent intent = new Intent(activity, ReservationEditLiveActivity.class);
                            intent.putExtra("streamingId", streamingId);
                            intent.putExtra("thumbnail", thumbnail);
                            intent.putExtra("title", title);
                            intent.putExtra("content", description1);
                            intent.putExtra("donation", donation);
                            intent.putExtra("limitCount", joinCount);
                            intent.putExtra("age", age);
                            intent.putExtra("chat", chat);
                            intent.putExtra("category", category);
                            intent.putExtra("time", time);
                            activity.startActivity(intent);
                            // Slide animation replaces the default transition for the reservation
                            // edit screen.
                            activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                        } else if (selectMenu.equals(this.activity.getString(R.string.start_live))) {
                            // When the stored agreement flag is true the checkbox notice is
                            // skipped and the agreement dialog opens directly; otherwise
                            // notifyData shows the notice first and then chains to the same
                            // dialog.
                            if (never)
                                agreeDialog(streamingId);
                            else
                                notifyData(streamingId);
                        } else if (selectMenu.equals(this.activity.getString(R.string.live_close))) {
                            // Closing a live broadcast and cancelling a waiting one share one
                            // dialog; finalIsLive selects the wording and the success message.
                            showCancelStopDialog(streamingId, finalIsLive);
                        } else if (selectMenu.equals(this.activity.getString(R.string.live_cancel))) {
                            showCancelStopDialog(streamingId, finalIsLive);
                        }
                    });
                    d.show();
                });
            }
        } else {
            // Rows after the header show ended broadcasts from the submitted list, using the local
            // item rather than the header field.
            LiveEndListViewHolder viewHolder = (LiveEndListViewHolder) holder;

            CommonStatic.ThumbnailRoundedCornersAddress(activity, info.thumb_bucket_url, info.thumb_img, viewHolder.liveThumbnailImage);
            viewHolder.liveTitleText.setText(info.title);

            String description = info.description;
            if (TextUtils.isEmpty(description)) {
                viewHolder.liveContentText.setVisibility(View.GONE);
            } else {
                viewHolder.liveContentText.setVisibility(View.VISIBLE);
                viewHolder.liveContentText.setText(description);
            }

            // The row date is the finish timestamp run through TimeMillisToDate with format code
            // 0.
            String date = CommonUtil.TimeMillisToDate(info.streaming_finish_at, 0);
            viewHolder.liveDateText.setText(date);

            viewHolder.liveMoreImage.setOnClickListener(view -> {
                ArrayList<String> menu = new ArrayList<>();
                menu.add(activity.getString(R.string.watch_donation_detail));
                menu.add(activity.getString(R.string.delete_list));

                DialogBottomSheetDefault dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, menu, "", menuClick -> {
                    // Values are read when a menu entry is chosen, from the item captured at bind
                    // time; start and finish are formatted with code 9 for the donation screen's
                    // date range.
                    String streamingId = info.streaming_id;
                    String startTime = CommonUtil.TimeMillisToDate(info.streaming_start_at, 9);
                    String finishTime = CommonUtil.TimeMillisToDate(info.streaming_finish_at, 9);

                    if (menuClick.equals(activity.getString(R.string.watch_donation_detail))) {
                        Intent intent = new Intent(activity, DonationDetailActivity.class);
                        intent.putExtra("streamingId", streamingId);
                        intent.putExtra("startDate", startTime);
                        intent.putExtra("endDate", finishTime);
                        activity.startActivity(intent);
                    } else if (menuClick.equals(activity.getString(R.string.delete_list))) {
                        // Deleting asks for confirmation first; the single-click listener on
                        // confirm sends removeLive once and closes the dialog.
                        DialogDefault dialogDefault = new DialogDefault(activity);
                        TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                        TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                        TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

                        firstText.setText(activity.getString(R.string.really_want_delete_live));
                        secondText.setVisibility(View.GONE);

                        confirm.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                removeLive(streamingId);
                                dialogDefault.cancel();
                            }
                        });
                        dialogDefault.show();
                    }
                });
                dialogBottomSheetDefault.show();
            });

        }
    }

    /**
     * Any finish value other than "0" means the broadcast has ended, so the toast is shown and no
     * request is sent.
     */
    void EnterLive(String streamingId, String startAt, String finishAt) {
        if (!finishAt.equals("0")) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.live_end_no_line), Toast.LENGTH_SHORT);
            return;
        }

        // The viewer grade is read from prefs when the call starts and passed to the video
        // fragment as a string.
        String grade = String.valueOf(CM.get().pref.getInt("GRADE", 0));

        RetrofitSender.getClient().get_live_data(streamingId).enqueue(new RetrofitCallBack<MyLiveModel>() {
            @Override
            protected void onSuccess(Response<MyLiveModel> response) {
                try {
                    // A missing body ends the callback silently, with no toast.
                    if (response.body() == null) {
                        return;
                    }

                    MyLiveModel result = response.body();
                    // parseInt throws on a non-numeric code, which the catch below logs; codes
                    // other than 1, -1090 and -317 are ignored without feedback.
                    switch (Integer.parseInt(result.result_code)) {
                        case 1: {
                            ArrayList<String> urlList = new ArrayList<>();
                            // Only the manager watch URL is used, so the list holds zero or one
                            // entry, and an empty URL ends the call with the no_live_time toast.
                            String dashUrl = result.body.live_info.manager_watch_url;

                            if (!TextUtils.isEmpty(dashUrl)) urlList.add(dashUrl);

                            if (urlList.size() == 0) {
                                CommonUtil.CustomToast(activity, activity.getString(R.string.no_live_time), Toast.LENGTH_SHORT);
                                return;
                            }

                            // CLOSE_VIDEO is broadcast before the new fragment goes in, so any
                            // video already playing is told to close first.
                            BroadCaster.getInstance().doSend(activity, new BroadCasterIntent(BroadCasterAction.CLOSE_VIDEO));

                            VideoFragment videoFragment = VideoFragment.newInstance(
                                    "",
                                    null,
                                    grade,
                                    "",
                                    true,
                                    false,
                                    result.body.live_info,
                                    result.body.owner,
                                    result.body.channel,
                                    urlList
                            );

                            // The new player replaces whatever is in main_video_frame through the
                            // static fragment manager kept on MainActivity.
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.main_video_frame, videoFragment).commit();
                        }
                        break;

                        case -1090: {
                            CommonUtil.CustomToast(activity, activity.getString(R.string.impossible_rejoin_room), Toast.LENGTH_SHORT);
                        }
                        break;
                        case -317: {
                            CommonUtil.CustomToast(activity, activity.getString(R.string.full_room_count), Toast.LENGTH_SHORT);
                        }
                        break;
                    }
                } catch (Exception e) {
                    // Any exception in the handler, such as a missing live_info field or a failing
                    // transaction, is only logged and the user sees nothing.
                    Log.e("Drarolia", "live_streaming_join Exception" + e);
                }
            }
        });
    }

    void removeLive(String streamingId) {
        // The delete response is read as raw JSON rather than a model, and only its result_code is
        // inspected.
        RetrofitSender.getClient().delete_live(streamingId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }

                try {
                    // The body is read once with string(); a read failure or malformed JSON falls
                    // into the catch and is only logged.
                    String json = response.body().string();

                    int resultCode = Integer.parseInt(new JSONObject(json).get("result_code").toString());
                    switch (resultCode) {
                        case 1:
                            // On success the list reloads only if the manage fragment has
                            // registered its static refresh listener; otherwise nothing visible
                            // happens.
                            if (ChannelLiveManageFragment.refreshListener != null) {
                                ChannelLiveManageFragment.refreshListener.refresh();
                            }
                            break;
                        // Code -317 shows the disconnect_obs_after_live_close message; every other
                        // code is ignored.
                        case -317:
                            CommonUtil.CustomToast(activity, activity.getString(R.string.disconnect_obs_after_live_close), Toast.LENGTH_SHORT);
                            break;
                    }
                } catch (IOException | JSONException e) {
                    Log.e("DraroliaLog", "Comment Delete Json Exception " + e);
                }
            }
        });
    }

    /**
     * The same stop_live call serves both ending a live broadcast and cancelling a reservation;
     * isLive only changes the toast text.
     */
    void stopLive(String streamingId, boolean isLive) {
        RetrofitSender.getClient().stop_live(streamingId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }

                    String json = response.body().string();
                    JSONObject object = new JSONObject(json);
                    // A success code without a registered refresh listener returns early too, so
                    // in that case the user sees neither a reload nor a toast.
                    if (!object.get("result_code").toString().equals("1") || ChannelLiveManageFragment.refreshListener == null) {
                        return;
                    }
                    ChannelLiveManageFragment.refreshListener.refresh();

                    String message;
                    // Live broadcasts get the live_end_no_line message and waiting ones get
                    // complete_live_cancel.
                    if (isLive)
                        message = activity.getString(R.string.live_end_no_line);
                    else
                        message = activity.getString(R.string.complete_live_cancel);
                    CommonUtil.CustomToast(activity, message, Toast.LENGTH_SHORT);
                } catch (IOException | JSONException e) {
                    Log.e("DraroliaLog", "Streaming stop json parsing error " + e);
                }
            }
        });
    }

    void showCancelStopDialog(String streamingId, boolean isLive) {
        // Starts with the cancel wording and switches to the end wording for a live broadcast; the
        // second and third lines are hidden so only this one message shows.
        String message = activity.getString(R.string.really_cancel_live_streaming);
        if (isLive) {
            message = activity.getString(R.string.really_end_live_streaming);

        }

        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView thirdText = dialogDefault.findViewById(R.id.dialog_default_third_text);
        TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

        firstText.setText(message);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);

        // Confirm sends stopLive with the same live flag and closes the dialog; the request result
        // is reported later by stopLive's own toast.
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                stopLive(streamingId, isLive);
                dialogDefault.cancel();
            }
        });
        dialogDefault.show();
    }

    /**
     * True when AGREE_LIVE_NOTIFY was stored as true; it then makes the start action skip the
     * checkbox notice and go straight to the agreement dialog.
     */
    boolean never;

    void notifyData(String streamingId) {
        DialogDefaultCheckBox dialogDefaultCheckBox = new DialogDefaultCheckBox(activity);
        LinearLayout checkLayout = dialogDefaultCheckBox.findViewById(R.id.check_box_layout);
        ImageView checkImageView = dialogDefaultCheckBox.findViewById(R.id.checkbox);
        TextView confirm = dialogDefaultCheckBox.findViewById(R.id.confirm);
        TextView cancel = dialogDefaultCheckBox.findViewById(R.id.cancel);

        // Each tap on the row flips check and swaps the icon between the blue and gray versions.
        checkLayout.setOnClickListener(view -> {
            check = !check;
            if (check)
                checkImageView.setImageResource(R.drawable.select_check_blue_icon_svg);
            else
                checkImageView.setImageResource(R.drawable.select_check_gray_icon_svg);
        });

        // Cancel closes the notice without saving the checkbox or continuing to the start flow.
        cancel.setOnClickListener(view -> {
            dialogDefaultCheckBox.cancel();
        });

        confirm.setOnClickListener(view -> {
            // Confirm stores the current checkbox under the same key the constructor reads, then
            // always continues to the agreement dialog whether the box was ticked or not.
            CM.get().keepEdit.putBoolean("AGREE_LIVE_NOTIFY", check);
            CM.get().keepEdit.apply();

            dialogDefaultCheckBox.cancel();
            agreeDialog(streamingId);
        });
        dialogDefaultCheckBox.show();
    }

    /**
     * Last step before starting: only the agree button continues to getMyStreamingInfo;
     * do_not_agree closes and ends the flow.
     */
    void agreeDialog(String streamingId) {
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView cancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
        TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

        firstText.setText(activity.getString(R.string.clean_live_agree));
        secondText.setText(activity.getString(R.string.illegal_live_forever_stop_criminal_charges));
        cancel.setText(activity.getString(R.string.do_not_agree));
        confirm.setText(activity.getString(R.string.do_agree));

        cancel.setOnClickListener(view -> {
            dialogDefault.cancel();
        });

        confirm.setOnClickListener(view -> {
            // The dialog is closed before the request is sent, so the next screen opens from the
            // network callback with no dialog left on top.
            dialogDefault.cancel();
            getMyStreamingInfo(streamingId);
        });
        dialogDefault.show();
    }

    /**
     * Fetches fresh broadcast data instead of using the bound info, so the streaming screen gets
     * the server's current title, limits and ingest address.
     */
    void getMyStreamingInfo(String streamingId) {
        RetrofitSender.getClient().get_live_data(streamingId).enqueue(new RetrofitCallBack<MyLiveModel>() {
            @Override
            protected void onSuccess(Response<MyLiveModel> response) {
                if (response.body() == null)
                    return;

                MyLiveModel result = response.body();
                // Any result code other than "1" returns without feedback.
                if (!result.result_code.equals("1"))
                    return;

                String title = result.body.live_info.title;
                String count = String.valueOf(result.body.live_info.streaming_limit_count);
                String chat = result.body.live_info.chatting_is_open;
                String age = result.body.live_info.age_limit;
                // The ingest address joins the streaming URL and key with a slash, so "base" and
                // "k1" become "base/k1".
                String url = result.body.live_info.streaming_url + "/" + result.body.live_info.streaming_key;

                // A chat value of exactly "N" becomes do_not_use; every other value, including an
                // empty one, becomes use.
                String chatText = activity.getString(R.string.use);
                if (chat.equals("N")) {
                    chatText = activity.getString(R.string.do_not_use);
                }

                String ageText = activity.getString(R.string.all_age);
                // The age code ("19", "15") becomes its label; anything else falls back to all ages.
                if (age.equals("19"))
                    ageText = activity.getString(R.string.nineteen_limit);
                else if (age.equals("15"))
                    ageText = activity.getString(R.string.fifteen_limit);

                Intent intent = new Intent(activity, LiveStreamingActivity.class);
                // The start flag and the labels (not the raw codes) for chat and age are what
                // LiveStreamingActivity receives, along with the streaming id.
                intent.putExtra("start", true);
                intent.putExtra("title", title);
                intent.putExtra("count", count);
                intent.putExtra("chat", chatText);
                intent.putExtra("age", ageText);
                intent.putExtra("url", url);
                intent.putExtra("streamingId", streamingId);

                activity.startActivity(intent);
            }
        });
    }
}

/*
 * Turns notification records into list rows: each item's category picks the icon, title, badge
 * text and colour, and which message view is shown, while unread rows get a white background and a
 * visible dot. Tapping a row marks it read in the view and in the model at once, then routes by
 * category to a video, the notice screen or the user's channel. Only a row that was unread before
 * the tap sends alarm_read to the server. The "more" button opens a one-option bottom sheet to
 * delete the item; with no stored account id it opens sign-in instead, and after a successful
 * server delete it asks NotificationsSocialFragment's static listener to reload the list.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.Activity.NoticeActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Fragment.NotificationsSocialFragment;
import com.drarolia.player.Model.AlarmListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.NotificationsViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerNotificationsAdapter extends ListAdapter<AlarmListModel.Alarms, NotificationsViewHolder> {
    /**
     * Used for resources, colours, Glide requests, toasts and starting activities from every row.
     */
    Activity activity;
    /**
     * Holds the most recent bottom sheet so the selection callback can cancel it; all rows share
     * this one field, so each tap on "more" replaces it.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;
    /**
     * The diff callback decides when ListAdapter treats two Alarms as the same item or as
     * unchanged content.
     */
    public RecyclerNotificationsAdapter(DiffUtil.ItemCallback<AlarmListModel.Alarms> diffCallback, Activity activity) {
        super(diffCallback);
        this.activity = activity;
    }

    @Override
    public NotificationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_notifications, parent, false);
        return new NotificationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationsViewHolder viewHolder, final int position) {
        final AlarmListModel.Alarms item = getItem(position);

        // has_read is a string flag; a value other than "1" or "0" leaves the background and dot
        // as the recycled view last had them.
        if (item.has_read.equals("1")) {
            viewHolder.recyclerNotificationLinear.setBackgroundColor(ContextCompat.getColor(activity, R.color.backgroundColor));
            viewHolder.recyclerNotificationsSocialDot.setVisibility(View.INVISIBLE);
        } else if (item.has_read.equals("0")) {
            viewHolder.recyclerNotificationLinear.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            viewHolder.recyclerNotificationsSocialDot.setVisibility(View.VISIBLE);
        }

        // Reset on every bind because the flixer and info cases hide it, and a recycled row would
        // otherwise keep it hidden for other categories.
        viewHolder.recyclerNotificationsMore.setVisibility(View.VISIBLE);
        // A category that matches no case changes none of these views, so icon, title and badge
        // keep whatever the recycled row showed before.
        switch (item.category){
            // Service-style row: app icon, no thumbnail, no "more" button, message in the regular
            // content view.
            case "flixer":
                Glide.with(activity).load(R.drawable.drarolia_icon_new).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRoundImage);
                viewHolder.recyclerNotificationsTitle.setText(activity.getString(R.string.guide));
                viewHolder.recyclerNotificationsType.setText(activity.getString(R.string.notify_service));
                viewHolder.recyclerNotificationsType.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleRed));
                viewHolder.recyclerNotificationsType.setBackgroundResource(R.drawable.shape_stroke_d0021b);
                viewHolder.recyclerNotificationsThumbnail.setVisibility(View.GONE);
                viewHolder.recyclerNotificationsMore.setVisibility(View.INVISIBLE);
                viewHolder.recyclerNotificationsContent.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContentNotice.setVisibility(View.GONE);
                break;

            case "publish":
                // Icon URL is bucket + "/thumbs/l/" + file; for example icon_bucket_url "B" and
                // icon "x.jpg" give "B/thumbs/l/x.jpg".
                String publish_path = item.icon_bucket_url + "/thumbs/l/" + item.icon;
                Glide.with(activity).load(publish_path).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRoundImage);
                // The title comes from the item in the current app language rather than from a
                // fixed string resource.
                viewHolder.recyclerNotificationsTitle.setText(item.getTitle(CM.get().lang));
                viewHolder.recyclerNotificationsType.setText(activity.getString(R.string.subscriptions));
                viewHolder.recyclerNotificationsType.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                viewHolder.recyclerNotificationsType.setBackgroundResource(R.drawable.shape_stroke_radius14);
                viewHolder.recyclerNotificationsThumbnail.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContent.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContentNotice.setVisibility(View.GONE);
                break;

            // Same icon path scheme as publish, with the blue feedback badge.
            case "comment":
                String comment_icon_path = item.icon_bucket_url + "/thumbs/l/" + item.icon;
                Glide.with(activity).load(comment_icon_path).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRoundImage);
                viewHolder.recyclerNotificationsTitle.setText(activity.getString(R.string.comments));
                viewHolder.recyclerNotificationsType.setText(activity.getString(R.string.notify_feedback));
                viewHolder.recyclerNotificationsType.setTextColor(Color.parseColor("#1698e6"));
                viewHolder.recyclerNotificationsType.setBackgroundResource(R.drawable.shape_stroke_1698e6_radius14);
                viewHolder.recyclerNotificationsThumbnail.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContent.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContentNotice.setVisibility(View.GONE);
                break;

            // Same look as flixer, but the message goes into the notice text view instead of the
            // regular content view.
            case "info":
                Glide.with(activity).load(R.drawable.drarolia_icon_new).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRoundImage);
                viewHolder.recyclerNotificationsTitle.setText(activity.getString(R.string.guide));
                viewHolder.recyclerNotificationsType.setText(activity.getString(R.string.notify_service));
                viewHolder.recyclerNotificationsType.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleRed));
                viewHolder.recyclerNotificationsType.setBackgroundResource(R.drawable.shape_stroke_d0021b);
                viewHolder.recyclerNotificationsThumbnail.setVisibility(View.GONE);
                viewHolder.recyclerNotificationsMore.setVisibility(View.INVISIBLE);
                viewHolder.recyclerNotificationsContent.setVisibility(View.GONE);
                viewHolder.recyclerNotificationsContentNotice.setVisibility(View.VISIBLE);
                break;

            // Unlike flixer and info, the "more" button stays visible, so notices can be deleted.
            case "notice":
                Glide.with(activity).load(R.drawable.drarolia_icon_new).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRoundImage);
                viewHolder.recyclerNotificationsTitle.setText(activity.getString(R.string.notice));
                viewHolder.recyclerNotificationsType.setText(activity.getString(R.string.notify_service));
                viewHolder.recyclerNotificationsType.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleRed));
                viewHolder.recyclerNotificationsType.setBackgroundResource(R.drawable.shape_stroke_d0021b);
                viewHolder.recyclerNotificationsThumbnail.setVisibility(View.GONE);
                viewHolder.recyclerNotificationsContent.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContentNotice.setVisibility(View.GONE);
                break;

            case "reply":
                String bucket_icon_path = item.icon_bucket_url + "/thumbs/l/" + item.icon;
                Glide.with(activity).load(bucket_icon_path).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRoundImage);
                viewHolder.recyclerNotificationsTitle.setText(activity.getString(R.string.reply));
                viewHolder.recyclerNotificationsType.setText(activity.getString(R.string.notify_feedback));
                viewHolder.recyclerNotificationsType.setTextColor(Color.parseColor("#1698e6"));
                viewHolder.recyclerNotificationsType.setBackgroundResource(R.drawable.shape_stroke_1698e6_radius14);
                viewHolder.recyclerNotificationsThumbnail.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContent.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContentNotice.setVisibility(View.GONE);
                break;

            // Uses a local icon, and the title refers to the user's own channel.
            case "subscribe":
                Glide.with(activity).load(R.drawable.subscribe_icon_svg).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRoundImage);
                viewHolder.recyclerNotificationsTitle.setText(activity.getString(R.string.your_channel));
                viewHolder.recyclerNotificationsType.setText(activity.getString(R.string.subscriptions));
                viewHolder.recyclerNotificationsType.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                viewHolder.recyclerNotificationsType.setBackgroundResource(R.drawable.shape_stroke_radius14);
                viewHolder.recyclerNotificationsThumbnail.setVisibility(View.GONE);
                viewHolder.recyclerNotificationsContent.setVisibility(View.VISIBLE);
                viewHolder.recyclerNotificationsContentNotice.setVisibility(View.GONE);
                break;



        }
        // Both message views always get the same text; the category cases above decide which one
        // is visible.
        viewHolder.recyclerNotificationsContent.setText(item.getMessage(CM.get().lang));
        viewHolder.recyclerNotificationsContentNotice.setText(item.getMessage(CM.get().lang));

        // A thumbnail only appears if the category made the view visible; flixer, info, notice and
        // subscribe keep it hidden even when an item has one.
        if (item.thumbnail != null) {
            String thumbnail_path = item.thumb_bucket_url + "/thumbs/l/" + item.thumbnail;
            // Rounds the corners with a 14-pixel radius.
            Glide.with(activity).load(thumbnail_path).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(viewHolder.recyclerNotificationsThumbnail);
        } else {
            // Clearing cancels any load still pending from an item this recycled view showed
            // earlier, so its image cannot appear on this row.
            Glide.with(activity).clear(viewHolder.recyclerNotificationsThumbnail);
            viewHolder.recyclerNotificationsThumbnail.setVisibility(View.GONE);
        }

        // Turns the created value into display text using CommonUtil.TimeChange.
        viewHolder.recyclerNotificationsTime.setText(CommonUtil.TimeChange(activity,item.created));

        // The listener is set again on every bind, so it always captures the item currently shown
        // in this holder.
        viewHolder.recyclerNotificationLinear.setOnClickListener(view -> {
            // The old state is read before it is overwritten, so the server call below only goes
            // out on the first tap of an unread item.
            boolean is_read = item.has_read.equals("1");
            viewHolder.recyclerNotificationLinear.setBackgroundColor(ContextCompat.getColor(activity, R.color.backgroundColor));
            viewHolder.recyclerNotificationsSocialDot.setVisibility(View.INVISIBLE);
            // This changes the model object in place, so a later rebind of the same object shows
            // it as read without a new list being submitted.
            item.has_read = "1";
            switch (item.category){
                case "publish":
                case "comment":
                case "reply":
                    // Take the id of the first "content" action as the video to open
                    String content_id = "";
                    // Uses the first action of type "content"; for actions [user, content id 42]
                    // content_id becomes "42", and with no content action it stays empty and the
                    // toast is shown.
                    for (int i = 0; i < item.actions.size(); i++) {
                        if (item.actions.get(i).type.equals("content")) {
                            content_id = String.valueOf(item.actions.get(i).id);
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(content_id)) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_video), Toast.LENGTH_SHORT);
                    } else {
                        CommonStatic.MoveVideoFragment(content_id, null, "", "");
                    }
                    break;

                case "notice":
                    // overridePendingTransition has to come right after startActivity to apply the
                    // slide to this transition.
                    activity.startActivity(new Intent(activity, NoticeActivity.class));
                    activity.overridePendingTransition(R.anim.slide_right_to_left_enter,R.anim.slide_right_to_left_exit);
                    break;

                case "subscribe":
                    // Opens the user's own channel using the stored CHANNEL_ID, or "" if none is
                    // stored; flixer and info rows have no case here and are only marked read.
                    CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID",""));
                    break;
            }

            if (!is_read){
                // The row already looks read whatever this async request returns; only a
                // successful response is handled here.
                RetrofitSender.getClient().alarm_read(item.alarm_id).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        // With an empty body there is nothing to parse, so no feedback is given.
                        if (response.body() == null) return;
                        String _response = null;
                        try {
                            _response = response.body().string();
                            JSONObject jObject = new JSONObject(_response);
                            // Success needs result_code to equal the string "1"; JSONObject.get
                            // returns a number as an Integer, and an Integer never equals a
                            // String.
                            if (!jObject.get("result_code").equals("1")) {
                                // If error_message is missing, get throws JSONException, which is
                                // caught and logged below.
                                CommonUtil.CustomToast(activity, jObject.get("error_message").toString(),Toast.LENGTH_LONG);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        viewHolder.recyclerNotificationsMore.setOnClickListener(view -> {
            // The sheet offers only "delete", and the callback compares the choice against the
            // same localized string.
            ArrayList<String> myResource = new ArrayList<>();
            myResource.add(activity.getString(R.string.delete) );
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, myResource, "", result -> {
                if (result.equals(activity.getString(R.string.delete))) {
                    // An empty ACCOUNT_ID means no one is signed in, so deleting leads to sign-in
                    // instead.
                    if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                        activity.startActivity(new Intent(activity, SignActivity.class));
                    } else {
                        // The adapter does not remove the row itself; it disappears only once the
                        // fragment's listener reloads the list.
                        RetrofitSender.getClient().notify_delete(item.alarm_id).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                if (response.body() == null) return;
                                String _response = null;
                                try {
                                    _response = response.body().string();
                                    JSONObject jObject = new JSONObject(_response);
                                    if (jObject.get("result_code").equals("1")) {
                                        // The listener is static and may be null when that
                                        // fragment has not registered one; in that case the row
                                        // stays until the next reload.
                                        if (NotificationsSocialFragment.notifySocialListener != null)
                                            NotificationsSocialFragment.notifySocialListener.SocialNotifications();
                                    } else {
                                        CommonUtil.CustomToast(activity, jObject.get("error_message").toString(),Toast.LENGTH_LONG);
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                // Runs for every selection, including the sign-in path, so the sheet closes before
                // any request finishes.
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });
    }
}

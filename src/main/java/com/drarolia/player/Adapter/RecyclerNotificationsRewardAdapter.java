/*
 * Binds reward and wallet notifications into rows, choosing icon, title, badge colour and
 * thumbnail visibility by category, with a default branch for categories that are not listed.
 * Unread rows get a white background and a visible dot. Tapping a row marks it read in the view
 * and in the model, and sends alarm_read only if it was unread before; it navigates nowhere. The
 * "more" button opens a one-option bottom sheet to delete the item. With no stored account id it
 * opens sign-in instead, and after a successful server delete it asks
 * NotificationsRewardFragment's static listener to reload the list.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Fragment.NotificationsRewardFragment;
import com.drarolia.player.Model.AlarmListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.NotificationsRewardViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerNotificationsRewardAdapter extends ListAdapter<AlarmListModel.Alarms, NotificationsRewardViewHolder> {
    Activity activity;
    /**
     * The last bottom sheet created; it is shared by all rows so the selection callback can cancel
     * the one it belongs to.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;
    public RecyclerNotificationsRewardAdapter(DiffUtil.ItemCallback<AlarmListModel.Alarms> diffCallback, Activity activity) {
        super(diffCallback);
        this.activity = activity;
    }

    @Override
    public NotificationsRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_notifications_reward, parent, false);
        return new NotificationsRewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationsRewardViewHolder viewHolder, final int position) {
        final AlarmListModel.Alarms item = getItem(position);

        // A has_read value other than "1" or "0" leaves the recycled row's background and dot
        // unchanged.
        if (item.has_read.equals("1")) {
            viewHolder.recyclerNotificationRewardLinear.setBackgroundColor(ContextCompat.getColor(activity, R.color.backgroundColor));
            viewHolder.recyclerNotificationsRewardDot.setVisibility(View.INVISIBLE);
        } else if (item.has_read.equals("0")) {
            viewHolder.recyclerNotificationRewardLinear.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            viewHolder.recyclerNotificationsRewardDot.setVisibility(View.VISIBLE);
        }

        // Because of the default branch, every category sets the icon, title, badge and thumbnail
        // visibility, so no recycled state carries over.
        switch (item.category){
            // Incoming coins use the wallet badge in purple and never show a thumbnail.
            case "receive_coin":
                Glide.with(activity).load(R.drawable.notify_receive_coin_svg).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRewardRoundImage);
                viewHolder.recyclerNotificationsRewardTitle.setText(activity.getString(R.string.receive_coin));
                viewHolder.recyclerNotificationsRewardType.setText(activity.getString(R.string.wallet));
                viewHolder.recyclerNotificationsRewardType.setTextColor(Color.parseColor("#972fc0"));
                viewHolder.recyclerNotificationsRewardType.setBackgroundResource(R.drawable.shape_stroke_972fc0_radius14);
                viewHolder.recyclerNotificationsRewardThumbnail.setVisibility(View.GONE);
                break;

            // These three categories are the only ones that show the thumbnail view.
            case "reward_viewer":
            case "reward_storage":
            case "reward_convert":
                Glide.with(activity).load(R.drawable.notify_reward_coin_svg).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRewardRoundImage);
                viewHolder.recyclerNotificationsRewardTitle.setText(activity.getString(R.string.drarolia));
                viewHolder.recyclerNotificationsRewardType.setText(activity.getString(R.string.reward));
                viewHolder.recyclerNotificationsRewardType.setTextColor(Color.parseColor("#f09f00"));
                viewHolder.recyclerNotificationsRewardType.setBackgroundResource(R.drawable.shape_stroke_f09f00_radius14);
                viewHolder.recyclerNotificationsRewardThumbnail.setVisibility(View.VISIBLE);
                break;

            // The listed categories behave exactly like unknown ones: reward badge with the
            // thumbnail hidden.
            case "reward_agency":
            case "reward_channel":
            case "reward_coin":
            case "reward_flixer_recommend":
            default:
                Glide.with(activity).load(R.drawable.notify_reward_coin_svg).apply(RequestOptions.circleCropTransform()).into(viewHolder.recyclerNotificationsRewardRoundImage);
                viewHolder.recyclerNotificationsRewardTitle.setText(activity.getString(R.string.drarolia));
                viewHolder.recyclerNotificationsRewardType.setText(activity.getString(R.string.reward));
                viewHolder.recyclerNotificationsRewardType.setTextColor(Color.parseColor("#f09f00"));
                viewHolder.recyclerNotificationsRewardType.setBackgroundResource(R.drawable.shape_stroke_f09f00_radius14);
                viewHolder.recyclerNotificationsRewardThumbnail.setVisibility(View.GONE);
                break;

        }
        viewHolder.recyclerNotificationsRewardContent.setText(item.getMessage(CM.get().lang));
        // Visibility is left as the category set it, so a thumbnail loads into a hidden view for
        // most categories; for the three visible categories a null thumbnail leaves an empty but
        // visible view.
        if (item.thumbnail != null) {
            // Same path scheme as the icons, for example thumb_bucket_url "B" and thumbnail
            // "t.jpg" give "B/thumbs/l/t.jpg".
            String thumbnail_path = item.thumb_bucket_url + "/thumbs/l/" + item.thumbnail;
            Glide.with(activity).load(thumbnail_path).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(viewHolder.recyclerNotificationsRewardThumbnail);
        } else {
            // Cancels any pending load from an earlier item on this recycled view, so a stale
            // image cannot appear.
            Glide.with(activity).clear(viewHolder.recyclerNotificationsRewardThumbnail);
        }

        viewHolder.recyclerNotificationsRewardTime.setText(CommonUtil.TimeChange(activity,item.created));

        // Reward rows have no target screen; a tap only marks the item read.
        viewHolder.recyclerNotificationRewardLinear.setOnClickListener(view -> {
            // Captured before the flag is overwritten, so repeat taps do not send another request.
            boolean is_read = item.has_read.equals("1");

            viewHolder.recyclerNotificationRewardLinear.setBackgroundColor(ContextCompat.getColor(activity, R.color.backgroundColor));
            viewHolder.recyclerNotificationsRewardDot.setVisibility(View.INVISIBLE);
            // Changes the model object in place, so a later rebind shows the item as read.
            item.has_read = "1";

            if (!is_read){
                // The read state is already shown locally; only a successful response is handled
                // here.
                RetrofitSender.getClient().alarm_read(item.alarm_id).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        if (response.body() == null) return;
                        String _response = null;
                        try {
                            _response = response.body().string();
                            JSONObject jObject = new JSONObject(_response);
                            // Success needs the string "1"; a numeric result_code parses as an
                            // Integer and is treated as a failure, showing error_message.
                            if (!jObject.get("result_code").equals("1")) {
                                CommonUtil.CustomToast(activity, jObject.get("error_message").toString(), Toast.LENGTH_LONG);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        viewHolder.recyclerNotificationsRewardMore.setOnClickListener(view -> {
            ArrayList<String> myResource = new ArrayList<>();
            // The only option is "delete", and the callback compares against the same localized
            // string.
            myResource.add(activity.getString(R.string.delete) );
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, myResource, "", result -> {
                if (result.equals(activity.getString(R.string.delete))) {
                    // An empty ACCOUNT_ID means not signed in, so deleting leads to sign-in
                    // instead.
                    if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                        activity.startActivity(new Intent(activity, SignActivity.class));
                    } else {
                        // The row is not removed locally; it disappears only when the reward
                        // fragment reloads the list.
                        RetrofitSender.getClient().notify_delete(item.alarm_id).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                if (response.body() == null) return;
                                String _response = null;
                                try {
                                    _response = response.body().string();
                                    JSONObject jObject = new JSONObject(_response);
                                    if (jObject.get("result_code").equals("1")) {
                                        // The static listener may be null when that fragment has
                                        // not registered one; then nothing is refreshed.
                                        if (NotificationsRewardFragment.notifyRewardListener != null)
                                            NotificationsRewardFragment.notifyRewardListener.RewardNotifications();
                                    } else {
                                        CommonUtil.CustomToast(activity, jObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                // Closes the sheet after any choice, before the delete request completes.
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });
    }
}

/*
 * Shows a channel's manager entries in a DiffUtil-backed ListAdapter. Each row shows a profile
 * image, the email, a role label taken from a string type code, a nickname styled by status, and
 * the time left before the request expires. Pending rows show a pending badge, and tapping it
 * toasts that remaining time. Other rows show a more button that opens a bottom sheet offering
 * modify or retry plus delete. Delete sends a server request and then asks the static
 * ChannelManagerManageFragment listener to reload with code 0. Retry hands code 1 to the same
 * listener. Binding an expired pending row also changes that model's status in place.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.AddManagerActivity;
import com.drarolia.player.Activity.MangerVideoActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelManagerManageFragment;
import com.drarolia.player.Model.ManagerListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.ManagerViewHolder;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerManagerAdapter extends ListAdapter<ManagerListModel.Body, RecyclerView.ViewHolder> {
    // Activity
    Activity activity;

    public RecyclerManagerAdapter(@NonNull DiffUtil.ItemCallback<ManagerListModel.Body> diffCallback
            , Activity activity) {
        super(diffCallback);
        this.activity = activity;
    }

    @Override
    public long getItemId(int position) {
        // Returns the base RecyclerView.Adapter value unchanged, so nothing here gives rows their
        // own ids.
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_manager
                , parent, false);

        return new ManagerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItem reads from the list most recently passed to submitList.
        final ManagerListModel.Body managerModel = getItem(position);

        ManagerViewHolder managerHolder = ((ManagerViewHolder)holder);

        CommonStatic.ThumbnailCircleSettingAddress(activity, managerModel.thumb_bucket_url
                , managerModel.thumb_img, managerHolder.recyclerManagerProfileImage);

        managerHolder.recyclerManagerEmail.setText(managerModel.email);

        // 신청 유효 기간 설정
        long current = System.currentTimeMillis() / 1000L;
        // expired is compared against the current time in seconds. For example, 5400 left gives
        // hours 1, 1800 left gives hours 0 and 30 minutes, and 90000 left gives 1 day.
        long resultTime = managerModel.expired - current;

        String resultString = "";
        // A negative remainder is also below 86400, so expired requests land in this branch as
        // well.
        if (resultTime < 86400) { // 24시간 이내인 경우
            int hours = (int)(resultTime / 3600);
            String resultFormat = "";
            if (hours == 1) {
                resultFormat = activity.getString(R.string.accept_hour_expired_apply, hours);
                // Html.fromHtml followed by toString drops any markup in the formatted resource
                // and keeps plain text for the toast.
                resultString = Html.fromHtml(resultFormat).toString();
            } else if (hours < 1) {// 1시간 이내인 경우
                // Integer division truncates toward zero. So -120 seconds gives minute -2 and
                // counts as expired, but -30 seconds gives minute 0 and still shows a zero-minute
                // message.
                int minute = (int)(resultTime / 60);

                if (minute < 0) {// 신청 유효기간 만료

                    // Only pending status 0 is turned into -1. The status switch below then draws
                    // the time-over style. The change is made on the list item itself, so later
                    // binds of this item see -1.
                    if (managerModel.status == 0) {
                        managerModel.status = -1;
                    }
                    resultString = activity.getString(R.string.expire_accept_time);

                } else {
                    resultFormat = activity.getString(R.string.accept_minute_expired_apply, minute);
                    resultString = Html.fromHtml(resultFormat).toString();
                }

            } else {
                resultFormat = activity.getString(R.string.accept_hours_expired_apply, hours);
                resultString = Html.fromHtml(resultFormat).toString();
            }

        } else { // 24시간이 초과된 경우
            int days = (int)(resultTime / 86400);

            String resultFormat = activity.getString(R.string.accept_expired_apply, days);

            resultString = Html.fromHtml(resultFormat).toString();
        }

        String type = managerModel.type;
        // Type codes "1" to "4" map to role labels. Any other string shows an empty label.
        switch (type) {
            case "1":
                type = activity.getString(R.string.channel_manager);
                break;
            case "2":
                type = activity.getString(R.string.subtitle_manager);
                break;
            case "3":
                type = activity.getString(R.string.video_edit_manager);
                break;
            case "4":
                type = activity.getString(R.string.live_manager);
                break;
            default:
                type = "";
                break;
        }

        managerHolder.recyclerManagerSortText.setText(type);

        switch (managerModel.status) {
            case 0: // 미수락 적용
                // Both strings are built the same way. Each span starts at the nickname length, so
                // it covers the space and the suffix: with a 3-character name, the span runs from
                // index 3 to the end.
                String resultManagerNickName2 = managerModel.manager_account_name + " " + activity.getString(R.string.apply_wait);
                String managerNickName2 = managerModel.manager_account_name + " " + activity.getString(R.string.apply_wait);

                SpannableString spannableString2 = new SpannableString(managerNickName2);

                spannableString2.setSpan(new AbsoluteSizeSpan(CommonUtil.getDp(activity, 14)),
                        managerModel.manager_account_name.length()
                        , resultManagerNickName2.length(), 0);

                spannableString2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.draroliaPrimary)),
                        managerModel.manager_account_name.length()
                        , resultManagerNickName2.length(), 0);

                managerHolder.recyclerManagerNickName.setText(spannableString2);

                // A pending row shows the pending badge instead of the more button, so it has no
                // modify or delete menu until its status changes.
                managerHolder.recyclerManagePending.setVisibility(View.VISIBLE);
                managerHolder.recyclerManagerMore.setVisibility(View.GONE);

                break;
            case 1: // 승인 적용
                managerHolder.recyclerManagerNickName.setText(managerModel.manager_account_name);
                managerHolder.recyclerManagePending.setVisibility(View.GONE);
                managerHolder.recyclerManagerMore.setVisibility(View.VISIBLE);
                break;
            // This branch covers the -1 set above for expired requests and any other status. It
            // uses the red font color instead of the primary color.
            default: // 미수락 시간 초과
                String resultManagerNickName = managerModel.manager_account_name + " " + activity.getString(R.string.apply_time_over);
                String managerNickName = managerModel.manager_account_name + " " + activity.getString(R.string.apply_time_over);

                SpannableString spannableString = new SpannableString(managerNickName);

                spannableString.setSpan(new AbsoluteSizeSpan(CommonUtil.getDp(activity, 14)),
                        managerModel.manager_account_name.length()
                        , resultManagerNickName.length(), 0);

                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.draroliaFontRed)),
                        managerModel.manager_account_name.length()
                        , resultManagerNickName.length(), 0);

                managerHolder.recyclerManagerNickName.setText(spannableString);

                managerHolder.recyclerManagePending.setVisibility(View.GONE);
                managerHolder.recyclerManagerMore.setVisibility(View.VISIBLE);
                break;
        }

        // resultString is reassigned above, so it is not effectively final. This final copy lets
        // the lambda capture it.
        String finalResultString = resultString;

        managerHolder.recyclerManagePending.setOnClickListener(v -> {
            // 토스트 생성
            CommonUtil.CustomToast(activity, finalResultString, Toast.LENGTH_SHORT);
        });

        managerHolder.recyclerManagerMore.setOnClickListener(v -> {
            ArrayList<String> bottomSheetList = new ArrayList<>();

            // Accepted rows get modify and every other status gets retry. Delete is always the
            // last entry.
            if (managerModel.status == 1) {
                bottomSheetList.add(activity.getString(R.string.modify));
            } else {
                bottomSheetList.add(activity.getString(R.string.retry_submit_flixer));
            }

            bottomSheetList.add(activity.getString(R.string.delete));

            new DialogBottomSheetDefault(activity, bottomSheetList, "", value -> {

                if (value.equals(activity.getString(R.string.see_concern_video))) {
                    Intent intent = new Intent(activity, MangerVideoActivity.class);
                    activity.startActivity(intent);
                } else if (value.equals(activity.getString(R.string.modify))) {
                    // 관리자 수정 화면으로 이동
                    Intent intent = new Intent(activity, AddManagerActivity.class);
                    // The edit screen receives the row's current values under these exact extra
                    // keys, so renaming a key here must match whatever AddManagerActivity reads.
                    intent.putExtra("edit", true);
                    intent.putExtra("nickName", managerModel.manager_account_name);
                    intent.putExtra("email", managerModel.email);
                    intent.putExtra("type", managerModel.type);
                    intent.putExtra("seq", managerModel.seq);
                    intent.putExtra("lang", managerModel.lang);
                    activity.startActivity(intent);
                } else if (value.equals(activity.getString(R.string.delete))) {
                    // The dialog's layout must contain these three ids, because the views are used
                    // without null checks.
                    DialogDefault dialog = new DialogDefault(activity);
                    TextView firstText = dialog.findViewById(R.id.dialog_default_first_text);
                    TextView secondText = dialog.findViewById(R.id.dialog_default_second_text);
                    TextView confirm = dialog.findViewById(R.id.dialog_default_confirm);

                    secondText.setVisibility(View.GONE);

                    firstText.setText(activity.getString(R.string.really_want_delete_community));

                    confirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The delete request is sent asynchronously by seq. The dialog is
                            // cancelled right after enqueueing, without waiting for the response.
                            RetrofitSender.getClient().delete_manager(managerModel.seq).enqueue(new RetrofitCallBack<ResponseBody>() {
                                @Override
                                protected void onSuccess(final Response<ResponseBody> response) {
                                    try {
                                        if (response.body() == null) return;

                                        String result;
                                        result = response.body().string();
                                        JSONObject json = new JSONObject(result);
                                        // result_code must be the JSON string "1". A numeric 1
                                        // would come back from JSONObject.get as an Integer, fail
                                        // equals, and fall to the error branch.
                                        if (json.get("result_code").equals("1")) { // 매니저 삭제 성공

                                            // The listener is a static field and may be null when
                                            // the fragment is not set up, so it is checked before
                                            // the reload call.
                                            if (ChannelManagerManageFragment.channelManageManagerListener != null)
                                                ChannelManagerManageFragment.channelManageManagerListener.ListenerChannelManageManager(0);

                                        } else {
                                            // If error_message is missing, get throws
                                            // JSONException, which the catch below turns into the
                                            // generic server error toast.
                                            CommonUtil.CustomToast(activity, json.get("error_message").toString(), Toast.LENGTH_LONG);
                                        }
                                    } catch (IOException | JSONException e) {
                                        // This covers a failed body read and unparsable JSON. In
                                        // both cases the list is still reloaded with code 0.
                                        e.printStackTrace();
                                        CommonUtil.CustomToast(activity, activity.getString(R.string.error_server_message), Toast.LENGTH_LONG);
                                        // Reload the list so it shows whether the entry is still there.
                                        if (ChannelManagerManageFragment.channelManageManagerListener != null)
                                            ChannelManagerManageFragment.channelManageManagerListener.ListenerChannelManageManager(0);
                                    }
                                }

                            });

                            dialog.cancel();
                        }
                    });

                    dialog.show();

                } else if (value.equals(activity.getString(R.string.retry_submit_flixer))) { // 다시 플릭서를 시작해보세요

                    // Retry sends no request from here. It only passes code 1 to the fragment's
                    // listener.
                    ChannelManagerManageFragment.channelManageManagerListener.ListenerChannelManageManager(1);
                }
            }).show();
        });

    }

}

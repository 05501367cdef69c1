/*
 * Shows a paged list of reward notifications, fetched with the "coin" type. Paging keeps an offset
 * in start and the running list in alarms. The first page builds a new adapter, later pages are
 * appended and resubmitted, and a scroll listener requests each next page. Swipe-to-refresh and
 * the static notifyRewardListener both reload through notifyRefresh. The read-all button marks
 * every loaded alarm as read once the server confirms.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerNotificationsRewardAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackAlarm;
import com.drarolia.player.Listener.NotifyRewardListener;
import com.drarolia.player.Model.AlarmListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class NotificationsRewardFragment extends Fragment implements NotifyRewardListener {
    Activity activity;
    RecyclerView notificationsRewardRecycler;
    SwipeRefreshLayout notificationsRewardSwipeRefresh;
    /**
     * start is the offset of the last requested page; totalCount is the server's total, and paging
     * stops once alarms holds that many entries.
     */
    int start, totalCount;
    ArrayList<AlarmListModel.Alarms> alarms;
    LinearLayout notificationsRewardTabEmptyLinear;
    TextView notificationsRewardReadAll;
    /**
     * Sent with every request and used as the step for start.
     */
    int pageSize = 20;
    RecyclerNotificationsRewardAdapter  recyclerNotificationsRewardAdapter;
    String coin = "coin";
    /**
     * Static hook set to the latest view's instance, so outside code can force a reload through
     * RewardNotifications.
     */
    public static NotifyRewardListener notifyRewardListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view;
        view = inflater.inflate(R.layout.fragment_notifications_reward, container, false);

        notifyRewardListener = this;

        notificationsRewardRecycler = view.findViewById(R.id.notifications_reward_recycler);
        notificationsRewardSwipeRefresh = view.findViewById(R.id.notifications_reward_swipe_refresh);
        notificationsRewardTabEmptyLinear = view.findViewById(R.id.notifications_reward_tab_empty_linear);
        notificationsRewardReadAll= view.findViewById(R.id.notifications_reward_read_all);

        notificationsRewardRecycler.setHasFixedSize(true);
        notificationsRewardRecycler.setLayoutManager(new LinearLayoutManager(activity));

        notificationsRewardRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) notificationsRewardRecycler.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // This fires on every scroll state change. With start 0 and pageSize 20, once the
                // first visible position passes 5 the offset becomes 20 and page two is requested.
                // It never fires before the first load or once every entry has been loaded.
                if (alarms != null && alarms.size() < totalCount) {
                    if (firstVisibleItemPosition > start + 5) {
                        start += pageSize;
                        NotifyRecycler();
                    }
                }
            }
        });

        notificationsRewardSwipeRefresh.setOnRefreshListener(() -> {
            // Detaches the adapter and hides both the list and the empty view while reloading;
            // NotifyRecycler's response stops the spinner and shows one of them again.
            notificationsRewardRecycler.setAdapter(null);
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");
            notificationsRewardTabEmptyLinear.setVisibility(View.GONE);
            notificationsRewardRecycler.setVisibility(View.GONE);
            notifyRefresh();
        });

        NotifyRecycler();
        Click();

        return view;
    }

    /**
     * Requests one page at the current offset, and every response first clears the spinner and the
     * main progress. A null body shows the empty view. With result_code 1, a total of 0 shows the
     * empty view and hides read-all. Any other result code shows the server's error_message.
     */
    void NotifyRecycler () {
        RetrofitSender.getClient().alarm_list(coin,start,pageSize).enqueue(new RetrofitCallBack<AlarmListModel>() {
            @Override
            protected void onSuccess(Response<AlarmListModel> response) {
                notificationsRewardSwipeRefresh.setRefreshing(false);
                MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");
                if (response.body() == null) {
                    notificationsRewardTabEmptyLinear.setVisibility(View.VISIBLE);
                    notificationsRewardRecycler.setVisibility(View.GONE);
                    return;
                }

                AlarmListModel alarmListModel = response.body();
                notificationsRewardTabEmptyLinear.setVisibility(View.GONE);
                notificationsRewardRecycler.setVisibility(View.VISIBLE);

                if (alarmListModel.result_code == 1) {
                    totalCount = alarmListModel.total;
                    if (totalCount == 0) {
                        notificationsRewardTabEmptyLinear.setVisibility(View.VISIBLE);
                        notificationsRewardRecycler.setVisibility(View.GONE);
                        notificationsRewardReadAll.setVisibility(View.GONE);
                    } else {
                        // Only offset 0 builds a new adapter, so a refresh, which resets start,
                        // replaces the list instead of appending to old entries.
                        if (start == 0) {
                            alarms = alarmListModel.alarms;
                            notificationsRewardReadAll.setVisibility(View.VISIBLE);
                            recyclerNotificationsRewardAdapter = new RecyclerNotificationsRewardAdapter(new DiffCallbackAlarm(), activity);
                            recyclerNotificationsRewardAdapter.submitList(new ArrayList<>(alarms));
                            notificationsRewardRecycler.setAdapter(recyclerNotificationsRewardAdapter);
                        } else {
                            alarms.addAll(alarmListModel.alarms);
                            // Each submit passes a fresh copy, so the adapter never holds the same
                            // object that addAll and clear later mutate.
                            recyclerNotificationsRewardAdapter.submitList(new ArrayList<>(alarms));
                        }
                    }
                } else {
                    CommonUtil.CustomToast(activity, alarmListModel.error_message, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    void Click() {
        // 일괄 글 읽음 처리
        notificationsRewardReadAll.setOnClickListener(v -> {
            // On result_code "1", only the alarms loaded so far are marked has_read "1". The
            // adapter is reattached, and MainActivity's listener then gets code 18 with "reward".
            // A result_code of "-200" is only logged, and other codes show the returned
            // error_message. Read and parse errors are logged.
            RetrofitSender.getClient().alarm_read_all(coin).enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    if (response.body() == null) {
                        return;
                    }
                    try {
                        String res = response.body().string();
                        JSONObject json = new JSONObject(res);
                        if (json.get("result_code").equals("1")) {
                            for (int i = 0; i < alarms.size(); i++) {
                                alarms.get(i).has_read = "1";
                            }
                            recyclerNotificationsRewardAdapter.submitList(new ArrayList<>(alarms));
                            notificationsRewardRecycler.setAdapter(recyclerNotificationsRewardAdapter);

                            if (MainActivity.mainProcessListener != null) {
                                MainActivity.mainProcessListener.ListenerMainProcess(18,"reward",null);
                            }
                        } else if (json.get("result_code").equals("-200")) {
                            Log.e("DraroliaLog", "Login session expired");
                        } else {
                            CommonUtil.CustomToast(activity, json.get("error_message").toString(), Toast.LENGTH_LONG);
                        }
                    } catch (IOException | JSONException e) {
                        Log.e("DraroliaLog", "Alarm read all Exception " + e.toString());
                    }
                }
            });
        });
    }

    /**
     * Empties alarms and resets start so that NotifyRecycler takes the first-page branch and
     * rebuilds the adapter.
     */
    void notifyRefresh() {
        if (alarms != null) {
            alarms.clear();
        }
        start = 0;
        NotifyRecycler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        // Clears only while the hook still points here, so a newer instance's registration
        // survives this view's teardown.
        if (notifyRewardListener == this) {
            notifyRewardListener = null;
        }
        super.onDestroyView();
    }


    @Override
    public void RewardNotifications() {
        notifyRefresh();
    }
}

/*
 * Shows the social category of alarm notifications as a paged list that grows as the user scrolls,
 * reloads on swipe and offers a mark-all-read button. NotifyRecycler requests one page at offset
 * start; a response for offset zero replaces the list and builds a new adapter, while later
 * responses are appended and a copy of the whole list is submitted. The fields alarms, start and
 * totalCount hold the paging state shared by the scroll listener, the swipe handler and
 * notifyRefresh. A static listener field lets other code trigger a reload through
 * SocialNotifications while this view exists. Loads are bracketed by calls to MainActivity's
 * process listener with code 10, first "VISIBLE" and then "GONE".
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerNotificationsAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackAlarm;
import com.drarolia.player.Listener.NotifySocialListener;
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

public class NotificationsSocialFragment extends Fragment implements NotifySocialListener {

    /**
     * Category sent with both the list request and the read-all request, so both act on the same
     * set of notifications.
     */
    String social = "social";
    /**
     * Assigned in onAttach, which runs before onCreateView, so it is set when the layout manager,
     * adapter and toasts use it.
     */
    Activity activity;
    RecyclerView notificationsSocialRecycler;
    SwipeRefreshLayout notificationsSocialSwipeRefresh;
    LinearLayout notificationsSocialTabEmptyLinear;
    TextView notificationsSocialReadAll;

    RecyclerNotificationsAdapter recyclerNotificationsAdapter;
    ArrayList<AlarmListModel.Alarms> alarms;

    /**
     * Offset of the next page request; it is zero by default, so the first load fetches the first
     * page.
     */
    int start;
    int pageSize = 20;
    /**
     * Server-reported total, refreshed by every successful page and compared with the loaded count
     * to decide whether more pages remain.
     */
    int totalCount;

    /**
     * Static, so it points to the most recently created view's fragment until onDestroyView clears
     * it.
     */
    public static NotifySocialListener notifySocialListener;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notifications_social, container, false);

        notifySocialListener = this;

        notificationsSocialRecycler = view.findViewById(R.id.notifications_social_recycler);
        notificationsSocialSwipeRefresh = view.findViewById(R.id.notifications_social_swipe_refresh);
        notificationsSocialTabEmptyLinear = view.findViewById(R.id.notifications_social_tab_empty_linear);
        notificationsSocialReadAll = view.findViewById(R.id.notifications_social_read_all);

        notificationsSocialRecycler.setHasFixedSize(true);
        notificationsSocialRecycler.setLayoutManager(new LinearLayoutManager(activity));
        notificationsSocialRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // The paging check runs on every scroll-state change and reads the first visible
                // row from the linear layout manager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) notificationsSocialRecycler.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Paging is off until the first page has set alarms, and it stops once the loaded
                // count reaches the server total.
                if ((alarms != null) && (alarms.size() < totalCount)) {
                    // With start 0 and pageSize 20, the next page is requested when the first
                    // visible row passes position 5, and start becomes 20. The one after that
                    // needs the first visible row past 25. Because start moves before the request,
                    // repeated scroll events do not ask for the same offset again.
                    if (firstVisibleItemPosition > start + 5) {
                        start += pageSize;
                        NotifyRecycler();
                    }
                }
            }
        });

        notificationsSocialSwipeRefresh.setOnRefreshListener(() -> {
            // Removing the adapter clears the old rows while the reload runs; a new adapter is set
            // when the offset-zero response arrives.
            notificationsSocialRecycler.setAdapter(null);

            MainActivity.mainProcessListener.ListenerMainProcess(
                    10, "VISIBLE", "");
            notificationsSocialTabEmptyLinear.setVisibility(View.GONE);
            notificationsSocialRecycler.setVisibility(View.GONE);

            // notifyRefresh resets start to zero, so the response takes the replace path.
            notifyRefresh();
        });

        NotifyRecycler();
        Click();

        return view;
    }


    void NotifyRecycler() {
        RetrofitSender.getClient().alarm_list(social, start, pageSize).enqueue(new RetrofitCallBack<AlarmListModel>() {
            @Override
            protected void onSuccess(Response<AlarmListModel> response) {

                // The spinner and the process indicator are cleared before the body is checked, so
                // they also stop when the body is empty.
                notificationsSocialSwipeRefresh.setRefreshing(false);
                MainActivity.mainProcessListener.ListenerMainProcess(
                        10, "GONE", "");

                // With no body, the rows already loaded are kept; the empty view is shown only
                // when nothing has loaded yet.
                if (response.body() == null) {
                    if (alarms == null || alarms.isEmpty()) {
                        notificationsSocialTabEmptyLinear.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                AlarmListModel alarmListModel = response.body();

                notificationsSocialTabEmptyLinear.setVisibility(View.GONE);
                notificationsSocialRecycler.setVisibility(View.VISIBLE);

                if (alarmListModel.result_code == 1) {

                    totalCount = alarmListModel.total;

                    // A total of zero hides both the list and the read-all button and shows the
                    // empty view instead.
                    if (totalCount == 0) {
                        notificationsSocialTabEmptyLinear.setVisibility(View.VISIBLE);
                        notificationsSocialRecycler.setVisibility(View.GONE);
                        notificationsSocialReadAll.setVisibility(View.GONE);
                    } else {
                        // Offset zero means a first load or a refresh, so the server list becomes
                        // the shared list and the read-all button is shown.
                        if (start == 0) {
                            alarms = alarmListModel.alarms;
                            notificationsSocialReadAll.setVisibility(View.VISIBLE);

                            recyclerNotificationsAdapter = new RecyclerNotificationsAdapter(new DiffCallbackAlarm(), activity);
                            // A copy is submitted each time, so the diff callback compares the new
                            // contents against a separate list from the one submitted before.
                            recyclerNotificationsAdapter.submitList(new ArrayList<>(alarms));
                            notificationsSocialRecycler.setAdapter(recyclerNotificationsAdapter);
                        } else {
                            // Later pages are appended to the shared list in place, and then the
                            // full list is submitted again.
                            alarms.addAll(alarmListModel.alarms);

                            recyclerNotificationsAdapter.submitList(new ArrayList<>(alarms));
                        }
                    }

                } else CommonUtil.CustomToast(activity, alarmListModel.error_message, Toast.LENGTH_SHORT);
            }
        });
    }

    void Click() {

        // Marks every social notification as read on the server; the response is parsed as raw
        // JSON rather than as a model.
        notificationsSocialReadAll.setOnClickListener(v -> {
            RetrofitSender.getClient().alarm_read_all(social).enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {

                    if (response.body() == null) return;

                    try {
                        String responseBody = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBody);

                        // result_code is compared with the string "1", and later with "-200".
                        if (jsonObject.get("result_code").equals("1")) {

                            // The loaded items are marked read locally instead of fetching the
                            // list again; each is set to "1".
                            for (int i = 0; i < alarms.size(); i++) {
                                alarms.get(i).has_read = "1";
                            }

                            recyclerNotificationsAdapter.submitList(new ArrayList<>(alarms));
                            notificationsSocialRecycler.setAdapter(recyclerNotificationsAdapter);

                            // This listener is null-checked here, and the category is passed with
                            // code 18.
                            if (MainActivity.mainProcessListener != null) {
                                MainActivity.mainProcessListener.ListenerMainProcess(
                                        18,
                                        "social", null);
                            }

                        } else if (jsonObject.get("result_code").equals("-200")) {
                            Log.e("DraroliaLog", "Login session expired");
                        } else {
                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                        }

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    /**
     * The list is cleared in place and start is reset before the request, so the response replaces
     * the list from the first page.
     */
    void notifyRefresh() {

        if (alarms != null) {
            alarms.clear();
        }

        start = 0;

        NotifyRecycler();
    }

    @Override
    public void SocialNotifications() {
        notifyRefresh();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        // The field is cleared only while it still refers to this instance, so a newer instance's
        // registration is kept.
        if (notifySocialListener == this) {
            notifySocialListener = null;
        }
        super.onDestroyView();
    }
}

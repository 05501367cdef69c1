/*
 * Shows a paged list of notices fetched from the server in the current language, 20 items per
 * request. The first response sets up the layout manager and adapter and records the total count.
 * Later scrolling moves the start offset forward and appends each following page. While it is
 * alive, the activity is also reachable through the static noticeListener, so ListenerNotice can
 * mark a notice as read and redraw its row. If launched with a noticeNum extra, it opens that
 * notice's detail screen on top straight away.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerNoticeAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackNotices;
import com.drarolia.player.Listener.NoticeListener;
import com.drarolia.player.Model.NoticeListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

import java.util.ArrayList;

import retrofit2.Response;

public class NoticeActivity extends AppCompatActivity implements NoticeListener {

    Activity activity;
    RecyclerNoticeAdapter recyclerNoticeAdapter;
    /**
     * start is the offset of the next request and only ever grows by pageSize. totalCount is set
     * only from the first response, and the scroll listener uses it to stop paging.
     */
    int pageSize = 20, start, totalCount;
    ArrayList<NoticeListModel.Notices> noticesArrayList;
    ImageView noticeCloseImage;
    RecyclerView noticeRecycler;

    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static NoticeListener noticeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        noticeCloseImage = findViewById(R.id.notice_close_image);
        noticeRecycler = findViewById(R.id.notice_recycler);

        activity = this;
        noticeListener = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "NoticeActivity"));

        Intent intent = getIntent();
        String noticeNum = intent.getStringExtra("noticeNum");
        // hasExtra, not the null check on noticeNum, decides whether the detail screen opens, so
        // the list still loads beneath it.
        if(intent.hasExtra("noticeNum")){
            Intent it = new Intent(activity, NoticeDetailActivity.class);
            it.putExtra("noticeNum", noticeNum);
            activity.startActivity(it);
            activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        }

        noticeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // first holds the first visible position. Example: with start 0, the next page
                // (start 20) is requested once position 6 is first visible. The one after needs a
                // position above 25.
                int first = ((LinearLayoutManager)noticeRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                // 아직 전체 데이터를 불러오지 않았을 때.
                if(noticesArrayList!=null && noticesArrayList.size() < totalCount){
                    // 현재 페이지 끝 부근까지 스크롤했을 때.
                    if(first > start + 5){
                        // start is advanced before the request, so the next scroll check compares
                        // against the new page. This also means the condition cannot fire twice
                        // for the same page.
                        start += pageSize;
                        NoticeRecycler();
                    }
                }
            }
        });

        Click();
        NoticeRecycler();
    }

    void Click(){
        noticeCloseImage.setOnClickListener(v -> onBackPressed());
    }

    void NoticeRecycler(){
        RetrofitSender.getClient().notice_list(CM.get().lang, start, pageSize).enqueue(new RetrofitCallBack<NoticeListModel>() {
            @Override
            protected void onSuccess(Response<NoticeListModel> response) {
                if(response.body() == null) return;

                NoticeListModel model = response.body();

                if(model.result_code == 1){
                    // Only the first page sets the layout manager, adapter and totalCount. Until
                    // it arrives, noticesArrayList stays null, which the scroll listener's null
                    // check relies on.
                    if(start == 0){
                        totalCount = model.total_count;

                        noticeRecycler.setHasFixedSize(true);
                        noticeRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        noticesArrayList = model.notices;

                        recyclerNoticeAdapter = new RecyclerNoticeAdapter(new DiffCallbackNotices(), activity);
                        noticeRecycler.setAdapter(recyclerNoticeAdapter);
                        // A copy is submitted, so later addAll calls on noticesArrayList do not
                        // change the list the adapter already holds. Both lists still share the
                        // same Notices objects.
                        recyclerNoticeAdapter.submitList(new ArrayList<>(model.notices));

                    } else {
                        // Load More Data
                        noticesArrayList.addAll(model.notices);
                        recyclerNoticeAdapter.submitList(new ArrayList<>(noticesArrayList));
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points to this instance, so an instance destroyed late cannot
        // wipe a newer instance's registration.
        if(noticeListener == this){
            noticeListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void ListenerNotice(String noticeNum) {
        // Scans every loaded notice with a matching notice_num. Because the adapter's list holds
        // the same objects, setting is_read and calling notifyItemChanged makes the row rebind
        // with "Y".
        for(int i = 0; i < noticesArrayList.size(); i++){
            if(noticesArrayList.get(i).notice_num.equals(noticeNum)){
                noticesArrayList.get(i).is_read = "Y";
                recyclerNoticeAdapter.notifyItemChanged(i);
            }
        }
    }
}

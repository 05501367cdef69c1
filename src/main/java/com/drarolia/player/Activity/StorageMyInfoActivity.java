/*
 * Lists the storages the user holds. storage_list is requested on creation and again on each
 * swipe-to-refresh. A reply with result_code 1 reveals the main layout and the list, writes the
 * count and attaches a fresh adapter. The refresh handler hides the content and shows the loading
 * view before sending the request; the callback turns the refresh spinner off and, on success,
 * swaps the views back.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Adapter.RecyclerStorageManageAdapter;
import com.drarolia.player.Model.Storage;
import com.drarolia.player.Model.StorageListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.util.ArrayList;

import retrofit2.Response;

public class StorageMyInfoActivity extends AppCompatActivity {

    Activity activity; //현재 액티비티

    SwipeRefreshLayout storageInfoSwipeRefresh;

    ImageView storageInfoCloseImage; //종료 이미지버튼

    RecyclerView storageInfoRecycler;

    View storageLoading; //로딩

    LinearLayout storageInfoMainLayout;

    TextView storageInfoCount; //보유 스토리지 개수

    ArrayList<Storage> storageArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceBundle){
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_storage_my_info);

        //화면 복원 시 인트로부터 다시 시작
        if (savedInstanceBundle != null) {
            finish();
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            return;
        }

        storageInfoCount = findViewById(R.id.storage_info_count);
        storageInfoCloseImage = findViewById(R.id.storage_info_close_image);

        storageInfoSwipeRefresh = findViewById(R.id.storage_info_swipe_refresh);

        storageInfoRecycler = findViewById(R.id.storage_info_recycler);

        storageLoading = findViewById(R.id.storage_loading);

        storageInfoMainLayout = findViewById(R.id.storage_info_main_layout);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White); //statusBar color

        getLifecycle().addObserver(new AppObserver(activity, "StorageMyInfoActivity"));

        storageInfoRecycler.setHasFixedSize(true);
        storageInfoRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // Scrolling stops and returns to the top before the reload, so the new adapter is shown
        // from its first row. The recycler is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout while hidden.
        storageInfoSwipeRefresh.setOnRefreshListener(() -> {  //refresh
            storageInfoRecycler.stopScroll();
            storageInfoRecycler.scrollToPosition(0);
            storageLoading.setVisibility(View.VISIBLE);
            storageInfoMainLayout.setVisibility(View.GONE);
            storageInfoRecycler.setVisibility(View.INVISIBLE);
            StorageRecycler();
        });

        StorageRecycler();

        Click();
    }

    /**
     * Finishing and then overriding the transition plays the same left-to-right slide that
     * onBackPressed uses, so both exits look alike.
     */
    void Click() {

        //종료버튼
        storageInfoCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
            }
        });

    }

    //보유 스토리지 목록 불러오기
    void StorageRecycler() {
        RetrofitSender.getClient().storage_list().enqueue(new RetrofitCallBack<StorageListModel>() {
            @Override
            protected void onSuccess(Response<StorageListModel> response) {

                // The spinner is stopped before the body is checked, so it stops on every response
                // that reaches onSuccess, including error codes and null bodies.
                storageInfoSwipeRefresh.setRefreshing(false);

                StorageListModel model = response.body();
                // Neither failure branch touches visibility. After a failed refresh the loading
                // view stays shown and the list stays hidden until a later load succeeds.
                if(model != null) { //성공

                    //result_code
                    if (model.result_code == 1) {

                        storageLoading.setVisibility(View.GONE);

                        storageInfoMainLayout.setVisibility(View.VISIBLE);

                        storageInfoRecycler.setVisibility(View.VISIBLE);

                        //storage list 할당
                        storageArrayList = model.storages;

                        // The count is formatted into the string resource and then parsed as HTML,
                        // so the resource can style it; for example, three storages pass 3 as the
                        // format argument.
                        storageInfoCount.setText(Html.fromHtml(activity.getString(R.string.my_storage_count, storageArrayList.size())));

                        // A new adapter replaces the old one on every successful load instead of
                        // updating the existing list.
                        RecyclerStorageManageAdapter adapter = new RecyclerStorageManageAdapter(activity, storageArrayList);

                        storageInfoRecycler.setAdapter(adapter);

                    } else { //실패
                        CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_SHORT);
                    }

                } else { //통신 실패
                    CommonUtil.CustomToast(activity, activity.getString(R.string.network_error_detail), Toast.LENGTH_SHORT); //통신 실패시 안내 문구
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

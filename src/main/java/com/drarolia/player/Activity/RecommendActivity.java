/*
 * Shows the user's referrer list in pages of 20, along with the total referrer count and the count
 * with KYC done. GetRecommenderList asks the server for the page at offset start. Its callback
 * either builds the adapter for the first page or appends later pages to recommendList and
 * resubmits a copy. Pull-to-refresh resets start to 0. The scroll listener moves start forward by
 * pageSize when the user scrolls past the current page, so start, totalCount and recommendList
 * together drive paging.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerRecommendAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackRecommends;
import com.drarolia.player.Model.RecommendListModel;
import com.drarolia.player.Model.RecommenderModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityRecommendBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class RecommendActivity extends AppCompatActivity {
    ActivityRecommendBinding binding;

    Activity activity;

    int totalCount;
    int kycCount;
    /**
     * Offset of the most recently requested page. It is 0 for the first page and grows by pageSize
     * for each later page.
     */
    int start;
    int pageSize = 20;

    /**
     * Holds every row loaded so far. It is null until the first non-empty page arrives, which is
     * also when the adapter is created.
     */
    ArrayList<RecommendListModel> recommendList;

    RecyclerRecommendAdapter recyclerRecommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend);
        if( savedInstanceState != null ) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver( new AppObserver(activity,"RecommendActivity"));

        TextView mainText, subText;
        mainText = binding.recommendEmpty.findViewById(R.id.no_result_main_text);
        subText = binding.recommendEmpty.findViewById(R.id.no_result_text);
        mainText.setText(activity.getString(R.string.do_not_exist_referrer_list));
        subText.setVisibility(View.GONE);

        // Setting start to 0 makes the callback build a fresh adapter and list rather than append,
        // so a refresh replaces everything loaded before.
        binding.recommendRefresh.setOnRefreshListener( () -> {
            start = 0;
            binding.recommendRecycler.setVisibility(View.GONE );
            binding.recommendLoading.setVisibility(View.VISIBLE );
            GetRecommenderList();
        });

        binding.recommendRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This cast works because the layout manager is set in the first successful load,
                // before any rows exist to scroll.
                int first = ((LinearLayoutManager) binding.recommendRecycler.getLayoutManager()).findFirstVisibleItemPosition();


                // Loads more only while fewer rows are held than the server's total. Example:
                // start 0, and the first visible row passes index 5, so start becomes 20 and the
                // next page is requested. The trigger then moves to index 25, so repeated scroll
                // events do not request the same page twice.
                if( recommendList != null && recommendList.size() < totalCount ) {
                    if( (first > start + 5) ) {
                        start += pageSize;
                        GetRecommenderList();
                    }
                }
            }
        });

        GetRecommenderList();
        Click();
    }

    void Click() {
        binding.recommendCloseImage.setOnClickListener( v -> Exit() );
    }

    void GetRecommenderList() {
        Call<RecommenderModel> call = RetrofitSender.getClient().recommender_list(start, pageSize);
        call.enqueue(new RetrofitCallBack<RecommenderModel>() {
            @Override
            protected void onSuccess(Response<RecommenderModel> response) {
                // The refresh spinner stops and the loading view hides before the body is checked,
                // so a null body still clears them.
                binding.recommendRefresh.setRefreshing(false);
                binding.recommendRecycler.setVisibility(View.VISIBLE);
                binding.recommendLoading.setVisibility(View.GONE);
                binding.recommendEmpty.setVisibility(View.GONE);




                if( response.body() == null ) {
                    return;
                }

                RecommenderModel model = response.body();
                // result_code arrives as a string and is parsed. Only 1 counts as success, and any
                // other value shows the server's error_message as a toast.
                int result_code = Integer.parseInt(model.result_code);
                if( result_code == 1 ) {
                    totalCount = model.count;
                    kycCount = model.kyc_count;



                    // A total of zero shows both counts (each 0 KYC included) and the empty view,
                    // and leaves list and adapter as they were.
                    if( model.count == 0 ) {
                        binding.recommendAccountName.setText( Html.fromHtml(activity.getString(R.string.total_referrer_count, totalCount)));
                        binding.recommendKycCompleteCount.setText( Html.fromHtml(activity.getString(R.string.referrer_kyc_count, kycCount)));
                        binding.recommendRecycler.setVisibility(View.GONE );
                        binding.recommendEmpty.setVisibility(View.VISIBLE );
                        return;
                    }

                    // Only the first page sets up the layout manager and a new adapter. It also
                    // keeps the server's list as recommendList, so later pages append to that
                    // list.
                    if( start == 0 ) {
                        binding.recommendRecycler.setHasFixedSize(true);
                        binding.recommendRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        recommendList = model.list;

                        binding.recommendAccountName.setText( Html.fromHtml(activity.getString(R.string.total_referrer_count, totalCount)));
                        binding.recommendKycCompleteCount.setText( Html.fromHtml(activity.getString(R.string.referrer_kyc_count, kycCount)));

                        recyclerRecommendAdapter = new RecyclerRecommendAdapter(new DiffCallbackRecommends(), activity);
                        binding.recommendRecycler.setAdapter( recyclerRecommendAdapter );
                        recyclerRecommendAdapter.submitList( new ArrayList<>(model.list) );
                    }
                    else {
                        recommendList.addAll(model.list);
                        // A new copy is submitted because ListAdapter ignores a submit of the same
                        // list instance it already holds, and then no diff would run.
                        recyclerRecommendAdapter.submitList( new ArrayList<>(recommendList) );
                    }
                }
                else {
                    CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    void Exit() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    /**
     * Back goes through Exit so closing uses the same slide-out animation as the close button.
     */
    @Override
    public void onBackPressed() {
        Exit();
    }
}

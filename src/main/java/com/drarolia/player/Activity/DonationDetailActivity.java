/*
 * Shows one stream's donations as a paged list, sorted either by time or by amount ranking, with a
 * total shown above it. Every load goes through sortRecycler, which picks timeRecycler or
 * rankRecycler from sortTime. Both send start and pageSize to the server and hand the parsed reply
 * to setAdapter. The fields start, sort and sortTime are shared state: the swipe refresh, the sort
 * dialog and the scroll listener change them before calling sortRecycler. setAdapter then reads
 * start to decide whether to replace the list or append to it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerDonationAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.DiffCallback.DiffCallbackDonationModel;
import com.drarolia.player.Model.DonationDetailModel;
import com.drarolia.player.Model.LiveDonation;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityDonationDetailBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class DonationDetailActivity extends AppCompatActivity {

    ActivityDonationDetailBinding binding;
    Activity activity;
    RecyclerDonationAdapter donationAdapter;
    /**
     * Rows loaded so far across all pages. The first page replaces it and later pages extend it.
     * It stays null until a first page with rows arrives, which keeps the scroll listener from
     * paging before then.
     */
    ArrayList<DonationDetailModel> detailModelArrayList;
    String sort;
    /**
     * start is the offset of the page last requested and pageSize is the number of rows asked for
     * per request, so the second page is requested with start 10.
     */
    int start = 0, pageSize = 10;
    String BALANCE = "balance", CREATED = "created";
    /**
     * True selects the time-ordered request and false the ranking request; the value is also
     * passed to each new adapter.
     */
    boolean sortTime;

    String streamingId;
    String startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_donation_detail);
        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(this.activity, "DonationDetailActivity"));

        // The stream id and date range come from the launching intent; the dates are only sent
        // with the time-ordered request.
        streamingId = getIntent().getStringExtra("streamingId");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        TextView mainText = binding.emptyLayout.findViewById(R.id.no_result_white_main_text);
        TextView subText = binding.emptyLayout.findViewById(R.id.no_result_white_text);

        mainText.setText(activity.getText(R.string.empty_donation_list));
        subText.setVisibility(View.GONE);

        binding.swipeRefresh.setOnRefreshListener(() -> {
            // Resetting the offset makes setAdapter treat the reply as a first page and rebuild
            // the list rather than append to it.
            start = 0;
            binding.swipeRefresh.setRefreshing(true);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.loading.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            sortRecycler();
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (binding.recyclerView.getLayoutManager() == null)
                    return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Pages forward once the top visible row is more than five rows past the current
                // offset. With start 0, a first visible position of 6 sets start to 10 and
                // requests the next ten rows from offset 10.
                if (detailModelArrayList != null && firstItemPosition > start + 5) {
                    start = start + pageSize;
                    sortRecycler();
                }
            }
        });

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The screen opens on the time-ordered list, and this first request is sent before the
        // click handlers are attached.
        sort = CREATED;
        sortTime = true;

        sortRecycler();
        Click();
    }

    void Click() {
        binding.close.setOnClickListener(V -> finish());
        binding.sortLayout.setOnClickListener(V -> {
            ArrayList<String> types = new ArrayList<>();
            types.add(activity.getString(R.string.watch_time));
            types.add(activity.getString(R.string.watch_rank));
            // The dialog lists the two order labels under the current title. Choosing one maps the
            // label back to sort and sortTime, updates the title and reloads from offset 0. A
            // label matching neither keeps the previous order but still reloads.
            DialogBottomSheetDefault watchDialog = new DialogBottomSheetDefault(activity, types, binding.seeRankingTitle.getText().toString(), selected -> {
                if (selected.equals(activity.getString(R.string.watch_time))) {
                    sort = CREATED;
                    sortTime = true;
                } else if (selected.equals(activity.getString(R.string.watch_rank))) {
                    sort = BALANCE;
                    sortTime = false;
                }
                binding.seeRankingTitle.setText(selected);
                start = 0;
                sortRecycler();
            });
            watchDialog.show();
        });
    }

    void sortRecycler() {
        if (sortTime)
            timeRecycler();
        else
            rankRecycler();
    }

    void rankRecycler() {

        // The ranking request uses only the stream id and the paging values, not the date range.
        Call<LiveDonation> call = RetrofitSender.getClient().live_donation_rank_list(streamingId, start, pageSize);
        call.enqueue(new RetrofitCallBack<LiveDonation>() {
            @Override
            protected void onSuccess(Response<LiveDonation> response) {
                LiveDonation liveDonation = response.body();
                setAdapter(liveDonation);
            }
        });
    }

    void timeRecycler() {

        // The time-ordered request always sends CREATED as its order value, whatever sort holds.
        Call<LiveDonation> call = RetrofitSender.getClient().live_donation_list("take", streamingId, startDate, endDate, start, pageSize, CREATED);
        call.enqueue(new RetrofitCallBack<LiveDonation>() {
            @Override
            protected void onSuccess(Response<LiveDonation> response) {
                LiveDonation liveDonation = response.body();
                setAdapter(liveDonation);
            }
        });
    }

    /**
     * The refresh spinner and loading view are cleared first, so both stop whatever the reply
     * holds, including on the early returns below.
     */
    void setAdapter(LiveDonation liveDonation) {
        binding.swipeRefresh.setRefreshing(false);
        binding.loading.setVisibility(View.GONE);
        // An empty later page leaves the rows already loaded on screen.
        if (start > 0 && liveDonation != null && liveDonation.result_code.equals("1") && liveDonation.body.list.size() < 1)
            return;
        // A null body, a result_code other than "1", or an empty first page all show the empty
        // layout instead of the list.
        if (liveDonation == null || !liveDonation.result_code.equals("1") || liveDonation.body.list.size() < 1) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }

        // Prefers the live_info total and falls back to info when live_info is null. The total is
        // then formatted with the Essence unit and followed by the candy label.
        String total = liveDonation.body.live_info != null ? liveDonation.body.live_info.total_sum : liveDonation.body.info.total_sum;
        total = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, total) + " " + activity.getString(R.string.CANDY);

        binding.totalLiveItemText.setText(total);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // A first page replaces the backing list and installs a new adapter, so rows from a
        // previous order or refresh are dropped; later pages are appended.
        if (start == 0) {
            detailModelArrayList = liveDonation.body.list;
            donationAdapter = new RecyclerDonationAdapter(new DiffCallbackDonationModel(), activity, sortTime, false, true);
            binding.recyclerView.setAdapter(donationAdapter);
        }
        else {
            detailModelArrayList.addAll(liveDonation.body.list);

        }
        // A new copy is submitted each time, so the adapter gets a list separate from
        // detailModelArrayList, which keeps being appended to.
        donationAdapter.submitList(new ArrayList<>(detailModelArrayList));
    }
}

/*
 * Shows a paged wallet history in one of four views: cold wallet transactions, hot wallet
 * transactions, mining records or other reward entries, chosen by launch extras and changed later
 * by a search screen. onCreate reads the filter extras, sets typeNum, requests the agency flag and
 * loads the first page. CheckWallet routes every later load to one of four loaders. The shared
 * fields start and pageSize drive paging: refresh, reset and a new filter set start to 0, and the
 * scroll listener adds pageSize and loads again. Each loader replaces its list and adapter when
 * start is 0 and appends otherwise.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Adapter.RecyclerMiningHistoryAdapter;
import com.drarolia.player.Adapter.RecyclerNewWalletHistoryAdapter;
import com.drarolia.player.Adapter.RecyclerOtherHistoryAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackMiningTransactionModel;
import com.drarolia.player.DiffCallback.DiffCallbackNewTransactionModel;
import com.drarolia.player.DiffCallback.DiffCallbackOtherTransactionModel;
import com.drarolia.player.Model.AgencyModel;
import com.drarolia.player.Model.NewTransactionListModel;
import com.drarolia.player.Model.NewTransactionModel;
import com.drarolia.player.Model.WalletOtherListModel;
import com.drarolia.player.Model.WalletTransactionListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

/**
 * All filter state is kept in fields so that the scroll listener, refresh, reset and search result
 * can each rebuild the same request; none of it is saved for recreation, which onCreate handles by
 * restarting at IntroActivity.
 */
@SuppressWarnings("FieldCanBeLocal")
public class WalletListActivity extends AppCompatActivity {

    Activity activity;
    /**
     * minus is true when category equals the output_coin or storage_token_submit string, and it is
     * handed to the transaction adapters; agency stays false until GetAgency's reply sets it, and
     * is forwarded to the search screen.
     */
    boolean minus, agency;
    /**
     * hotType picks the hot loader ("list", "mining", anything else for other rewards) and must be
     * non-null whenever coldWallet is false, since equals is called on it; dateType holds the last
     * date label, sent to the search screen as "datePeriod".
     */
    String coinType, category, hotType, dateType, startDate, endDate, txType;
    /**
     * start is the offset sent with each request, and every page advances it by pageSize, so pages
     * begin at 0, 20, 40; dateNum is the date code that getDateText turns into a label.
     */
    int typeNum, dateNum, pageSize = 20, start;
    /**
     * Each list holds every page loaded since start was last 0: the first reply's own list becomes
     * the field and later pages are appended to it.
     */
    ArrayList<NewTransactionModel> miningList;
    ArrayList<WalletTransactionListModel.Transactions> coldWalletList, hotWalletList;
    ArrayList<WalletOtherListModel.Reward> otherList;
    /**
     * One transaction adapter serves both the cold and hot views; it is rebuilt on each first page
     * with a flag saying which view it is.
     */
    RecyclerNewWalletHistoryAdapter recyclerNewWalletHistoryAdapter;
    RecyclerMiningHistoryAdapter recyclerMiningHistoryAdapter;
    RecyclerOtherHistoryAdapter recyclerOtherHistoryAdapter;
    /**
     * coldWallet chooses between the cold loader and the hot loaders; mining is read from the
     * extras and stored.
     */
    boolean coldWallet, mining;

    //검색 창 띄우기
    int SET_SEARCH = 10;

    //View
    ImageView walletListCloseImage, walletListRefreshImage, walletListFilterImage;
    TextView walletListTitleText, walletListFilterDataText, walletListFilterResetImage;
    SwipeRefreshLayout walletListSwipeRefresh;
    RecyclerView walletListRecyclerView;
    View walletListEmptyLayout, walletListRecyclerLoading;
    TextView noResultMainText, noResultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_list);
        // A non-null saved state means the activity is being recreated, so instead of rebuilding
        // the list it finishes and opens IntroActivity, and none of the setup below runs.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(WalletListActivity.this, IntroActivity.class));
        } else {
            walletListCloseImage = findViewById(R.id.wallet_list_close_image);
            walletListTitleText = findViewById(R.id.wallet_list_title_text);
            walletListRefreshImage = findViewById(R.id.wallet_list_refresh_image);
            walletListFilterImage = findViewById(R.id.wallet_list_filter_image);
            walletListFilterDataText = findViewById(R.id.wallet_list_filter_data_text);
            walletListFilterResetImage = findViewById(R.id.wallet_list_filter_reset_image);
            walletListSwipeRefresh = findViewById(R.id.wallet_list_swipe_refresh);
            walletListRecyclerView = findViewById(R.id.wallet_list_recycler_view);
            walletListEmptyLayout = findViewById(R.id.wallet_list_empty_layout);
            noResultMainText = walletListEmptyLayout.findViewById(R.id.no_result_main_text);
            noResultText = walletListEmptyLayout.findViewById(R.id.no_result_text);
            walletListRecyclerLoading = findViewById(R.id.wallet_list_recycler_loading);

            activity = WalletListActivity.this;
            CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "WalletListActivity"));

            Intent intent = getIntent();
            coldWallet = intent.getBooleanExtra("coldWallet", false);
            mining = intent.getBooleanExtra("mining", false);
            coinType = intent.getStringExtra("coinType");
            txType = intent.getStringExtra("txType");
            startDate = intent.getStringExtra("start");
            endDate = intent.getStringExtra("end");
            dateNum = intent.getIntExtra("date", 1);
            category = intent.getStringExtra("category");
            hotType = intent.getStringExtra("hotType");

            walletListRecyclerView.setHasFixedSize(true);
            walletListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

            // The empty view gets a white background and shows only its main text.
            walletListEmptyLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            noResultMainText.setText(activity.getString(R.string.can_not_recent));
            noResultText.setVisibility(View.GONE);

            // The title depends only on coldWallet at launch; a later filter change does not
            // update it.
            String watchingTitle = coldWallet ? activity.getString(R.string.see_personal_wallet) : activity.getString(R.string.see_platform_wallet);
            walletListTitleText.setText(watchingTitle);

            // onActivityResult computes the same flag with the comparison reversed, which
            // tolerates a null category.
            minus = category.equals(activity.getString(R.string.output_coin)) || category.equals(activity.getString(R.string.storage_token_submit));
            // getDateText also stores the label in dateType as a side effect, so the filter button
            // can pass it on.
            String filterContent = activity.getString(R.string.filter_content) + " " + coinType + ", " + category + ", " + getDateText(dateNum);
            walletListFilterDataText.setText(filterContent);

            // Pull-to-refresh and the refresh icon share Refresh, so both restart at page zero.
            walletListSwipeRefresh.setOnRefreshListener(this::Refresh);

            // The listener runs on scroll-state changes, such as a drag ending, not on every
            // scrolled pixel.
            walletListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 마지막으로 완전히 보이는 아이템 위치가 기준을 넘으면 다음 페이지 요청
                    if (walletListRecyclerView.getLayoutManager() != null) {
                        // For example, with start 0 and pageSize 20, once position 11 is fully
                        // visible, 11 > 0 + 10, so start becomes 20 and the next page is
                        // requested; the next trigger then needs position 31. The null check on
                        // the list keeps paging off until a first page has arrived.
                        int lastPosition = ((LinearLayoutManager) walletListRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        switch (typeNum) {
                            case 0: {
                                if (coldWalletList != null && lastPosition > start + 10) {
                                    start += pageSize;
                                    CheckWallet();
                                }
                                break;
                            }
                            case 1: {
                                if (hotWalletList != null && lastPosition > start + 10) {
                                    start += pageSize;
                                    CheckWallet();
                                }
                                break;
                            }
                            case 2: {
                                if (miningList != null && lastPosition > start + 10) {
                                    start += pageSize;
                                    CheckWallet();
                                }
                                break;
                            }
                            default: {
                                if (hotWalletList != null && lastPosition > start + 10) {
                                    start += pageSize;
                                    CheckWallet();
                                }
                                break;
                            }
                        }
                    }
                }
            });

            // typeNum must be set before any scrolling so the listener tests the list that
            // CheckWallet fills. GetAgency and CheckWallet run independently and asynchronously,
            // so the first page can appear before agency is known.
            SetTypeNum();

            GetAgency();
            CheckWallet();
            Click();
        }
    }

    /**
     * Wires the close, refresh, filter and reset controls; it is called once from onCreate after
     * the first load has been requested.
     */
    void Click() {
        // Close goes through onBackPressed so it gets the same slide animation as the back key.
        walletListCloseImage.setOnClickListener(v -> onBackPressed());

        walletListRefreshImage.setOnClickListener(view -> Refresh());

        // Opens the search screen with the current filter; its answer comes back to
        // onActivityResult under SET_SEARCH. The agency value sent is whatever has arrived by the
        // time of the click.
        walletListFilterImage.setOnClickListener(view -> {
            Intent intent = new Intent(activity, WalletSearchActivity.class);
            intent.putExtra("className", coldWallet ? "ColdWalletFragment" : "HotWalletFragment");
            intent.putExtra("coinType", coinType);
            intent.putExtra("category", category);
            intent.putExtra("datePeriod", dateType);
            intent.putExtra("start", startDate);
            intent.putExtra("end", endDate);
            intent.putExtra("agency", agency);
            startActivityForResult(intent, SET_SEARCH);
        });

        // Restores the default filter for the current wallet kind and calls the matching loader
        // directly, with the same loading state that Refresh sets.
        walletListFilterResetImage.setOnClickListener(view -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            // start goes back to 0 before the loader captures it, so replies for older pages no
            // longer match and are dropped.
            start = 0;

            String date;
            walletListEmptyLayout.setVisibility(View.GONE);
            walletListRecyclerView.setVisibility(View.GONE);
            walletListRecyclerLoading.setVisibility(View.VISIBLE);
            walletListSwipeRefresh.setRefreshing(true);

            // The cold default is CFXT deposits under the input_coin category. startCalendar moves
            // back six days, so the range covers today and the six days before it, seven days
            // inclusive, both formatted as yyyy-MM-dd. typeNum is left alone because a cold view
            // already has 0.
            if (coldWallet) {
                coinType = "CFXT";
                txType = "deposit";
                category = activity.getString(R.string.input_coin);
                minus = false;
                date = activity.getString(R.string.recent_7);
                startCalendar.add(Calendar.DATE, -6);
                endCalendar.add(Calendar.DATE, 0);
                startDate = sdf.format(startCalendar.getTime());
                endDate = sdf.format(endCalendar.getTime());
                ColdHistoryRecycler();
            } else {
                dateNum = 1;
                coinType = "CFX";
                category = activity.getString(R.string.watching_token_earn);
                date = activity.getString(R.string.recent_7);
                startCalendar.add(Calendar.DATE, -6);
                endCalendar.add(Calendar.DATE, 0);
                startDate = sdf.format(startCalendar.getTime());
                endDate = sdf.format(endCalendar.getTime());
                dateType = date;
                hotType = "mining";
                typeNum = 2;
                HotMiningRecycler();
            }

            // The summary uses the local label; only the hot branch also stores it in dateType.
            String filterContent = activity.getString(R.string.filter_content) + " " + coinType + ", " + category + ", " + date;
            walletListFilterDataText.setText(filterContent);
        });
    }

    /**
     * Chooses the loader from the current fields and is used for the first load, Refresh and every
     * page advance; the loaders read start and pageSize themselves.
     */
    void CheckWallet() {
        if (coldWallet) {
            ColdHistoryRecycler();
        } else {
            if (hotType.equals("list")) {
                HotWalletHistoryRecycler();
            } else if (hotType.equals("mining")) {
                HotMiningRecycler();
            } else {
                HotOtherRecycler();
            }
        }
    }

    /**
     * Asks the server whether the user is an agency and keeps the answer only for the search
     * screen.
     */
    void GetAgency() {
        RetrofitSender.getClient().check_agency().enqueue(new RetrofitCallBack<AgencyModel>() {
            @Override
            protected void onSuccess(Response<AgencyModel> response) {
                // With no body, agency keeps its current value, false by default.
                if (response.body() == null)
                    return;
                AgencyModel model = response.body();
                try {
                    // A result code other than "1" counts as not an agency; a null result_code
                    // throws here, and the catch logs it and leaves agency unchanged.
                    if (model.result_code.equals("1")) {
                        agency = model.is_agency;
                    } else {
                        agency = false;
                    }
                } catch (Exception e) {
                    Log.e("DraroliaLog", "Get Agency Exception" + e);
                }
            }
        });
    }

    /**
     * Reloads from page zero: both content views are hidden and the loading views shown until a
     * loader's reply clears them.
     */
    void Refresh() {
        start = 0;
        walletListEmptyLayout.setVisibility(View.GONE);
        walletListRecyclerView.setVisibility(View.GONE);
        walletListRecyclerLoading.setVisibility(View.VISIBLE);
        walletListSwipeRefresh.setRefreshing(true);
        CheckWallet();
    }

    /**
     * The typeNum values must stay in step with the branches in CheckWallet: 0 cold, 1 "list", 2
     * "mining", 3 anything else. The scroll listener uses typeNum to pick which list to test for
     * paging. It is set at start and again whenever the filters change.
     */
    void SetTypeNum() {
        if (coldWallet) {
            typeNum = 0;
        } else {
            if (hotType.equals("list")) {
                typeNum = 1;
            } else if (hotType.equals("mining")) {
                typeNum = 2;
            } else {
                typeNum = 3;
            }
        }
    }

    /**
     * Loads one page of cold wallet transactions for coinType, txType and the date range at offset
     * start.
     */
    void ColdHistoryRecycler() {
        // The offset at send time is kept so the reply can be checked against the live start; for
        // example, a request sent at 20 followed by a refresh to 0 has its reply dropped.
        final int requestStart = start;
        RetrofitSender.getClient().cold_transaction_list(coinType, txType, startDate, endDate, start, pageSize).enqueue(new RetrofitCallBack<WalletTransactionListModel>() {
            @Override
            protected void onSuccess(Response<WalletTransactionListModel> response) {
                if (response.body() == null || requestStart != start)
                    return;
                WalletTransactionListModel model = response.body();
                String resultCode = model.result_code;
                // The loading views are cleared before the result code is checked, so the error
                // path also stops them.
                walletListRecyclerLoading.setVisibility(View.GONE);
                walletListSwipeRefresh.setRefreshing(false);
                if (resultCode.equals("1")) {
                    // If transactions is null, only the loading views are cleared; the list and
                    // empty views keep their current visibility.
                    if (model.transactions != null) {
                        // start 0 means a fresh load, so the list and adapter are replaced rather
                        // than appended to.
                        if (start == 0) {
                            if (model.transactions.size() == 0) {
                                walletListEmptyLayout.setVisibility(View.VISIBLE);
                                walletListRecyclerView.setVisibility(View.GONE);
                            } else {
                                walletListEmptyLayout.setVisibility(View.GONE);
                                walletListRecyclerView.setVisibility(View.VISIBLE);
                                coldWalletList = model.transactions;
                                // The final true marks the cold view; minus, coinType and category
                                // are taken as they are at first-page time.
                                recyclerNewWalletHistoryAdapter = new RecyclerNewWalletHistoryAdapter(new DiffCallbackNewTransactionModel(), activity, minus, coinType, category, true);
                                walletListRecyclerView.setAdapter(recyclerNewWalletHistoryAdapter);
                                // A new list object is submitted each time, so the adapter never
                                // holds the same list this activity keeps appending to.
                                recyclerNewWalletHistoryAdapter.submitList(new ArrayList<>(model.transactions));
                            }
                        } else {
                            // A later page is appended; an empty later page just submits the same
                            // contents again.
                            coldWalletList.addAll(model.transactions);
                            recyclerNewWalletHistoryAdapter.submitList(new ArrayList<>(coldWalletList));
                        }
                    }
                } else {
                    // Any code other than "1" goes to the shared wallet error handler and shows
                    // the empty view, on any page, hiding rows already shown.
                    CommonStatic.WalletCommonError(activity, resultCode, model.error_message, "");
                    walletListEmptyLayout.setVisibility(View.VISIBLE);
                    walletListRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Works like ColdHistoryRecycler but uses the hot transaction endpoint, fills hotWalletList
     * and builds the adapter with false for the hot view.
     */
    void HotWalletHistoryRecycler() {
        final int requestStart = start;
        RetrofitSender.getClient().hot_transaction_list(coinType, txType, startDate, endDate, start, pageSize).enqueue(new RetrofitCallBack<WalletTransactionListModel>() {
            @Override
            protected void onSuccess(Response<WalletTransactionListModel> response) {
                if (response.body() == null || requestStart != start)
                    return;
                WalletTransactionListModel model = response.body();
                String resultCode = model.result_code;
                walletListRecyclerLoading.setVisibility(View.GONE);
                walletListSwipeRefresh.setRefreshing(false);
                if (resultCode.equals("1")) {
                    if (model.transactions != null) {
                        if (start == 0) {
                            if (model.transactions.size() == 0) {
                                walletListEmptyLayout.setVisibility(View.VISIBLE);
                                walletListRecyclerView.setVisibility(View.GONE);
                            } else {
                                walletListEmptyLayout.setVisibility(View.GONE);
                                walletListRecyclerView.setVisibility(View.VISIBLE);
                                hotWalletList = model.transactions;
                                recyclerNewWalletHistoryAdapter = new RecyclerNewWalletHistoryAdapter(new DiffCallbackNewTransactionModel(), activity, minus, coinType, category, false);
                                walletListRecyclerView.setAdapter(recyclerNewWalletHistoryAdapter);
                                recyclerNewWalletHistoryAdapter.submitList(new ArrayList<>(model.transactions));
                            }
                        } else {
                            hotWalletList.addAll(model.transactions);
                            recyclerNewWalletHistoryAdapter.submitList(new ArrayList<>(hotWalletList));
                        }
                    }
                } else {
                    CommonStatic.WalletCommonError(activity, resultCode, model.error_message, "");
                    walletListEmptyLayout.setVisibility(View.VISIBLE);
                    walletListRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads mining records by date range and offset only; coinType and txType are not sent.
     * Paging, the stale-reply check and the error handling match the other loaders.
     */
    void HotMiningRecycler() {
        final int requestStart = start;
        RetrofitSender.getClient().hot_transaction_mining_list(startDate, endDate, start, pageSize).enqueue(new RetrofitCallBack<NewTransactionListModel>() {
            @Override
            protected void onSuccess(Response<NewTransactionListModel> response) {
                if (response.body() == null || requestStart != start)
                    return;
                NewTransactionListModel model = response.body();
                String resultCode = model.result_code;
                walletListRecyclerLoading.setVisibility(View.GONE);
                walletListSwipeRefresh.setRefreshing(false);
                if (resultCode.equals("1")) {
                    if (model.transactions != null) {
                        if (start == 0) {
                            if (model.transactions.size() == 0) {
                                walletListEmptyLayout.setVisibility(View.VISIBLE);
                                walletListRecyclerView.setVisibility(View.GONE);
                            } else {
                                walletListEmptyLayout.setVisibility(View.GONE);
                                walletListRecyclerView.setVisibility(View.VISIBLE);
                                miningList = model.transactions;
                                // The adapter receives the whole first-page model along with
                                // coinType; models from later pages are not passed to it.
                                recyclerMiningHistoryAdapter = new RecyclerMiningHistoryAdapter(new DiffCallbackMiningTransactionModel(), activity, model, coinType);
                                walletListRecyclerView.setAdapter(recyclerMiningHistoryAdapter);
                                recyclerMiningHistoryAdapter.submitList(new ArrayList<>(model.transactions));
                            }
                        } else {
                            miningList.addAll(model.transactions);
                            recyclerMiningHistoryAdapter.submitList(new ArrayList<>(miningList));
                        }
                    }
                } else {
                    CommonStatic.WalletCommonError(activity, resultCode, model.error_message, "");
                    walletListEmptyLayout.setVisibility(View.VISIBLE);
                    walletListRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads other reward entries for txType and the date range in one request with no offset or
     * page size, and without the stale-reply check; start still decides whether the reply replaces
     * otherList or is appended to it.
     */
    void HotOtherRecycler() {
        RetrofitSender.getClient().hot_transaction_other_list(txType, startDate, endDate).enqueue(new RetrofitCallBack<WalletOtherListModel>() {
            @Override
            protected void onSuccess(Response<WalletOtherListModel> response) {
                if (response.body() == null)
                    return;
                WalletOtherListModel model = response.body();
                String resultCode = model.result_code;
                walletListRecyclerLoading.setVisibility(View.GONE);
                walletListSwipeRefresh.setRefreshing(false);
                if (resultCode.equals("1")) {
                    if (model.rewards != null) {
                        if (start == 0) {
                            if (model.rewards.size() == 0) {
                                walletListEmptyLayout.setVisibility(View.VISIBLE);
                                walletListRecyclerView.setVisibility(View.GONE);
                            } else {
                                walletListEmptyLayout.setVisibility(View.GONE);
                                walletListRecyclerView.setVisibility(View.VISIBLE);
                                otherList = model.rewards;
                                recyclerOtherHistoryAdapter = new RecyclerOtherHistoryAdapter(new DiffCallbackOtherTransactionModel(), activity, category, coinType);
                                walletListRecyclerView.setAdapter(recyclerOtherHistoryAdapter);
                                recyclerOtherHistoryAdapter.submitList(new ArrayList<>(model.rewards));
                            }
                        } else {
                            otherList.addAll(model.rewards);
                            recyclerOtherHistoryAdapter.submitList(new ArrayList<>(otherList));
                        }
                    }
                } else {
                    CommonStatic.WalletCommonError(activity, resultCode, model.error_message, "");
                    walletListEmptyLayout.setVisibility(View.VISIBLE);
                    walletListRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps date codes 1 to 6 to fixed labels and any other code to the recent_set label; for
     * example, 4 gives recent_7, and 0 or 7 give recent_set.
     */
    String getDateText(int num) {
        String date;
        switch (num) {
            case 1:
                date = activity.getString(R.string.today);
                break;
            case 2:
                date = activity.getString(R.string.sort_day_2);
                break;
            case 3:
                date = activity.getString(R.string.sort_day_3);
                break;
            case 4:
                date = activity.getString(R.string.recent_7);
                break;
            case 5:
                date = activity.getString(R.string.recent_1month);
                break;
            case 6:
                date = activity.getString(R.string.recent_3month);
                break;
            default:
                date = activity.getString(R.string.recent_set);
        }
        // Storing the label lets the filter button send the current period to the search screen.
        dateType = date;
        return date;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the SET_SEARCH request changes the filter; a null data intent is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == SET_SEARCH) {
                if (data == null)
                    return;
                // Every filter field is replaced, so extras the search screen leaves out become
                // false, null or date code 1.
                coldWallet = data.getBooleanExtra("coldWallet", false);
                mining = data.getBooleanExtra("mining", false);
                coinType = data.getStringExtra("coinType");
                txType = data.getStringExtra("txType");
                startDate = data.getStringExtra("start");
                endDate = data.getStringExtra("end");
                dateNum = data.getIntExtra("date", 1);
                category = data.getStringExtra("category");
                hotType = data.getStringExtra("hotType");
                minus = activity.getString(R.string.output_coin).equals(category) || activity.getString(R.string.storage_token_submit).equals(category);
                // typeNum is updated before Refresh so the scroll listener tests the list that the
                // new loader fills.
                SetTypeNum();

                String filterContent = activity.getString(R.string.filter_content) + " " + coinType + ", " + category + ", " + getDateText(dateNum);
                walletListFilterDataText.setText(filterContent);
                // Refresh sets start to 0 and reloads through CheckWallet with the new fields.
                Refresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is applied after the default back handling finishes this activity.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}

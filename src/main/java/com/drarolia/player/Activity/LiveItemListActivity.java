/*
 * Shows one of four paged history lists (refill, receive, translate or donation), picked by the
 * "type" extra and limited by a date range and a refund flag. onCreate reads the extras, builds
 * the defaults and the filter label, then typeClassify sends the request for the current type.
 * Each response handler builds a new adapter when start is 0 and otherwise appends to the kept
 * list, then submits a copy. Scrolling, swipe refresh, the reset button and the filter screen
 * result all change start or the filter fields and call typeClassify again, so every request reads
 * these shared fields.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerDonationAdapter;
import com.drarolia.player.Adapter.RecyclerLiveItemHistoryAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackDonationModel;
import com.drarolia.player.DiffCallback.DiffCallbackFlexListModel;
import com.drarolia.player.Model.DonationDetailModel;
import com.drarolia.player.Model.LiveBuyProduct;
import com.drarolia.player.Model.LiveBuyProductList;
import com.drarolia.player.Model.LiveDonation;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityLiveItemListBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

public class LiveItemListActivity extends AppCompatActivity {
    /**
     * The list kind that decides which request, labels and adapter are used; the switch statements
     * below throw a NullPointerException if the "type" extra was missing.
     */
    CommonEnum.LiveItemList type;

    // data
    ArrayList<LiveBuyProduct> productLists;
    /**
     * start is the row offset sent with each request and grows by pageSize per loaded page.
     * dateType is the period code turned into a label by getDateText.
     */
    int start = 0, pageSize = 20, dateType;
    /**
     * Buy and Refund are the two values refillData sends as its type argument. The default fields
     * hold what doReset restores: a seven-day range in yyyyMMdd and the category label for the
     * current type.
     */
    String category, startDate, endDate, Buy = "buy", Refund = "refund", defaultStart, defaultEnd, defaultCategory;
    /**
     * Selects refund rows in refillData and changes the default category for Refill and Translate.
     */
    boolean refund;

    // adapter
    RecyclerLiveItemHistoryAdapter flexHistoryAdapter;
    RecyclerDonationAdapter donationAdapter;
    /**
     * Accumulates donation rows across pages; it stays null until a first page arrives, and the
     * scroll listener relies on that to skip paging.
     */
    ArrayList<DonationDetailModel> detailModelArrayList;

    ActivityLiveItemListBinding binding;
    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_item_list);
        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "LiveItemListActivity"));

        // The first request uses these intent values as they are; the defaults from setDefault are
        // applied only by doReset. dateType falls back to 7, the one-week period.
        type = (CommonEnum.LiveItemList) getIntent().getSerializableExtra("type");
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");
        dateType = getIntent().getIntExtra("dateType", 7);
        refund = getIntent().getBooleanExtra("refund", false);

        binding.swipeRefresh.setOnRefreshListener(this::refreshData);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(binding.recyclerView.getLayoutManager() == null) return;

                // Returns -1 when no row is fully visible, which never passes the check below.
                int visible = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                // Donation-backed types page only after their first page has set the list.
                if((type == CommonEnum.LiveItemList.Receive || type == CommonEnum.LiveItemList.Donation) && detailModelArrayList == null) return;

                // Product-backed types likewise wait until setAdapter has stored the first page.
                if((type == CommonEnum.LiveItemList.Refill || type == CommonEnum.LiveItemList.Translate) && productLists == null) return;

                // Loads more once the last fully visible row passes start + 10. With start at 0,
                // reaching row 11 sets start to pageSize and requests again.
                if(visible > start + 10){
                    start = start + pageSize;
                    typeClassify();
                }
            }
        });

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));


        // Hides the white text inside the empty layout for this screen.
        binding.emptyLayout.findViewById(R.id.no_result_white_text).setVisibility(View.GONE);

        // Sets the category label for the unfiltered list and the title bar text; the default
        // branch covers Refill.
        String barText;
        switch (type){
            case Receive:
                category = activity.getString(R.string.take_list);
                barText = activity.getString(R.string.receive_donation_list);
                break;
            case Translate:
                category = activity.getString(R.string.translate_list);
                barText = activity.getString(R.string.transfer_cfxt_list);
                break;
            case Donation:
                category = activity.getString(R.string.donation_list);
                barText = activity.getString(R.string.send_item_list);
                break;
            default:
                category = activity.getString(R.string.refill_list);
                barText = activity.getString(R.string.item_refill_list);
        }

        binding.titleText.setText(barText);

        setDefault();          // api 조회를 위한 설정
        setFilterText();    // filter text
        // Sends the first request with start at 0, so the response handler creates the adapter.
        typeClassify();
        Click();
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as registration
     * requires. A result without data or without RESULT_OK is ignored. Otherwise every filter
     * field, including type, is replaced from the returned intent, and start returns to 0 so the
     * next response rebuilds the list. The period comes back under "period", although it is sent
     * under "datePeriod".
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (activityResult) -> {
        if(activityResult.getData() == null) return;

        Intent intent = activityResult.getData();
        if(activityResult.getResultCode() != RESULT_OK) return;

        type = (CommonEnum.LiveItemList) intent.getSerializableExtra("type");
        refund = intent.getBooleanExtra("refund", false);
        category = intent.getStringExtra("category");
        startDate = intent.getStringExtra("start");
        endDate = intent.getStringExtra("end");
        dateType = intent.getIntExtra("period", 7);
        start = 0;

        typeClassify();
        setFilterText();
    });

    /**
     * Hides the empty layout before the request, and sends it for the current type and the current
     * start offset.
     */
    void typeClassify(){    // api 조회
        binding.emptyLayout.setVisibility(View.GONE);
        switch (type){
            case Refill:        // 아이템 충전 api 조회
                refillData();
                break;
            case Receive:       // 기부금 수신 api 조회
                donationData("take", false);
                break;
            case Translate:     // cfxt 전환 api 조회
                translateData();
                break;
            case Donation:      // 기부금 결제 api 조회
                donationData("give", true);
                break;
        }
    }

    /**
     * The filter button passes the current type, category, period and dates, and the new choice
     * comes back through launcher.
     */
    void Click(){
        binding.backImage.setOnClickListener(v -> doFinish());
        binding.refreshImage.setOnClickListener(v -> refreshData());
        binding.filterImage.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LiveItemFilterActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("category", category);
            intent.putExtra("datePeriod", dateType);
            intent.putExtra("start", startDate);
            intent.putExtra("end", endDate);
            launcher.launch(intent);
        });

        binding.resetImage.setOnClickListener(v -> doReset());
    }

    /**
     * Chooses the default category for the type, with a refund variant for Refill and Translate
     * when refund is set.
     */
    void setDefault(){  // 초기값 (종류별 default 설정)
        switch (type){
            case Refill:
                defaultCategory = activity.getString(R.string.refill_list);
                if(refund) defaultCategory = activity.getString(R.string.refund_list);
                break;
            case Receive:
                defaultCategory = activity.getString(R.string.take_list);
                break;
            case Translate:
                defaultCategory = activity.getString(R.string.translate_list);
                if(refund) defaultCategory = activity.getString(R.string.translate_reject_list);
                break;
            case Donation:
                defaultCategory = activity.getString(R.string.donation_list);
                break;
        }

        // The range ends today and starts six days earlier, so it covers seven days including
        // today; if today is day 20, it runs from day 14 to day 20.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 0);      // 오늘 (default = 일주일치)

        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, -6);

        // Formatting both ends as yyyyMMdd gives the form that doReset passes to the requests.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
        defaultStart = dateFormat.format(startDate.getTime());
        defaultEnd = dateFormat.format(endDate.getTime());
    }

    /**
     * Shows the loading views and hides the list; start 0 makes the response handler replace the
     * list instead of appending to it.
     */
    void refreshData(){          // 새로고침
        binding.swipeRefresh.setRefreshing(true);
        binding.loading.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        start = 0;
        typeClassify();
    }

    /**
     * 아이템 충전 데이터 API 요청 메서드
     */
    void refillData(){
        // This local type shadows the field and picks the Buy or Refund request value from the
        // refund flag.
        String type = Buy;
        if(refund) type = Refund;

        // Asks for pageSize rows from offset start within the date range; setAdapter then shows
        // them with refill set and cancel equal to refund.
        RetrofitSender.getClient().live_buy_product_list(type, startDate, endDate, start, pageSize).enqueue(new RetrofitCallBack<LiveBuyProductList>() {
            @Override
            protected void onSuccess(Response<LiveBuyProductList> response) {
                setAdapter(response.body(),false, true,refund);                 // 화면 세팅
            }
        });
    }

    /**
     * cfxt 전환 리스트 API 요청 메서드
     */
    void translateData(){
        // Translate rows go to the same setAdapter path, with only the translate flag set.
        RetrofitSender.getClient().live_product_withdraw_list("candy", startDate, endDate, start, pageSize).enqueue(new RetrofitCallBack<LiveBuyProductList>() {
            @Override
            protected void onSuccess(Response<LiveBuyProductList> response) {
                setAdapter(response.body(),true, false,false);                 // 화면 세팅
            }
        });
    }

    /**
     * 기부금 리스트 데이터 API 요청 메서드
     * @param type : 수신 내역과 결제 내역 중 선택 (give or take)
     * @param subtract : true : 결제내역일 때, false : 수신내역일 때
     */
    void donationData(String type, boolean subtract){
        // The empty string and "created" are sent unchanged with every request.
        RetrofitSender.getClient().live_donation_list(type, "", startDate, endDate, start, pageSize, "created").enqueue(new RetrofitCallBack<LiveDonation>() {
            @Override
            protected void onSuccess(Response<LiveDonation> response) {
                LiveDonation liveDonation = response.body();
                // Stops both loading indicators, whether the request succeeded or failed.
                binding.swipeRefresh.setRefreshing(false);
                binding.loading.setVisibility(View.GONE);

                // A missing body or a result code other than "1" shows the empty layout and hides
                // the list, also when a later page fails.
                if(liveDonation == null || !liveDonation.result_code.equals("1")){  // 실행 실패
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    return;
                }

                // On the first page an empty result shows the empty layout. Otherwise a new
                // adapter is attached and the response list becomes the kept list, while later
                // pages append to it.
                if(start == 0) {
                    if(liveDonation.body.list.size() < 1){
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        return;
                    }

                    binding.recyclerView.setVisibility(View.VISIBLE);
                    donationAdapter = new RecyclerDonationAdapter(new DiffCallbackDonationModel(), activity, true, subtract, false);
                    binding.recyclerView.setAdapter(donationAdapter);
                    detailModelArrayList = liveDonation.body.list;
                } else {
                    detailModelArrayList.addAll(liveDonation.body.list);
                }

                // A new ArrayList is submitted each time because ListAdapter skips diffing when
                // the same list instance is passed again, so appended rows would not show.
                donationAdapter.submitList(new ArrayList<>(detailModelArrayList));
            }
        });
    }

    /**
     * 받아온 데이터, 타입별로 화면 세팅
     * @param model : 받아온 데이터
     * @param translate : cfxt 전환 여부 판별 (true : 전환내역일 때, false : 아닐 때)
     * @param refill : 아이템 충전 여부 판별 (true : 충전내역일 때, false : 아닐 때)
     * @param cancel : 환불 여부 판별 (true : 환불내역일 때, false : 아닐 때)
     */
    void setAdapter(LiveBuyProductList model, boolean translate, boolean refill, boolean cancel){
        // Clears the loading and empty views before checking the response, the same steps
        // donationData takes.
        binding.swipeRefresh.setRefreshing(false);
        binding.loading.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);

        if(model == null || !model.result_code.equals("1")){  // 실행 실패
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }

        // The first page either shows the empty layout or attaches a fresh adapter; later pages
        // append, and a copy is submitted for the same reason as in donationData.
        if(start == 0) {
            if(model.body.transactions.size() < 1){
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                return;
            }

            binding.recyclerView.setVisibility(View.VISIBLE);
            flexHistoryAdapter = new RecyclerLiveItemHistoryAdapter(new DiffCallbackFlexListModel(), activity, translate, refill, cancel);
            binding.recyclerView.setAdapter(flexHistoryAdapter);
            productLists = model.body.transactions;
        } else {
            productLists.addAll(model.body.transactions);
        }

        flexHistoryAdapter.submitList(new ArrayList<>(productLists));
    }

    /**
     * Maps a period code to its label: 0 for today, 7, 30, 90 or 365 for recent ranges, and any
     * other value, such as 14, to the custom-range label.
     */
    String getDateText(Activity activity, int type){
        String dateText;
        switch (type){
            case 0:
                dateText = activity.getString(R.string.today);
                break;
            case 7:
                dateText = activity.getString(R.string.recent_7);
                break;
            case 30:
                dateText = activity.getString(R.string.recent_1month);
                break;
            case 90:
                dateText = activity.getString(R.string.recent_3month);
                break;
            case 365:
                dateText = activity.getString(R.string.recent_1year);
                break;
            default:
                dateText = activity.getString(R.string.recent_set);
                break;
        }
        return dateText;
    }

    /**
     * 초기화 버튼 클릭 메서드
     */
    void doReset(){      // 전체 초기화
        startDate = defaultStart;
        endDate = defaultEnd;
        refund = getIntent().getBooleanExtra("refund", false);
        start = 0;
        dateType = 7;
        category = defaultCategory;

        binding.loading.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);

        typeClassify();
        setFilterText();
    }

    /**
     * Every type shows the period label, and only Refill adds the category; for example Refill
     * with 30 shows the filter prefix, the category, a comma and the one-month label.
     */
    void setFilterText(){
        String text = activity.getString(R.string.filter_content) + " " + getDateText(activity, dateType);

        if(type == CommonEnum.LiveItemList.Refill) text = activity.getString(R.string.filter_content) + " " + category + ", " + getDateText(activity, dateType);

        binding.filterDataText.setText(text);
    }

    /**
     * Plays a slide transition on close, and onBackPressed sends the back key through here too.
     */
    void doFinish(){             // 화면 종료
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }
}

/*
 * Shows the wallet balance, the total mined amount and a paged transaction history, and reloads
 * them on pull-to-refresh or the refresh icon. GetWallet and HistoryRecycler send separate
 * requests whose callbacks fill the views. History is fetched in pages of pageSize items from
 * offset start, and the scroll listener advances start to load the next page. WalletRefresh hides
 * the figures, resets start to zero and calls both loaders again, so the first-page response
 * replaces the list rather than appending. GetWallet also caches the raw balance under HOT_CFX in
 * shared preferences.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Adapter.RecyclerWalletHistoryAdapter;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.DiffCallback.DiffCallbackTransactionModel;
import com.drarolia.player.Model.TransactionListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {

    Activity activity;

    TextView
            walletTotalText,
            walletFrontText,
            walletBackText,
            walletAccumulativeCfxText,
            walletHistoryText,
            includeMainText, includeText;

    LinearLayout
            walletTotalLinear,
            walletCfxLinear,
            walletDepositLinear
    ;

    View walletEmptyLinear;

    CustomTextView
            walletDepositText,
            walletWithdrawalText
    ;

    ImageView walletCloseImage, walletRefreshImage, walletSettingImage;

    RecyclerView walletRecycler;

    RecyclerWalletHistoryAdapter recyclerWalletHistoryAdapter;

    SwipeRefreshLayout walletSwipeRefresh;

    /**
     * Raw strings from the wallet response, before conversion for display; balance is the value
     * that gets cached.
     */
    String balance, mined_total;

    /**
     * pageSize is the page length sent with each history request, start the offset of the newest
     * requested page, and totalCount the transaction_count reported by the first page.
     */
    int pageSize = 20, start, totalCount;

    /**
     * Holds every loaded page: the first page's model object, with later pages' transactions and
     * contents merged into it.
     */
    TransactionListModel transactionListModel;

    RotateAnimation rotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        // On recreation this screen is not restored; it closes, opens IntroActivity and returns
        // before any view is looked up.
        if (savedInstanceState != null) {
            finish();

            startActivity(new Intent(this, IntroActivity.class));

            return;
        }

        walletCloseImage = findViewById(R.id.wallet_close_image);
        walletRefreshImage = findViewById(R.id.wallet_refresh_image);
        walletSettingImage = findViewById(R.id.wallet_setting_image);

        walletTotalText = findViewById(R.id.wallet_total_text);
        walletTotalLinear = findViewById(R.id.wallet_total_linear);
        walletFrontText = findViewById(R.id.wallet_front_text);
        walletBackText = findViewById(R.id.wallet_back_text);
        walletAccumulativeCfxText = findViewById(R.id.wallet_accumulative_cfx_text);
        walletCfxLinear = findViewById(R.id.wallet_cfx_linear);
        walletDepositText = findViewById(R.id.wallet_deposit_text);
        walletWithdrawalText = findViewById(R.id.wallet_withdrawal_text);
        walletDepositLinear = findViewById(R.id.wallet_deposit_linear);
        walletHistoryText = findViewById(R.id.wallet_history_text);
        walletRecycler = findViewById(R.id.wallet_recycler);
        walletSwipeRefresh = findViewById(R.id.wallet_swipe_refresh);
        walletEmptyLinear = findViewById(R.id.wallet_empty_linear);
        includeMainText = walletEmptyLinear.findViewById(R.id.no_result_main_text);
        includeText = walletEmptyLinear.findViewById(R.id.no_result_text);

        // One full counter-clockwise turn about the icon's centre in 500 ms, played on the refresh
        // icon by WalletRefresh.
        rotate = new RotateAnimation(0, -360f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        walletRecycler.setHasFixedSize(true);

        walletRecycler.setLayoutManager(new LinearLayoutManager(activity));

        walletRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) walletRecycler.getLayoutManager();
                int lastFirstItem = layoutManager.findFirstVisibleItemPosition();

                // Loads another page only while fewer items are loaded than the server reported
                // and the first visible row is past start + 5. Example: with pageSize 20, once row
                // 6 is first visible start becomes 20 and page two is requested; the next load
                // then waits for row 26.
                if (transactionListModel != null &&
                        transactionListModel.transactions != null &&
                        transactionListModel.transactions.size() < totalCount &&
                        lastFirstItem > start + 5) {

                    // start is advanced before the call so HistoryRecycler sends the new offset
                    // and records it as requestStart.
                    start += pageSize;

                    HistoryRecycler();
                }
            }
        });

        walletSwipeRefresh.setOnRefreshListener(this::WalletRefresh);

        walletDepositText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View click) {

                Intent intent = new Intent(activity, WalletDepositActivity.class);
                startActivity(intent);
            }
        });

        walletWithdrawalText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View click) {

                // Tapping withdrawal only shows a one-button dialog with the
                // Improvements_wallet_progress string.
                DialogDefaultOne msg = new DialogDefaultOne(activity);

                ((TextView)msg.findViewById(R.id.dialog_default_one_text)).setText(getString(R.string.Improvements_wallet_progress));

                msg.show();
            }
        });

        Click();

        // Both requests are sent together and neither waits for the other, so their responses may
        // arrive in either order.
        GetWallet();

        HistoryRecycler();
    }

    void Click() {

        walletCloseImage.setOnClickListener(click -> {

            finish();
        });

        walletRefreshImage.setOnClickListener(click -> {

            WalletRefresh();
        });
    }

    void GetWallet() {

        RetrofitSender.getClient().wallet_get().enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    String jsonData = response.body().string();
                    JSONObject object = new JSONObject(jsonData);

                    // Any other result, including a numeric 1, leaves the figures as they were,
                    // which after WalletRefresh means still invisible.
                    if (object.get("result_code").equals("1")) {
                        JSONObject walletObject = null;
                        try {
                            walletObject = new JSONObject(object.get("wallet").toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        balance = walletObject.get("balance").toString();

                        mined_total = walletObject.get("mined_total").toString();

                        // Both amounts are converted with two decimals for display only; the raw
                        // balance is what gets saved below.
                        String balanceString = CommonStatic.WeyToEther(balance,2);
                        String miningString = CommonStatic.WeyToEther(mined_total, 2);

                        walletFrontText.setVisibility(View.VISIBLE);

                        walletBackText.setVisibility(View.VISIBLE);

                        walletAccumulativeCfxText.setVisibility(View.VISIBLE);

                        // These views were hidden by WalletRefresh and return on result_code "1".
                        // The history response also shows the swipe container.
                        walletSwipeRefresh.setVisibility(View.VISIBLE);

                        // Splitting on the point lets the integer part get thousands separators
                        // while the fraction goes to its own view, e.g. "12345.67" shows as
                        // "12,345." and "67". Without a fraction walletBackText keeps whatever
                        // text it had. The integer part must fit in a long for parseLong.
                        String[] balanceSplit = balanceString.split("\\.");

                        DecimalFormat formatter = new DecimalFormat("#,###");

                        String strCount;

                        if (balanceSplit.length == 1) {
                            strCount = formatter.format(Long.parseLong(balanceSplit[0]));

                            walletFrontText.setText(strCount);

                        } else {
                            strCount = formatter.format(Long.parseLong(balanceSplit[0]))+".";

                            walletFrontText.setText(strCount);

                            walletBackText.setText(balanceSplit[1]);
                        }

                        String[] miningSplit = miningString.split("\\.");

                        String cfxString;

                        if (miningSplit.length == 1) {

                            // Same grouping for the mined total, but in one view with a CFX suffix
                            // and no space: "1234.5" becomes "1,234.5CFX".
                            cfxString = formatter.format(Long.parseLong(miningSplit[0]))+"CFX";

                        } else {

                            cfxString = formatter.format(Long.parseLong(miningSplit[0]))+"."+miningSplit[1]+"CFX";
                        }

                        walletAccumulativeCfxText.setText(cfxString);

                        // Saves the unconverted balance, which VideoUploadPurchase reads and
                        // converts itself; apply updates memory at once and writes to disk in the
                        // background.
                        CM.get().editor.putString("HOT_CFX", balance);
                        CM.get().editor.apply();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void HistoryRecycler() {

        // The offset this request was sent with. A response for an offset that start no longer
        // holds belongs to a list that has been reset since, and is dropped.
        final int requestStart = start;

        RetrofitSender.getClient().list_transaction(
                start,
                pageSize
        ).enqueue(new RetrofitCallBack<TransactionListModel>() {
            @Override
            protected void onSuccess(Response<TransactionListModel> response) {

                // The spinner stops and the list container is shown for every response, stale ones
                // and non-1 codes included, before any check runs.
                walletSwipeRefresh.setRefreshing(false);

                walletSwipeRefresh.setVisibility(View.VISIBLE);

                if (requestStart != start) {
                    return;
                }

                TransactionListModel models = response.body();

                // result_code is an int here, unlike the string codes of the wallet response.
                if (models.result_code == 1) {
                    // Offset 0 covers both the first load and a refresh: the model, totalCount and
                    // adapter are all replaced, so nothing from the previous list survives.
                    if (start == 0) { // 처음 로드
                        transactionListModel = models;

                        totalCount = transactionListModel.transaction_count;

                        // Zero transactions swaps the recycler for the empty-state layout, with
                        // only its main text filled in.
                        if (totalCount == 0) {

                            includeMainText.setText(activity.getString(R.string.empty_wallet_history));

                            includeText.setVisibility(View.GONE);

                            walletEmptyLinear.setVisibility(View.VISIBLE);

                            walletRecycler.setVisibility(View.GONE);

                        } else {

                            walletEmptyLinear.setVisibility(View.GONE);

                            walletRecycler.setVisibility(View.VISIBLE);

                            recyclerWalletHistoryAdapter = new RecyclerWalletHistoryAdapter(new DiffCallbackTransactionModel(), activity, transactionListModel);

                            walletRecycler.setAdapter(recyclerWalletHistoryAdapter);

                            // A fresh copy is submitted so the adapter's list stays separate from
                            // transactions, which later pages append to in place.
                            recyclerWalletHistoryAdapter.submitList(new ArrayList<>(transactionListModel.transactions));
                        }

                    } else { // 리스트 추가

                        // Appends the new page's transactions and contents entries to the first
                        // page's model; the copy submitted afterwards then covers all pages loaded
                        // so far.
                        transactionListModel.transactions.addAll(models.transactions);
                        transactionListModel.contents.putAll(models.contents);
                        recyclerWalletHistoryAdapter.submitList(new ArrayList<>(transactionListModel.transactions));
                    }
                }
            }
        });
    }

    void WalletRefresh() {
        // INVISIBLE keeps each view's space in the layout while the data reloads, so the screen
        // does not jump.
        walletFrontText.setVisibility(View.INVISIBLE);

        walletBackText.setVisibility(View.INVISIBLE);

        walletAccumulativeCfxText.setVisibility(View.INVISIBLE);

        walletSwipeRefresh.setVisibility(View.INVISIBLE);

        walletRefreshImage.startAnimation(rotate);

        // Halts any running fling before jumping to the top, so the list sits at row 0 when the
        // first page replaces it.
        walletRecycler.stopScroll();

        walletRecycler.scrollToPosition(0);

        // Resetting start before HistoryRecycler makes the new request carry offset 0 and makes
        // any page request still in flight fail the requestStart check when it returns.
        start = 0;

        GetWallet();

        HistoryRecycler();
    }
}

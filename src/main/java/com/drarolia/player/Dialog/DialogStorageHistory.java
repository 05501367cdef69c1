/*
 * Shows the transaction history of one storage item in a paged list fetched through Retrofit. The
 * constructor binds views, sets up the empty-state view and the swipe-refresh listener, then
 * requests the first page. StorageDetailRecycler asks for 10 entries from offset start. Its
 * callback either replaces the list and adapter, when start is 0, or appends to the existing list.
 * The date row opens a help panel, and that panel's close image hides it again.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Adapter.RecyclerStorageDetailAdapter;
import com.drarolia.player.Model.StorageManagerListModel;
import com.drarolia.player.Model.StorageMangerList;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class DialogStorageHistory extends Dialog {
    Activity activity;

    /**
     * Sent to the server as the storage key and also shown as the dialog's title text.
     */
    String storageID;
    String totalAmount;

    TextView storageDetailsStorageName;
    TextView storageDetailsStorageIncome;
    RecyclerView storageDetailsRecycler;
    ImageView storageDetailsClose;
    ImageView storageDetailsQuestionClose;
    LinearLayout storageDetailsDateLayout;
    LinearLayout storageDetailsQuestionLayout;
    SwipeRefreshLayout storageDetailsSwipeRefresh;
    RelativeLayout storageDetailsListLayout;
    View storageDetailsEmpty;
    TextView noResultMainText;
    TextView noResultText;

    /**
     * The list handed to the adapter on the first page; later pages are added to this same list
     * object.
     */
    ArrayList<StorageMangerList> transactionList;
    RecyclerStorageDetailAdapter recyclerStorageDetailAdapter;

    /**
     * The offset sent with each request; 0 makes the callback rebuild the list and the adapter
     * instead of appending.
     */
    int start = 0;

    public DialogStorageHistory(Context context, String storageID, String totalAmount) {
        super(context);
        activity = (Activity) context;
        this.storageID = storageID;
        this.totalAmount = totalAmount;

        setContentView(R.layout.dialog_storage_history_details);

        storageDetailsStorageName = findViewById(R.id.storage_details_storage_name);
        storageDetailsStorageIncome = findViewById(R.id.storage_details_storage_income);
        storageDetailsRecycler = findViewById(R.id.storage_details_recycler);
        storageDetailsClose = findViewById(R.id.storage_details_close);
        storageDetailsQuestionClose = findViewById(R.id.storage_details_question_close);
        storageDetailsDateLayout = findViewById(R.id.storage_details_date_layout);
        storageDetailsQuestionLayout = findViewById(R.id.storage_details_question_layout);
        storageDetailsSwipeRefresh = findViewById(R.id.storage_details_swipe_refresh);
        storageDetailsListLayout = findViewById(R.id.storage_details_list_layout);
        storageDetailsEmpty = findViewById(R.id.storage_details_empty);
        // The empty view is an included layout, so its text views are looked up inside it rather
        // than on the dialog.
        noResultMainText = storageDetailsEmpty.findViewById(R.id.no_result_main_text);
        noResultText = storageDetailsEmpty.findViewById(R.id.no_result_text);

        noResultMainText.setText(context.getString(R.string.can_not_recent));
        noResultText.setVisibility(View.GONE);
        storageDetailsEmpty.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));

        // Refresh stops any fling and scrolls to the top before hiding the list, so the reloaded
        // page appears from its start; INVISIBLE keeps the list's space until a callback shows it
        // again.
        storageDetailsSwipeRefresh.setOnRefreshListener(() -> {
            storageDetailsRecycler.stopScroll();
            storageDetailsRecycler.scrollToPosition(0);
            storageDetailsRecycler.setVisibility(View.INVISIBLE);
            StorageDetailRecycler();
        });

        storageDetailsRecycler.setHasFixedSize(true);
        storageDetailsRecycler.setLayoutManager(new LinearLayoutManager(activity));

        storageDetailsStorageName.setText(storageID);
        // totalAmount is shown as given, with the currency label appended directly, with no space
        // and no numeric formatting.
        storageDetailsStorageIncome.setText(totalAmount+"CFX");

        Click();

        // The first page is requested as soon as the dialog is built, before show() is called.
        StorageDetailRecycler();
    }

    void Click() {
        storageDetailsClose.setOnClickListener(v -> {
            cancel();
        });

        storageDetailsDateLayout.setOnClickListener(v -> {
            storageDetailsQuestionLayout.setVisibility(View.VISIBLE);
        });

        storageDetailsQuestionClose.setOnClickListener(v -> {
            storageDetailsQuestionLayout.setVisibility(View.GONE);
        });
    }

    void StorageDetailRecycler() {
        RetrofitSender.getClient().storage_transaction_list_manager(storageID, start, 10).enqueue(new RetrofitCallBack<StorageManagerListModel>() {
            @Override
            protected void onSuccess(Response<StorageManagerListModel> response) {
                StorageManagerListModel data = response.body();

                // The spinner is cleared and the list made visible before the result is checked,
                // so every success path leaves the refresh state reset.
                storageDetailsSwipeRefresh.setRefreshing(false);
                storageDetailsRecycler.setVisibility(View.VISIBLE);

                if (data != null) {
                    // A result_code of 1 marks success; any other code shows the server's
                    // error_message as a toast.
                    if (data.result_code == 1) {
                        if (start == 0) {
                            transactionList = data.list;

                            // When result_code is 1, data.list is expected to be non-null, since
                            // size() here and addAll below would throw otherwise; an empty first
                            // page swaps the list for the no-result view.
                            if (data.list.size() == 0) {
                                storageDetailsEmpty.setVisibility(View.VISIBLE);
                                storageDetailsRecycler.setVisibility(View.GONE);
                            } else {
                                storageDetailsEmpty.setVisibility(View.GONE);
                                storageDetailsRecycler.setVisibility(View.VISIBLE);
                            }

                            // The adapter is created only on the first page, so pages with start
                            // above 0 reuse it together with the list it was given.
                            recyclerStorageDetailAdapter = new RecyclerStorageDetailAdapter(activity, transactionList);
                        } else {
                            transactionList.addAll(data.list);
                        }

                        // The adapter is set again on every success, including appended pages,
                        // which rebinds the RecyclerView to the whole list.
                        storageDetailsRecycler.setAdapter(recyclerStorageDetailAdapter);

                    }else {
                        CommonUtil.CustomToast(activity, data.error_message, Toast.LENGTH_SHORT);
                    }
                }else {
                    // A null body is treated as a network error and shown as a toast.
                    CommonUtil.CustomToast(activity, activity.getString(R.string.network_error_detail), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<StorageManagerListModel> call, Throwable t) {
                // A failed request also stops the spinner and shows the list again.
                storageDetailsSwipeRefresh.setRefreshing(false);
                storageDetailsRecycler.setVisibility(View.VISIBLE);
                // The parent handler still runs after the local cleanup of the spinner and the
                // list.
                super.onFailure(call, t);
            }
        });
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

/*
 * Shows search history as a header row at position 0 followed by one row per keyword, and sends
 * delete requests. Tapping a keyword hands it to SearchFragment.searchListener with code 4. Each
 * delete button calls DeleteKeyword, which sends the request through RetrofitSender; when
 * result_code is 1, it calls the same listener with -1 and shows a toast. The header's button
 * passes null instead of a keyword.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Fragment.SearchFragment;
import com.drarolia.player.Model.SearchHistoryModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.SearchHistoryTopViewHolder;
import com.drarolia.player.ViewHolder.SearchHistoryViewHolder;
import com.drarolia.player.common.CommonUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerSearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<SearchHistoryModel> subArrayList;
    Activity activity;

    public RecyclerSearchHistoryAdapter(Activity activity, ArrayList<SearchHistoryModel> subArrayList) {
        this.activity = activity;
        this.subArrayList = subArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. Only position 0 gets the header layout, and a holder
        // is reused only for the same position.
        return position;
	}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            View view = inflater.inflate(R.layout.recycler_search_history_top, parent, false);
            return new SearchHistoryTopViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.recycler_search_history, parent, false);
            return new SearchHistoryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Position 0 is the header, so subArrayList.get(0) is never shown. The list still needs an
        // entry at index 0, because getItemCount counts every entry as a row.
        if (position == 0) {
            ((SearchHistoryTopViewHolder)holder).searchHistoryTopDeleteButton.setOnClickListener(v -> {
                DeleteKeyword(null);
            });
        } else {

            final SearchHistoryModel item = subArrayList.get(position);
            SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder)holder;

            //Keyword
            viewHolder.searchHistoryKeyword.setText(item.keyword);

            //Date
            String time = String.valueOf(item.updated);
            // The updated value is passed as its decimal string, with argument 3.
            String date = CommonUtil.TimeMillisToDate(time, 3);
            viewHolder.searchHistoryDate.setText(date);

            //Click event
            viewHolder.searchHistoryKeyword.setOnClickListener(v -> {
                SearchFragment.searchListener.ListenerSearch(4, item.keyword);
            });

            //Delete
            viewHolder.searchHistoryDelete.setOnClickListener(v -> {
                DeleteKeyword(item.keyword);
            });
        }
    }

    //Search keyword delete
    void DeleteKeyword(String keyword) {

        RetrofitSender.getClient().search_delete(keyword).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // A null body means nothing is parsed or shown.
                if (response.body() == null) return;

                try {
                    String res = response.body().string();
                    JSONObject json = new JSONObject(res);

                    // result_code is read as text and then parsed, so it works whether the server
                    // sends a number or a numeric string. A missing key or a non-numeric value
                    // throws and lands in the catch, which only logs.
                    if (Integer.parseInt(json.get("result_code").toString()) == 1) {
                        SearchFragment.searchListener.ListenerSearch(-1, "");
                        CommonUtil.CustomToast(activity, activity.getString(R.string.deleted), Toast.LENGTH_SHORT);
                    } else {
                        CommonUtil.CustomToast(activity, json.get("error_message").toString(), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    Log.e("DraroliaLog", "Search keyword delete Exception" + e.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subArrayList.size();
    }
}

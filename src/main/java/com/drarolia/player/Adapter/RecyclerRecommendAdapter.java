/*
 * Shows recommendation rows through a ListAdapter, so rows come from submitList and the caller's
 * DiffUtil callback decides which rows change. Each bind fills a recycler_recommend row with a
 * date, a name and a KYC icon. The activity is used only to read strings.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.Model.RecommendListModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.RecommendViewHolder;
import com.drarolia.player.common.CommonUtil;

public class RecyclerRecommendAdapter extends ListAdapter<RecommendListModel, RecommendViewHolder> {
    Activity activity;

    public RecyclerRecommendAdapter(@NonNull DiffUtil.ItemCallback<RecommendListModel> diffCallback, Activity activity) {
        super(diffCallback);
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_recommend, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        final RecommendListModel item = getItem(position);

        //Date
        if (item.recommend_date == 0) {
            // A recommend_date of 0 shows the do_not_relative string instead of a date; any other
            // value is passed to CommonUtil.TimeMillisToDate as its decimal string, with argument
            // 4.
            holder.recyclerRecommendDate.setText(activity.getString(R.string.do_not_relative));
        } else {
            String time = String.valueOf(item.recommend_date);
            String date = CommonUtil.TimeMillisToDate(time, 4);
            holder.recyclerRecommendDate.setText(date);
        }

        //Name
        holder.recyclerRecommendName.setText(item.name);

        //KycStatus
        if (item.kyc_status == 1) {
            // Only a kyc_status of exactly 1 gets the gray check; 0 or any other value gets the
            // red X. Both branches set an image, so a recycled row never keeps the previous row's
            // icon.
            holder.recyclerRecommendKycImage.setImageResource(R.drawable.gray_circle_check);
        } else {
            holder.recyclerRecommendKycImage.setImageResource(R.drawable.red_circle_x);
        }
    }
}

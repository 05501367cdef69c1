/*
 * Binds each Storage to an expandable row: a summary line with the storage id, its earnings and a
 * coloured status, plus a detail area that a tap on the main layout shows or hides. Earnings are
 * converted once per bind. That one string feeds the summary, the benefit line and the history
 * dialog opened from the detail button. The two fade animations are created once in the
 * constructor and shared by every row.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Dialog.DialogStorageHistory;
import com.drarolia.player.Model.Storage;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.StorageManageViewHolder;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RecyclerStorageManageAdapter extends RecyclerView.Adapter<StorageManageViewHolder> {
    Activity activity;
    ArrayList<Storage> storageModels;

    /**
     * Shared by all rows and loaded from the activity in the constructor, so they exist before any
     * bind runs.
     */
    Animation fadeIn;
    Animation fadeOut;

    public RecyclerStorageManageAdapter(Activity activity, ArrayList<Storage> storageModels) {
        this.activity = activity;
        this.storageModels = storageModels;
        fadeIn = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        fadeIn.setFillAfter(true);
        fadeIn.setFillAfter(true);
    }

    @NonNull
    @Override
    public StorageManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_storage_manage, parent, false);

        return new StorageManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StorageManageViewHolder holder, int position) {
        Storage storage = storageModels.get(position);

        // Grouping pattern for the integer part only. It is rebuilt on every bind and only ever
        // applied to a long, so its fraction digits never appear in the output.
        DecimalFormat volumeFormat = new DecimalFormat("###,###.##################");
        // WeyToEther yields a four-decimal string. Splitting on a literal dot separates the
        // integer and fraction parts, so that only the integer part gets grouping separators.
        String[] splitCFX = CommonStatic.WeyToEther(storage.earn, 4).split("\\.");
        String totalCFX;
        // In a locale that groups with commas, "12345.6789" splits into "12345" and "6789" and
        // becomes "12,345.6789", while "12345" with no dot becomes "12,345". An integer part that
        // is not a plain long number makes parseLong throw.
        if (splitCFX.length == 1) {
            totalCFX = volumeFormat.format(Long.parseLong(splitCFX[0]));
        }
        else {
            totalCFX = volumeFormat.format(Long.parseLong(splitCFX[0])) + "." + splitCFX[1];
        }

        holder.storageManageId.setText(storage.storage_id);
        holder.storageManageCFX.setText(totalCFX + "CFX");

        // Each known status sets the text, its colour and the status circle together. A status
        // matching no case changes none of them, and a null status makes the string switch throw.
        switch (storage.status) {
            case "email_confirm" :
                holder.storageManageStateText.setText(activity.getString(R.string.storage_status_waiting));
                holder.storageManageStateText.setTextColor(Color.parseColor("#f09f00"));
                holder.storageManageStateCircle.setBackgroundResource(R.drawable.shape_oval_f09f00);
                break;
            case "waiting" :
                holder.storageManageStateText.setText(activity.getString(R.string.storage_status_wait));
                holder.storageManageStateText.setTextColor(Color.parseColor("#f09f00"));
                holder.storageManageStateCircle.setBackgroundResource(R.drawable.shape_oval_f09f00);
                break;
            case "activated" :
                holder.storageManageStateText.setText(activity.getString(R.string.storage_status_normal));
                holder.storageManageStateText.setTextColor(Color.parseColor("#5dac00"));
                holder.storageManageStateCircle.setBackgroundResource(R.drawable.shape_oval_5dac00);
                break;
            case "suspended" :
                holder.storageManageStateText.setText(activity.getString(R.string.storage_status_stop));
                holder.storageManageStateText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
                holder.storageManageStateCircle.setBackgroundResource(R.drawable.shape_oval_e12239);
                break;
            case "deleting" :
                holder.storageManageStateText.setText(activity.getString(R.string.storage_status_will_delete));
                holder.storageManageStateText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
                holder.storageManageStateCircle.setBackgroundResource(R.drawable.shape_oval_e12239);
                break;
            case "deleted" :
                holder.storageManageStateText.setText(activity.getString(R.string.storage_status_delete));
                holder.storageManageStateText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
                holder.storageManageStateCircle.setBackgroundResource(R.drawable.shape_oval_e12239);
                break;
        }

        // The ON/OFF label follows the activated flag alone, independent of the status string
        // handled above.
        if (storage.activated) {
            holder.storageManageContentStatusText.setText("ON");
            holder.storageManageContentStatusText.setTextColor(Color.parseColor("#5dac00"));
        } else {
            holder.storageManageContentStatusText.setText("OFF");
            holder.storageManageContentStatusText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
        }

        // Each detail line fills a format string from resources with one value and parses the
        // result as HTML, so markup inside those strings shapes the displayed text.
        holder.storageManageContentIdText.setText(Html.fromHtml(activity.getString(R.string.my_storage_id, storage.storage_id)));
        holder.storageManageContentApiText.setText(Html.fromHtml(activity.getString(R.string.my_storage_api_key, storage.api_key)));
        holder.storageManageContentIPText.setText(Html.fromHtml(activity.getString(R.string.my_storage_ip, storage.ip_address)));
        holder.storageManageContentPortText.setText(Html.fromHtml(activity.getString(R.string.my_storage_port, storage.ip_port)));
        holder.storageManageContentAmountText.setText(Html.fromHtml(activity.getString(R.string.my_storage_amount, storage.storage_size)));
        // The date and remaining-capacity lines pass created and size_available through CommonUtil
        // helpers first, while the benefit line reuses totalCFX from above.
        holder.storageManageContentDateText.setText(Html.fromHtml(activity.getString(R.string.my_storage_date, CommonUtil.TimeMillisToDate(storage.created, 0))));
        holder.storageManageContentBenefitText.setText(Html.fromHtml(activity.getString(R.string.my_storage_benefit, totalCFX)));
        holder.storageManageContentLastAmountText.setText(Html.fromHtml(activity.getString(R.string.my_storage_last_amount, CommonUtil.volume(storage.size_available))));
        holder.storageManageContentTrafficText.setText(Html.fromHtml(activity.getString(R.string.my_storage_traffic, storage.cur_traffic)));

        // Tapping the summary toggles the detail area. A visible area gets an animation started
        // and is then hidden; a hidden one gets an animation started and is then shown.
        holder.storageManageMainLayout.setOnClickListener(v -> {
            if (holder.storageManageDetailLayout.getVisibility() == View.VISIBLE) {
                holder.storageManageDetailLayout.startAnimation(fadeIn);
                holder.storageManageDetailLayout.setVisibility(View.GONE);
            } else {
                holder.storageManageDetailLayout.startAnimation(fadeOut);
                holder.storageManageDetailLayout.setVisibility(View.VISIBLE);
            }
        });

        // Opens the history dialog for this row's storage id, passing the already formatted
        // earnings. The window background is replaced with the shape_ffffff_radius6 drawable
        // before the dialog is shown.
        holder.storageManageDetailButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialogStorageHistory dialog = new DialogStorageHistory(activity, storage.storage_id, totalCFX);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_ffffff_radius6);
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return storageModels.size();
    }
}

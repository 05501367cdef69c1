/*
 * Shows a list of storage transactions as rows inflated from recycler_storage_detail, one row per
 * list element. Each row shows the entry's date with hyphens turned into dots. It also shows the
 * balance, converted by CommonStatic.WeyToEther to eight decimals, behind a "+ " sign. The row
 * count follows the size of the list passed to the constructor.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.StorageMangerList;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.StorageDetailViewHolder;
import com.drarolia.player.common.CommonStatic;

import java.util.ArrayList;

public class RecyclerStorageDetailAdapter extends RecyclerView.Adapter<StorageDetailViewHolder> {
    ArrayList<StorageMangerList> storageTransactions;
    Activity activity;

    public RecyclerStorageDetailAdapter(Activity activity, ArrayList<StorageMangerList> storageTransactions) {
        this.activity = activity;
        this.storageTransactions = storageTransactions;
    }

    @NonNull
    @Override
    public StorageDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_storage_detail, parent, false);

        return new StorageDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StorageDetailViewHolder holder, int position) {
        StorageMangerList storage = storageTransactions.get(position);
        // replaceAll takes a regex, but a lone hyphen matches only itself, so "a-b-c" becomes
        // "a.b.c". A null date makes this call throw.
        holder.storageDetailsDateText.setText(storage.date.replaceAll("-", "."));
        String amount = "+ " + CommonStatic.WeyToEther(storage.balance, 8);
        holder.storageDetailsAmountCfx.setText(amount);
    }

    @Override
    public int getItemCount() {
        return storageTransactions.size();
    }
}

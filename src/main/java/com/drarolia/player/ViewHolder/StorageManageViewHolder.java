/*
 * Caches the widgets of one storage management row, which has a summary part (two relative
 * layouts, ID, CFX and state texts, and a state circle image) and a detail part (a linear layout,
 * ten content text views and a detail button text). The constructor finds all eighteen views once
 * by resource ID, in the order the fields are declared, so binding code can fill both parts on
 * each reuse without searching again.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class StorageManageViewHolder extends RecyclerView.ViewHolder {
    /**
     * These are two distinct views, storage_manage_main_layout and storage_manage_layout, so check
     * which one a click listener or visibility change is meant to target.
     */
    public RelativeLayout storageManageMainLayout, storageManageLayout;
    public TextView storageManageId, storageManageCFX, storageManageStateText;
    public ImageView storageManageStateCircle;
    public LinearLayout storageManageDetailLayout;
    /**
     * Ten content text views, one per storage_manage_content_ ID; resource IDs are case-sensitive,
     * so storage_manage_content_IP_text here and storage_manage_CFX above must keep their
     * upper-case parts in the layout.
     */
    public TextView storageManageContentIdText, storageManageContentApiText, storageManageContentIPText, storageManageContentPortText, storageManageContentAmountText, storageManageContentDateText, storageManageContentBenefitText, storageManageContentStatusText, storageManageContentLastAmountText, storageManageContentTrafficText;
    public TextView storageManageDetailButton;

    public StorageManageViewHolder(View itemView) {
        super(itemView);
        storageManageMainLayout = itemView.findViewById(R.id.storage_manage_main_layout);
        storageManageLayout = itemView.findViewById(R.id.storage_manage_layout);
        storageManageId = itemView.findViewById(R.id.storage_manage_id);
        storageManageCFX = itemView.findViewById(R.id.storage_manage_CFX);
        storageManageStateText = itemView.findViewById(R.id.storage_manage_state_text);
        storageManageStateCircle = itemView.findViewById(R.id.storage_manage_state_circle);
        storageManageDetailLayout = itemView.findViewById(R.id.storage_manage_detail_layout);
        storageManageContentIdText = itemView.findViewById(R.id.storage_manage_content_id_text);
        storageManageContentApiText = itemView.findViewById(R.id.storage_manage_content_api_text);
        storageManageContentIPText = itemView.findViewById(R.id.storage_manage_content_IP_text);
        storageManageContentPortText = itemView.findViewById(R.id.storage_manage_content_port_text);
        storageManageContentAmountText = itemView.findViewById(R.id.storage_manage_content_amount_text);
        storageManageContentDateText = itemView.findViewById(R.id.storage_manage_content_date_text);
        storageManageContentBenefitText = itemView.findViewById(R.id.storage_manage_content_benefit_text);
        storageManageContentStatusText = itemView.findViewById(R.id.storage_manage_content_status_text);
        storageManageContentLastAmountText = itemView.findViewById(R.id.storage_manage_content_last_amount_text);
        storageManageContentTrafficText = itemView.findViewById(R.id.storage_manage_content_traffic_text);
        storageManageDetailButton = itemView.findViewById(R.id.storage_manage_detail_button);
    }
}

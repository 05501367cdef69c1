/*
 * DiffUtil callback for DonationDetailModel rows, with both checks based on object identity.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.DonationDetailModel;

public class DiffCallbackDonationModel extends DiffUtil.ItemCallback<DonationDetailModel> {
    @Override
    public boolean areItemsTheSame(@NonNull DonationDetailModel donationModel, @NonNull DonationDetailModel t1) {
        // For old [a, b] and new [a, c], a stays, b is removed and c is inserted, even if c equals
        // b field by field.
        return donationModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull DonationDetailModel donationModel, @NonNull DonationDetailModel t1) {
        return donationModel == t1;
    }
}

/*
 * Caches the image, nickname and favorite-count views of one round-thumbnail row, plus a partner
 * icon. Each is found once by id in the constructor.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class MainRoundThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ImageView roundThumbnailImage;
    public TextView roundThumbnailNickname;
    public TextView roundThumbnailFavoriteCount;

    /**
     * An ImageView despite its text-like name. The layout must place an ImageView-compatible view
     * at round_thumbnail_partner_nickname, or the cast on assignment fails.
     */
    public ImageView roundThumbnailPartnerNickname;

    public MainRoundThumbnailViewHolder(View itemView) {
        super(itemView);

        roundThumbnailImage = itemView.findViewById(R.id.round_thumbnail_image);
        roundThumbnailNickname = itemView.findViewById(R.id.round_thumbnail_nickname);
        roundThumbnailFavoriteCount = itemView.findViewById(R.id.round_thumbnail_favorite_count);
        roundThumbnailPartnerNickname = itemView.findViewById(R.id.round_thumbnail_partner_nickname);

    }
}

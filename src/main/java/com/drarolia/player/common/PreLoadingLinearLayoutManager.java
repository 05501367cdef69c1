package com.drarolia.player.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that lays out `pages` screens of items beyond each edge, so the next
 * banners are bound and loaded before they scroll in.
 */
public class PreLoadingLinearLayoutManager extends LinearLayoutManager {

    private final int pages;

    public PreLoadingLinearLayoutManager(Context context, int pages, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.pages = pages;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        extraLayoutSpace[0] = size * pages;
        extraLayoutSpace[1] = size * pages;
    }
}

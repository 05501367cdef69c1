/*
 * Moves the shared CustomBannerSlider.currentPosition one page per fling, clamped to the item
 * range, and snaps to that position. The parent's computed target is computed but ignored.
 */
package com.drarolia.player.common;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerSnapHelper extends PagerSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

        // Positive velocityX steps forward. Zero or negative velocityX steps back.
        if (velocityX > 0) {
            CustomBannerSlider.currentPosition += 1;
        } else {
            CustomBannerSlider.currentPosition -= 1;
        }

        // Only an overshoot of exactly one is clamped. With 5 items, a forward fling from 4 gives
        // 5, which is set back to 4. A back fling from 0 gives -1, which is set to 0.
        if (CustomBannerSlider.currentPosition == layoutManager.getItemCount()) {
            CustomBannerSlider.currentPosition = layoutManager.getItemCount() - 1;
        } else if (CustomBannerSlider.currentPosition == -1) {
            CustomBannerSlider.currentPosition = 0;
        }

        return CustomBannerSlider.currentPosition;
    }
}

package com.drarolia.player.common;

import android.os.SystemClock;
import android.view.View;

/**
 * Like OnSingleClickListener with a shorter interval (MIN_CLICK_INTERVAL ms), for toggles that a
 * user may tap again soon, such as expanding and collapsing a title.
 */
public abstract class OnCustomSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    // The first tap always passes, however soon after boot it comes.
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}

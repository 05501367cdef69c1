package com.drarolia.player.common;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that runs onSingleClick once and drops further taps that come within
 * MIN_CLICK_INTERVAL ms of the last accepted one, so a double tap does not act twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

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

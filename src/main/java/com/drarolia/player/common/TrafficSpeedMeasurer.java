package com.drarolia.player.common;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.drarolia.player.Listener.ITrafficSpeedListener;

/**
 * Measures the device's network rate from TrafficStats once per second on a main-thread Handler
 * and reports sent and received bytes per second to the registered listener.
 */
public class TrafficSpeedMeasurer {

    /**
     * Which traffic is counted: ALL is every interface, MOBILE the cellular one only.
     */
    public enum TrafficType {
        ALL, MOBILE
    }

    private static final long INTERVAL = 1000;

    private final TrafficType trafficType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITrafficSpeedListener listener;
    private long lastTxBytes, lastRxBytes, lastTime;

    public TrafficSpeedMeasurer(TrafficType trafficType) {
        this.trafficType = trafficType;
    }

    public void registerListener(ITrafficSpeedListener listener) {
        this.listener = listener;
    }

    public void removeListener(ITrafficSpeedListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    /**
     * Starts from the current counters; calling it again restarts the measurement.
     */
    public void startMeasuring() {
        handler.removeCallbacks(measure);
        lastTxBytes = txBytes();
        lastRxBytes = rxBytes();
        lastTime = SystemClock.elapsedRealtime();
        handler.postDelayed(measure, INTERVAL);
    }

    public void stopMeasuring() {
        handler.removeCallbacks(measure);
    }

    private final Runnable measure = new Runnable() {
        @Override
        public void run() {
            long tx = txBytes();
            long rx = rxBytes();
            long now = SystemClock.elapsedRealtime();
            double seconds = (now - lastTime) / 1000.0;
            if (listener != null && seconds > 0) {
                listener.onTrafficSpeedMeasured((tx - lastTxBytes) / seconds, (rx - lastRxBytes) / seconds);
            }
            lastTxBytes = tx;
            lastRxBytes = rx;
            lastTime = now;
            handler.postDelayed(this, INTERVAL);
        }
    };

    private long txBytes() {
        return trafficType == TrafficType.ALL ? TrafficStats.getTotalTxBytes() : TrafficStats.getMobileTxBytes();
    }

    private long rxBytes() {
        return trafficType == TrafficType.ALL ? TrafficStats.getTotalRxBytes() : TrafficStats.getMobileRxBytes();
    }
}

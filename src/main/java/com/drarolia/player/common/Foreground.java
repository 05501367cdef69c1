package com.drarolia.player.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tells whether the app is coming back from the background. When the last started activity
 * stops, the app counts as in the background; the flag stays set through the next onResume (so
 * AppObserver can see it there) and is cleared at the next pause.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    private int started;
    private boolean background;

    /**
     * Registers once; later calls return the same instance.
     */
    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isBackground() {
        return background;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Activities started before init are never counted, so the count does not go below 0. A
        // stop for a rotation is not leaving the app.
        if (started > 0) started--;
        if (started == 0 && !activity.isChangingConfigurations()) background = true;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        background = false;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}

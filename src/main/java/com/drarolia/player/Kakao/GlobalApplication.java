/*
 * Application subclass whose onCreate only runs the framework's own startup.
 */
package com.drarolia.player.Kakao;

import android.app.Application;

public class GlobalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

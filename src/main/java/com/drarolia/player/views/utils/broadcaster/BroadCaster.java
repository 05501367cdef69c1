/*
 * Sends and receives in-app broadcasts through LocalBroadcastManager, keyed by BroadCasterAction
 * strings, using one lazily created instance.
 */
package com.drarolia.player.views.utils.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadCaster {
    public static BroadCaster getInstance() {
        return BroadCaster.LazyHolder.INSTANCE;
    }

    private static class LazyHolder {
        private static final BroadCaster INSTANCE = new BroadCaster();
    }

    /**
     * The filter holds each given action's toString value; with no actions passed the receiver is
     * registered but matches nothing. The same receiver object must later be passed to
     * unregisterReceiver.
     */
    public void registerReceiver(Context context, BroadcastReceiver broadCasterReceiver, BroadCasterAction... args) {
        IntentFilter filter = new IntentFilter();
        for (BroadCasterAction action:args){
            filter.addAction(action.toString());
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(broadCasterReceiver, filter);
    }

    public void unregisterReceiver(Context context,BroadcastReceiver broadCasterReceiver){
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadCasterReceiver);
    }

    /**
     * Delivered to receivers registered here whose filter lists the intent's action string, such
     * as one set by a BroadCasterIntent.
     */
    public void doSend(Context context, Intent intent){
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

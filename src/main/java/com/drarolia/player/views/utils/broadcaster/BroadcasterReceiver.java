/*
 * Turns each received intent's action string into a BroadCasterAction before calling the abstract
 * onReceive, which gets null for strings the enum does not list.
 */
package com.drarolia.player.views.utils.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BroadcasterReceiver extends BroadcastReceiver {
    public abstract void onReceive(Context context, BroadCasterAction action);

    @Override
    public void onReceive(Context context, Intent intent) {
        onReceive(context, BroadCasterAction.getInstance(intent.getAction()));
    }
}

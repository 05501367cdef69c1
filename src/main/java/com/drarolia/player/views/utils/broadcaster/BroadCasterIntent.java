/*
 * An Intent whose action can be set straight from a BroadCasterAction, storing that constant's
 * string.
 */
package com.drarolia.player.views.utils.broadcaster;

import android.content.Intent;

public class BroadCasterIntent extends Intent {
    public BroadCasterIntent() {
        super();
    }

    public BroadCasterIntent(BroadCasterAction action) {
        super();
        setAction(action);
    }

    public Intent setAction(BroadCasterAction action) {
        return super.setAction(action.toString());
    }
}

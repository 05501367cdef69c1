/*
 * Callback that pairs a String data value with a boolean result flag.
 */
package com.drarolia.player.Listener;

public interface DataBooleanListener {
    void complete(String data, boolean isResult);
}

/*
 * emit takes a String type and a JSONObject and returns a boolean result to the caller.
 */
package com.drarolia.player.Listener;

import org.json.JSONObject;

public interface SocketIOListener {
    boolean emit(String type, JSONObject jsonObject);
}

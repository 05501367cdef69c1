/*
 * Declares two methods: a chat count passed as a String, and a no-argument liveUI call.
 */
package com.drarolia.player.Listener;

public interface LiveDataListener {
    void ListenerLiveData(String chatCount);
    void liveUI();
}

/*
 * Single callback that receives the languages as one String, not a list.
 */
package com.drarolia.player.Listener;

public interface LiveStreamingListener {
    void ListenerLiveStreaming(String languages);
}

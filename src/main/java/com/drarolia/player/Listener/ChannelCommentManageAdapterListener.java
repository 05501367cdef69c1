/*
 * Callback with an int mode, three String payloads and a position.
 */
package com.drarolia.player.Listener;

public interface ChannelCommentManageAdapterListener {
    void ListenerChannelCommentManageAdapter(int mode, String data1, String data2, String data3, int position);
}

/*
 * Callback with an int type, three String payloads and an int count.
 */
package com.drarolia.player.Listener;

public interface CommentAdapterListener {
    void ListenerCommentAdapter(int type, String data1, String data2, String data3, int count);
}

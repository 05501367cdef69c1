/*
 * Declares three methods of differing shapes, so implementers need a full class, not a lambda.
 */
package com.drarolia.player.Listener;

public interface MainProcessListener {
    void listenerSetCategory(int position, int type);

    void ListenerMainProcess(int type, String first, String second);

    void ListenerLive(int type, String id);
}

/*
 * ListenerSearch(String) becomes an overload of SearchListener's two-argument version when one
 * class implements both.
 */
package com.drarolia.player.Listener;

public interface SearchSubListener {
    void ListenerSearch(String query);
}

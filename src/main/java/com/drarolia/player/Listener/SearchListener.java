/*
 * Takes an int type and a query String; SearchSubListener shares this method name with one
 * parameter.
 */
package com.drarolia.player.Listener;

public interface SearchListener {
    void ListenerSearch(int type, String query);
}

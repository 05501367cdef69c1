package com.drarolia.player.Listener;

/**
 * Takes two Strings in order: curName first, then country.
 */
public interface LoginOptionsListener {
    void ListenerLoginOptions(String curName, String country);
}

package com.drarolia.player.Listener;

/**
 * Takes two Strings in order: type first, then token.
 */
public interface LoginOptionsListener {
    void ListenerLoginOptions(String type, String token);
}

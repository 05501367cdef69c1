package com.drarolia.player.Listener;

/**
 * Both arguments are Strings, so swapping description and category still compiles.
 */
public interface ChannelInformationListener {
    void ListenerChannelInformation(String channelDescription, String category);
}

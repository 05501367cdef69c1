package com.drarolia.player.Listener;

/**
 * Shares its method name with AdvancedFragmentListener but differs in signature, so both can
 * coexist.
 */
public interface PlaylistDetailsFragmentListener {
    void ListenerAdvancedFragment(String title);
}

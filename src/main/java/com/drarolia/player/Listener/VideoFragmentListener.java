package com.drarolia.player.Listener;

/**
 * Four methods, so no lambda; an implementing class must define all of them.
 */
public interface VideoFragmentListener {
    void ListenerVideoFragment(int position, String id, String accessKey, String pl_no);

    void ListenerComment(boolean getVODStatus);

    void ListenerLiveEvent(int position, String getDescriptionRecord, String getDescriptionChannel, String likes);

    void ListenerLiveStatus(int position);
}

/*
 * Carries no data, so the implementer must fetch any state it needs itself.
 */
package com.drarolia.player.Listener;

public interface ChannelPlaylistManageListener {
    void ListenerChannelPlaylistManage();
}

/*
 * Callback that pairs an int action with a ChannelGetModel in one call.
 */
package com.drarolia.player.Listener;

import com.drarolia.player.Model.ChannelGetModel;

public interface ChannelHomeListener {
    void ListenerHomeChannel(int action, ChannelGetModel channelGetModel);
}

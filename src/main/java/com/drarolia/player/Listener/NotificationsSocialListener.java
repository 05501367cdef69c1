/*
 * Parameterless notification callback; the implementer receives no data with it.
 */
package com.drarolia.player.Listener;

public interface NotificationsSocialListener {
    void ListenerSocialNotifications();
}

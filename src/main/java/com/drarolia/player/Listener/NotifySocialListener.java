/*
 * Carries no data, so the implementer must fetch any state itself.
 */
package com.drarolia.player.Listener;

public interface NotifySocialListener {
    void SocialNotifications();
}

/*
 * No-argument callback, implementable as a lambda or method reference.
 */
package com.drarolia.player.Listener;

public interface MainDrawerOpenListener {
    void DrawerOpenListener();
}

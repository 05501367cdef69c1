/*
 * Single callback with an int type, usable as a lambda or method reference.
 */
package com.drarolia.player.Listener;

public interface DefaultCaseListener {
    void defaultCaseMethod(int type);
}

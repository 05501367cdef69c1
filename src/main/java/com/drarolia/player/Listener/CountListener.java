/*
 * Single callback that delivers a count as a String, not a number.
 */
package com.drarolia.player.Listener;

public interface CountListener {
    void countListener(String count);
}

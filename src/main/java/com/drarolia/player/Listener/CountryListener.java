/*
 * Single callback that receives one String name and can be implemented as a lambda.
 */
package com.drarolia.player.Listener;

public interface CountryListener {
    void CountryLi(String name);
}

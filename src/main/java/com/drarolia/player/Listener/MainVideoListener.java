/*
 * Six int parameters in a row, so the compiler cannot catch swapped arguments.
 */
package com.drarolia.player.Listener;

public interface MainVideoListener {
    void ListenerMainVideo(int mode, int position, int positionCommunity, int likeCount, int unlikeCount, int likeMe);
}

/*
 * onItemMove returns a boolean for a from-to move; onSelected and onClear take a
 * SelectVideoViewHolder.
 */
package com.drarolia.player.Listener;

import com.drarolia.player.ViewHolder.SelectVideoViewHolder;

public interface ItemTouchHelperListener {
    boolean onItemMove(int fromPosition, int toPosition);
    void onSelected(SelectVideoViewHolder holder);
    void onClear(SelectVideoViewHolder holder);
}

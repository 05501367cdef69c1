package com.drarolia.player.Listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes the general RecyclerView.ViewHolder, so any holder type can be passed.
 */
public interface OnStartDragListener {
    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

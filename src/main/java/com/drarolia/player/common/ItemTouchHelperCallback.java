package com.drarolia.player.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Listener.ItemTouchHelperListener;
import com.drarolia.player.Listener.PlayListEditAdapterListener;
import com.drarolia.player.ViewHolder.SelectVideoViewHolder;

/**
 * Long-press drag up and down to reorder rows, no swipe. Each step is passed to the listener's
 * onItemMove; the dragged row is reported to onSelected when picked up and to onClear when let go.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperListener listener;

    public ItemTouchHelperCallback(ItemTouchHelperListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return listener.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Never called: swipe is disabled.
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof SelectVideoViewHolder) {
            listener.onSelected((SelectVideoViewHolder) viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SelectVideoViewHolder) {
            listener.onClear((SelectVideoViewHolder) viewHolder);
        }
        // The drop ends the drag: the playlist editor's adapter sends the new order (type 0).
        if (listener instanceof PlayListEditAdapterListener) {
            ((PlayListEditAdapterListener) listener).ListenerPlayListEdit(0, 0, "");
        }
    }
}

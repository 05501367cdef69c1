/*
 * Three-column grid of selectable gift amounts. The inner adapter remembers the tapped position,
 * redraws every cell to move the highlight, and reports the position through its own Listener. The
 * outer view relays that position to the GiftSelectView.Listener set by the page holder. setItems
 * only swaps the list reference.
 */
package com.drarolia.player.views.gift;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.drarolia.player.common.ExDecimal;
import com.drarolia.player.databinding.GiftSelectViewBinding;

import java.util.ArrayList;

public class GiftSelectView extends RecyclerView {
    public interface Listener {
        void onSelectedItem(int position);
    }

    public static class SelectViewAdapter extends RecyclerView.Adapter<SelectViewAdapter.SelectView> implements View.OnClickListener {
        protected ArrayList<ExDecimal> items;
        private static final int SELECTED_NONE = -1;
        /**
         * No cell is highlighted until the first tap.
         */
        private int selected = SELECTED_NONE;
        private final Listener listener;

        public static class SelectView extends RecyclerView.ViewHolder {
            protected GiftSelectViewBinding binding;

            public SelectView(View itemView) {
                super(itemView);
                binding = GiftSelectViewBinding.bind(itemView);
            }
        }

        public interface Listener {
            void onChange(int position);
        }

        SelectViewAdapter(Listener listener) {
            this.listener = listener;
        }

        @Override
        public SelectView onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View view = inflater.inflate(R.layout.gift_select_view, parent, false);
            return new SelectView(view);
        }

        @Override
        public void onBindViewHolder(SelectView holder, int position) {
            final ExDecimal count = items.get(position);
            // The selected cell gets the active background with white text; all others get the
            // inactive background with black text.
            final int background = (position == selected) ? R.drawable.gift_select_view_active : R.drawable.gift_select_view_inactive;
            final int textColor = (position == selected) ? Color.WHITE : Color.BLACK;

            holder.binding.container.setBackgroundResource(background);
            holder.binding.container.setOnClickListener(this);
            // The position is stored as the tag so the one shared click handler knows which cell
            // was tapped.
            holder.binding.container.setTag(position);
            holder.binding.textView.setText(count.toCurrency());
            holder.binding.textView.setTextColor(textColor);
        }

        @Override
        public int getItemCount() {
            // Zero cells until setItems supplies a list.
            if (items == null) return 0;
            return items.size();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.container) {
                selected = (int) v.getTag();
                // Redraws the whole range because the previously selected cell is not tracked
                // separately.
                notifyItemRangeChanged(0, items.size());
                if (listener != null)
                    listener.onChange(selected);
            }
        }
    }

    private SelectViewAdapter adapter;
    private Listener listener;

    public GiftSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Adapter
        final SelectViewAdapter adapter = new SelectViewAdapter(
                position -> {
                    // Taps made before setListener are dropped.
                    if (listener == null) return;
                    listener.onSelectedItem(position);
                }
        );
        this.adapter = adapter;
        // Layout Management
        final GridLayoutManager manager = new GridLayoutManager(context, 3);

        setLayoutManager(manager);
        setAdapter(adapter);
        setHasFixedSize(true);
        // Off, so the grid moves with the enclosing page's scroll view instead of scrolling by
        // itself.
        setNestedScrollingEnabled(false);
    }

    public void setItems(ArrayList<ExDecimal> items) {
        // No change notification is sent, so a list set after the grid has been drawn appears only
        // on the next full rebind; the page holder calls this while it is being constructed.
        adapter.items = items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

/*
 * Lists plain strings, one per row, each shown in the text_underline_text view of a
 * recycler_text_underline layout. The adapter keeps the caller's ArrayList by reference, so edits
 * to it appear only after a notify call on the adapter.
 */
package com.drarolia.player.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

import java.util.ArrayList;

public class RecyclerSearchCategoryAdapter extends RecyclerView.Adapter<RecyclerSearchCategoryAdapter.SearchCategoryViewHolder> {
    ArrayList<String> textArrayList;

	public RecyclerSearchCategoryAdapter(ArrayList<String> textArrayList) {
        this.textArrayList = textArrayList;
    }

    @NonNull
    @Override
    public SearchCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_text_underline, parent, false);
        return new SearchCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchCategoryViewHolder holder, int position) {
        String item = textArrayList.get(position);

        holder.textUnderlineText.setText(item);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return textArrayList.size();
    }

    /**
     * Looks up the TextView once when the holder is created, so each bind only sets text.
     */
    class SearchCategoryViewHolder extends RecyclerView.ViewHolder {

        TextView textUnderlineText;

        public SearchCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            textUnderlineText = itemView.findViewById(R.id.text_underline_text);
        }
    }
}

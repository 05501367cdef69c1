/*
 * Supplies a RecyclerView with one recycler_library_comments row per string in textArrayList,
 * creating each row through an inner view holder that looks up a title text and a more image.
 */
package com.drarolia.player.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class RecyclerLibraryCommentsAdapter extends RecyclerView.Adapter<RecyclerLibraryCommentsAdapter.LibraryCommentsViewHolder> {

    /**
     * The list is kept by reference, so changes the caller makes to it change what getItemCount
     * returns once the adapter is notified.
     */
    ArrayList<String> textArrayList;

    public RecyclerLibraryCommentsAdapter(ArrayList<String> textArrayList){
        this.textArrayList = textArrayList;
    }

    @NotNull
    @Override
    public LibraryCommentsViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_library_comments, viewGroup, false);
        return new LibraryCommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull LibraryCommentsViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return textArrayList.size();
    }

    /**
     * Non-static inner holder that finds the title text and more image once per inflated row;
     * being inner, each instance also keeps a reference to its enclosing adapter.
     */
    class LibraryCommentsViewHolder extends RecyclerView.ViewHolder{
        TextView libraryCommentsTitleText;
        ImageView libraryCommentsMoreImage;

        public LibraryCommentsViewHolder(@NonNull View itemView) {
            super(itemView);
            libraryCommentsTitleText = itemView.findViewById(R.id.library_comments_title_text);
            libraryCommentsMoreImage = itemView.findViewById(R.id.library_comments_more_image);
        }
    }
}

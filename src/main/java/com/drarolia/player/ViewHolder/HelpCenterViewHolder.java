/*
 * Caches the views of one help-center row: a title text with an arrow image, a nested
 * RecyclerView, a plain View, a container layout and a WebView. The constructor resolves each by
 * id once from the inflated row. The nested list still needs its own adapter and layout manager,
 * which are not set here.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class HelpCenterViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerHelpCenterRecycler;
    public TextView recyclerHelpCenterText;
    public ImageView recyclerHelpCenterArrow;
    /**
     * Declared as LinearLayout although its name and id end in relative. The view at
     * recycler_help_center_relative must be a LinearLayout, or its assignment throws
     * ClassCastException.
     */
    public LinearLayout recyclerHelpCenterRelative;

    public View recyclerHelpCenterView;

    public LinearLayout recyclerHelpCenterLayout;

    public WebView recyclerHelpCenterWebView;

    public HelpCenterViewHolder(View itemView) {
        super(itemView);

        recyclerHelpCenterText = itemView.findViewById(R.id.recycler_help_center_text);
        recyclerHelpCenterArrow = itemView.findViewById(R.id.recycler_help_center_arrow);
        recyclerHelpCenterRelative = itemView.findViewById(R.id.recycler_help_center_relative);

        recyclerHelpCenterRecycler = itemView.findViewById(R.id.recycler_help_center_recycler);

        recyclerHelpCenterView = itemView.findViewById(R.id.recycler_help_center_view);

        recyclerHelpCenterLayout = itemView.findViewById(R.id.recycler_help_center_layout);

        recyclerHelpCenterWebView = itemView.findViewById(R.id.recycler_help_center_web_view);


    }
}

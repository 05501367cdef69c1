/*
 * Shows the language names in a bottom sheet list. A tap reports the row's position and text to
 * the listener, then cancels the dialog passed to the constructor. The reported index follows the
 * order of stringArrayList.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Dialog.DialogBottomSheetLanguage;
import com.drarolia.player.Listener.BottomSheetLanguageListener;
import com.drarolia.player.R;

import java.util.ArrayList;

public class RecyclerBottomSheetLanguageAdapter extends RecyclerView.Adapter<RecyclerBottomSheetLanguageAdapter.BottomSheetDefaultViewHolder>{

    Context context;
    ArrayList<String> stringArrayList;
    BottomSheetLanguageListener bottomSheetLanguageListener;
    DialogBottomSheetLanguage dialogBottomSheetLanguage;

    public RecyclerBottomSheetLanguageAdapter(Context context, ArrayList<String> stringArrayList, BottomSheetLanguageListener bottomSheetLanguageListener, DialogBottomSheetLanguage dialogBottomSheetLanguage) {
        this.context = context;
        this.stringArrayList = stringArrayList;
        this.bottomSheetLanguageListener = bottomSheetLanguageListener;
        this.dialogBottomSheetLanguage = dialogBottomSheetLanguage;
    }

    @NonNull
    @Override
    public BottomSheetDefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, so RecyclerView can add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_default_text,parent,false);
        return new BottomSheetDefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetDefaultViewHolder holder, int position) {
        // The string is captured in the click lambda, so the listener receives the label that was
        // bound, not one read again at tap time.
        final String nowString = stringArrayList.get(position);

        holder.bottomSheetDefaultText.setText(nowString);

        // The position is the bind-time value. If the list changes without being bound again, the
        // index sent can disagree with the list. The listener runs before the dialog is cancelled.
        holder.recyclerDefaultLayout.setOnClickListener(view -> {
            bottomSheetLanguageListener.ListenerBottomSheetLanguage(position, nowString);
            dialogBottomSheetLanguage.cancel();
        });
    }

    @Override
    public int getItemCount() {
        // The list length sets the row count. An empty list shows an empty sheet with nothing to
        // tap.
        return stringArrayList.size();
    }

    class BottomSheetDefaultViewHolder extends RecyclerView.ViewHolder{

        TextView bottomSheetDefaultText;
        ImageView recyclerDefaultImageView;
        ImageView sheetDefaultCheckImage;
        RelativeLayout recyclerDefaultLayout;

        public BottomSheetDefaultViewHolder(@NonNull View itemView) {
            super(itemView);

            bottomSheetDefaultText = itemView.findViewById(R.id.recycler_default_text_view);
            recyclerDefaultImageView = itemView.findViewById(R.id.recycler_default_image_view);
            sheetDefaultCheckImage = itemView.findViewById(R.id.sheet_default_check_image);
            recyclerDefaultLayout = itemView.findViewById(R.id.recycler_default_layout);
        }
    }
}

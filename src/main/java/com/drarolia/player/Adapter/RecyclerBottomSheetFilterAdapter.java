/*
 * Shows the filter program types in a bottom sheet list and reports the one the user taps. Each
 * row shows the type's toString text. A tap passes that type to the listener and then cancels the
 * dialog that was handed to the constructor.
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

import com.drarolia.player.Dialog.DialogBottomSheetFilter;
import com.drarolia.player.Listener.BottomSheetFilterListener;
import com.drarolia.player.R;

import io.antmedia.android.broadcaster.encoder.gles.Texture2dProgram;

import java.util.List;

public class RecyclerBottomSheetFilterAdapter extends RecyclerView.Adapter<RecyclerBottomSheetFilterAdapter.BottomSheetDefaultViewHolder>{

    Context context;
    /**
     * Rows follow this list in order, and getItemCount reads its size on every call. The list is
     * kept by reference, so changes made by the caller appear only after the adapter is notified.
     */
    List<Texture2dProgram.ProgramType> typeList;
    BottomSheetFilterListener bottomSheetFilterListener;
    DialogBottomSheetFilter dialogBottomSheetFilter;

    public RecyclerBottomSheetFilterAdapter(Context context, List<Texture2dProgram.ProgramType> typeList, BottomSheetFilterListener bottomSheetFilterListener, DialogBottomSheetFilter dialogBottomSheetFilter) {
        this.context = context;
        this.typeList = typeList;
        this.bottomSheetFilterListener = bottomSheetFilterListener;
        this.dialogBottomSheetFilter = dialogBottomSheetFilter;
    }

    @NonNull
    @Override
    public BottomSheetDefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself when it lays out the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_default_text,parent,false);
        return new BottomSheetDefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetDefaultViewHolder holder, int position) {
        Texture2dProgram.ProgramType programType = typeList.get(position);

        // The enum's own toString text is shown as-is, so the label is whatever that type prints.
        holder.bottomSheetDefaultText.setText(programType.toString());

        // The lambda captures the programType from this bind. The listener runs before cancel(),
        // so it still sees the dialog open, and the sheet closes after every choice.
        holder.recyclerDefaultLayout.setOnClickListener(view -> {
            bottomSheetFilterListener.BottomSheetListener(programType);
            dialogBottomSheetFilter.cancel();
        });
    }

    @Override
    public int getItemCount() {return typeList.size();}

    class BottomSheetDefaultViewHolder extends RecyclerView.ViewHolder{

        TextView bottomSheetDefaultText;
        ImageView recyclerDefaultImageView;
        ImageView sheetDefaultCheckImage;
        RelativeLayout recyclerDefaultLayout;

        public BottomSheetDefaultViewHolder(@NonNull View itemView) {
            super(itemView);

            // Only the text view and the row layout are used by this adapter. The two image views
            // are looked up but left in their layout state.
            bottomSheetDefaultText = itemView.findViewById(R.id.recycler_default_text_view);
            recyclerDefaultImageView = itemView.findViewById(R.id.recycler_default_image_view);
            sheetDefaultCheckImage = itemView.findViewById(R.id.sheet_default_check_image);
            recyclerDefaultLayout = itemView.findViewById(R.id.recycler_default_layout);
        }
    }
}

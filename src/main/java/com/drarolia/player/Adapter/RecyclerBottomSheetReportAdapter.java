/*
 * Shows report reasons as a single-choice list of radio rows. lastSelectedPosition holds the one
 * chosen index, and binding checks the radio only at that index. A tap on either the radio or its
 * row layout runs Choice, which stores the holder's current position, passes it to
 * BottomSheetReportListener and rebinds every row so that the old check clears.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Listener.BottomSheetReportListener;
import com.drarolia.player.R;

import java.util.ArrayList;

public class RecyclerBottomSheetReportAdapter extends RecyclerView.Adapter<RecyclerBottomSheetReportAdapter.BottomSheetReportViewHolder> {

    Context context;
    ArrayList<String> stringArrayList;
    BottomSheetReportListener bottomSheetReportListener;
    /**
     * -1 matches no adapter position, so no radio is checked until the user picks one.
     */
    int lastSelectedPosition = -1;

    public RecyclerBottomSheetReportAdapter(Context context, ArrayList<String> stringArrayList, BottomSheetReportListener bottomSheetReportListener){
        this.context = context;
        this.stringArrayList = stringArrayList;
        this.bottomSheetReportListener = bottomSheetReportListener;
    }

    @NonNull
    @Override
    public BottomSheetReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bottom_sheet_report, parent, false);
        return new BottomSheetReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetReportViewHolder holder, int position) {
        String model = stringArrayList.get(position);

        holder.sheetReportText.setText(model);
        // Both true and false are set because recycled holders would otherwise keep the checked
        // state of another row.
        holder.sheetReportRadio.setChecked(lastSelectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }

    class BottomSheetReportViewHolder extends RecyclerView.ViewHolder{
        RadioButton sheetReportRadio;
        TextView sheetReportText;
        LinearLayout sheetReportLinear;

        public BottomSheetReportViewHolder(View itemView){
            super(itemView);
            sheetReportRadio = itemView.findViewById(R.id.sheet_report_radio);
            sheetReportText = itemView.findViewById(R.id.sheet_report_text);
            sheetReportLinear = itemView.findViewById(R.id.sheet_report_linear);

            // The radio and the whole row both lead to Choice, so a tap anywhere on the row
            // selects it.
            sheetReportRadio.setOnClickListener(view -> {
                Choice();
            });

            sheetReportLinear.setOnClickListener(view -> {
               Choice();
            });

        }

        /**
         * Tapping the RadioButton checks it on its own, and the full rebind then clears the
         * previous choice. For example, picking row 2 after row 0 rebinds row 0 with 0 == 2 false
         * and row 2 with 2 == 2 true. The position is read when the tap happens, not when the row
         * was bound, so it follows later shifts in the list.
         */
        void Choice(){
            lastSelectedPosition = getBindingAdapterPosition();
            bottomSheetReportListener.ListenerBottomSheetReport(lastSelectedPosition);
            notifyDataSetChanged();
        }
    }
}

/*
 * Fills a bottom-sheet list with income-rate options, each row showing the option's title and an
 * income breakdown built from one of two string templates chosen by the megaFlixer flag. Which row
 * is marked as selected is read from the shared contentPutModel reached through CM.get(), not from
 * state held in the adapter. Tapping a row copies that rate's title and three income values into
 * the shared model, reports the rate to the static listener on VideoUploadEditAdvancedFragment
 * with code 0, and then cancels the dialog. So the selection is stored first and the sheet closes
 * last.
 */
package com.drarolia.player.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Fragment.VideoUploadEditAdvancedFragment;
import com.drarolia.player.Model.IncomeRateModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class RecyclerBottomSheetRateAdapter extends RecyclerView.Adapter<RecyclerBottomSheetRateAdapter.BottomSheetRateViewHolder> {

    Context context;
    ArrayList<IncomeRateModel> incomeRateModels;
    BottomSheetDialog dialogBottomSheetRate;
    /**
     * Picks the text template in onBindViewHolder: true uses the two-part agency layout, false
     * uses the single-line layout.
     */
    boolean megaFlixer;

    public RecyclerBottomSheetRateAdapter(Context context, ArrayList<IncomeRateModel> incomeRateModels, BottomSheetDialog dialogBottomSheetRate, boolean megaFlixer){
        this.context = context;
        this.incomeRateModels = incomeRateModels;
        this.dialogBottomSheetRate = dialogBottomSheetRate;
        this.megaFlixer = megaFlixer;
    }

    @NonNull
    @Override
    public BottomSheetRateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bottom_sheet_rate, parent, false);
        return new RecyclerBottomSheetRateAdapter.BottomSheetRateViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BottomSheetRateViewHolder holder, int position) {
        IncomeRateModel model = incomeRateModels.get(position);

        holder.bottomSheetRateTypeText.setText(model.title);

        // With megaFlixer true, the top template is filled with creator and viewer income, while
        // the bottom template is filled with down-provider and agency income and parsed to plain
        // text first. The two are joined by a <br/> and parsed once more, so the break becomes a
        // newline. With it false, one template takes creator, viewer and down-provider income.
        // String.valueOf turns the parsed result into a plain String, so no styling spans reach
        // the TextView.
        String text = megaFlixer ? String.valueOf(Html.fromHtml(context.getString(R.string.coin_income_agency_rate_top,
                model.income_creator, model.income_viewer) + "<br/>" +
                        Html.fromHtml(context.getString(R.string.coin_income_agency_rate_bottom,
                                model.income_down_provider, model.income_agency)))) :

                String.valueOf(Html.fromHtml(context.getString(R.string.coin_income_rate,
                        model.income_creator, model.income_viewer, model.income_down_provider)));


        holder.bottomSheetRateContentText.setText(text);

        // Recycled holders keep the visibility from their last binding, so both branches set it.
        // income_title must already be non-null when rows bind, because equals is called on it.
        if (CM.get().contentPutModel.income_title.equals(model.title)) {
            holder.bottomSheetRateCheckImage.setVisibility(View.VISIBLE);
        } else {
            holder.bottomSheetRateCheckImage.setVisibility(View.GONE);
        }

        holder.bottomSheetRateRelative.setOnClickListener(v -> {

            // The shared model is updated before the listener call, so anything that reads it
            // during that call already sees the new rate.
            CM.get().contentPutModel.income_title = model.title;
            CM.get().contentPutModel.income_creator = model.income_creator;
            CM.get().contentPutModel.income_viewer = model.income_viewer;
            CM.get().contentPutModel.income_down_provider = model.income_down_provider;

            // advancedFragmentListener is a static field, so it must be assigned before any row
            // can be tapped.
            VideoUploadEditAdvancedFragment.advancedFragmentListener.ListenerAdvancedFragment(0, model);

            // Closing the sheet ends the choice, so each showing of the dialog yields at most one
            // selection.
            dialogBottomSheetRate.cancel();
        });

    }

    @Override
    public int getItemCount() {
        return incomeRateModels.size();
    }

    class BottomSheetRateViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout bottomSheetRateRelative;
        TextView bottomSheetRateTypeText, bottomSheetRateContentText;
        ImageView bottomSheetRateCheckImage;

        public BottomSheetRateViewHolder(View itemView){
            super(itemView);
            bottomSheetRateRelative = itemView.findViewById(R.id.bottom_sheet_rate_relative);
            bottomSheetRateTypeText = itemView.findViewById(R.id.bottom_sheet_rate_type_text);
            bottomSheetRateContentText = itemView.findViewById(R.id.bottom_sheet_rate_content_text);
            bottomSheetRateCheckImage = itemView.findViewById(R.id.bottom_sheet_rate_check_image);
        }
    }
}

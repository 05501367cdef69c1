/*
 * Shows a bottom sheet that lists IncomeRateModel entries under a title taken from the
 * revenue_distribution string, with a close icon that cancels the sheet.
 * RecyclerBottomSheetRateAdapter draws the rows from the list, this dialog and the megaFlixer
 * flag. show() does nothing once the host activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetRateAdapter;
import com.drarolia.player.Model.IncomeRateModel;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetRate extends BottomSheetDialog {

    Activity activity;
    /**
     * Kept from the constructor and also handed to the adapter; nothing in this class branches on
     * it.
     */
    boolean megaFlixer;
    TextView sheetCategoryRateText;
    ImageView sheetCategoryRateCloseImage;
    RecyclerView sheetCategoryRateRecycler;

    public DialogBottomSheetRate(Context context, ArrayList<IncomeRateModel> rateList,boolean megaFlixer){
        super(context);
        // The context must be an Activity, or this cast fails; show() needs it for the finishing
        // check.
        activity = ((Activity)context);
        this.megaFlixer = megaFlixer;
        setContentView(R.layout.bottom_sheet_category_rate);
        sheetCategoryRateText = findViewById(R.id.sheet_category_rate_text);
        sheetCategoryRateCloseImage = findViewById(R.id.sheet_category_rate_close_image);
        sheetCategoryRateRecycler = findViewById(R.id.sheet_category_rate_recycler);
        sheetCategoryRateText.setText(context.getString(R.string.revenue_distribution));
        sheetCategoryRateCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });


        sheetCategoryRateRecycler.setHasFixedSize(true);
        sheetCategoryRateRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Besides the data and the flag, the adapter receives this dialog, so it holds a reference
        // to the sheet that displays it.
        RecyclerBottomSheetRateAdapter adapter = new RecyclerBottomSheetRateAdapter(context,rateList,DialogBottomSheetRate.this,megaFlixer);
        sheetCategoryRateRecycler.setAdapter(adapter);
    }

    @Override
    public void show() {
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

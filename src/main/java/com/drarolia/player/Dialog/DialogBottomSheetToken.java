/*
 * Offers a choice between two fee options in a bottom sheet: the drarolia_token_fee label at row 0
 * and KLAY at row 1. The adapter receives the sheet itself together with the caller's tokenTitle
 * and selectTokenIcon views. This class sets no row handling of its own, and the close icon
 * cancels the sheet.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetTokenAdapter;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetToken extends BottomSheetDialog {
    Activity activity;

    TextView sheetFeeText;
    ImageView sheetFeeCloseImage;

    RecyclerView sheetFeeRecycler;

    public DialogBottomSheetToken(@NonNull Context context, ImageView selectTokenIcon, TextView tokenTitle) {
        super(context);
        // The context must be an Activity: it is cast here and checked for finishing in show().
        activity = (Activity) context;
        setContentView(R.layout.bottom_sheet_fee);

        sheetFeeCloseImage = findViewById(R.id.sheet_fee_close_image);
        sheetFeeText = findViewById(R.id.sheet_fee_text);
        sheetFeeRecycler = findViewById(R.id.sheet_fee_recycler);

        // The bottom_sheet_fee layout's heading gets this sheet's text and is made visible.
        sheetFeeText.setText(activity.getString(R.string.select_block_chain));
        sheetFeeText.setVisibility(View.VISIBLE);
        sheetFeeCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        sheetFeeRecycler.setHasFixedSize(true);
        sheetFeeRecycler.setLayoutManager(new LinearLayoutManager(context));

        ArrayList<String> fee = new ArrayList<>();
        fee.add(activity.getString(R.string.drarolia_token_fee));
        fee.add(activity.getString(R.string.KLAY));

        // The caller's views are passed to the adapter unchanged. The sheet itself does not touch
        // them.
        RecyclerBottomSheetTokenAdapter recyclerBottomSheetTokenAdapter = new RecyclerBottomSheetTokenAdapter(context, fee, this, tokenTitle, selectTokenIcon);
        sheetFeeRecycler.setAdapter(recyclerBottomSheetTokenAdapter);
    }
    @Override
    public void show() {
        // Does nothing once the activity is finishing, so no window is added for it.
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

/*
 * Shows a bottom sheet that lists quality labels in a vertical RecyclerView through
 * RecyclerBottomSheetQualityAdapter. The adapter receives the list, the listener and the currently
 * selected label. A cancel button cancels the sheet.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetQualityAdapter;
import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetQuality extends BottomSheetDialog {

    Activity activity;
    TextView bottomSheetQualityCancel;
    RecyclerView bottomSheetDefaultRecycler;
    public DialogBottomSheetQuality(Context context,ArrayList<String> qualityList,String defaultQuality, BottomSheetDefaultListener defaultListener){
        super(context);
        // The context must be an Activity; show() uses it to skip showing once that activity is
        // finishing.
        activity = (Activity) context;
        setContentView(R.layout.bottom_sheet_quality);
        bottomSheetQualityCancel = findViewById(R.id.bottom_sheet_quality_cancel);
        bottomSheetDefaultRecycler =  findViewById(R.id.bottom_sheet_quality_recycler);

        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip some full layout passes.
        bottomSheetDefaultRecycler.setHasFixedSize(true);
        bottomSheetDefaultRecycler.setLayoutManager(new LinearLayoutManager(context));
        RecyclerBottomSheetQualityAdapter adapter = new RecyclerBottomSheetQualityAdapter(context,qualityList,defaultListener,defaultQuality);
        bottomSheetDefaultRecycler.setAdapter(adapter);
        bottomSheetQualityCancel.setOnClickListener(v->{
            cancel();
        });
    }

    @Override
    public void show() {
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

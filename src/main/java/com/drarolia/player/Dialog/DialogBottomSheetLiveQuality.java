/*
 * Builds a bottom sheet that lists live-stream track qualities in a vertical RecyclerView.
 * RecyclerBottomSheetLiveQualityAdapter receives the list, the currently selected quality, the
 * selection listener and this dialog itself. Showing is skipped once the owning activity is
 * finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetLiveQualityAdapter;
import com.drarolia.player.Listener.LiveQualityListener;
import com.drarolia.player.Model.TrackInfo;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetLiveQuality extends BottomSheetDialog {

    Activity activity;
    RecyclerView bottomSheetDefaultRecycler;;

    public DialogBottomSheetLiveQuality(Context context, ArrayList<TrackInfo> qualityList, String defaultQuality, LiveQualityListener qualityListener){
        super(context);
        // The context must be an Activity, or this cast fails; it is kept so show() can check
        // whether that activity is finishing.
        activity = (Activity) context;
        setContentView(R.layout.bottom_sheet_default);
        bottomSheetDefaultRecycler =  findViewById(R.id.bottom_sheet_default_recycler);

        bottomSheetDefaultRecycler.setHasFixedSize(true);
        bottomSheetDefaultRecycler.setLayoutManager(new LinearLayoutManager(context));
        RecyclerBottomSheetLiveQualityAdapter adapter = new RecyclerBottomSheetLiveQualityAdapter(context,qualityList,qualityListener,this,defaultQuality);
        bottomSheetDefaultRecycler.setAdapter(adapter);

    }

    @Override
    public void show() {
        // Adding a dialog window for an activity that is already finishing can fail, so the sheet
        // is simply not shown then.
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

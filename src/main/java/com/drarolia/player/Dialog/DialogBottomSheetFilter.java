/*
 * Shows a bottom sheet list of the given filter program types. The constructor inflates the shared
 * default layout, sets up a vertical RecyclerView and gives the adapter the list, the selection
 * listener and this dialog.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetFilterAdapter;
import com.drarolia.player.Listener.BottomSheetFilterListener;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.antmedia.android.broadcaster.encoder.gles.Texture2dProgram;

import java.util.List;

public class DialogBottomSheetFilter extends BottomSheetDialog {
    Activity activity;

    RecyclerView bottomSheetDefaultRecycler;

    public DialogBottomSheetFilter(Context context, List<Texture2dProgram.ProgramType> filterList, BottomSheetFilterListener listener) {
        super(context);
        // Requires an Activity context, because any other Context fails this cast and show relies
        // on the activity.
        activity = (Activity) context;

        setContentView(R.layout.bottom_sheet_default);

        // The layout must already be set, or this lookup returns null and the next line fails.
        bottomSheetDefaultRecycler = findViewById(R.id.bottom_sheet_default_recycler);
        bottomSheetDefaultRecycler.setHasFixedSize(true);
        bottomSheetDefaultRecycler.setLayoutManager(new LinearLayoutManager(context));

        RecyclerBottomSheetFilterAdapter adapter = new RecyclerBottomSheetFilterAdapter(context, filterList, listener, DialogBottomSheetFilter.this);
        bottomSheetDefaultRecycler.setAdapter(adapter);
    }

    @Override
    public void show() {
        // Skips showing while the activity is finishing, which avoids a window token error.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

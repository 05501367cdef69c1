/*
 * Shows a bottom sheet list of language names in the shared default layout. The constructor builds
 * the vertical RecyclerView and passes the list, the selection listener and this dialog to the
 * adapter.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetLanguageAdapter;
import com.drarolia.player.Listener.BottomSheetLanguageListener;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetLanguage extends BottomSheetDialog {
    Activity activity;

    RecyclerView bottomSheetDefaultRecycler;

    public DialogBottomSheetLanguage(Context context, ArrayList<String> languageList, BottomSheetLanguageListener listener) {
        super(context);
        // Requires an Activity context, because any other Context fails this cast and show relies
        // on the activity.
        activity = (Activity) context;

        setContentView(R.layout.bottom_sheet_default);

        bottomSheetDefaultRecycler = findViewById(R.id.bottom_sheet_default_recycler);
        bottomSheetDefaultRecycler.setHasFixedSize(true);
        bottomSheetDefaultRecycler.setLayoutManager(new LinearLayoutManager(context));

        // The adapter receives this dialog along with the listener, so it has a reference to the
        // sheet it is shown in.
        RecyclerBottomSheetLanguageAdapter adapter = new RecyclerBottomSheetLanguageAdapter(context, languageList, listener, DialogBottomSheetLanguage.this);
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

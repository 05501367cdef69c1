/*
 * Lists the given strings in a RecyclerView through RecyclerBottomSheetDefaultAdapter, which also
 * receives the listener, the title and this dialog itself. The context must be an Activity,
 * because the constructor casts it. The layout must contain bottom_sheet_default_recycler, or the
 * setup calls on the looked-up view fail.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetDefaultAdapter;
import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetDefault extends BottomSheetDialog {

  Activity activity;
  RecyclerView bottomSheetDefaultRecycler;

  public DialogBottomSheetDefault(@NonNull Context context, ArrayList<String> arrayList, String title,
      BottomSheetDefaultListener listener) {
    super(context);
    activity = (Activity) context;
    setContentView(R.layout.bottom_sheet_default);

    bottomSheetDefaultRecycler = findViewById(R.id.bottom_sheet_default_recycler);
    bottomSheetDefaultRecycler.setHasFixedSize(true);
    bottomSheetDefaultRecycler.setLayoutManager(new LinearLayoutManager(context));

    RecyclerBottomSheetDefaultAdapter recyclerBottomSheetDefaultAdapter = new RecyclerBottomSheetDefaultAdapter(
        context,
        arrayList,
        listener,
        this,
        title
    );
    bottomSheetDefaultRecycler.setAdapter(recyclerBottomSheetDefaultAdapter);
  }

  @Override
  public void show() {
    // Showing a dialog for an Activity that is finishing can fail for lack of a valid window, so
    // the call is dropped instead.
    if (activity.isFinishing()) {
      return;
    }
    super.show();
  }
}

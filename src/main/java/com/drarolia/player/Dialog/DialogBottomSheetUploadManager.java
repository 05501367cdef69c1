/*
 * Lists ManagedModel.Body items in a bottom sheet. The adapter receives the caller's list, its
 * BottomSheetDefaultListener and this sheet. This class adds only the close icon, which cancels
 * the sheet.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetUploadManagerAdapter;
import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.Model.ManagedModel;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetUploadManager extends BottomSheetDialog {
    Activity activity;

    ImageView sheetUploadManagerCloseImage;

    RecyclerView sheetUploadManagerRecycler;

    public DialogBottomSheetUploadManager(@NonNull Context context, ArrayList<ManagedModel.Body> bodyArrayList, BottomSheetDefaultListener defaultListener) {
        super(context);
        // The context must be an Activity: it is cast here and its finishing state is checked in
        // show().
        activity = (Activity) context;
        setContentView(R.layout.bottom_sheet_upload_manager);

        sheetUploadManagerRecycler = findViewById(R.id.sheet_upload_manager_recycler);
        sheetUploadManagerCloseImage = findViewById(R.id.sheet_upload_manager_close_image);

        sheetUploadManagerRecycler.setHasFixedSize(true);
        sheetUploadManagerRecycler.setLayoutManager(new LinearLayoutManager(context));
        RecyclerBottomSheetUploadManagerAdapter recyclerBottomSheetUploadManagerAdapter = new RecyclerBottomSheetUploadManagerAdapter(context, bodyArrayList, defaultListener, this);
        sheetUploadManagerRecycler.setAdapter(recyclerBottomSheetUploadManagerAdapter);

        sheetUploadManagerCloseImage.setOnClickListener(v -> cancel());
    }
    @Override
    public void show() {
        // Does nothing once the activity is finishing, so no window is added for a closing screen.
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}

/*
 * Shows the bottom_sheet_date layout and closes through cancel when its confirm view is tapped, if
 * the layout has one. The context must be an Activity, because the constructor casts it.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBottomSheetDate extends BottomSheetDialog {

  Activity activity;
  TextView confirm;

  public DialogBottomSheetDate(@NonNull Context context) {
    super(context);
    activity = (Activity) context;
    setContentView(R.layout.bottom_sheet_date);

    confirm = findViewById(R.id.confirm);
    if (confirm == null) return;
    confirm.setOnClickListener(v -> {
      cancel();
    });
  }

  @Override
  public void show() {
    if (activity.isFinishing()) {
      return;
    }
    super.show();
  }
}

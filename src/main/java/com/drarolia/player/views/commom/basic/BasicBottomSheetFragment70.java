/*
 * Bottom-sheet base that, each time its dialog is shown, sets the sheet to 70% of the screen
 * height and opens it fully expanded.
 */
package com.drarolia.player.views.commom.basic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BasicBottomSheetFragment70 extends BasicBottomSheetFragment {

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The sheet container is looked up in the show callback, once the dialog's layout is in place.
    dialog.setOnShowListener(dialog1 -> {
      BottomSheetDialog bottomDi = (BottomSheetDialog) dialog1;
      setupRatio(bottomDi);
    });
    return dialog;
  }

  private void setupRatio(BottomSheetDialog bottomSheetDialog) {

    FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog
        .findViewById(R.id.design_bottom_sheet);
    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

    int windowHeight = screenSize.y;

    // Multiplying before dividing keeps precision in integer math: a 2000 px screen gives
    // 2000*70/100 = 1400 px, and 1999 px gives 1399 px.
    layoutParams.height = (windowHeight * 70) / 100;
    bottomSheet.setLayoutParams(layoutParams);
    // The expanded state shows the full 70% height at once instead of a peek height.
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}

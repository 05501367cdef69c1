/*
 * Shows a TimePicker in a bottom sheet whose minute spinner steps by a fixed interval. The confirm
 * button only cancels the sheet and reads nothing from the picker.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DialogBottomSheetTime extends BottomSheetDialog {
    Activity activity;
    TimePicker timePicker;
    TextView confirm;

    public DialogBottomSheetTime(@NonNull Context context, int interval) {
        super(context);
        activity = (Activity) context;
        setContentView(R.layout.bottom_sheet_time);

        confirm = findViewById(R.id.confirm);
        timePicker = findViewById(R.id.time_picker);

        confirm.setOnClickListener(v -> cancel());

        // Set interval
        setTimePickerInterval(timePicker, interval);
    }

    /**
     * Finds the platform's own NumberPicker with id "minute" and limits it to one value per step.
     * minuteInterval must be positive, because 0 throws ArithmeticException. With 15, the range is
     * 0..3 and the labels are "00","15","30","45". The picker's value is then the step index, for
     * example 2 for "30".
     */
    private void setTimePickerInterval(TimePicker timePicker, int minuteInterval) {
        NumberPicker minutePicker = timePicker.findViewById(Resources.getSystem()
                .getIdentifier("minute", "id", "android"));
        // One picker step per minute interval
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue((60 / minuteInterval) - 1);

        List<String> displayedValues = new ArrayList<>();
        for (int i = 0; i < 60; i += minuteInterval) {
            displayedValues.add(String.format(Locale.getDefault(), "%02d", i));
        }

        minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
    }
    @Override
    public void show() {
        // Does nothing once the activity is finishing, so no window is added for it.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

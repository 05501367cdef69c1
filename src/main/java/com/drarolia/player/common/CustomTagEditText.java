package com.drarolia.player.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field for space-separated tags; the tag rules live in the screen's TextWatcher.
 */
public class CustomTagEditText extends AppCompatEditText {

    public CustomTagEditText(Context context) {
        super(context);
    }

    public CustomTagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Lets a TextView break lines between any two characters instead of at spaces. It does this by
 * replacing every regular space with a no-break space before the text reaches the parent. Spanned
 * text is copied into a SpannableStringBuilder so its styling survives, while other text goes
 * through String.replace.
 */
package com.drarolia.player.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

public class CharacterWrapTextView extends TextView {
    

    public CharacterWrapTextView(Context context) {
        super(context);
    }

    public CharacterWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharacterWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text instanceof Spanned) {
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            // Each replacement swaps one character for one character, so the length and every
            // span's range stay the same. For example, "a b" stays three characters, with only
            // index 1 changed.
            for (int i = 0; i < sb.length(); i++) {
                if (sb.charAt(i) == ' ') {
                    sb.replace(i, i + 1, "\u00A0");
                }
            }
            super.setText(sb, type);
            return;
        }
        // Null passes through as null. Any other non-Spanned CharSequence becomes a plain String.
        super.setText(text == null ? null : text.toString().replace(" ", "\u00A0"), type);
    }

}

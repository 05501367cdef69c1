/*
 * Material text input field with the same listener hooks as CustomEditText: editor action codes
 * and back presses before the IME handles them reach one optional KeyImeChange callback, and
 * gaining focus fires performClick. It declares its own KeyImeChange interface, so a listener for
 * one class cannot be passed to the other.
 */
package com.drarolia.player.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

public class CustomInputEditText extends TextInputEditText {
    KeyImeChange keyImeChangeListener;

    public interface  KeyImeChange{
        void onKeyIme(int key);
    }

    public void setKeyImeChangeListener(KeyImeChange listener){
        keyImeChangeListener = listener;
    }

    public CustomInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onEditorAction(int actionCode) {

        super.onEditorAction(actionCode);

        if(keyImeChangeListener != null){
            keyImeChangeListener.onKeyIme(actionCode);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(keyImeChangeListener != null){
                keyImeChangeListener.onKeyIme(keyCode);
            }
        }
        // Returns false so the back key still reaches the keyboard and closes it.
        return false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Fires click listeners on focus gain as well as on taps.
        if (focused) {
            this.performClick();
        }
    }
}

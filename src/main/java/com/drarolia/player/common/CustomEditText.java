/*
 * Edit text that can draw its own rounded, bordered background from XML attributes and reports
 * editor actions and back presses to one optional listener. The listener gets the IME action code
 * from onEditorAction and KEYCODE_BACK from onKeyPreIme through the same int parameter. Gaining
 * focus also triggers performClick, so click listeners run when focus arrives by other means.
 */
package com.drarolia.player.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.drarolia.player.R;

public class CustomEditText extends AppCompatEditText {
    /** background Property **/
    int solidColor;
    float strokeWidth;
    int strokeColor;
    float cornerRadius;


    KeyImeChange keyImeChangeListener;



    /**
     * Single callback for editor actions and the back key; callers tell the two apart by the int
     * value.
     */
    public interface  KeyImeChange{
        void onKeyIme(int key);
    }

    public void setKeyImeChangeListener(KeyImeChange listener){
        keyImeChangeListener = listener;
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in the CustomEditText styleable array, so these indices
        // must match the order in which the attributes are declared.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);

        solidColor =  ta.getColor(1, 0);
        strokeWidth = ta.getDimension(3, 0);
        strokeColor = ta.getColor(2, 0);
        cornerRadius = ta.getDimension(0, 0);


        // A background is built only when a fill color or a stroke width is set; with both left at
        // 0 the theme's default background stays.
        if(solidColor != 0 || strokeWidth != 0){
            // create new drawable
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(cornerRadius);
            // fill color
            gd.setColor(solidColor);
            // border color and width
            gd.setStroke((int) strokeWidth, strokeColor);

            // set background to the view
            setBackgroundDrawable(gd);
        }



        // Releases the TypedArray after all reads; any attribute read must come before this call.
        ta.recycle();
    }

    @Override
    public void onEditorAction(int actionCode) {

        // The base handling runs first, so the listener sees the action after the default
        // behaviour.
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
        // Returning false leaves the back key unconsumed, so the keyboard still closes as usual
        // after the listener is told.
        return false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            this.performClick();
        }
    }

}

/*
 * Button that switches between an active and an inactive background and text color as it is
 * enabled or disabled, using four app colors read at construction. The three constructors differ
 * only in the super call, and all of them start with the active colors. setCornerRadius replaces
 * the background with a rounded shape in the color that matches the current enabled state.
 */
package com.drarolia.player.views.commom.basic;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.drarolia.player.R;
import com.drarolia.player.common.CommonUtil;

public class BasicButton extends AppCompatButton {

    /**
     * These colors are resolved once per instance and are final, so a theme change does not update
     * an existing button.
     */
    private final int mActiveBackColor;
    private final int mInActiveBackColor;
    private final int mActiveTextColor;
    private final int mInActiveTextColor;

    public BasicButton(Context context) {
        super(context);

        mActiveBackColor = getResources().getColor(R.color.colorAccent);
        mInActiveBackColor = getResources().getColor(R.color.draroliaWhiteGray);

        mActiveTextColor = getResources().getColor(R.color.colorWhite);
        mInActiveTextColor = getResources().getColor(R.color.draroliaFontGray);

        initViews();
    }

    public BasicButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        mActiveBackColor = getResources().getColor(R.color.colorAccent);
        mInActiveBackColor = getResources().getColor(R.color.draroliaWhiteGray);

        mActiveTextColor = getResources().getColor(R.color.colorWhite);
        mInActiveTextColor = getResources().getColor(R.color.draroliaFontGray);

        initViews();
    }

    public BasicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mActiveBackColor = getResources().getColor(R.color.colorAccent);
        mInActiveBackColor = getResources().getColor(R.color.draroliaWhiteGray);

        mActiveTextColor = getResources().getColor(R.color.colorWhite);
        mInActiveTextColor = getResources().getColor(R.color.draroliaFontGray);

        initViews();
    }

    private void initViews(){
        // Always applies the active colors, even for a button created disabled; call
        // setEnabled(false) afterwards to show the inactive look.
        this.setBackgroundColor(mActiveBackColor);
        this.setTextColor(mActiveTextColor);
    }

    public void setCornerRadius(int radius){

        // radius is passed through CommonUtil.getDp, and the result becomes the corner radius.
        float pixel = CommonUtil.getDp(getContext(), radius);
        // The color is fixed when this is called, so a later setEnabled does not recolor this
        // shape.
        int color = (isEnabled()) ? mActiveBackColor : mInActiveBackColor;

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(pixel);
        shape.setColor(color);
        this.setBackground(shape);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        int backColor = enabled ? mActiveBackColor : mInActiveBackColor;
        int textColor = enabled ? mActiveTextColor : mInActiveTextColor;

        // setBackgroundColor replaces a background that is not a plain color, so a rounded shape
        // from setCornerRadius is lost; call setCornerRadius again after toggling to keep the
        // corners.
        this.setBackgroundColor(backColor);
        this.setTextColor(textColor);
    }
}

/*
 * Text span drawn as a pill: the spanned text sits on a rounded rectangle in its own background
 * color, with fixed horizontal padding on both sides.
 */
package com.drarolia.player.views.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private static final int CORNER_RADIUS = 20;
    private static final int PADDING_X = 20;

    private final int mBackgroundColor;
    private final int mTextColor;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        final float width = paint.measureText(text.subSequence(start, end).toString());
        // Width is the measured text plus PADDING_X on each side, so 60 px of text gives 100; fm
        // is left untouched, so the line height stays as the paint gives it.
        return (int) (width + PADDING_X * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final float width = paint.measureText(text.subSequence(start, end).toString());
        final RectF rect = new RectF(x, top, x + (width + PADDING_X * 2), bottom);
        final float cornerRadius = CORNER_RADIUS;

        // draw a round rect as a background for text
        paint.setColor(mBackgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // The text color has to be set after the fill because both draws use the same paint; the
        // text starts PADDING_X inside the rectangle.
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + PADDING_X, y, paint);
    }
}

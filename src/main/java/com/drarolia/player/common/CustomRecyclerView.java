/*
 * RecyclerView that gives up a touch gesture to its children once the gesture turns clearly
 * horizontal. ACTION_DOWN records the start point. Each ACTION_MOVE compares the distance moved on
 * each axis with the system touch slop; once the horizontal distance passes the slop and exceeds
 * the vertical one, childScrolling is set and interception stops for the rest of that gesture.
 * Otherwise the base class decides as usual.
 */
package com.drarolia.player.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    float originalX, originalY;
    int touchSlop;
    /**
     * True from the moment a gesture is handed to a child until the next ACTION_UP, ACTION_CANCEL
     * or ACTION_DOWN.
     */
    boolean childScrolling = false;

    public CustomRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                childScrolling = false;
                return false;      // --- don't intercept events
            case MotionEvent.ACTION_DOWN:
                childScrolling = false;
                setOriginalMotionEvent(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (childScrolling)
                    return false;  // --- don't need to evaluate further if the child is already scrolling

                int distanceX = calculateDistanceX(e);
                int distanceY = calculateDistanceY(e);

                // Example with a slop of 8: dx 30 and dy 10 hand the gesture to the child, while
                // dx 30 and dy 40, or dx 6, go to the base class.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    childScrolling = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(e);
    }

    public void setOriginalMotionEvent(MotionEvent e) {
        originalX = e.getX();
        originalY = e.getY();
    }

    public int calculateDistanceX(MotionEvent e) {
        float currentX = e.getX();
        // Absolute distance from the ACTION_DOWN point, truncated to int, so direction does not
        // matter.
        return (int)Math.abs(originalX-currentX);
    }

    public int calculateDistanceY(MotionEvent e) {
        float currentY = e.getY();
        return (int)Math.abs(originalY - currentY);
    }

}

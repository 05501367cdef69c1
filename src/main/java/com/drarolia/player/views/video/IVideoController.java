/*
 * Abstract layout base for video controllers that keeps the Context given at construction so
 * subclasses can look up strings and colors without passing it around.
 */
package com.drarolia.player.views.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drarolia.player.views.commom.basic.BasicRelativeLayout;

public abstract class IVideoController extends BasicRelativeLayout {
    /**
     * Left null here; a subclass assigns it if it needs a tag.
     */
    protected String TAG = null;
    protected Context mContext = null;

    public IVideoController(@NonNull Context context) {
        super(context);
        initialization(context);
    }

    public IVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialization(context);
    }

    public IVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialization(context);
    }

    /**
     * Every constructor calls this right after super, which sets mContext for the helpers below.
     */
    private void initialization(Context context) {
        mContext = context;
    }

    protected String getString(int resId) {
        return mContext.getString(resId);
    }

    public String getString(int resId, Object... formatArgs){
        return mContext.getString(resId, formatArgs);
    }

    /**
     * Returns the resolved color value, not the resource id.
     */
    public int getColor(int resId){
        return ContextCompat.getColor(mContext, resId);
    }

}

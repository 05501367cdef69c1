/*
 * RelativeLayout with helpers that hide or show all of its direct children at once and load
 * drawables through ResourcesCompat using the stored context.
 */
package com.drarolia.player.views.commom.basic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

public class BasicRelativeLayout extends RelativeLayout {

  protected Context mContext;

  public BasicRelativeLayout(Context context) {
    super(context);

    initialization(context);
  }

  public BasicRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    initialization(context);
  }

  public BasicRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    initialization(context);
  }

  private void initialization(Context context) {
    this.mContext = context;
  }

  public void hideAllSubViews() {
    // Only direct children change, and GONE also frees the layout space they occupied.
    int childrenCount = this.getChildCount();
    for (int i = 0; i < childrenCount; i++) {
      this.getChildAt(i).setVisibility(GONE);
    }
  }

  public void showAllSubViews() {
    int childrenCount = this.getChildCount();
    for (int i = 0; i < childrenCount; i++) {
      this.getChildAt(i).setVisibility(VISIBLE);
    }
  }

  public Drawable getDrawable(int id) {
    // With a null theme, theme attributes inside the drawable are not resolved.
    return ResourcesCompat.getDrawable(mContext.getResources(), id, null);
  }
}

/*
 * Builds a long toast with a custom reward layout that shows the message under an image, which
 * spins when the toast is built.
 */
package com.drarolia.player.views.shorts;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.drarolia.player.R;

public class ShortsRewardToast extends Toast {
    public ShortsRewardToast(@NonNull Context context, String message) {
        super(context);
        // The context must be an Activity, because its inflater builds the view; any other context
        // throws ClassCastException.
        Activity activity = (Activity)context;

        setDuration(LENGTH_LONG);

        View v = activity.getLayoutInflater().inflate(R.layout.toast_reward, null);

        LinearLayout root = v.findViewById(R.id.toast_reward_top_linear);
        root.setVisibility(View.VISIBLE);
        ImageView image = v.findViewById(R.id.toast_reward_top_image);
        // Makes two full turns around the vertical axis over 2 seconds, starting at construction
        // rather than when the toast is shown.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(image, "rotationY", 0f, 720f);
        rotateAnim.setDuration(2000);
        rotateAnim.start();

        TextView text = v.findViewById(R.id.toast_reward_top_text);
        text.setText(message);
        setView(v);
    }

    /**
     * Overload that pins the x offset to 0 and returns this, so calls can chain.
     */
    public ShortsRewardToast setGravity(int gravity, int yOffset) {
        super.setGravity(gravity, 0, yOffset);
        return this;
    }

}

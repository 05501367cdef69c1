/*
 * Builds a long-duration custom toast from the toast_reward layout and shows it at once, but only
 * while the SHOW_MINING_ANIMATION flag is on; the flag defaults to true when it has never been
 * set. When VideoFragment.screenHorizontal is true, the toast is pinned across the top of the
 * screen, its top row is made visible, the row's image is spun and the row's text is set to the
 * given money string.
 */
package com.drarolia.player.Toast;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.views.video.VideoFragment;

public class ToastReward extends Toast{

    /**
     * Callers only construct this object, because show() runs inside the constructor. The context
     * must be an Activity, or the cast below throws ClassCastException.
     */
    public ToastReward(@NonNull Context context, String money) {
        super(context);
        // With the flag off, the toast object still exists but gets no view and is never shown.
        if(CM.get().pref.getBoolean("SHOW_MINING_ANIMATION",true)){
            Activity activity = (Activity) context;
            setDuration(LENGTH_LONG);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.toast_reward,null);

            if(VideoFragment.screenHorizontal){
                setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL,0,0);
                LinearLayout toast_reward_top_linear = view.findViewById(R.id.toast_reward_top_linear);
                toast_reward_top_linear.setVisibility(View.VISIBLE);
                ImageView toast_reward_top_image = view.findViewById(R.id.toast_reward_top_image);
                // The rotation goes from 0 to 720 degrees over 2000 ms, which is two full turns at
                // one turn per second. The animator is started before show(), so it runs from
                // construction time.
                ObjectAnimator imageAnim = ObjectAnimator.ofFloat(toast_reward_top_image, "rotationY", 0.0f, 720.0f);
                imageAnim.setDuration(2000);
                imageAnim.start();
                TextView toast_reward_top_text = view.findViewById(R.id.toast_reward_top_text);
                toast_reward_top_text.setText(money);
            }
            setView(view);
            show();
        }
    }
}

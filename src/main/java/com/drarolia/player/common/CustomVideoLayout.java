package com.drarolia.player.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drarolia.player.Listener.VideoAnimListener;
import com.drarolia.player.R;
import com.drarolia.player.views.video.VideoController;
import com.drarolia.player.views.video.VideoFragment;

/**
 * The player's frame. It is either full (filling its parent, Y 0) or minimised (PiP): a bar of
 * PIP_HEIGHT_DP at the bottom of the parent, with the video as a 16:9 thumbnail at its start and
 * the title row (video_area_linear) beside it. ListenerVideoAnim animates from one to the other
 * and tells VideoFragment (3 with null: entered PiP, 9: left it) and VideoController (1).
 * The newest frame is published in videoAnimListener, so lists outside the player can toggle it.
 */
public class CustomVideoLayout extends FrameLayout implements VideoAnimListener {

    public static VideoAnimListener videoAnimListener;

    private static final int PIP_HEIGHT_DP = 56;
    private static final long DURATION = 250;

    private boolean pip, animating;
    private int fullHeight;
    private ViewGroup.LayoutParams fullAreaParams, fullPlayerParams;

    public CustomVideoLayout(Context context) {
        super(context);
        videoAnimListener = this;
    }

    public CustomVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoAnimListener = this;
    }

    public CustomVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoAnimListener = this;
    }

    @Override
    public void ListenerVideoAnim() {
        View parent = (View) getParent();
        // Taps during a running animation are dropped; a frame that is not shown does nothing.
        if (animating || parent == null) return;
        View area = findViewById(R.id.video_area_relative);
        View player = findViewById(R.id.exo_player_relative);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PIP_HEIGHT_DP, getResources().getDisplayMetrics());

        if (!pip) {
            // The full sizes are kept to be put back when the player is expanded again.
            fullHeight = getLayoutParams().height;
            fullAreaParams = area.getLayoutParams();
            fullPlayerParams = player.getLayoutParams();
            area.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
            player.setLayoutParams(new LinearLayout.LayoutParams(barHeight * 16 / 9, barHeight));
            pip = true;
            animate(getHeight(), barHeight, 0, parent.getHeight() - barHeight, barHeight);
            notifyState(true);
        } else {
            area.setLayoutParams(fullAreaParams);
            player.setLayoutParams(fullPlayerParams);
            pip = false;
            animate(getHeight(), parent.getHeight(), getY(), 0, fullHeight);
            notifyState(false);
        }
    }

    /**
     * Animates height and Y together; at the end Y is exact and the height param is endHeight
     * (for the full frame the value it had before, e.g. MATCH_PARENT).
     */
    private void animate(int fromHeight, int toHeight, float fromY, float toY, int endHeight) {
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) (fromHeight + (toHeight - fromHeight) * fraction);
            setLayoutParams(params);
            setY(fromY + (toY - fromY) * fraction);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setY(toY);
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = endHeight;
                setLayoutParams(params);
                animating = false;
            }
        });
        animator.start();
    }

    private void notifyState(boolean enteredPip) {
        if (VideoFragment.videoFragmentListener != null) {
            VideoFragment.videoFragmentListener.ListenerVideoFragment(enteredPip ? 3 : 9, enteredPip ? null : "", "", "");
        }
        if (VideoController.exoControllerListener != null) {
            VideoController.exoControllerListener.ListenerExoController(1, enteredPip);
        }
        if (getContext() instanceof Activity) {
            CommonUtil.StatusBarColor((Activity) getContext(), enteredPip ? CommonEnum.StatusBar.White : CommonEnum.StatusBar.Black);
        }
    }
}

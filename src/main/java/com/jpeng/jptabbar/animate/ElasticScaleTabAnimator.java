/*
 * Scales tab views: unchecked tabs rest at 0.75 and a checked tab plays an elastic bounce up to
 * full size, while progress updates are ignored.
 */
package com.jpeng.jptabbar.animate;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import android.view.View;

public class ElasticScaleTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
        if (!isChecked) {
            com.nineoldandroids.view.ViewHelper.setScaleX(target, 1.0f);
            com.nineoldandroids.view.ViewHelper.setScaleY(target, 1.0f);
        }
    }

    /**
     * Acts only on unchecked tabs; 0.75 matches the first keyframe of the bounce, so a tab that
     * becomes checked starts from its resting size without a jump.
     */
    @Override
    public void applyNormalState(View target, boolean isChecked) {
        if (!isChecked) {
            com.nineoldandroids.view.ViewHelper.setScaleX(target, 0.75f);
            com.nineoldandroids.view.ViewHelper.setScaleY(target, 0.75f);
        }
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        AnimatorSet animSet = new AnimatorSet();
        // Five keyframes over 800 ms are spaced 200 ms apart: 0.75, an overshoot to 1.3, back to
        // 1.0, a rebound to 1.2, then a settle at 1.0.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 0.75f, 1.3f, 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 0.75f, 1.3f, 1.0f, 1.2f, 1.0f);
        animSet.playTogether(scaleXAnim, scaleYAnim);
        animSet.setDuration(800L);
        animSet.start();
    }

    @Override
    public boolean hasAnimation() {
        return false;
    }
}

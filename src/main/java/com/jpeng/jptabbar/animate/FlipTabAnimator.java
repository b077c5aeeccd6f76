/*
 * Turns a tab view about its vertical axis by setting rotationY through ViewHelper. Progress maps
 * linearly, the checked state rests at 180 and the unchecked state at 0. animateState plays a 400
 * ms decelerating flip towards those same endpoints. Since progress 1 gives 180, a finished drag
 * matches the checked pose.
 */
package com.jpeng.jptabbar.animate;

import com.nineoldandroids.animation.ObjectAnimator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class FlipTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
        // Maps progress 0..1 onto 0..180, so 0.5 gives 90, meeting the 180 used for the checked
        // state.
        com.nineoldandroids.view.ViewHelper.setRotationY(target, 0 + 180f * progress);
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
        com.nineoldandroids.view.ViewHelper.setRotationY(target, isChecked ? 180f : 0f);
    }

    @Override
    public void applyNormalState(View target, boolean isChecked) {
        // The two resting values mirror each other: 54 + 126 = 180.
        com.nineoldandroids.view.ViewHelper.setRotationY(target, isChecked ? 54f : 126f);
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        // The single target value makes the flip start from the current rotationY. For example,
        // from 54 after applyNormalState(true), it turns the remaining 126 degrees to 180.
        ObjectAnimator flip = ObjectAnimator.ofFloat(target, "rotationY", isChecked ? 180f : 0f);
        flip.setDuration(400L);
        flip.setInterpolator(new DecelerateInterpolator());
        flip.start();
    }

    @Override
    public boolean hasAnimation() {
        return true;
    }
}

/*
 * Enlarges a tab view evenly by setting scaleX and scaleY together. Progress grows the scale
 * linearly, the checked state rests at 1.2 and the unchecked state at 1. animateState runs both
 * axes side by side for 300 ms towards those values. applyNormalState ignores isChecked and sets
 * 1.1 on both axes.
 */
package com.jpeng.jptabbar.animate;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import android.view.View;

public class ScaleTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
        // Grows linearly to 1.2 at progress 1; progress 0.5 gives 1.1.
        float scale = 1 + 0.2f * progress;
        com.nineoldandroids.view.ViewHelper.setScaleX(target, scale);
        com.nineoldandroids.view.ViewHelper.setScaleY(target, scale);
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
        com.nineoldandroids.view.ViewHelper.setScaleX(target, isChecked ? 1.2f : 1f);
        // Yields the same values as the line above, with the condition negated.
        com.nineoldandroids.view.ViewHelper.setScaleY(target, !isChecked ? 1f : 1.2f);
    }

    @Override
    public void applyNormalState(View target, boolean isChecked) {
        // 1.1 equals the scale applyProgress gives at progress 0.5.
        com.nineoldandroids.view.ViewHelper.setScaleX(target, 1.1f);
        com.nineoldandroids.view.ViewHelper.setScaleY(target, 1.1f);
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        // playTogether keeps the X and Y animators in step, so the view never stretches unevenly.
        // The set's setDuration applies 300 ms to both child animators.
        AnimatorSet animSet = new AnimatorSet();
        // With one value, each animator starts from the view's current scale. For example,
        // unchecking from the normal 1.1 shrinks the view by 0.1 to 1, while checking grows it by
        // 0.1 to 1.2.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", isChecked ? 1.2f : 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", isChecked ? 1.2f : 1f);
        animSet.playTogether(scaleXAnim, scaleYAnim);
        animSet.setDuration(300L);
        animSet.start();
    }

    @Override
    public boolean hasAnimation() {
        return true;
    }
}

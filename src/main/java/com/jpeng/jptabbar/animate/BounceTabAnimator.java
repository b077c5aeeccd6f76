/*
 * Moves a tab view up and down by setting translationY through ViewHelper. applyProgress,
 * applyCheckedState and applyNormalState set offsets at once, and animateState plays a 300 ms
 * anticipate-interpolated bounce. The checked pose and progress 1 both sit at -10, so a finished
 * drag matches the settled checked position.
 */
package com.jpeng.jptabbar.animate;

import com.nineoldandroids.animation.ObjectAnimator;

import android.view.View;
import android.view.animation.AnticipateInterpolator;

public class BounceTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
        // Progress 1 gives -10, the same offset as the checked state and the animation target.
        com.nineoldandroids.view.ViewHelper.setTranslationY(target, -10 * progress);
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
        com.nineoldandroids.view.ViewHelper.setTranslationY(target, isChecked ? -10f : 0f);
    }

    @Override
    public void applyNormalState(View target, boolean isChecked) {
        // Uses -3 whatever isChecked is; the flag is ignored here.
        com.nineoldandroids.view.ViewHelper.setTranslationY(target, -3f);
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        // With one value, ofFloat starts from the view's current translationY, so an interrupted
        // bounce carries on from wherever it stopped. For example, unchecking from the normal -3
        // moves the view 3 units down to 0.
        ObjectAnimator bounce = ObjectAnimator.ofFloat(target, "translationY", isChecked ? -10 : 0);
        bounce.setDuration(300L);
        bounce.setInterpolator(new AnticipateInterpolator());
        bounce.start();
    }

    @Override
    public boolean hasAnimation() {
        return true;
    }
}

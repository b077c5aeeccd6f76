/*
 * Spins a tab view, either following a 0 to 1 progress value or animating a full turn when the
 * checked state changes.
 */
package com.jpeng.jptabbar.animate;

import com.nineoldandroids.animation.ObjectAnimator;

import android.view.View;
import android.view.animation.AnticipateInterpolator;

public class RotateTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
        // Maps progress linearly to degrees, so 0.5 gives 180.
        com.nineoldandroids.view.ViewHelper.setRotation(target, 0 + 360 * progress);
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
    }

    @Override
    public void applyNormalState(View target, boolean isChecked) {
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        // With a single value the animator starts from the current rotation, so checking turns
        // toward 360 and unchecking turns back to 0, with an anticipating pull-back first.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(target, "rotation", isChecked ? 360 : 0);
        rotate.setDuration(400L);
        rotate.setInterpolator(new AnticipateInterpolator());
        rotate.start();
    }

    @Override
    public boolean hasAnimation() {
        return true;
    }
}

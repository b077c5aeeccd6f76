package com.jpeng.jptabbar.Ilil;

import ILil.lu4e28Li1LL.IL1Iii.ILL;

import android.view.View;
import android.view.animation.AnticipateInterpolator;

public class BounceTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
        // Progress 1 gives -10, the same offset as the checked state and the animation target.
        ILil.lu4e28Li1LL.I1I.IL1Iii.Ilil(target, -10 * progress);
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
        ILil.lu4e28Li1LL.I1I.IL1Iii.Ilil(target, isChecked ? -10f : 0f);
    }

    @Override
    public void applyNormalState(View target, boolean isChecked) {
        // Uses -3 whatever isChecked is; the flag is ignored here.
        ILil.lu4e28Li1LL.I1I.IL1Iii.Ilil(target, -3f);
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        ILL bounce = ILL.L11丨(target, "translationY", isChecked ? -10 : 0);
        bounce.Ilil(300L);
        bounce.l1IIi1丨(new AnticipateInterpolator());
        bounce.l丨Li1LL();
    }

    @Override
    public boolean hasAnimation() {
        return true;
    }
}

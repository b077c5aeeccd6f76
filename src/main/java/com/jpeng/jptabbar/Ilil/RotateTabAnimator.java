package com.jpeng.jptabbar.Ilil;

import ILil.lu4e28Li1LL.IL1Iii.ILL;

import android.view.View;
import android.view.animation.AnticipateInterpolator;

public class RotateTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
        // Progress 1 gives 360, one full turn; 0.25 gives 90.
        ILil.lu4e28Li1LL.I1I.IL1Iii.IL1Iii(target, 0 + 360 * progress);
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
    }

    @Override
    public void applyNormalState(View target, boolean isChecked) {
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        // 360 and 0 look the same at rest, so toggling between them spins a full turn.
        ILL rotate = ILL.L11丨(target, "rotation", isChecked ? 360 : 0);
        rotate.Ilil(400L);
        rotate.l1IIi1丨(new AnticipateInterpolator());
        rotate.l丨Li1LL();
    }

    @Override
    public boolean hasAnimation() {
        return true;
    }
}

package com.jpeng.jptabbar.Ilil;

import ILil.lu4e28Li1LL.IL1Iii.I1I_2;
import ILil.lu4e28Li1LL.IL1Iii.ILL;

import android.view.View;

public class ScaleTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
        // Grows linearly to 1.2 at progress 1; progress 0.5 gives 1.1.
        float scale = 1 + 0.2f * progress;
        ILil.lu4e28Li1LL.I1I.IL1Iii.I1I(target, scale);
        ILil.lu4e28Li1LL.I1I.IL1Iii.I丨L(target, scale);
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
        ILil.lu4e28Li1LL.I1I.IL1Iii.I1I(target, isChecked ? 1.2f : 1f);
        // Yields the same values as the line above, with the condition negated.
        ILil.lu4e28Li1LL.I1I.IL1Iii.I丨L(target, !isChecked ? 1f : 1.2f);
    }

    @Override
    public void applyNormalState(View target, boolean isChecked) {
        // 1.1 equals the scale applyProgress gives at progress 0.5.
        ILil.lu4e28Li1LL.I1I.IL1Iii.I1I(target, 1.1f);
        ILil.lu4e28Li1LL.I1I.IL1Iii.I丨L(target, 1.1f);
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        I1I_2 animSet = new I1I_2();
        ILL anim1 = ILL.L11丨(target, "scaleX", isChecked ? 1.2f : 1f);
        ILL anim2 = ILL.L11丨(target, "scaleY", isChecked ? 1.2f : 1f);
        animSet.IL丨丨l(anim1, anim2);
        animSet.Ilil(300L);
        animSet.l丨Li1LL();
    }

    @Override
    public boolean hasAnimation() {
        return true;
    }
}

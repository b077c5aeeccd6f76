package com.jpeng.jptabbar.Ilil;

import ILil.lu4e28Li1LL.IL1Iii.I1I_2;
import ILil.lu4e28Li1LL.IL1Iii.ILL;

import android.view.View;

/**
 * hasAnimation returns false and applyProgress does nothing, so only the explicit state calls
 * change the scale.
 */
public class ElasticScaleTabAnimator implements TabAnimator {
    @Override
    public void applyProgress(View target, float progress) {
    }

    @Override
    public void applyCheckedState(View target, boolean isChecked) {
        // A checked view keeps whatever scale it already has.
        if (!isChecked) {
            ILil.lu4e28Li1LL.I1I.IL1Iii.I1I(target, 1.0f);
            ILil.lu4e28Li1LL.I1I.IL1Iii.I丨L(target, 1.0f);
        }
    }

    @Override
    public void applyNormalState(View target, boolean isChecked) {
        if (!isChecked) {
            ILil.lu4e28Li1LL.I1I.IL1Iii.I1I(target, 0.75f);
            ILil.lu4e28Li1LL.I1I.IL1Iii.I丨L(target, 0.75f);
        }
    }

    @Override
    public void animateState(View target, boolean isChecked) {
        // Only checking plays the elastic effect; unchecking changes nothing here.
        if (!isChecked) {
            return;
        }
        I1I_2 animSet = new I1I_2();
        // Starts at 0.75, the unchecked resting scale, overshoots to 1.3 and then 1.2, and settles
        // at 1.0.
        ILL anim1 = ILL.L11丨(target, "scaleX", 0.75f, 1.3f, 1.0f, 1.2f, 1.0f);
        ILL anim2 = ILL.L11丨(target, "scaleY", 0.75f, 1.3f, 1.0f, 1.2f, 1.0f);
        animSet.IL丨丨l(anim1, anim2);
        animSet.Ilil(800L);
        animSet.l丨Li1LL();
    }

    @Override
    public boolean hasAnimation() {
        return false;
    }
}

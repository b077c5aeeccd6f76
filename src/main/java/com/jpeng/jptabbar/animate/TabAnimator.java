package com.jpeng.jptabbar.animate;

import android.view.View;

/**
 * How a tab's icon changes with its state.
 */
public interface TabAnimator {
    /** Sets the icon for a drag between tabs, progress from 0 to 1. */
    void applyProgress(View target, float progress);

    void applyCheckedState(View target, boolean isChecked);

    void applyNormalState(View target, boolean isChecked);

    /** Animates the icon to the state. */
    void animateState(View target, boolean isChecked);

    /** Whether animateState is played on a state change. */
    boolean hasAnimation();
}

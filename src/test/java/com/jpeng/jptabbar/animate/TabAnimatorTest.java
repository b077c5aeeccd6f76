/*
 * Checks each TabAnimator by the view properties it leaves behind. after runs a call on one View
 * and reads translationY, rotationY, rotation and both scales. animated also advances the main
 * looper by two simulated seconds so a started animation finishes. state builds the expected array
 * with equal X and Y scale. Within a test the view is shared, so every assertion starts from the
 * values the previous call left, which the rotate and elastic tests depend on.
 */
package com.jpeng.jptabbar.animate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabAnimatorTest {
    /**
     * JUnit makes a new instance per test method, so each test starts with a fresh, untransformed
     * view.
     */
    private final View view = new View(RuntimeEnvironment.getApplication());

    /** The view's translationY, rotationY, rotation, scaleX and scaleY after the call. */
    private float[] after(Consumer<View> call) {
        call.accept(view);
        return new float[]{view.getTranslationY(), view.getRotationY(), view.getRotation(), view.getScaleX(), view.getScaleY()};
    }

    private float[] animated(TabAnimator animator, boolean checked) {
        return after(v -> {
            animator.animateState(v, checked);
            // Two seconds of looper time is enough for each of these animations to reach its end
            // value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        });
    }

    private static float[] state(float translationY, float rotationY, float rotation, float scale) {
        return new float[]{translationY, rotationY, rotation, scale, scale};
    }

    @Test
    public void bounceMovesUp() {
        TabAnimator bounce = new BounceTabAnimator();
        // Bounce moves up 10 at full progress, so 0.5 gives -5. The unchecked normal state with
        // true gives -3, and the checked state with false returns to 0.
        assertArrayEquals(state(-5, 0, 0, 1), after(v -> bounce.applyProgress(v, 0.5f)), 1e-4f);
        assertArrayEquals(state(-10, 0, 0, 1), after(v -> bounce.applyCheckedState(v, true)), 1e-4f);
        assertArrayEquals(state(-3, 0, 0, 1), after(v -> bounce.applyNormalState(v, true)), 1e-4f);
        assertArrayEquals(state(-10, 0, 0, 1), animated(bounce, true), 1e-4f);
        assertArrayEquals(state(0, 0, 0, 1), after(v -> bounce.applyCheckedState(v, false)), 1e-4f);
        assertTrue(bounce.hasAnimation());
    }

    @Test
    public void flipTurnsAroundY() {
        TabAnimator flip = new FlipTabAnimator();
        // Flip turns 180 degrees at full progress, so 0.5 gives 90. The two normal states sit at
        // 126 and 54, which sum to 180.
        assertArrayEquals(state(0, 90, 0, 1), after(v -> flip.applyProgress(v, 0.5f)), 1e-4f);
        assertArrayEquals(state(0, 180, 0, 1), after(v -> flip.applyCheckedState(v, true)), 1e-4f);
        assertArrayEquals(state(0, 126, 0, 1), after(v -> flip.applyNormalState(v, false)), 1e-4f);
        assertArrayEquals(state(0, 54, 0, 1), after(v -> flip.applyNormalState(v, true)), 1e-4f);
        assertArrayEquals(state(0, 180, 0, 1), animated(flip, true), 1e-4f);
        assertTrue(flip.hasAnimation());
    }

    @Test
    public void rotateTurnsOnlyWithProgressAndAnimation() {
        TabAnimator rotate = new RotateTabAnimator();
        // Rotate turns 360 degrees at full progress, so 0.25 gives 90. The checked and normal
        // states leave rotation where the previous call put it.
        assertArrayEquals(state(0, 0, 90, 1), after(v -> rotate.applyProgress(v, 0.25f)), 1e-4f);
        assertArrayEquals(state(0, 0, 90, 1), after(v -> {
            rotate.applyCheckedState(v, true);
            rotate.applyNormalState(v, true);
        }), 1e-4f);
        assertArrayEquals(state(0, 0, 360, 1), animated(rotate, true), 1e-4f);
        assertTrue(rotate.hasAnimation());
    }

    @Test
    public void scaleGrows() {
        TabAnimator scale = new ScaleTabAnimator();
        // Scale grows by 0.2 at full progress, so 0.5 gives 1.1, and the checked state gives 1.2.
        assertArrayEquals(state(0, 0, 0, 1.1f), after(v -> scale.applyProgress(v, 0.5f)), 1e-4f);
        assertArrayEquals(state(0, 0, 0, 1.2f), after(v -> scale.applyCheckedState(v, true)), 1e-4f);
        assertArrayEquals(state(0, 0, 0, 1f), after(v -> scale.applyCheckedState(v, false)), 1e-4f);
        assertArrayEquals(state(0, 0, 0, 1.1f), after(v -> scale.applyNormalState(v, false)), 1e-4f);
        assertArrayEquals(state(0, 0, 0, 1.2f), animated(scale, true), 1e-4f);
        assertTrue(scale.hasAnimation());
    }

    @Test
    public void elasticScaleChangesOnlyUncheckedStatesAndAnimatesChecking() {
        TabAnimator elastic = new ElasticScaleTabAnimator();
        // Only the normal state with false shrinks the view to 0.75. The following progress,
        // checked-true, normal-true and unchecking-animation calls all leave 0.75 unchanged.
        assertArrayEquals(state(0, 0, 0, 0.75f), after(v -> elastic.applyNormalState(v, false)), 1e-4f);
        assertArrayEquals(state(0, 0, 0, 0.75f), after(v -> {
            elastic.applyProgress(v, 1f);
            elastic.applyCheckedState(v, true);
            elastic.applyNormalState(v, true);
            elastic.animateState(v, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }), 1e-4f);
        assertArrayEquals(state(0, 0, 0, 1f), after(v -> elastic.applyCheckedState(v, false)), 1e-4f);
        // The view is shrunk again so that the checking animation is seen to bring both scales
        // back up to 1.
        view.setScaleX(0.75f);
        view.setScaleY(0.75f);
        assertArrayEquals(state(0, 0, 0, 1f), animated(elastic, true), 1e-4f);
        // hasAnimation reports false for this animator even though animateState with true changed
        // the scale.
        assertFalse(elastic.hasAnimation());
    }
}

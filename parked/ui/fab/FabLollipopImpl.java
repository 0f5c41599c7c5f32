/*
 * Drives the button's elevation and translationZ through an Android StateListAnimator. j builds
 * one animator per state spec from createElevationAnimator, installs the list on s, and calls s()
 * when o() holds. Each animator snaps elevation to the resting value while easing translationZ to
 * that state's offset. d and o branch on the same two checks, the z flag reached through the
 * ShadowDelegate t and q(), so the padding rect and the call to s() follow one rule.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

public class FabLollipopImpl extends FloatingActionButtonImpl {

    public FabLollipopImpl(FloatingActionButton view, com.google.android.material.shadow.ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float c() {
        return s.getElevation();
    }

    @Override
    public void i(int[] states) {

    }

    @Override
    public void r() {

    }

    /**
     * Elevation jumps to its target at once (duration 0) while translationZ animates from its
     * current value to the target over 100 ms, both with interpolator x; for example (4, 6) sets
     * elevation to 4 immediately and moves translationZ to 6.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        final AnimatorSet animatorSet = new AnimatorSet();

        animatorSet
            .play(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0))
            .with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translationZ).setDuration(100));

        animatorSet.setInterpolator(FloatingActionButtonImpl.x);

        return animatorSet;
    }

    @Override
    public void n(ColorStateList tint) {


    }

    @Override
    public void g() {


    }

    @Override
    public void h() {
        s();
    }

    /**
     * When the z flag is set the superclass fills rect. Otherwise, if q() is false, every side
     * gets (0 - getSizeDimension()) / 2, and if q() is true all sides are 0. Integer division
     * truncates toward zero, so size 56 gives -28 and size 55 gives -27 on each side.
     */
    @Override
    public void d(Rect rect) {
        if (((FloatingActionButton.ShadowDelegate) t).this$0.z) {
            super.d(rect);
        } else if (!q()) {
            final int minPadding = (0 - s.getSizeDimension()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void j(
        final float elevation,
        final float hoveredFocusedTranslationZ,
        final float pressedTranslationZ) {

        // Specs are added in priority order, and the animator uses the first one matching the
        // current state. So y is tried before z, A, B, C and D, and a state matching several of
        // them gets y's pressedTranslationZ.
        final StateListAnimator animator = new StateListAnimator();

        animator.addState(
            FloatingActionButtonImpl.y,
            createElevationAnimator(elevation, pressedTranslationZ));

        // z, A and B all share hoveredFocusedTranslationZ, so they differ only in priority.
        animator.addState(
            FloatingActionButtonImpl.z,
            createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        animator.addState(
            FloatingActionButtonImpl.A,
            createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        animator.addState(
            FloatingActionButtonImpl.B,
            createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        // The C animator runs its steps in sequence: elevation snaps to the resting value, then
        // translationZ drops to 0. That takes 100 ms in all, or 200 ms where the extra API 24 step
        // is added.
        final AnimatorSet set = new AnimatorSet();
        final List<Animator> animations = new ArrayList<>();

        animations.add(
            ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0));

        if (Build.VERSION.SDK_INT <= 24) {
            // Keeps the current translation for one step on API 24 and lower
            animations.add(
                ObjectAnimator.ofFloat(
                    s,
                    View.TRANSLATION_Z,
                    s.getTranslationZ()).setDuration(100));
        }

        animations.add(
            ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0).setDuration(100));

        set.playSequentially(animations.toArray(new Animator[0]));
        set.setInterpolator(FloatingActionButtonImpl.x);

        animator.addState(FloatingActionButtonImpl.C, set);

        // D sets elevation to 0 at once and eases translationZ to 0 over 100 ms.
        animator.addState(FloatingActionButtonImpl.D, createElevationAnimator(0f, 0f));

        // Replaces any animator installed earlier, so repeated calls to j do not stack state
        // lists.
        s.setStateListAnimator(animator);

        // s() runs only after the new animator is in place, and only when o() holds.
        if (o()) {
            s();
        }
    }

    @Override
    public boolean o() {
        // Uses the same two checks as the first two branches of d: true when the z flag is set or
        // q() is false.
        return ((FloatingActionButton.ShadowDelegate) t).this$0.z || !q();
    }
}

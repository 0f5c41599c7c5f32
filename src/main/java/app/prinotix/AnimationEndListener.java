/*
 * Animator listener that marks the owning CourseFragment as collapsed once an animation runs to
 * its end. The start, repeat and cancel callbacks only reject a null animator.
 */
package app.prinotix;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final CourseFragment fragment;

    public AnimationEndListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Only a normal end sets the flag; a cancelled animation leaves collapsed unchanged,
        // because onAnimationCancel does nothing beyond its null check.
        this.fragment.collapsed = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}

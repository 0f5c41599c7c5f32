/*
 * When an animation ends, starts the text view's colour animation with the stored popup, message
 * and icon resources, but only if the listener was created enabled. When it is disabled, every
 * callback does nothing beyond its null check.
 */
package com.jalvevel.manager.ui.shared;

import android.animation.Animator;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalAnimatorListener implements Animator.AnimatorListener {
    public final JalvevelFontTextView textView;
    public final AppCompatTextView popup;
    public final int messageRes;
    public final int iconRes;
    public final boolean enabled;

    public ConditionalAnimatorListener(boolean enabled, JalvevelFontTextView jalvevelFontTextView, AppCompatTextView popup, int messageRes, int iconRes) {
        this.enabled = enabled;
        this.textView = jalvevelFontTextView;
        this.popup = popup;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation still
        // triggers this when enabled.
        if (this.enabled) {
            JalvevelFontTextView.Companion.animateTextColor(this.textView, this.popup, this.messageRes, this.iconRes, false, 4000L);
        }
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

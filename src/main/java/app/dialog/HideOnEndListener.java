/*
 * Animator listener that makes a view INVISIBLE once its animation ends, so the view keeps its
 * layout space but is not drawn.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {

    public final View view;

    public HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View view = this.view;
        view.setVisibility(View.INVISIBLE);
    }
}

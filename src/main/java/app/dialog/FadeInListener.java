package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeInListener extends AnimatorListenerAdapter {

    public final View view;

    public FadeInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        View view = this.view;
        // Alpha is set to 0 before the view becomes visible, so it never flashes at full
        // opacity.
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
    }
}

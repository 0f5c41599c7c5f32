/*
 * Click handler for the retry button: it runs whatever retry action is currently stored in the
 * player view model's dialog state.
 */
package app.lesson;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final LessonPlayerFragment fragment;

    public RetryClickListener(LessonPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LessonPlayerFragment this$0 = this.fragment;
        LessonPlayerFragment.Companion companion = LessonPlayerFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // get() is called without a null check, so the host's player view model must be set before
        // a click.
        this$0.getAndroidViewModel().playerViewModel.get().dialogState.onRetry.invoke();
    }
}

/*
 * Retry callback that reloads the lesson by calling loadLesson on the same view model with the id
 * captured when the load failed.
 */
package app.lesson;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LessonRetryAction extends Lambda implements Function0 {
    public final LessonPlayerViewModel this$0;
    public final String $lessonId;

    @Override
    public Object invoke() {
        this$0.loadLesson($lessonId);
        return Unit.INSTANCE;
    }

    public LessonRetryAction(LessonPlayerViewModel viewModel, String lessonId) {
        super(0);
        this.this$0 = viewModel;
        this.$lessonId = lessonId;
    }
}

/*
 * Function reference to setupLessonTitleAndProgressViewModel on the given view model. It is
 * installed as the retry after a failed title and progress load, and invoking it starts that load
 * again.
 */
package app.lesson;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class SetupTitleFunction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((LessonPlayerViewModel) this.receiver).setupLessonTitleAndProgressViewModel();
        return Unit.INSTANCE;
    }

    public SetupTitleFunction(Object lessonPlayerViewModel) {
        super(0, lessonPlayerViewModel, LessonPlayerViewModel.class, "setupLessonTitleAndProgressViewModel", "setupLessonTitleAndProgressViewModel()V", 0);
    }
}

/*
 * A one-argument function object bound to a LessonPlayerViewModel. Called with a non-null string,
 * it puts that string into the model's localizedContent, leaving the field alone only when it
 * already holds that very instance, and returns Unit.
 */
package app.lesson;

import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Writes the same localizedContent field as BackwardNavigationHandler, so whichever runs last decides
 * the shown text.
 */
public final class ForwardNavigationHandler extends Lambda implements Function1 {
    public final LessonPlayerViewModel this$0;

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        // A null argument throws here, before the field is read.
        Intrinsics.checkNotNullParameter(it, "it");
        ObservableField<String> content = this$0.localizedContent;
        if (it != content.get()) {
            content.set(it);
        }
        return Unit.INSTANCE;
    }

    public ForwardNavigationHandler(LessonPlayerViewModel viewModel) {
        super(1);
        this.this$0 = viewModel;
    }
}

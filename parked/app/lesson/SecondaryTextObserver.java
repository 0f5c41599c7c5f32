package app.lesson;

import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Writes the same localizedContent field as PrimaryTextObserver, so whichever runs last decides
 * the shown text.
 */
public final class SecondaryTextObserver extends Lambda implements Function1 {
    public final LessonPlayerViewModel this$0;

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        ObservableField<String> content = this$0.localizedContent;
        if (it != content.r) {
            content.r = it;
            content.m();
        }
        return Unit.INSTANCE;
    }

    public SecondaryTextObserver(LessonPlayerViewModel viewModel) {
        super(1);
        this.this$0 = viewModel;
    }
}

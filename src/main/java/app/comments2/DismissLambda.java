package app.comments2;

import com.jalvevel.manager.ui.comments.CommentsSummaryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.TranslatedException;

public final class DismissLambda extends Lambda implements Function1 {
    public final CommentsSummaryItem viewModel;

    @Override
    public Object invoke(Object p1) {
        // The cast fails for anything but TranslatedException. The exception is otherwise unused,
        // so every error unselects the same way.
        Intrinsics.checkNotNullParameter((TranslatedException) p1, "it");
        this.viewModel.selected.set(false);
        return Unit.INSTANCE;
    }

    public DismissLambda(CommentsSummaryItem viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

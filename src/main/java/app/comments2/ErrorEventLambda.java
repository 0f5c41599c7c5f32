package app.comments2;

import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;

import app.dialog.ErrorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.TranslatedException;

/**
 * Any translated error switches the tabs view to the error state, which shows the error's message.
 */
public final class ErrorEventLambda extends Lambda implements Function1 {
    public final CommentsTabsPresenter viewModel;

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((TranslatedException) p1, "it");
        // Hands the exception to retryHelper first and then switches tabsViewState to ErrorState.
        this.viewModel.retryHelper.showError((TranslatedException) p1);
        this.viewModel.tabsViewState.setState(ErrorState.INSTANCE);
        return Unit.INSTANCE;
    }

    public ErrorEventLambda(CommentsTabsPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

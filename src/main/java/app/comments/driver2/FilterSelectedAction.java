/*
 * Callback run with the chosen SelectedFilter that rebuilds the presenter's comments and hands the
 * response to HandleFilterResponseAction, or a failure to ShowFilterErrorAction.
 */
package app.comments.driver2;

import app.comments.driver.BuildRequest;
import app.filter.SelectedFilter;
import app.filter.SelectedFilterKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectedAction extends Lambda implements Function1 {
    public final CommentsPresenter presenter;
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        try {
            final SelectedFilter selectedFilter = (SelectedFilter)o;
            Intrinsics.checkNotNullParameter(selectedFilter, "selectedFilter");
            final CommentsPresenter presenter = this.presenter;
            // Only the count of selected entries is used: zero selected gives false, one or more
            // gives true, and the request itself carries just the category id.
            final boolean filtered = SelectedFilterKt.countSelected(selectedFilter) != 0;
            // filtered later becomes ShowFilteredCommentsAction's skipFilter, so true clears the
            // list selection.
            presenter.commentInteractor.build(new BuildRequest(presenter.categoryId)).onSuccess(new HandleFilterResponseAction(presenter, filtered)).onError(new ShowFilterErrorAction(presenter));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    public FilterSelectedAction(final CommentsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * One-argument callback that, when invoked with Unit, asks the presenter's comment interactor to
 * build comments for its category id, sending a response to HandleCommentsResponseAction and a
 * failure to ShowFetchErrorAction.
 */
package app.comments.driver2;

import app.comments.driver.BuildRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchCommentsAction extends Lambda implements Function1 {
    public final CommentsPresenter presenter;
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        try {
            final Unit it = (Unit)o;
            Intrinsics.checkNotNullParameter(it, "it");
            final CommentsPresenter presenter = this.presenter;
            presenter.commentInteractor.build(new BuildRequest(presenter.categoryId)).onSuccess(new HandleCommentsResponseAction(presenter)).onError(new ShowFetchErrorAction(presenter));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable from the chain is rethrown unchanged, checked ones included; the throw
            // keyword only tells the compiler the branch ends.
            throw rethrowUnchecked(thrown);
        }
    }
    
    public FetchCommentsAction(final CommentsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

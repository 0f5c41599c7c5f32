/*
 * Success callback after a filter change that only updates the comments list selection, leaving
 * segments and content as they are, unlike HandleCommentsResponseAction.
 */
package app.comments.driver2;

import app.comments.driver.InteractorBuildResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HandleFilterResponseAction extends Lambda implements Function1 {
    public final CommentsPresenter presenter;
    public final boolean filtered;
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        final InteractorBuildResponse interactorResponse = (InteractorBuildResponse)o;
        Intrinsics.checkNotNullParameter(interactorResponse, "interactorResponse");
        // filtered is passed as skipFilter, so a true value makes the selection null.
        CommentsPresenter.withCommentsList(this.presenter, new ShowFilteredCommentsAction(this.filtered, this.presenter, interactorResponse));
        return Unit.INSTANCE;
    }
    
    public HandleFilterResponseAction(final CommentsPresenter presenter, final boolean filtered) {
        super(1);
        this.presenter = presenter;
        this.filtered = filtered;
    }
}

/*
 * Success callback for the full comments fetch that applies one InteractorBuildResponse to the
 * presenter in three steps: list selection, then segments, then content.
 */
package app.comments.driver2;

import app.comments.driver.InteractorBuildResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HandleCommentsResponseAction extends Lambda implements Function1 {
    public final CommentsPresenter presenter;
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        final InteractorBuildResponse interactorResponse = (InteractorBuildResponse)o;
        Intrinsics.checkNotNullParameter(interactorResponse, "interactorResponse");
        final CommentsPresenter presenter = this.presenter;
        // ShowCommentsListAction receives the comments list presenter and sets its selected item
        // from this response; it runs before segments and content are shown.
        CommentsPresenter.withCommentsList(presenter, new ShowCommentsListAction(presenter, interactorResponse));
        CommentsPresenter.showSegments(this.presenter, interactorResponse);
        CommentsPresenter.showContent(this.presenter, interactorResponse);
        return Unit.INSTANCE;
    }
    
    public HandleCommentsResponseAction(final CommentsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}

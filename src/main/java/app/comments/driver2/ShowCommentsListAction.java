/*
 * Callback applied to the comments list presenter that selects the item the presenter finds in the
 * stored response.
 */
package app.comments.driver2;

import app.comments.driver.InteractorBuildResponse;
import com.jalvevel.manager.ui.comments.CommentsListPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCommentsListAction extends Lambda implements Function1 {
    public final CommentsPresenter presenter;
    public final InteractorBuildResponse response;
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        final CommentsListPresenter allCommentsList = (CommentsListPresenter)o;
        Intrinsics.checkNotNullParameter(allCommentsList, "allCommentsList");
        // Never skips the lookup, unlike ShowFilteredCommentsAction, which can set the selection
        // to null without consulting the response.
        allCommentsList.setSelectedItem(this.presenter.findSelectedItem(this.response));
        return Unit.INSTANCE;
    }
    
    public ShowCommentsListAction(final CommentsPresenter presenter, final InteractorBuildResponse response) {
        super(1);
        this.presenter = presenter;
        this.response = response;
    }
}

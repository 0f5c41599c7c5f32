/*
 * Callback applied to the comments list presenter after a filter change, deciding whether the
 * selected item is cleared or looked up from the response.
 */
package app.comments.driver2;

import app.comments.driver.InteractorBuildResponse;
import com.jalvevel.manager.ui.comments.CommentsListPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowFilteredCommentsAction extends Lambda implements Function1 {
    public final boolean skipFilter;
    public final CommentsPresenter presenter;
    public final InteractorBuildResponse response;
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        final CommentsListPresenter allCommentsList = (CommentsListPresenter)o;
        Intrinsics.checkNotNullParameter(allCommentsList, "allCommentsList");
        // skipFilter comes from FilterSelectedAction: with one or more filter entries selected it
        // is true and the selection becomes null; with none it is false and findSelectedItem picks
        // it from the response.
        allCommentsList.setSelectedItem(this.skipFilter ? null : this.presenter.findSelectedItem(this.response));
        return Unit.INSTANCE;
    }
    
    public ShowFilteredCommentsAction(final boolean skipFilter, final CommentsPresenter presenter, final InteractorBuildResponse response) {
        super(1);
        this.skipFilter = skipFilter;
        this.presenter = presenter;
        this.response = response;
    }
}

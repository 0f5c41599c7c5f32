package app.comments.driver2;

import app.comments.driver.InteractorBuildResponse;
import com.jalvevel.manager.ui.comments.CommentsListPresenter;
import he.Unit;
import te.Function1;
import ue.Intrinsics;
import ue.Lambda;

public final class ShowCommentsListAction extends Lambda implements Function1 {
    public final CommentsPresenter presenter;
    public final InteractorBuildResponse response;
    
    @Override // te.Function1
    public Object invoke(final Object o) {
        final CommentsListPresenter allCommentsList = (CommentsListPresenter)o;
        Intrinsics.e(allCommentsList, "allCommentsList");
        // Always selects what findSelectedItem returns for this response. Unlike
        // ShowFilteredCommentsAction, there is no flag that skips the selection.
        allCommentsList.setSelectedItem(this.presenter.findSelectedItem(this.response));
        return Unit.a;
    }
    
    public ShowCommentsListAction(final CommentsPresenter presenter, final InteractorBuildResponse response) {
        super(1);
        this.presenter = presenter;
        this.response = response;
    }
}

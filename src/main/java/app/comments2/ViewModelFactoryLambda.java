package app.comments2;

import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final CommentsPageViewModel page;

    @Override
    public Object invoke() {
        // Each call makes a new presenter and draws every provider from the same appComponent, so
        // repeated calls share no presenter state.
        CommentsTabsPresenter commentsTabsPresenter = new CommentsTabsPresenter(this.page.appComponent, this.page.appComponent.getContextsSwitcherProvider(), this.page.appComponent.getCommentsServiceProvider(), this.page.appComponent.getCommentMapper(), this.page.appComponent.getCommentInteractorProvider(), this.page.appComponent.getFilterBadgeInteractorProvider());
        return commentsTabsPresenter;
    }

    public ViewModelFactoryLambda(CommentsPageViewModel page) {
        super(0);
        this.page = page;
    }
}

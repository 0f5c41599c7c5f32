package app.comments2;

import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;

import app.filter.SelectedFilter;
import app.filter.SelectedFilterKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectedLambda extends Lambda implements Function1 {
    public final CommentsTabsPresenter viewModel;

    @Override
    public Object invoke(Object p1) {
        SelectedFilter selectedFilter = (SelectedFilter) p1;
        Intrinsics.checkNotNullParameter(selectedFilter, "selectedFilter");
        // A count of 2 passes true and a count of 0 passes false, so clearing every filter reloads
        // with false.
        this.viewModel.loadTabs(SelectedFilterKt.countSelected(selectedFilter) != 0);
        return Unit.INSTANCE;
    }

    public FilterSelectedLambda(CommentsTabsPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

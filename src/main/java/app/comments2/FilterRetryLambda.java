package app.comments2;

import com.jalvevel.manager.ui.comments.CommentsListPresenter;

import app.filter.SelectedFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterRetryLambda extends Lambda implements Function1 {
    public final CommentsListPresenter item;

    @Override
    public Object invoke(Object p1) {
        // The selected filter is only null-checked. Whatever was chosen, the refresh is the same.
        Intrinsics.checkNotNullParameter((SelectedFilter) p1, "it");
        this.item.onDataChanged.invoke();
        return Unit.INSTANCE;
    }

    public FilterRetryLambda(CommentsListPresenter item) {
        super(1);
        this.item = item;
    }
}

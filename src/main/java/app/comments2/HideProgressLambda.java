package app.comments2;

import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideProgressLambda extends Lambda implements Function1 {
    public final CommentsTabsPresenter viewModel;

    @Override
    public Object invoke(Object p1) {
        // The event carries no data; only its arrival matters.
        Intrinsics.checkNotNullParameter((Unit) p1, "it");
        this.viewModel.loadTabs(false);
        return Unit.INSTANCE;
    }

    public HideProgressLambda(CommentsTabsPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

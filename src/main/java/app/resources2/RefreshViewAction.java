/*
 * Callback that takes a FilterState and dismisses the presenter's dialog, but only while both the
 * weak reference and the dialog it points to are still present.
 */
package app.resources2;

import app.dialog.Dismissible;
import app.filter.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshViewAction extends Lambda implements Function1 {
    public final ResourcesFilterPresenter presenter;

    public RefreshViewAction(ResourcesFilterPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object state) {
        Intrinsics.checkNotNullParameter((FilterState) state, "it");
        // viewRef is set by the view model after construction and holds the dialog weakly, so
        // either step may give null, and then nothing happens.
        if (presenter.viewRef != null) {
            Dismissible dismissible = presenter.viewRef.get();
            if (dismissible != null) {
                dismissible.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}

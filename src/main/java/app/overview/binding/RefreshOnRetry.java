/*
 * Retry callback that starts observing the overview again from the presenter's current interactor.
 * It calls the default-argument form of observeOverview.
 */
package app.overview.binding;

import com.jalvevel.manager.ui.overview.OverviewPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnRetry extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final OverviewPresenter owner;

    public RefreshOnRetry(OverviewPresenter owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Unit it) {
        OverviewPresenter.observeOverview$default(owner, owner.overviewInteractor.get(), null, 1);
        return Unit.INSTANCE;
    }
}

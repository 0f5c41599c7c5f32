/*
 * Callback that ignores its Unit argument and reloads the owning presenter through
 * OverviewPresenter.reload.
 */
package app.overview.binding;

import com.jalvevel.manager.ui.overview.OverviewPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final OverviewPresenter owner;

    public RefreshOnAction(OverviewPresenter owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Unit it) {
        OverviewPresenter.reload(owner);
        return Unit.INSTANCE;
    }
}

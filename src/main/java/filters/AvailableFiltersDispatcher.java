/*
 * Runs AvailableFiltersRepository calls on a Launcher. get() wraps repository.get() in a
 * GetAvailableFiltersContinuation and returns the Deferred from worker.create. resetState()
 * submits a ResetAvailableFiltersContinuation through worker.execute and returns nothing to wait
 * on.
 */
package filters;

import app.filter.AvailableFiltersResponse;
import app.filter.AvailableFiltersSource;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class AvailableFiltersDispatcher implements AvailableFiltersSource {
    public final AvailableFiltersRepository repository;
    public final Launcher worker;

    public AvailableFiltersDispatcher(AvailableFiltersRepository repository, Launcher worker) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.repository = repository;
        this.worker = worker;
    }

    @Override
    public Deferred<AvailableFiltersResponse> get() {
        return this.worker.create(new GetAvailableFiltersContinuation(this, null));
    }

    @Override
    public void resetState() {
        this.worker.execute(new ResetAvailableFiltersContinuation(this, null));
    }
}

/*
 * Runs CategoriesRepository calls on a Launcher. get() hands a GetCategoriesContinuation to
 * worker.create and returns its Deferred list. resetState() fires a ResetCategoriesContinuation
 * through worker.execute and returns nothing to wait on.
 */
package filters;

import app.filter.CategoriesSource;
import app.filter.Category;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

import java.util.List;

public final class CategoriesDispatcher implements CategoriesSource {
    public final CategoriesRepository repository;
    public final Launcher worker;

    public CategoriesDispatcher(CategoriesRepository categoriesRepository, Launcher worker) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.repository = categoriesRepository;
        this.worker = worker;
    }

    @Override
    public Deferred<List<Category>> get() {
        return this.worker.create(new GetCategoriesContinuation(this, null));
    }

    @Override
    public void resetState() {
        this.worker.execute(new ResetCategoriesContinuation(this, null));
    }
}

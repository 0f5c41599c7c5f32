/*
 * Adapts the blocking CategoryService to the asynchronous CategoriesSource. Each fetchCategories
 * call hands a new FetchCategoriesContinuation to the Launcher and returns its Deferred, so the
 * blocking fetch runs wherever the launcher schedules it.
 */
package app.categories;

import filters.CategoriesSource;
import filters.FetchResponse;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAPIServiceWorkerDispatcher implements CategoriesSource {

    public final CategoryService categoryService;

    public final Launcher worker;

    public CategoryAPIServiceWorkerDispatcher(CategoryService categoryAPIServiceInterface, Launcher worker) {
        Intrinsics.checkNotNullParameter(categoryAPIServiceInterface, "categoryAPIServiceInterface");
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.categoryService = categoryAPIServiceInterface;
        this.worker = worker;
    }

    @Override // filters.CategoriesSource
    public Deferred<FetchResponse> fetchCategories() {
        // A new continuation per call with no parent continuation; the launcher supplies one when
        // it invokes it.
        return this.worker.create(new FetchCategoriesContinuation(this, null));
    }
}

/*
 * Supplies the category list as a Deferred result and lets callers reset the source's state.
 */
package app.filter;

import data.Repository;
import java.util.List;
import task.Deferred;

public interface CategoriesSource extends Repository {
    Deferred<List<Category>> get();

    void resetState();
}

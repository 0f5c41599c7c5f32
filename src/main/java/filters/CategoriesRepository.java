/*
 * Contract for reading the category list synchronously and clearing the state behind it.
 */
package filters;

import app.filter.Category;
import data.Repository;

import java.util.List;

public interface CategoriesRepository extends Repository {
    List<Category> get();

    void resetState();
}

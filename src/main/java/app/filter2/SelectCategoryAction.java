/*
 * Deferred request that sends the category to the section's interactor through categorySelected
 * and returns the result for loadFilters to await. CategorySelectAction builds one only for a
 * non-null category.
 */
package app.filter2;

import app.filter.Category;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCategoryAction extends Lambda implements Function0 {
    public final DriverCategorySection section;
    public final Category category;

    public SelectCategoryAction(DriverCategorySection section, Category category) {
        super(0);
        this.section = section;
        this.category = category;
    }

    @Override
    public Object invoke() {
        return this.section.filterInteractor.categorySelected(this.category);
    }
}

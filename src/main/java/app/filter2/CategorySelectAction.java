/*
 * Tap action for an entry in the category list. It clears every highlight, then hands a deferred
 * category request to the section when a category is set. It always finishes by running the
 * section's onClear.
 */
package app.filter2;

import app.filter.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectAction extends Lambda implements Function0 {
    public final DriverCategorySection section;
    public final Category category;

    public CategorySelectAction(DriverCategorySection section, Category category) {
        super(0);
        this.section = section;
        this.category = category;
    }

    @Override
    public Object invoke() {
        // This runs inside the tapped item's SelectableItem.select, before that item marks itself,
        // so only the tapped item ends up highlighted.
        for (SelectableItem item : this.section.items) {
            item.setSelected(false);
        }
        Category category = this.category;
        if (category != null) {
            DriverCategorySection section = this.section;
            section.onCategorySelected.invoke(new SelectCategoryAction(section, category));
        }
        this.section.onClear.invoke();
        return Unit.INSTANCE;
    }
}

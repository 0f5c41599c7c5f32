/*
 * Section header for a filter category's scores, with its title resolved once from a format string
 * and the category name. All instances share the class's simple name as id, so isSameItem, which
 * compares categories, is what tells sections apart.
 */
package overview.drivers;

import com.jalvevel.manager.R;

import androidx.databinding.ObservableField;

import java.util.Objects;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.filter.Category;
import app.root.RootEventListener;

public final class ScoreSectionViewModel implements DiffableItem {
    public final Category data;
    public final StringResolver resolver;
    public final RootEventListener dialogPresenter;
    public final ObservableField<String> title;
    public final String itemId;

    public ScoreSectionViewModel(
            Category data,
            StringResolver stringResResolver,
            RootEventListener dialogPresenter
    ) {
        this.data = data;
        this.resolver = stringResResolver;
        this.dialogPresenter = dialogPresenter;

        this.title = new ObservableField<>();
        // The title is fixed at construction, so a renamed category needs a new view model.
        this.title.set(stringResResolver.getString(R.string.overview_score_section_title, data.getName()));

        itemId = ScoreSectionViewModel.class.getSimpleName();
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object other) {
        ScoreSectionViewModel that = (other instanceof ScoreSectionViewModel) ? (ScoreSectionViewModel) other : null;
        return (that != null) ? Objects.equals(data, that.data) : false;
    }
}

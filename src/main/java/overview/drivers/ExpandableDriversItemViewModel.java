/*
 * A show-all or show-fewer toggle row holding an observable label resource and an expanded flag.
 * The constructor registers an ExpandTextListener so every change of the flag rewrites the label.
 * GroupExpandListener, given this row as owner, splices child items into the surrounding list
 * ahead of it when the flag changes. equals and hashCode cover the label, flag and analytics, but
 * not the random item id.
 */
package overview.drivers;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.analytics.Analytics;

import java.util.Objects;
import java.util.UUID;

public final class ExpandableDriversItemViewModel extends ExpandableItemViewModel {
    public final ObservableInt titleRes;
    public final ObservableBoolean isExpanded;
    public final Analytics analytics;

    public final String itemId;

    /**
     * @param defaults bit 0 replaces titleRes with a new "show all" title,
     *                 bit 1 replaces isExpanded with a new collapsed state
     */
    public ExpandableDriversItemViewModel(
            ObservableInt titleRes,
            ObservableBoolean isExpanded,
            Analytics analytics,
            int defaults
    ) {
        // Bit 0 starts the label at the show-all string, which matches a collapsed flag, so
        // defaults 3 gives a consistent collapsed row whatever the arguments are.
        ObservableInt title = (defaults & 1) != 0 ? new ObservableInt(R.string.overview_driver_show_all) : titleRes;
        ObservableBoolean expanded = (defaults & 2) != 0 ? new ObservableBoolean() : isExpanded;

        this.titleRes = title;
        this.isExpanded = expanded;
        this.analytics = analytics;

        String uuid = UUID.randomUUID().toString();
        itemId = uuid;

        // The callback attaches to whichever flag was chosen above, so it must follow the
        // assignment of this.isExpanded.
        SharedExtensionsKt.addCallback(this.isExpanded, new ExpandTextListener(this));
    }

    @Override
    public ObservableInt getTitleRes() {
        return titleRes;
    }

    @Override
    public ObservableBoolean getExpanded() {
        return isExpanded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpandableDriversItemViewModel)) {
            return false;
        }
        ExpandableDriversItemViewModel that = (ExpandableDriversItemViewModel) other;
        if (!Objects.equals(titleRes, that.titleRes)) {
            return false;
        }
        if (!Objects.equals(isExpanded, that.isExpanded)) {
            return false;
        }
        if (!Objects.equals(analytics, that.analytics)) {
            return false;
        }
        return true;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, multiplying the running value by 31 at each
        // step, so rows that are equal hash alike.
        int result = titleRes.hashCode() * 31;
        result = (isExpanded.hashCode() + result) * 31;
        return analytics.hashCode() + result;
    }

    @Override
    public String toString() {
        return "ExpandableDriversItemViewModel(titleRes=" + titleRes + ", isExpanded=" + isExpanded + ", analytics=" + analytics + ")";
    }
}

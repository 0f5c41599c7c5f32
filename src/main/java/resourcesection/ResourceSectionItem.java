/*
 * Builds one Improve overview section from a group of resources that share a type. The section's
 * title depends on that type, and it holds one item view model per resource, in the group's order.
 * Its id is the type's name, and two sections are the same item when their groups are equal.
 */
package resourcesection;

import androidx.databinding.ObservableArrayList;
import app.analytics.Analytics;
import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;
import com.jalvevel.manager.R;
import improve.ImproveResourceItemViewModel;
import improve3.ImproveOverviewResource;
import improve3.ImproveOverviewResources;
import improve3.ResourceType;
import kotlin.jvm.internal.Intrinsics;

/**
 * A section of the Improve overview with the resources of one type (shown when no driver is a
 * priority). Its header opens all resources of that type.
 */
public final class ResourceSectionItem implements DiffableItem {
    public final ImproveOverviewResources group;
    public final DisplayPresenter presenter;
    public final Analytics analytics;
    public final String title;
    /**
     * Filled only in the constructor. Being an ObservableArrayList lets a bound list see the
     * items.
     */
    public final ObservableArrayList<ImproveResourceItemViewModel> items = new ObservableArrayList<>();

    public ResourceSectionItem(ImproveOverviewResources group, StringResolver stringResolver, DisplayPresenter displayPresenter, IntentPresenter intentPresenter, Analytics analytics) {
        this.group = group;
        this.presenter = displayPresenter;
        this.analytics = analytics;
        // MICRO_COURSE takes the micro courses title and ARTICLE the articles title. Every other
        // type falls through to the videos title.
        this.title = stringResolver.getString(group.type == ResourceType.MICRO_COURSE ? R.string.improve_title_micro_courses
                : group.type == ResourceType.ARTICLE ? R.string.improve_title_articles : R.string.improve_title_videos);
        // Each resource's view model gets the same resolver, presenters and analytics that this
        // section was given.
        for (ImproveOverviewResource resource : group.resources) {
            items.add(new ImproveResourceItemViewModel(resource, stringResolver, displayPresenter, intentPresenter, analytics));
        }
    }

    @Override
    public String getItemId() {
        // This id stays unique only while the list has at most one section for each type.
        return group.type.name();
    }

    @Override
    public boolean isSameItem(Object other) {
        // Intrinsics.areEqual compares the groups with equals and handles null. A section built
        // from an equal group therefore matches, even though its item view models are new objects.
        return other instanceof ResourceSectionItem && Intrinsics.areEqual(group, ((ResourceSectionItem) other).group);
    }
}

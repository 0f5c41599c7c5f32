/*
 * Everything shown is derived once in the constructor. The click handlers are only stored here for
 * the layout to use. Items compare by their resource.
 */
package improve;

import app.analytics.Analytics;
import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;
import app.typed.TypedField;
import com.jalvevel.manager.R;
import improve3.ImproveOverviewResource;
import improve3.ResourceType;
import kotlin.jvm.internal.Intrinsics;

/**
 * One resource card of the Improve overview: its title, its info line (a micro course's lesson
 * count and length, a tutorial's author and source) and its image. Clicking opens the resource.
 */
public final class ImproveResourceItemViewModel implements DiffableItem {
    public final ImproveOverviewResource resource;
    public final DisplayPresenter displayHandler;
    public final IntentPresenter intentHandler;
    public final Analytics selectionHandler;
    public final String titleText;
    public final String valueText;
    public final TypedField typedField;

    public ImproveResourceItemViewModel(ImproveOverviewResource resource, StringResolver stringResolver, DisplayPresenter displayPresenter, IntentPresenter intentPresenter, Analytics analytics) {
        this.resource = resource;
        this.displayHandler = displayPresenter;
        this.intentHandler = intentPresenter;
        this.selectionHandler = analytics;
        this.titleText = resource.title;
        // The info pair's first and second parts, both strings; second may be null.
        String first = resource.info.getFirst();
        String second = resource.info.getSecond();
        if (resource.type == ResourceType.MICRO_COURSE && second != null) {
            // For a micro course, both parts are parsed as counts. For example, "5" and "30" go
            // through the lesson-count and lesson-length plurals. A non-numeric part makes
            // Integer.parseInt throw NumberFormatException.
            first = stringResolver.getQuantityString(R.plurals.improve_resource_info_num_lessons, Integer.parseInt(first), first);
            second = stringResolver.getQuantityString(R.plurals.improve_resource_info_lesson_length, Integer.parseInt(second), second);
        }
        // A null second shows first alone; a micro course without a second part then shows its raw
        // first string.
        this.valueText = second == null ? first : stringResolver.getString(R.string.improve_resource_info, first, second);
        // Bundles the image address, background colour and resource type for the image binding.
        this.typedField = new TypedField(resource.imageUrl, resource.imageBackgroundColorHex, resource.type);
    }

    @Override
    public String getItemId() {
        // The stable id used when list items are diffed.
        return resource.id;
    }

    @Override
    public boolean isSameItem(Object other) {
        // Equality of the wrapped resources, null-safe through Intrinsics.areEqual.
        return other instanceof ImproveResourceItemViewModel && Intrinsics.areEqual(resource, ((ImproveResourceItemViewModel) other).resource);
    }
}

/*
 * Turns one ImproveResource into a list row. The constructor works out the title, info line,
 * progress text, type label and image info once from the resource and the string resolver, so
 * later reads are plain fields. For diffing, the resource id serves as the item id and the whole
 * resource decides sameness.
 */
package improve.ui;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;

import app.analytics.Analytics;

import com.jalvevel.manager.R;

import improve3.ResourceType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;

import resource.ImproveResource;

import app.typed.TypedField;

public final class ImproveResourceItem implements DiffableItem {
    public final Analytics analytics;
    public final ImproveResource data;
    public final DisplayPresenter displayPresenter;
    public final boolean enabled;
    public final String itemId;
    public final String name;
    public final IntentPresenter intentPresenter;
    public final Integer progress;
    public final String progressText;
    public final String resourceInfo;
    public final String typeLabel;
    public final TypedField typeInfo;
    public final StringResolver stringResResolver;

    /**
     * Requires every argument except the boolean to be non-null; all display strings are resolved
     * here, once.
     */
    public ImproveResourceItem(ImproveResource data, StringResolver stringResResolver, DisplayPresenter displayPresenter, IntentPresenter intentPresenter, Analytics analytics, boolean enabled) {
        String info;
        String label;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(intentPresenter, "intentPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.data = data;
        this.stringResResolver = stringResResolver;
        this.displayPresenter = displayPresenter;
        this.intentPresenter = intentPresenter;
        this.analytics = analytics;
        this.enabled = enabled;
        this.name = data.title;
        Pair<String, String> subtitle = data.subtitle;
        String first = (String) subtitle.getFirst();
        String second = (String) subtitle.getSecond();
        // Micro courses show the lesson count and lesson length as plural strings.
        if (data.type == ResourceType.MICRO_COURSE && second != null) {
            // Integer.parseInt throws NumberFormatException if either subtitle part is not a plain
            // integer. For example, ("3", "15") picks the plural forms for 3 lessons and a length
            // of 15. Micro courses get this pair from ImproveResourceMapper.
            first = stringResResolver.getQuantityString(R.plurals.improve_resource_info_num_lessons, Integer.parseInt(first), first);
            second = stringResResolver.getQuantityString(R.plurals.improve_resource_info_lesson_length, Integer.parseInt(second), second);
        }
        // Without a second part, the info line is the first part alone; for example, a tutorial
        // with an author but no source shows just the author.
        if (second == null) {
            info = null;
        } else {
            info = stringResResolver.getString(R.string.improve_resource_info, first, second);
        }
        this.resourceInfo = info == null ? first : info;


        Integer num = this.data.progress;
        this.progress = num;
        // No progress or 0 gives no text, and exactly 100 gives the completed text. Any other
        // value, such as 40, gives the continue text.
        this.progressText = (num == null || num.intValue() == 0) ? null : num.intValue() != 100 ? this.stringResResolver.getString(R.string.improve_course_continue) : this.stringResResolver.getString(R.string.improve_course_section_completed);
        int ordinal = this.data.type.ordinal();
        // Ordinal 0 gets no label, and 1 and 2 get the article and video strings. Any higher
        // ordinal throws NoWhenBranchMatchedException, so a new ResourceType constant needs its
        // own branch here.
        if (ordinal == 0) {
            label = null;
        } else if (ordinal == 1) {
            label = this.stringResResolver.getString(R.string.improve_resource_article);
        } else if (ordinal == 2) {
            label = this.stringResResolver.getString(R.string.improve_resource_video);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.typeLabel = label;
        this.typeInfo = new TypedField(this.data.imageSrc, this.data.imageBackgroundColorHex, this.data.type);
        this.itemId = this.data.id;
    }

    @Override
    public String getItemId() {
        return this.itemId;
    }

    @Override
    public boolean isSameItem(Object other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Anything that is not an ImproveResourceItem counts as a different item; a null argument
        // already fails the check above.
        ImproveResourceItem improveResourceItem = other instanceof ImproveResourceItem ? (ImproveResourceItem) other : null;
        if (improveResourceItem == null) {
            return false;
        }
        // Sameness compares the whole resource through its equals, not only its id.
        return Intrinsics.areEqual(this.data, improveResourceItem.data);
    }
}

/*
 * Builds the info line once at construction from the course's counts. Items compare by the wrapped
 * response.
 */
package improve;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import com.jalvevel.manager.R;
import improve.course.PrinoTixResponse;
import kotlin.jvm.internal.Intrinsics;

/**
 * The header of a course: its title and description, with a line giving its lesson count and
 * total length.
 */
public final class ImproveResourceItem implements DiffableItem {
    public final PrinoTixResponse data;
    public final String description;

    public ImproveResourceItem(PrinoTixResponse data, StringResolver resourceResolver) {
        this.data = data;
        // Each plural both picks its form by the count and inserts it. For example, 3 lessons and
        // a total of 45 give two phrases, which improve_resource_info joins.
        this.description = resourceResolver.getString(R.string.improve_resource_info,
                resourceResolver.getQuantityString(R.plurals.improve_resource_info_num_lessons, data.numberOfLessons, data.numberOfLessons),
                resourceResolver.getQuantityString(R.plurals.improve_resource_info_lesson_length, data.totalDuration, data.totalDuration));
    }

    @Override
    public String getItemId() {
        // The stable id used when list items are diffed.
        return data.id;
    }

    @Override
    public boolean isSameItem(Object other) {
        // Intrinsics.areEqual handles null and otherwise uses equals on the responses.
        return other instanceof ImproveResourceItem && Intrinsics.areEqual(data, ((ImproveResourceItem) other).data);
    }
}

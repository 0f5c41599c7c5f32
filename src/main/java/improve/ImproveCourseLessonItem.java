package improve;

import app.dialog.DiffableItem;
import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;
import app.presenter.DisplayPresenter;
import app.root.RootEventListener;
import com.jalvevel.manager.R;
import improve.course.PrinoTixLesson;
import kotlin.jvm.internal.Intrinsics;

/**
 * One lesson of a course: its number in bold, its title and length, and its progress. Tapping it
 * opens the lesson's sheet (uiEvents); a completed lesson's action opens its summary in the
 * player (navigator). The last lesson has no divider under it.
 */
public final class ImproveCourseLessonItem implements DiffableItem {
    public final PrinoTixLesson data;
    public final SpannedText title;
    public final String duration;
    public final boolean last;
    public final DisplayPresenter navigator;
    public final RootEventListener uiEvents;

    public ImproveCourseLessonItem(PrinoTixLesson lesson, StringResolver resourceResolver, DisplayPresenter displayPresenter, RootEventListener dialogPresenter, boolean last) {
        this.data = lesson;
        String number = resourceResolver.getString(R.string.improve_course_lesson_title, lesson.number);
        this.title = new SpannedText(number, new HighlightSpan.BoldHighlight(number, false, 2));
        this.duration = resourceResolver.getQuantityString(R.plurals.improve_resource_info_lesson_length, lesson.duration, lesson.duration);
        this.last = last;
        this.navigator = displayPresenter;
        this.uiEvents = dialogPresenter;
    }

    @Override
    public String getItemId() {
        return data.id;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof ImproveCourseLessonItem && Intrinsics.areEqual(data, ((ImproveCourseLessonItem) other).data);
    }
}

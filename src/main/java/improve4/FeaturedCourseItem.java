/*
 * List row for a featured course. The constructor turns the course data into ready-made display
 * strings once, and the item later compares itself to other items by that data. Opening it records
 * an analytics selection event, then asks the display presenter to show the course by its id. The
 * expansion flag is the only mutable part: it is seeded from the data and held in an observable
 * field for the layout.
 */
package improve4;

import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;

import improve3.ImproveFeaturedCourse;
import improve3.ImproveUseCase;

import app.analytics.selection.SelectionEvent;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;

import app.presenter.DisplayElement;
import app.presenter.DisplayPresenter;

import app.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedCourseItem implements DiffableItem {
    public final String buttonTitle;
    public final Analytics analytics;
    public final DisplayPresenter displayPresenter;
    public final Boolean featured;
    public final String footer;
    public final String footerText;
    public final ObservableField<Boolean> isExpanded;
    public final String itemId;
    public final ImproveUseCase improveInteractor;
    public final StringResolver stringResolver;
    public final String subtitle;
    public final String title;

    public final ImproveFeaturedCourse data;

    @Override
    public String getItemId() {
        return this.itemId;
    }

    /**
     * The course data is not null-checked but is read at once, so it must be non-null.
     */
    public FeaturedCourseItem(ImproveFeaturedCourse improveFeaturedCourse, ImproveUseCase improveUseCase, Boolean bool, StringResolver stringResolver, DisplayPresenter displayPresenter, Analytics analytics) {
        String string;
        String string2;
        Intrinsics.checkNotNullParameter(improveUseCase, "improveInteractor");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.data = improveFeaturedCourse;
        this.improveInteractor = improveUseCase;
        this.featured = bool;
        this.stringResolver = stringResolver;
        this.displayPresenter = displayPresenter;
        this.analytics = analytics;
        String str = improveFeaturedCourse.priorityDriverName;
        Integer num = null;
        // Example: a priorityDriverName of "X" gives the priority title formatted with "X"; a null
        // name falls back to the plain featured-course title.
        if (str == null) {
            string = null;
        } else {
            string = stringResolver.getString(R.string.improve_featured_course_title_priority, str);
        }
        this.title = string == null ? stringResolver.getString(R.string.improve_featured_course_title) : string;
        Integer valueOf = Integer.valueOf(R.string.improve_featured_course_button_title_resume);
        // areEqual against Boolean.TRUE makes null count as false, so only a course whose
        // inProgress is true gets the resume label, and every other course gets the start label.
        if (Intrinsics.areEqual(improveFeaturedCourse.course.inProgress, Boolean.TRUE)) {
            num = valueOf;
        }
        if (num == null) {
            string2 = stringResolver.getString(R.string.improve_featured_course_button_title_start);
        } else {
            string2 = stringResolver.getString(num.intValue());
        }
        this.buttonTitle = string2;
        this.subtitle = improveFeaturedCourse.course.title;
        // The footer fields take the course's image URL and background colour hex as they stand.
        this.footerText = improveFeaturedCourse.course.imageUrl;
        this.footer = improveFeaturedCourse.course.imageBackgroundColorHex;
        // Each item gets its own observable, so toggling expansion here does not write back into
        // the data.
        this.isExpanded = new ObservableField<>(Boolean.valueOf(improveFeaturedCourse.isExpanded));
        // The course id becomes the identity returned by getItemId.
        this.itemId = improveFeaturedCourse.course.id;
    }

    public final void trackAndOpen() {
        // Tracking comes first, so the event is already recorded even if showing the display
        // throws.
        this.analytics.track(SelectionEvent.ImproveOverviewSelection.SelectedFeaturedCourse.INSTANCE);
        this.displayPresenter.showDisplay(new DisplayElement.PrinoTixElement(this.data.course.id));
    }

    @Override
    public boolean isSameItem(Object obj) {
        FeaturedCourseItem featuredCourseItem;
        Intrinsics.checkNotNullParameter(obj, "other");
        if (obj instanceof FeaturedCourseItem) {
            featuredCourseItem = (FeaturedCourseItem) obj;
        } else {
            featuredCourseItem = null;
        }
        // Objects that are not a FeaturedCourseItem are never the same item; otherwise the whole
        // data objects are compared with equals, not just their ids.
        return featuredCourseItem != null && Intrinsics.areEqual(this.data, featuredCourseItem.data);
    }
}

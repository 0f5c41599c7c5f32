/*
 * Success callback for a course load that copies a PrinoTixResponse into the presenter. It stores
 * the response, fills the observable text fields and the resume button text, and rebuilds the item
 * list as one header followed by one item per lesson. It then passes the background colour value
 * to the view if it is still alive. Last, it moves the state holder to LoadingState, which the
 * presenter maps to the content view.
 */
package app.prinotix;

import com.jalvevel.manager.R;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.dialog.StringResolver;
import app.dialog.LoadingState;

import improve.course.PrinoTixLesson;
import improve.course.PrinoTixResponse;
import improve.ImproveResourceItem;
import improve.ImproveCourseLessonItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CourseLoadedHandler extends Lambda implements Function1 {
    public final PrinoTixPresenter presenter;
    public final Function0<Unit> onLoaded;

    public CourseLoadedHandler(PrinoTixPresenter presenter, Function0<Unit> onLoaded) {
        super(1);
        this.presenter = presenter;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke(Object value) {
        PrinoTixResponse it = (PrinoTixResponse) value;
        Intrinsics.checkNotNullParameter(it, "it");
        PrinoTixPresenter presenter = this.presenter;
        presenter.courseData = it;
        presenter.title.set(it.driver);
        presenter.subtitle.set(it.legacyDriver);
        presenter.footer.set(it.imageUrl);
        presenter.status.set(it.imageBackgroundColorHex);
        PrinoTixLesson currentLesson = it.currentLesson;
        Unit resumeTextSet;
        if (currentLesson == null) {
            resumeTextSet = null;
        } else {
            // Progress 0 picks the start wording and any other progress picks the resume wording,
            // both formatted with the lesson number; lesson 3 with progress 0 yields the start
            // text for 3.
            String resumeText = presenter.resourceResolver.getString(currentLesson.progress == 0 ? R.string.improve_course_lesson_start
                    : R.string.improve_course_lesson_resume, currentLesson.number);
            presenter.resumeButtonText.set(resumeText);
            resumeTextSet = Unit.INSTANCE;
        }

        if (resumeTextSet == null) {
            // With no current lesson the button text is cleared, so text from an earlier load does
            // not linger.
            presenter.resumeButtonText.set(null);
        }

        DiffObservableList items = presenter.items;
        ArrayList list = new ArrayList<>();
        StringResolver resourceResolver = presenter.resourceResolver;
        // The header item always sits at position 0, so an empty lesson list still produces a
        // one-item list.
        list.add(new ImproveResourceItem(it, resourceResolver));
        Iterator<PrinoTixLesson> iterator = it.lessons.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            PrinoTixLesson lesson = iterator.next();
            int nextIndex = index + 1;
            // index only turns negative after the count wraps past Integer.MAX_VALUE, and that
            // case throws instead of building an item with a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // Only the final lesson gets true: with three lessons the last index is 2, so the
            // lessons at 0 and 1 get false.
            boolean isLastLesson = index == CollectionsKt.getLastIndex(it.lessons);
            list.add(new ImproveCourseLessonItem(lesson, presenter.resourceResolver, presenter.displayPresenter, presenter.dialogPresenter, isLastLesson));
            index = nextIndex;
        }

        items.update(list);
        WeakReference<PrinoTixView> viewRef = presenter.viewRef;
        if (viewRef != null) {
            PrinoTixView view = viewRef.get();
            if (view != null) {
                view.showTitle(it.imageBackgroundColorHex);
            }
        }

        // The state switch comes after the list and fields are filled, so the content view is
        // shown with its data already in place.
        this.presenter.stateController.setState(LoadingState.INSTANCE);
        Function0<Unit> onLoaded = this.onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke();
        }

        return Unit.INSTANCE;
    }
}

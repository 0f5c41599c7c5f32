/*
 * Builds the display content for a lesson dialog. It resolves a title and a summary string from
 * resources, then builds a flat item list: the lesson title, then up to two optional sections. The
 * constructor does all the work once. It collects items through addSection and pushes them into
 * the diff-backed observable list in a single update. The view reference is not set here; the
 * owning dialog view model assigns it later.
 */
package dialog.improvelesson;

import com.jalvevel.manager.R;

import improve.course.PrinoTixLesson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.dialog.DiffableItem;
import app.dialog.Dismissible;
import app.dialog.ItemDiffCallback;
import app.dialog.StringResolver;

import app.items.DescriptionItem;
import app.items.SubtitleItem;
import app.items.TitleItem;

import app.presenter.DisplayPresenter;

import app.analytics.Analytics;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class ImproveLessonContent {
    public final Analytics analytics;
    public final PrinoTixLesson lesson;
    public WeakReference<Dismissible> view;
    public final DisplayPresenter displayPresenter;
    public String title;
    public final String summary;
    public final StringResolver stringResolver;
    public final DiffObservableList<DiffableItem> items;


    public ImproveLessonContent(PrinoTixLesson prinoTixLesson, StringResolver stringResResolver, DisplayPresenter displayPresenter, Analytics analytics) {
        this.lesson = prinoTixLesson;
        this.stringResolver = stringResResolver;
        this.displayPresenter = displayPresenter;
        this.analytics = analytics;
        this.title = stringResResolver.getString(R.string.improve_course_lesson_title, new Object[]{prinoTixLesson.number});
        // A completed lesson gets the revisit text. Otherwise, progress 0 picks the start text and
        // any other progress picks the resume text; both are formatted with the lesson number.
        this.summary = prinoTixLesson.completed ? stringResResolver.getString(R.string.improve_course_lesson_revisit_summary) : stringResResolver.getString(prinoTixLesson.progress == 0 ? R.string.improve_course_lesson_start : R.string.improve_course_lesson_resume, new Object[]{prinoTixLesson.number});
        this.items = new DiffObservableList<>(new ItemDiffCallback<>());
        // Items go into a local list first, so the observable list receives a single update call
        // with the whole content.
        ArrayList<DiffableItem> items = new ArrayList<>();
        items.add(new TitleItem(prinoTixLesson.title));
        this.addSection(items, stringResResolver.getString(R.string.improve_course_lesson_learnings_title), prinoTixLesson.learnings);
        this.addSection(items, stringResResolver.getString(R.string.improve_course_lesson_actions_title), prinoTixLesson.suggestedActions);
        this.items.update(items);
    }

    public final void addSection(ArrayList<DiffableItem> list, String title, List<String> items) {
        // An empty list adds nothing, not even its subtitle, so a lesson with no learnings shows
        // no learnings heading. For example, two suggested actions produce one subtitle item
        // followed by two description items.
        if (!items.isEmpty()) {
            list.add(new SubtitleItem(title));
            for (String item : items) {
                list.add(new DescriptionItem(item));
            }
        }
    }
}

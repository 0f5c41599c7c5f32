/*
 * Turns a show-lesson event into the dialog content, exposed through an observable field that the
 * layout watches. The content is built once from the event's lesson and the resolvers provided by
 * the app component. Later events reuse it and only point it at the current dialog.
 */
package dialog.improvelesson;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.root.UiEvent2;

import improve.course.PrinoTixLesson;

import app.dialog.BaseDialogViewModel;
import app.dialog.StringResolver;

import app.presenter.DisplayPresenter;

import app.analytics.Analytics;

/**
 * Dialog view model that keeps one ImproveLessonContent across repeated events.
 */
public final class ImproveLessonViewModel extends BaseDialogViewModel {
    public final ObservableField<ImproveLessonContent> dialog;

    public ImproveLessonViewModel(Application app) {
        super(app);

        this.dialog = new ObservableField<>();
    }

    @Override
    public void handleEvent(Object dialogTypeObject) {
        UiEvent2.ShowImproveLessonDialog dialogType = (UiEvent2.ShowImproveLessonDialog) dialogTypeObject;
        // Only the first event's lesson is used; a later event carrying a different lesson leaves
        // the existing content unchanged.
        ImproveLessonContent presenter = this.dialog.get();
        if (presenter == null) {
            PrinoTixLesson lesson = dialogType.prinoTixLesson;
            StringResolver stringResResolver = appComponent.getStringResources();
            Analytics analytics = appComponent.getAnalytics();
            DisplayPresenter displayPresenter = appComponent.getViewComponent();
            presenter = new ImproveLessonContent(lesson, stringResResolver, displayPresenter, analytics);
        }

        presenter.view = this.dialogRef;
        // Only newly built content needs to be stored; reused content is already held by the
        // field.
        if (presenter != this.dialog.get()) {
            this.dialog.set(presenter);
        }

    }
}

/*
 * Deferred builder for a lesson player view model. Invoking it takes the player provider, string
 * resources and logger from the host's app component, builds a view model for the stored lesson
 * and course, and attaches the back-press callback weakly. Each call builds a new view model.
 */
package app.lesson;

import app.dialog.BackPressCallback;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Lambda;

public final class PlayerViewModelFactory extends Lambda implements Function0 {
    public final String lessonId;
    public final String courseId;
    public final PlayerHostViewModel hostViewModel;
    public final boolean lessonFlag;
    public final BackPressCallback callback;

    @Override
    public Object invoke() {
        LessonPlayerViewModel lessonPlayerViewModel = new LessonPlayerViewModel(lessonId, courseId, hostViewModel.appComponent.getCompanyRepository(), hostViewModel.appComponent.getStringResources(), hostViewModel.appComponent.getUserSession(), lessonFlag);
        BackPressCallback callback = this.callback;
        // Set only after construction, so loads started in the constructor run before the callback
        // exists; the dismiss action reads it later, when an error dialog closes.
        lessonPlayerViewModel.callbackRef = new WeakReference<>(callback);
        return lessonPlayerViewModel;
    }

    public PlayerViewModelFactory(String lessonId, String courseId, PlayerHostViewModel hostViewModel, boolean lessonFlag, BackPressCallback callback) {
        super(0);
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.hostViewModel = hostViewModel;
        this.lessonFlag = lessonFlag;
        this.callback = callback;
    }
}

/*
 * Each invocation asks the registry for its lesson-progress service, which the registry builds
 * anew on every call with its own named worker.
 */
package app.di2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Saves the progress of the lesson being played. */
public final class LessonProgressProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public LessonProgressProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return graph.appDependencies.getLessonProgressApi();
    }
}

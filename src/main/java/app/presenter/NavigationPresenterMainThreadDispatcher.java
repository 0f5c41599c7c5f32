/*
 * Defers the building of navigation. buildNavigation wraps the given LinkedHashSet of tabs in a
 * BuildNavigationTask and hands it to the Launcher. When that task runs, it passes the same set
 * object to the NavigationPresenter. The presenter is therefore reached only once the Launcher
 * executes the task, never directly from buildNavigation.
 */
package app.presenter;

import java.util.LinkedHashSet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import task.Launcher;

public final class NavigationPresenterMainThreadDispatcher implements NavigationDispatcher {
    public final NavigationPresenter navigationPresenter;
    public final Launcher mainThreadWorker;

    public NavigationPresenterMainThreadDispatcher(NavigationPresenter navigationPresenter, Launcher mainThreadWorker) {
        this.navigationPresenter = navigationPresenter;
        this.mainThreadWorker = mainThreadWorker;
    }

    @Override
    public void buildNavigation(LinkedHashSet<NavigationTab> tabs) {
        mainThreadWorker.execute(new BuildNavigationTask(this, tabs, null));
    }

    /**
     * Suspend lambda of arity one that captures the dispatcher and the tab set; buildNavigation
     * creates it with a null continuation.
     */
    @DebugMetadata(c = "com.jalvevel.manager.domain.presenter.NavigationPresenterMainThreadDispatcher$buildNavigation$1", f = "NavigationPresenterMainThreadDispatcher.kt", l = {}, m = "invokeSuspend")
    public static final class BuildNavigationTask extends SuspendLambda implements Function1<Object, Object> {
        public final NavigationPresenterMainThreadDispatcher dispatcher;
        public final LinkedHashSet<NavigationTab> tabs;

        public BuildNavigationTask(NavigationPresenterMainThreadDispatcher dispatcher, LinkedHashSet<NavigationTab> tabs,
                Continuation<? super BuildNavigationTask> continuation) {
            super(1, (Continuation) continuation);
            this.dispatcher = dispatcher;
            this.tabs = tabs;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the resumed value is a failed result, so navigation is not built after a
            // failure.
            ResultKt.throwOnFailure(result);
            dispatcher.navigationPresenter.buildNavigation(tabs);
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object continuation) {
            NavigationPresenterMainThreadDispatcher owner;
            LinkedHashSet<NavigationTab> set;
            // Creates a fresh task and runs its body directly
            new BuildNavigationTask(owner = dispatcher, set = tabs, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            // Unit is never a failed result, so this check passes and the captured set goes to the
            // presenter on the calling thread; the new task object is discarded.
            ResultKt.throwOnFailure(unit);
            owner.navigationPresenter.buildNavigation(set);
            return unit;
        }
    }
}

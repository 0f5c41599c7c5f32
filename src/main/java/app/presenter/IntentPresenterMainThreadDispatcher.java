/*
 * Defers the presentation of an IntentAction. present wraps the action in a LaunchTask and hands
 * it to the Launcher. When that task runs, it calls the IntentPresenter with the same action. The
 * dispatcher never calls the presenter itself, so the presenter sees the action only once the
 * Launcher executes the task.
 */
package app.presenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import task.Launcher;

public final class IntentPresenterMainThreadDispatcher implements IntentDispatcher {
    public final IntentPresenter intentPresenter;
    public final Launcher mainThreadWorker;

    public IntentPresenterMainThreadDispatcher(IntentPresenter intentPresenter, Launcher mainThreadWorker) {
        this.intentPresenter = intentPresenter;
        this.mainThreadWorker = mainThreadWorker;
    }

    @Override
    public void present(IntentAction intentAction) {
        mainThreadWorker.execute(new LaunchTask(this, intentAction, null));
    }

    /**
     * Suspend lambda of arity one that captures the dispatcher and the action; present builds it
     * with a null continuation.
     */
    @DebugMetadata(c = "com.jalvevel.manager.domain.presenter.IntentPresenterMainThreadDispatcher$launch$1", f = "IntentPresenterMainThreadDispatcher.kt", l = {}, m = "invokeSuspend")
    public static final class LaunchTask extends SuspendLambda implements Function1<Object, Object> {
        public final IntentPresenterMainThreadDispatcher dispatcher;
        public final IntentAction intentAction;

        public LaunchTask(IntentPresenterMainThreadDispatcher dispatcher, IntentAction intentAction,
                Continuation<? super LaunchTask> continuation) {
            super(1, (Continuation) continuation);
            this.dispatcher = dispatcher;
            this.intentAction = intentAction;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the resumed value is a failed result, so the presenter is not called
            // after a failure.
            ResultKt.throwOnFailure(result);
            dispatcher.intentPresenter.present(intentAction);
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object continuation) {
            IntentPresenterMainThreadDispatcher owner;
            IntentAction action;
            // Creates a fresh task and runs its body directly
            new LaunchTask(owner = dispatcher, action = intentAction, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            // Unit is never a failed result, so this check passes and the captured action goes to
            // the presenter on the calling thread; the freshly built task object is not used.
            ResultKt.throwOnFailure(unit);
            owner.intentPresenter.present(action);
            return unit;
        }
    }
}

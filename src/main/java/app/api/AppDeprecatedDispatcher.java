/*
 * Implements the outdated-client callback by posting a suspend lambda to the injected launcher.
 * The presenter's noteExpiredApp then runs wherever that launcher executes work, not on the thread
 * that reported the outdated client.
 */
package app.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import platform.ClientOutdatedHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import task.Launcher;

public final class AppDeprecatedDispatcher implements ClientOutdatedHandler {
    public final AppDeprecatedPresenter presenter;
    public final Launcher mainThreadWorker;

    public AppDeprecatedDispatcher(AppDeprecatedPresenter presenter, Launcher mainThreadWorker) {
        Intrinsics.checkNotNullParameter(mainThreadWorker, "mainThreadWorker");
        this.presenter = presenter;
        this.mainThreadWorker = mainThreadWorker;
    }

    @Override
    public void showAppDeprecated() {
        // The lambda captures this dispatcher so it can reach the presenter when it runs; it is
        // created without a continuation.
        this.mainThreadWorker.execute(new ShowAppDeprecatedContinuation(this, null));
    }

    @DebugMetadata(c = "com.jalvevel.network.AppDeprecatedPresenterMainThreadDispatcher$showAppDeprecated$1", f = "AppDeprecatedPresenterMainThreadDispatcher.kt", l = {}, m = "invokeSuspend")
    public static final class ShowAppDeprecatedContinuation extends SuspendLambda implements Function1<Object, Object> {
        public final AppDeprecatedDispatcher dispatcher;

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows when the resumed result is a failure, so the presenter is not called after
            // an error.
            ResultKt.throwOnFailure(result);
            this.dispatcher.presenter.noteExpiredApp();
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object o) {
            Continuation continuation = (Continuation) o;
            AppDeprecatedDispatcher target;
            // Builds an instance with the given continuation, then runs the body of invokeSuspend
            // inline with Unit as the result, so calling invoke notifies the presenter at once.
            new ShowAppDeprecatedContinuation(target = this.dispatcher, continuation);
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            target.presenter.noteExpiredApp();
            return unit;
        }

        public ShowAppDeprecatedContinuation(AppDeprecatedDispatcher dispatcher, Continuation<? super ShowAppDeprecatedContinuation> continuation) {
            // Arity 1: the lambda's only parameter is the continuation.
            super(1, (Continuation) continuation);
            this.dispatcher = dispatcher;
        }
    }
}

/*
 * Suspend lambda that reads the account settings for AccountSettingsWorkerDispatcher. invoke
 * builds a copy bound to the supplied continuation and runs its body directly. The body calls the
 * blocking service read and returns the result without ever suspending.
 */
package data.accountsettings;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalvevel.network.settings.AccountSettingsAPIServiceWorkerDispatcher$get$1", f = "AccountSettingsAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FetchAccountSettingsContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final /* synthetic */ AccountSettingsWorkerDispatcher dispatcher;

    public FetchAccountSettingsContinuation(AccountSettingsWorkerDispatcher obj, Continuation<? super FetchAccountSettingsContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in on resume is thrown here, before the service is called.
        ResultKt.throwOnFailure(obj);
        return this.dispatcher.service.get();
    }

    @Override
    public Object invoke(Object obj) {
        // A new instance per invocation keeps the continuation of each run separate from this
        // instance, which holds a null one.
        FetchAccountSettingsContinuation call = new FetchAccountSettingsContinuation(this.dispatcher, (Continuation<? super FetchAccountSettingsContinuation>) (Continuation) obj);
        return call.invokeSuspend(Unit.INSTANCE);
    }
}

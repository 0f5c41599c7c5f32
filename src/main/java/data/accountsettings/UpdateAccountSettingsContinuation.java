/*
 * Suspend lambda that sends updated account settings for AccountSettingsWorkerDispatcher. It
 * captures the dispatcher and the settings to send. invoke copies both into an instance bound to
 * the supplied continuation and runs the body at once. The body calls the blocking service update
 * and returns the settings response without suspending.
 */
package data.accountsettings;

import com.jalvevel.data.settings.AccountSettingsResponse;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalvevel.network.settings.AccountSettingsAPIServiceWorkerDispatcher$update$1", f = "AccountSettingsAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class UpdateAccountSettingsContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final /* synthetic */ AccountSettingsWorkerDispatcher dispatcher;
    // Passed to the service as it is; every copy made in invoke shares this same object.
    public final /* synthetic */ AccountSettingsResponse settings;

    public UpdateAccountSettingsContinuation(AccountSettingsWorkerDispatcher dispatcher, AccountSettingsResponse accountSettingsResponse, Continuation<? super UpdateAccountSettingsContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
        this.settings = accountSettingsResponse;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in on resume is thrown here, before any request is sent.
        ResultKt.throwOnFailure(obj);
        return this.dispatcher.service.updateAccountSettings(this.settings);
    }

    @Override
    public Object invoke(Object obj) {
        // Each invocation gets its own instance and continuation while keeping the same target
        // settings.
        UpdateAccountSettingsContinuation call = new UpdateAccountSettingsContinuation(this.dispatcher, this.settings, (Continuation<? super UpdateAccountSettingsContinuation>) (Continuation) obj);
        return call.invokeSuspend(Unit.INSTANCE);
    }
}

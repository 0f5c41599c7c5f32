/*
 * Exposes the blocking settings service as deferred results by handing each operation to the
 * worker launcher as a suspend lambda. The lambdas call the service only when they run, so the
 * network work happens wherever the launcher executes them.
 */
package data.accountsettings;

import com.jalvevel.data.settings.AccountSettingsResponse;

import kotlin.coroutines.Continuation;

import repository.AccountSettingsSource;

import task.Deferred;
import task.Launcher;

public final class AccountSettingsWorkerDispatcher implements AccountSettingsSource {

    public final AccountSettingsAPIService service;

    public final Launcher worker;

    public AccountSettingsWorkerDispatcher(
		    AccountSettingsAPIService accountSettingsAPIService,
		    Launcher worker
	) {
        this.service = accountSettingsAPIService;
        this.worker = worker;
    }

    @Override
    public Deferred<AccountSettingsResponse> get() {
        // No completion is attached here; invoke later creates a copy bound to the continuation it
        // is given.
        return worker.create(new FetchAccountSettingsContinuation(this, (Continuation<? super FetchAccountSettingsContinuation>) null));
    }

    @Override
    public Deferred<AccountSettingsResponse> updateAccountSettings(AccountSettingsResponse response) {
        return worker.create(new UpdateAccountSettingsContinuation(this, response, (Continuation<? super UpdateAccountSettingsContinuation>) null));
    }
}

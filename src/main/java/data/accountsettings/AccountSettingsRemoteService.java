/*
 * Implements the settings operations as blocking Retrofit calls. Each method wraps its request in
 * a no-argument function, and executeForBody of the error handler receives that function and
 * produces the returned settings. The function first waits for the bearer token from the token
 * provider and then executes the call synchronously. Because both steps block,
 * AccountSettingsWorkerDispatcher runs these methods on its worker.
 */
package data.accountsettings;

import com.jalvevel.data.settings.AccountSettingsResponse;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

import task.Deferred;

import app.token.TokenProvider;

/* Reads and updates the account settings through the remote API. */
public final class AccountSettingsRemoteService extends BaseRepository implements AccountSettingsAPIService {
    /**
     * Source of the bearer token that is sent with every settings request.
     */
    public final TokenProvider sessionStore;
    /**
     * Receives each wrapped call and produces the settings object returned from it.
     */
    public final ApiErrorHandler executor;

    public AccountSettingsRemoteService(
        ApiProvider apiProvider,
        TokenProvider sessionStore,
        ApiErrorHandler executor
    ) {
        super(apiProvider);

        this.sessionStore = sessionStore;
        this.executor = executor;
    }

    @Override
    public AccountSettingsResponse get() {
    	class FetchSettingsCall extends Lambda<Response<AccountSettingsResponse>> implements Function0<Response<AccountSettingsResponse>> {
		    FetchSettingsCall() {
			    super(0);
		    }

		    @Override
		    public Response<AccountSettingsResponse> invoke() {
			    try {
				    AccountSettingsRemoteService outer = AccountSettingsRemoteService.this;
				    // Blocks until the token deferred completes; the trailing arguments leave the
				    // optional parameter of the wait at its default.
				    String sessionToken = (String) Deferred.DefaultImpls.awaitWithDefaults(outer.sessionStore.bearerToken(), null, 1, null);
				    // execute() runs the request synchronously on the current thread and returns
				    // the raw response, error statuses included, for the handler to interpret.
				    Response<AccountSettingsResponse> call = outer.getApi().getAccountSettings(sessionToken).execute();
				    return call;
			    } catch (Throwable thrown) {
				    // invoke cannot declare checked exceptions, so network IOExceptions and
				    // anything else thrown pass through rethrow unchanged instead of being
				    // wrapped.
				    throw rethrow(thrown);
			    }
		    }

		    // passes checked exceptions of the call on unchanged
		    @SuppressWarnings("unchecked")
		    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			    throw (T) thrown;
		    }
	    }
        return executor.executeForBody(new FetchSettingsCall());
    }

    @Override
    public AccountSettingsResponse updateAccountSettings(AccountSettingsResponse accountSettings) {
	    class UpdateSettingsCall extends Lambda<Response<AccountSettingsResponse>> implements Function0<Response<AccountSettingsResponse>> {
		    UpdateSettingsCall() {
			    super(0);
		    }

		    @Override
		    public Response<AccountSettingsResponse> invoke() {
			    try {
				    AccountSettingsRemoteService outer = AccountSettingsRemoteService.this;
				    String sessionToken = (String) Deferred.DefaultImpls.awaitWithDefaults(outer.sessionStore.bearerToken(), null, 1, null);
				    // Takes the token the same way as the read; the update also sends the settings
				    // as a JSON body with an explicit content type.
				    Response<AccountSettingsResponse> call = outer.getApi()
						    .updateAccountSettings(sessionToken, "application/json; charset=utf-8", accountSettings)
						    .execute();
				    return call;
			    } catch (Throwable thrown) {
				    throw rethrow(thrown);
			    }
		    }

		    // passes checked exceptions of the call on unchanged
		    @SuppressWarnings("unchecked")
		    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			    throw (T) thrown;
		    }
	    }

        return executor.executeForBody(new UpdateSettingsCall());
    }

}

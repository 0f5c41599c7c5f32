/*
 * Performs the acknowledgement calls as blocking requests through the api inherited from
 * BaseRepository. Each call first waits for the session's bearer token and then executes the
 * request inside a callback run by the ApiErrorHandler. The set call discards the response. The
 * get call takes the parsed body and returns its completed flag.
 */
package app.alsavan;

import app.comment2.Await;
import app.api.ApiProvider;
import app.api.ApiErrorHandler;
import app.api.BaseRepository;
import app.token.TokenProvider;

import com.jalvevel.network.uxflows.AlsaVanGetDontAskConfirmAcknowledge;

import task.Deferred;

import kotlin.jvm.functions.Function0;

public final class AlsaVanDontAskService extends BaseRepository implements AlsaVanApiService {
    public final ApiErrorHandler executor;
    public final TokenProvider session;

    public AlsaVanDontAskService(ApiProvider apiContract, TokenProvider session, ApiErrorHandler executor) {
        super(apiContract);
        this.session = session;
        this.executor = executor;

    }

    @Override
    public void setDontAskConfirmAcknowledge() {

        executor.execute(new Function0() {
            @Override
            public Object invoke() {
                try {
                // Blocks until the session's bearer token resolves, then sends it with the
                // request; the response is handed back to the error handler.
                return AlsaVanDontAskService.this.getApi().acknowledgeDontAskConfirmation((String) Await.awaitWithDefaults(session.bearerToken(), null, 1, null)).execute();
                } catch (Exception e) {
                    // Function0.invoke declares no checked exceptions, so checked exceptions from
                    // execute() are rethrown unwrapped and the handler sees the exception's real
                    // type.
                    throw sneakyThrow(e);
                }
            }
        });
    }

    @Override
    public boolean getDontAskConfirmAcknowledge() {
        // Goes through executeForBody, which refuses a missing body.
        AlsaVanGetDontAskConfirmAcknowledge response = (AlsaVanGetDontAskConfirmAcknowledge) executor.executeForBody(new Function0() {
            @Override
            public Object invoke() {
                try {
                return AlsaVanDontAskService.this.getApi().getDontAskConfirmAcknowledge((String) Await.awaitWithDefaults(session.bearerToken(), null, 1, null)).execute();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            }
        });
        // The acknowledgement state returned to callers is the body's completed field.
        return response.getCompleted();
    }

    // Lets the blocking calls pass checked exceptions through the callbacks unchanged, as the
    // Kotlin original did; the error handler turns them into AsyncApiError.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is and
        // the method never returns normally. The RuntimeException return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

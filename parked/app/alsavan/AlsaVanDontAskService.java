package app.alsavan;

import app.comment2.Await;
import app.api.ApiContract;
import app.api.ApiErrorHandler;
import app.api.BaseRepository;
import app.token.TokenProvider;

import com.jalvevel.network.uxflows.AlsaVanGetDontAskConfirmAcknowledge;

import task.Deferred;

import kotlin.jvm.functions.Function0;

/**
 * Runs the calls through the error handler, with the session's bearer token.
 */
public final class AlsaVanDontAskService extends BaseRepository implements AlsaVanApiService {
    public final ApiErrorHandler executor;
    public final TokenProvider session;

    public AlsaVanDontAskService(ApiContract apiContract, TokenProvider session, ApiErrorHandler executor) {
        super(apiContract);
        this.session = session;
        this.executor = executor;

    }

    @Override
    public void setDontAskConfirmAcknowledge() {

        // Waits for the bearer token inside the task, so each call uses the token current when it
        // runs. The call's result is dropped.
        executor.execute(new Function0() {
            @Override
            public Object invoke() {
                return AlsaVanDontAskService.this.getApi().setDontAskConfirmAcknowledge((String) Await.awaitWithDefaults(session.bearerToken(), null, 1, null)).g();
            }
        });
    }

    @Override
    public boolean getDontAskConfirmAcknowledge() {
        // Goes through fetchData. A null response would throw at getCompleted.
        AlsaVanGetDontAskConfirmAcknowledge response = (AlsaVanGetDontAskConfirmAcknowledge) executor.fetchData(new Function0() {
            @Override
            public Object invoke() {
                return AlsaVanDontAskService.this.getApi().getDontAskConfirmAcknowledge((String) Await.awaitWithDefaults(session.bearerToken(), null, 1, null)).g();
            }
        });
        return response.getCompleted();
    }
}

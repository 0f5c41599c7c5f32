/*
 * Runs network calls and turns their failures into AsyncApiError. execute wraps any call and maps
 * its exceptions: an AuthException ends the session, SSL, timeout and other I/O errors get a
 * localized message, and anything else is logged. executeForBody and executeForDocument build on
 * execute. checkResponse then rejects non-success responses after parsing the JSON error body: a
 * 401 ends the session, and a 400 with id client_outdated shows the outdated-app notice.
 * sneakyThrow lets these methods rethrow checked exceptions without declaring them.
 */
package app.api;

import app.token.AuthException;

import com.jalvevel.network.APIErrorResponse;

import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import javax.net.ssl.SSLException;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import platform.ClientOutdatedHandler;
import app.core.ErrorMessageProvider;
import core.ErrorType;
import logging.Logger;
import app.core.SessionManager;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApiErrorHandler {
    public final SessionManager sessionManager;
    public final ClientOutdatedHandler clientOutdatedHandler;
    public final ErrorMessageProvider localizer;
    public final Logger logger;

    public ApiErrorHandler(SessionManager sessionManager, ClientOutdatedHandler clientOutdatedHandler, ErrorMessageProvider localizer, Logger logger) {
        this.sessionManager = sessionManager;
        this.clientOutdatedHandler = clientOutdatedHandler;
        this.localizer = localizer;
        this.logger = logger;
    }

    /**
     * Returns null when there is no error body or when it cannot be parsed into APIErrorResponse.
     * string() consumes the body, and an OkHttp body can be read only once.
     */
    public final <Result> APIErrorResponse parseErrorResponse(Response<Result> response) {
        ResponseBody errorBody = response.errorBody();
        APIErrorResponse errorResponse = null;
        if (errorBody == null) {
            return null;
        }
        try {
            errorResponse = new ApiObjectMapper().readValue(errorBody.string(), APIErrorResponse.class);
        } catch (IOException e) {
            // An unreadable error body is treated as having no details.
        }
        return errorResponse;
    }

    public final <T> T execute(Function0<? extends T> call) {
        try {
            ErrorType noInternetConnection = ErrorType.no_internet_connection;
            try {
                return call.invoke();
            } catch (Exception e) {
                if (e instanceof AuthException) {
                    // Ends the session, then throws an error whose mask 7 clears id, message and
                    // data, so callers see an AsyncApiError with nothing set.
                    SessionManager.DefaultImpls.logout(sessionManager, false, 1, null);
                    throw new AsyncApiError(null, null, null, 7);
                }
                String message;
                // The SSL check must come first because SSLException is itself an IOException and
                // would otherwise get the no-connection message.
                if (e instanceof SSLException) {
                    message = localizer.getMessage(ErrorType.ssl_handshake_error);
                } else if (e instanceof SocketTimeoutException) {
                    message = localizer.getMessage(noInternetConnection);
                } else if (e instanceof IOException) {
                    message = localizer.getMessage(noInternetConnection);
                } else {
                    message = null;
                }
                // Only exceptions that are not I/O errors arrive here with a null message, so only
                // those are logged.
                if (message == null) {
                    logger.error(e, "[APIErrorHandler] API request resulted in an unknown error");
                }
                // Mask 5 clears id and data and keeps the message, which may be null.
                throw new AsyncApiError(null, message, null, 5);
            }
        } catch (Throwable thrown) {
            // The AsyncApiError thrown above is caught here and rethrown unchanged, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public final <Result> JsonApiResult<Result> executeForDocument(Function0<Response<JSONAPIDocument<Result>>> call) {
        try {
            // Goes through executeForBody, so transport errors, non-success codes and a null body
            // are already AsyncApiError before the document is read.
            JSONAPIDocument<Result> document = (JSONAPIDocument<Result>) executeForBody(new ResponseSupplier(call));
            Object data = document.get();
            // A document with no primary data fails with an AsyncApiError in which every field is
            // null.
            if (data == null) {
                throw new AsyncApiError(null, null, null, 5);
            }
            return new JsonApiResult<>((Result) data, document);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final <Result> Result executeForBody(Function0<Response<Result>> call) {
        try {
            // execute handles exceptions thrown by the call itself; checkResponse then throws for
            // any non-success status.
            Response response = (Response) execute(new ResultSupplier(call));
            checkResponse(response);
            Object body = response.body();
            if (body == null) {
                APIErrorResponse errorResponse;
                // A successful response with no body still fails. It carries the parsed error
                // message when an error body exists, and mask 5 keeps only that message.
                throw new AsyncApiError(null, (errorResponse = parseErrorResponse(response)) == null ? null : errorResponse.getMessage(), null, 5);
            }
            return (Result) body;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void executeForSuccess(Function0<Response<Unit>> call) {
        // Like executeForBody but never reads the body, so a success with an empty body is
        // accepted.
        checkResponse((Response) execute(new UnitResponseSupplier(call)));
    }

    public final <Result> void checkResponse(Response<Result> response) {
        try {
            if (response.isSuccessful()) {
                return;
            }
            APIErrorResponse errorResponse = parseErrorResponse(response);
            // Only 400 and 401 get extra handling, and every failing code ends in the throw below.
            // Example: a 401 ends the session, then throws with the parsed id and message.
            int code = response.code();
            Map map = null;
            if (code != 400) {
                if (code == 401) {
                    SessionManager.DefaultImpls.logout(sessionManager, false, 1, null);
                }
            } else if (Intrinsics.areEqual(errorResponse == null ? null : errorResponse.getId(), "client_outdated")) {
                clientOutdatedHandler.showAppDeprecated();
            }
            // Uses the three-argument constructor, so id, message and data come straight from the
            // parsed body and are null when nothing was parsed.
            throw new AsyncApiError(errorResponse == null ? null : errorResponse.getId(), errorResponse == null ? null : errorResponse.getMessage(),
                    errorResponse != null ? errorResponse.getData() : map);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adapts the caller's function to the Function0 that executeForBody expects; invoke just calls
     * through.
     */
    public static final class ResponseSupplier extends Lambda implements Function0 {
        public final Function0 call;

        @Override
        public Object invoke() {
            return (Response) call.invoke();
        }

        public ResponseSupplier(Function0 call) {
            super(0);
            this.call = call;
        }
    }

    /**
     * Same pass-through adapter, handed to execute by executeForBody.
     */
    public static final class ResultSupplier extends Lambda implements Function0 {
        public final Function0 call;

        @Override
        public Object invoke() {
            return (Response) call.invoke();
        }

        public ResultSupplier(Function0 call) {
            super(0);
            this.call = call;
        }
    }

    /**
     * Same pass-through adapter for calls whose body is Unit, used by executeForSuccess.
     */
    public static final class UnitResponseSupplier extends Lambda implements Function0 {
        public final Function0<Response<Unit>> call;

        @Override
        public Object invoke() {
            return (Response) call.invoke();
        }

        public UnitResponseSupplier(Function0<Response<Unit>> call) {
            super(0);
            this.call = call;
        }
    }
}

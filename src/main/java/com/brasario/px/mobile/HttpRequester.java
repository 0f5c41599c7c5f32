/*
 * Opens HTTP connections through a ConfigEndpoint and wraps each one in an exchange object that
 * the caller must close. openRequest and requestHead accept only status 200 and return a
 * GetResponseBody holding the response stream. openPost returns a PostRequestBody for writing, and
 * its close reads the status. handleResponse routes a finished exchange's responseBody to the
 * listener by request type, and only SYNC_ENGAGEMENTS is acted on.
 */
package com.brasario.px.mobile;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Creates and closes http(s)-connections.
 */
public class HttpRequester {
    public final ConfigEndpoint connectionFactory;

    public RequesterListener listener;

    public interface RequesterListener {

    }

    /**
     * IOException subclass that carries the numeric HTTP status, so callers can tell a rejected
     * response from a transport failure. The message joins the code, the status text and the
     * response body.
     */
    public static class HttpStatusException extends IOException {
        public final int statusCode;

        public HttpStatusException(int code, String responseMessage, String responseBody) {
            super("HTTP " + code + ": " + responseMessage + ". Response: " + responseBody);
            this.statusCode = code;
        }
    }

    /**
     * Base for one request/response pair; each subclass decides which streams it holds and what
     * close releases. responseBody starts null and is filled in later, for example by
     * PostRequestBody.close.
     */
    public static abstract class HttpExchange implements Closeable {
        public final HttpURLConnection connection;
        public final InputStream inputStream;
        public final OutputStream outputStream;
        public final RequestType type;

        public String responseBody;

        public HttpExchange(
                RequestType type,
                HttpURLConnection connection,
                InputStream inputStream,
                OutputStream outputStream) {
            if (connection == null) {
                throw new IllegalArgumentException("connection == null");
            }
            this.type = type;
            this.connection = connection;
            this.inputStream = inputStream;
            this.outputStream = outputStream;
            this.responseBody = null;
        }

        @Override
        public abstract void close() throws IOException;

        public enum RequestType {
            ENGAGEMENT_RENDER_JS,
            SETTINGS,
            FETCH_ENGAGEMENTS,
            SYNC_ENGAGEMENTS,
            UPLOAD_EVENTS,
            EDITOR,
        }
    }

    /**
     * Create new requester with adjustable backends.
     *
     * @param factory factory, opening http(s) connections, e.g. to retrieve engagements
     */
    public HttpRequester(ConfigEndpoint factory) {
        connectionFactory = factory;
    }

    /**
     * Does nothing while no listener is set. For SYNC_ENGAGEMENTS the body is parsed into a map
     * and passed to the response handler as a ValueMap. An IOException from parsing ends the call
     * without a handler call, and every other type has no effect.
     */
    public void handleResponse(HttpExchange exchange) {
        if (listener != null) {
            HttpExchange.RequestType type = exchange.type;
            String response = exchange.responseBody;
            // The listener must be a BrasarioPX$RequesterCallback, otherwise this cast throws
            // ClassCastException.
            BrasarioPX.RequesterCallback callback = (BrasarioPX.RequesterCallback) ((Object) this.listener);

            switch (type) {
                case ENGAGEMENT_RENDER_JS:
                    break;
                case SETTINGS:
                    break;
                case FETCH_ENGAGEMENTS:
                    break;
                case SYNC_ENGAGEMENTS:
                    try {
                        Map<String, Object> syncEngagementResponse = callback.jsonParser.parseString(response);
                        callback.outer.responseHandler.onResponse(new ValueMap(syncEngagementResponse));
                    } catch (IOException e) {
                    }
                    break;
                case UPLOAD_EVENTS:
                    break;
                case EDITOR:
                    break;
                default:
                    break;
            }
        }
    }

    public HttpExchange openRequest(String resource, HttpExchange.RequestType type) throws IOException {

        // getResponseCode sends the request. Any status other than 200, including other 2xx codes,
        // disconnects and throws a plain IOException rather than an HttpStatusException.
        final HttpURLConnection connection = connectionFactory.openConnection2(resource);
        final int responseCode = connection.getResponseCode();
        if (responseCode != 200) {
            connection.disconnect();
            final String message = "HTTP " + responseCode + ": " + connection.getResponseMessage();
            throw new IOException(message);
        }

        InputStream inputStream;
        // Falls back to the error stream if getInputStream throws.
        try {
            inputStream = connection.getInputStream();
        } catch (IOException ex) {
            inputStream = connection.getErrorStream();
        }
        return new GetResponseBody(type, connection, inputStream, null);
    }

    /**
     * Same steps as openRequest but sends a HEAD request, so the returned stream carries no body.
     */
    public HttpExchange requestHead(String resource, HttpExchange.RequestType type) throws IOException {
        final HttpURLConnection connection = connectionFactory.openConnection2(resource);
        connection.setRequestMethod("HEAD");
        final int responseCode = connection.getResponseCode();
        if (responseCode != 200) {
            connection.disconnect();
            final String message = "HTTP " + responseCode + ": " + connection.getResponseMessage();
            throw new IOException(message);
        }

        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException ex) {
            inputStream = connection.getErrorStream();
        }
        return new GetResponseBody(type, connection, inputStream, null);
    }

    /**
     * Opens ongoing http request towards url for writing.
     *
     * @return ongoing connection. a valid object is guaranteed to be returned
     * or an exception is thrown. make sure to flush and close the request body
     * ASAP and to disconnect http connection.
     * @throws IOException in a case of connection or request problem
     */
    public HttpExchange openPost(String resource, HttpExchange.RequestType type) throws IOException {
        final HttpURLConnection connection = connectionFactory.openConnection2(resource);
        // setDoOutput must come before getOutputStream. A chunk length of 0 lets HttpURLConnection
        // choose its default chunk size, so the body is streamed as it is written instead of being
        // buffered whole to compute Content-Length.
        connection.setDoOutput(true);
        connection.setChunkedStreamingMode(0);
        OutputStream outputStream;
        // Request compression.
        if (TextUtils.equals("gzip", connection.getRequestProperty("Content-Encoding"))) {
            outputStream = new GZIPOutputStream(connection.getOutputStream());
        } else {
            outputStream = connection.getOutputStream();
        }
        // The caller writes to outputStream and must then call close, which reads the status and
        // disconnects.
        return new PostRequestBody(type, connection, null, outputStream);
    }

}

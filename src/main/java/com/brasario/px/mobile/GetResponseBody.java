/*
 * Read side of a GET or HEAD exchange: it keeps the response stream and passes no output stream
 * on. On close it disconnects the connection and then closes that stream.
 */
package com.brasario.px.mobile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Wraps http GET request body transparently.
 */
public final class GetResponseBody extends HttpRequester.HttpExchange {
    public GetResponseBody(RequestType type, HttpURLConnection connection, InputStream inputStream, OutputStream outputStream) {
        super(type, connection, inputStream, null);
    }

    @Override
    public void close() throws IOException {
        connection.disconnect();
        inputStream.close();
    }
}

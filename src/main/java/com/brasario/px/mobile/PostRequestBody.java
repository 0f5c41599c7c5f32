/*
 * Write side of a POST exchange: the caller writes the body to outputStream, and close finishes
 * the request by reading the status and the response. close stores the body in responseBody even
 * when reading fails, and throws HttpStatusException for status 300 or above. In every case it
 * then disconnects and closes the output stream.
 */
package com.brasario.px.mobile;

import com.brasario.px.mobile.internal.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Wraps http POST request body transparently.
 */
public final class PostRequestBody extends HttpRequester.HttpExchange {
    public PostRequestBody(RequestType type, HttpURLConnection connection, InputStream inputStream, OutputStream outputStream) {
        super(type, connection, null, outputStream);
    }

    @Override
    public void close() throws IOException {
        try {
            // Reading the status completes the upload and sends the request before the response is
            // read.
            int statusCode = connection.getResponseCode();
            String responseBody = null;
            try {
                InputStream input;
                try {
                    input = connection.getInputStream();
                } catch (IOException ex) {
                    input = connection.getErrorStream();
                }
                responseBody = AppUtils.readStreamToString(input);
            } catch (IOException ex) {
                // A read IOException replaces the body with a note naming the exception; any other
                // throwable leaves it null.
                responseBody = "Could not read response body for rejected message: "
                        + ex.toString();
            } catch (Throwable ignored) {
            } finally {
                this.responseBody = responseBody;
            }
            if (statusCode >= 300) {
                // we've reached here. Worst case we got the body.
                throw new HttpRequester.HttpStatusException(statusCode, connection.getResponseMessage(), responseBody);
            }
        } finally {
            connection.disconnect();
            outputStream.close();
        }
    }


}

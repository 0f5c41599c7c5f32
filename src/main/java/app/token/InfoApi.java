/*
 * Looks up a login asynchronously and yields a FetchResponse.
 */
package app.token;

import task.Deferred;

public interface InfoApi {
    public Deferred<FetchResponse> fetchInfo(String login);
}

package com.brasario.px.mobile;

/**
 * The requester the SDK's clients share, opening connections through one ConfigEndpoint.
 */
public class ApiClient extends HttpRequester {
    public ApiClient(ConfigEndpoint configEndpoint) {
        super(configEndpoint);
    }
}

package data.contexts;

import task.Deferred;

/**
 * This is the source of the contexts data.
 */
public interface ContextsSource {

    /**
     * @return the deferred {@link FetchResponse}.
     */
    Deferred<FetchResponse> fetchContexts();
}

/*
 * Gives subclasses the API service by awaiting the provider's deferred value with default await
 * settings. getApi returns only once the service is available, or throws a TranslatedException.
 */
package app.api;

import task.Deferred;
import task.TranslatedException;

public abstract class BaseRepository {
    public final ApiProvider apiProvider;

    public BaseRepository(ApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public final ApiService getApi() throws TranslatedException {
        return (ApiService) Deferred.DefaultImpls.awaitWithDefaults(this.apiProvider.get(), null, 1, null);
    }
}

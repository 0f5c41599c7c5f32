package app.api;

import task.Deferred;
import task.TranslatedException;

public abstract class BaseRepository {
    public final ApiClientProvider apiProvider;

    public BaseRepository(ApiClientProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public final JalvevelApi getApi() throws TranslatedException {
        // Blocks until the provider yields the client. A failure surfaces as TranslatedException.
        return (JalvevelApi) Deferred.DefaultImpls.awaitWithDefaults(this.apiProvider.get(), null, 1, null);
    }
}

package app.di2;

import improve2.ImproveStateRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** What the improve screens remember across starts (expanded sections), on the improve disk cache. */
public final class PreferenceProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public PreferenceProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return new ImproveStateRepository(ServiceRegistry.worker(ImproveStateRepository.class.getSimpleName()), graph.improveCacheDirectory);
    }
}

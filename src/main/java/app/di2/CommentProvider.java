/*
 * Each invocation builds a new DontAskConfirmAcknowledgeRepository. It is given a worker named
 * after the repository, then the registry's dont-ask REST service wrapped in a dispatcher that has
 * a second worker named after the dispatcher class, and finally a fresh in-memory storage.
 */
package app.di2;

import app.alsavan.AlsaVanAPIServiceWorkerDispatcher;
import app.cache.MemoryStorage;
import com.jalvevel.data.comment.DontAskConfirmAcknowledgeRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The "don't ask again" choice of the acknowledge confirmation, kept on the server. */
public final class CommentProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    /**
     * super(0) gives the Kotlin lambda base an arity of zero, which matches Function0.
     */
    public CommentProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return new DontAskConfirmAcknowledgeRepository(ServiceRegistry.worker(DontAskConfirmAcknowledgeRepository.class.getSimpleName()),
                new AlsaVanAPIServiceWorkerDispatcher(graph.appDependencies.getDontAskApi(),
                        ServiceRegistry.worker(AlsaVanAPIServiceWorkerDispatcher.class.getSimpleName())),
                new MemoryStorage<>());
    }
}

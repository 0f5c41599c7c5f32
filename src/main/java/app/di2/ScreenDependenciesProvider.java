/*
 * Packages eighteen graph entries into a ResourceList. Seventeen are taken straight from graph
 * fields. The token repository entry is built here by wrapping a new ConfigProvider in
 * LazyKt.lazy.
 */
package app.di2;

import kotlin.jvm.functions.Function0;
import app.deeplink.ResourceList;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ScreenDependenciesProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public ScreenDependenciesProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    /**
     * The raw List cast lets the mixed entries pass to ResourceList. LazyKt.lazy calls
     * ConfigProvider only when that entry's value is first requested, then keeps the result.
     */
    @Override
    public Object invoke() {
        // Collects the graph's lazily created dependencies into one list
        return new ResourceList((List) CollectionsKt.listOf(
                graph.getBuildConfig2,
                graph.getDateUtils,
                graph.getSyncController,
                graph.getStorageCache,
                graph.getRecipientRepository,
                graph.getSchedulerRepository,
                graph.lazySurveySource,
                LazyKt.lazy(new ConfigProvider(graph)),
                graph.lazyPollSource,
                graph.lazyFeedbackStore,
                graph.getAppInfo,
                graph.lazyTaskStore,
                graph.lazyPreferencesStore,
                graph.lazyMetaSource,
                graph.lazyStateSource,
                graph.getRootNavigator,
                graph.getEnvironment,
                graph.lazyIndexSource
        ));
    }
}

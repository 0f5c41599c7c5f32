package app.di2;

import app.callbacks.UpdateCallback;
import app.deeplink.ResourceList;
import app.functions.FunctionBase;
import app.lazy.LazyFactory;
import lists.Lists;

/**
 * Bundles the graph's lazy dependencies for screens; no getValue is called here.
 */
public final class ScreenDependenciesProvider extends FunctionBase implements UpdateCallback {
    public final AppComponent graph;

    public ScreenDependenciesProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    /**
     * Most entries are graph fields passed as held; only the config entry is a new lazy wrapper,
     * created on each call.
     */
    @Override
    public Object invoke() {
        // Collects the graph's lazily created dependencies into one list
        return new ResourceList(Lists.listOf(
                graph.getBuildConfig2,
                graph.getDateUtils,
                graph.getSyncController,
                graph.getStorageCache,
                graph.getRecipientRepository,
                graph.getSchedulerRepository,
                graph.lazySurveySource,
                LazyFactory.lazy(new ConfigProvider(graph)),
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

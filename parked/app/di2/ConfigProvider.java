package app.di2;

import app.callbacks.UpdateCallback;
import app.functions.FunctionBase;

/**
 * Forwards the app dependencies' config; ScreenDependenciesProvider wraps it lazily in its list.
 */
public final class ConfigProvider extends FunctionBase implements UpdateCallback {
    public final AppComponent graph;

    public ConfigProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return graph.appDependencies.getConfig();
    }
}

/*
 * Zero-argument function that hands back the token repository already held by the graph's app
 * dependencies, building nothing new.
 */
package app.di2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public ConfigProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return graph.appDependencies.tokenRepository;
    }
}

package app.di2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Resolves the links of the server's mails (the deep links' resolver). */
public final class MailLinkProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public MailLinkProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return graph.appDependencies.getMailLinkApi();
    }
}

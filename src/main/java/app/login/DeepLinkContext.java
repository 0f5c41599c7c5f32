/*
 * Pairs a dialog dispatcher with a deep-link resolver so that DeepLinkProcessor can hold both as
 * one value; its companion object has no members.
 */
package app.login;

import app.presenter.DialogDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class DeepLinkContext {

    public static final DeepLinkContext.Companion Companion = new DeepLinkContext.Companion((DefaultConstructorMarker)null);
    @NotNull
    public final DialogDispatcher config;
    @NotNull
    public final DeepLinkResolver resolver;

    public static final class Companion {
        /**
         * The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public DeepLinkContext(@NotNull DialogDispatcher config, @NotNull DeepLinkResolver resolver) {
        this.config = config;
        this.resolver = resolver;
    }

}

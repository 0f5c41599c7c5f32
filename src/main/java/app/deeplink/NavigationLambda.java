/*
 * Deferred display step, registered when a Present link arrives before first navigation is built.
 * When the registry fires it with Unit, it pushes the captured element through the interactor's
 * navigator. It then removes the entry stored under the interactor's shared key, in that order.
 */
package app.deeplink;

import app.presenter.DisplayElement;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationLambda extends Lambda implements Function1 {
    public final DeepLinkInteractor interactor;
    public final DisplayElement element;

    public NavigationLambda(DeepLinkInteractor deepLinkInteractor, DisplayElement displayElement) {
        super(1);
        this.interactor = deepLinkInteractor;
        this.element = displayElement;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Unit; anything else fails on the cast or the null check.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        DeepLinkInteractor deepLinkInteractor = this.interactor;
        deepLinkInteractor.navigator.pushDisplay(this.element);
        DeepLinkInteractor deepLinkInteractor2 = this.interactor;
        deepLinkInteractor2.buildNavigationAndDisplayCompleteObservable.remove(deepLinkInteractor2.unitValue);
        return Unit.INSTANCE;
    }
}

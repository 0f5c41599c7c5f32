/*
 * RootPresenter calls this once, in its constructor, to obtain its RootNavigator.
 */
package app.root;

import app.deeplink.RootNavigator;

public interface RootInteractorProvider {
    RootNavigator provideInteractor();
}

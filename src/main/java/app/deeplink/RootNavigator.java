/*
 * Contract to start the root navigation build and observe the comment-count events it posts.
 */
package app.deeplink;

import app.observer.ObserverRegistry;
import kotlin.Unit;
import task.Deferred;

public interface RootNavigator {
    ObserverRegistry<CommentsChangedData> getNavigationEvents();

    Deferred<Unit> buildNavigationAndDisplay(boolean showLanding);
}

/*
 * Declares comment paging: clearing pages, observing page invalidation, and loading one page by
 * cursor.
 */
package personal.comments;

import kotlin.Unit;
import app.observer.ObserverRegistry;
import task.Deferred;

public interface SolbeTecInteractor {
   Deferred<Unit> refreshPages();

   ObserverRegistry<Unit> getPageDataInvalidObservable();

   Deferred<InteractorGetResponse> loadPage(String cursor);
}

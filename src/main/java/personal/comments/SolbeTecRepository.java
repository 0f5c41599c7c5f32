/*
 * Declares the data source behind the interactor: cursor-based page fetching with a chosen page
 * size, clearing or resetting stored pages, and an invalidation observable.
 */
package personal.comments;

import kotlin.Unit;
import app.observer.ObserverRegistry;
import data.Repository;
import task.Deferred;

public interface SolbeTecRepository extends Repository {
   Deferred<DataCommentsGetResponse> fetchPage(String cursor, int pageSize);

   void clearPages();

   void resetState();

   ObserverRegistry<Unit> getPageDataInvalidObservable();
}

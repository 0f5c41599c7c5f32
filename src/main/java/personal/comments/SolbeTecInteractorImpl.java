/*
 * Implements the interactor by handing each async operation to the Launcher as a suspend lambda
 * over the shared repository: loadPage creates a LoadPageContinuation for the cursor and
 * refreshPages a RefreshPagesContinuation. The invalidation observable returned is the one given
 * to the constructor, not one read from the repository.
 */
package personal.comments;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.observer.ObserverRegistry;
import task.Deferred;
import task.Launcher;

public final class SolbeTecInteractorImpl implements SolbeTecInteractor {
   public final Launcher worker;
   public final ObserverRegistry<Unit> pageDataInvalidObservable;
   /**
    * Read directly by both continuation classes when they run.
    */
   public final SolbeTecRepository solbeTecRepository;

   public SolbeTecInteractorImpl(Launcher worker, ObserverRegistry<Unit> pageDataInvalidObservable, SolbeTecRepository solbeTecRepository) {
      Intrinsics.checkNotNullParameter(worker, "worker");
      Intrinsics.checkNotNullParameter(pageDataInvalidObservable, "pageDataInvalidObservable");
      Intrinsics.checkNotNullParameter(solbeTecRepository, "solbeTecRepository");
      this.worker = worker;
      this.pageDataInvalidObservable = pageDataInvalidObservable;
      this.solbeTecRepository = solbeTecRepository;
   }

   @Override
	public Deferred<Unit> refreshPages() {
      return this.worker.create(new RefreshPagesContinuation(this, null));
   }

   @Override
	public ObserverRegistry<Unit> getPageDataInvalidObservable() {
      return this.pageDataInvalidObservable;
   }

   @Override
	public Deferred<InteractorGetResponse> loadPage(String cursor) {
      // The cursor, null included, is passed on unchanged to fetchPage.
      return this.worker.create(new LoadPageContinuation(this, cursor, null));
   }
}

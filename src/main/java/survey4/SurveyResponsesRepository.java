/*
 * Domain repository that loads survey responses from the API service, converts them to domain
 * objects and caches them under a session id chosen per instance. getSurveyResponses runs a task
 * on the worker that checks the cache first and calls the API only on a miss. resetState runs
 * another task that notifies invalidation observers and then clears the cache. Because both tasks
 * share the cache and sessionId, a reset followed by a get triggers a fresh fetch.
 */
package survey4;

import cache.PageCache;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.observer.ObserverRegistry;

import survey.DomainSurveyResponseRepository;
import survey.SurveyResponseDomain;
import survey.SurveyResponsesDomain;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyResponsesRepository implements DomainSurveyResponseRepository {

  public final Launcher worker;
  public final SurveyResponsesApiService surveyResponsesAPIService;
  public final PageCache<String, SurveyResponsesDomain> cache;
  public final ObserverRegistry<Unit> surveyResponsesInvalidatedObservable;
  /**
   * Random UUID fixed at construction and used as the only cache key, so each repository instance
   * reads and writes its own entry.
   */
  public final String sessionId;

  public SurveyResponsesRepository(
      Launcher worker,
      SurveyResponsesApiService surveyResponsesAPIService,
      PageCache<String, SurveyResponsesDomain> cache,
      ObserverRegistry<Unit> surveyResponsesInvalidatedObservable) {
    Intrinsics.checkNotNullParameter(worker, "worker");
    Intrinsics.checkNotNullParameter(surveyResponsesAPIService, "surveyResponsesAPIService");
    Intrinsics.checkNotNullParameter(surveyResponsesInvalidatedObservable, "surveyResponsesInvalidatedObservable");
    this.worker = worker;
    this.surveyResponsesAPIService = surveyResponsesAPIService;
    this.cache = cache;
    this.surveyResponsesInvalidatedObservable = surveyResponsesInvalidatedObservable;
    String id = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
    sessionId = id;
  }

  @Override
  public Deferred<SurveyResponsesDomain> getSurveyResponses() {
    // Suspend-lambda task for the worker; invoke builds a fresh instance bound to the given
    // continuation and runs its body at once.
    final class LoadSurveyResponsesTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

      public LoadSurveyResponsesTask(Continuation continuation) {
        super(1, continuation);
      }

      @Override
      public final Object invokeSuspend(Object o) {
        // Rethrows if the resumed value carries a failure, before the cache is touched.
        kotlin.ResultKt.throwOnFailure(o);
        // Served from the cache for this session; fetched and cached on a miss.
        SurveyResponsesDomain surveyResponses =
            SurveyResponsesRepository.this.cache.get(SurveyResponsesRepository.this.sessionId);
        // On a miss, awaits the API result, maps each SurveyResponseData to a SurveyResponseDomain
        // in list order and stores the result, so later calls in this session skip the network.
        if (surveyResponses == null) {
          SurveyResponses response;
          try {
          response = (SurveyResponses) Deferred.DefaultImpls.awaitWithDefaults(
              SurveyResponsesRepository.this.surveyResponsesAPIService.fetchSurveyResponses(),
              null, 1, null);
          } catch (task.TranslatedException e) {
            // rethrow always throws; writing throw here lets Java see that response is assigned on
            // every path that continues.
            throw rethrow(e);
          }
          Intrinsics.checkNotNullParameter(response, "<this>");
          List<SurveyResponseData> resources = response.resources;
          // Presizes the list to the number of resources, since a List is always a Collection.
          ArrayList<SurveyResponseDomain> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resources, 10));
          for (SurveyResponseData data : resources) {
            list.add(new SurveyResponseDomain(data.id, data.isOpen));
          }
          surveyResponses = new SurveyResponsesDomain(list);
          SurveyResponsesRepository.this.cache.put(
              SurveyResponsesRepository.this.sessionId, surveyResponses);
        }
        return surveyResponses;
      }

      // Passes the failure on unchanged, so the worker fails the Deferred with it.
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause naming
        // it.
        throw (T) thrown;
      }

      @Override
      public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // The body runs immediately, with Unit passed as the resumed value.
        return new LoadSurveyResponsesTask(continuation).invokeSuspend(Unit.INSTANCE);
      }
    }
    // The task starts with a null continuation, and worker.create turns it into the Deferred
    // returned to callers.
    return worker.create(new LoadSurveyResponsesTask(null));
  }

  @Override
  public void resetState() {
    // Unlike getSurveyResponses, this returns no Deferred, so callers have no handle to wait on
    // for the reset.
    worker.execute(new ResetStateTask(null));
  }

  public final class ResetStateTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public ResetStateTask(Continuation continuation) {
      super(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
      kotlin.ResultKt.throwOnFailure(o);
      Unit unit = Unit.INSTANCE;
      // Posts Unit to invalidation observers and then empties the cache, so the next
      // getSurveyResponses call fetches from the API again.
      SurveyResponsesRepository.this.surveyResponsesInvalidatedObservable.postValue(unit);
      SurveyResponsesRepository.this.cache.clear();
      return unit;
    }

    @Override
    public Object invoke(Object o) {
      Continuation continuation = (Continuation) o;
      return new ResetStateTask(continuation).invokeSuspend(Unit.INSTANCE);
    }
  }
}

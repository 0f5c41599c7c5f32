package survey4;

import cache.PageCache;

import he.t_2;

import ie.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.context.d_2;

import ne.h_2;

import app.observer.ObserverRegistry;

import survey.DomainSurveyResponseRepository;
import survey.SurveyResponseDomain;
import survey.SurveyResponsesDomain;

import task.Deferred;
import task.Launcher;

import ue.l_2;

public final class SurveyResponsesRepository implements DomainSurveyResponseRepository {

  public final Launcher worker;
  public final SurveyResponsesApiService surveyResponsesAPIService;
  public final PageCache<String, SurveyResponsesDomain> cache;
  public final ObserverRegistry<t_2> surveyResponsesInvalidatedObservable;
  public final String sessionId;

  public SurveyResponsesRepository(
      Launcher worker,
      SurveyResponsesApiService surveyResponsesAPIService,
      PageCache<String, SurveyResponsesDomain> cache,
      ObserverRegistry<t_2> surveyResponsesInvalidatedObservable) {
    l_2.e(worker, "worker");
    l_2.e(surveyResponsesAPIService, "surveyResponsesAPIService");
    l_2.e(surveyResponsesInvalidatedObservable, "surveyResponsesInvalidatedObservable");
    this.worker = worker;
    this.surveyResponsesAPIService = surveyResponsesAPIService;
    this.cache = cache;
    this.surveyResponsesInvalidatedObservable = surveyResponsesInvalidatedObservable;
    String id = UUID.randomUUID().toString();
    l_2.d(id, "randomUUID().toString()");
    sessionId = id;
  }

  @Override
  public Deferred<SurveyResponsesDomain> getSurveyResponses() {
    final class LoadSurveyResponsesTask extends h_2 implements te.l_2 {

      public LoadSurveyResponsesTask(d_2 continuation) {
        super(1, continuation);
      }

      @Override
      public final Object f(Object o) {
        kotlin.c_2.b(o);
        // Served from the cache for this session; fetched and cached on a miss.
        SurveyResponsesDomain surveyResponses =
            SurveyResponsesRepository.this.cache.get(SurveyResponsesRepository.this.sessionId);
        if (surveyResponses == null) {
          SurveyResponses response = (SurveyResponses) Deferred.DefaultImpls.await$default(
              SurveyResponsesRepository.this.surveyResponsesAPIService.fetchSurveyResponses(),
              null, 1, null);
          l_2.e(response, "<this>");
          List<SurveyResponseData> resources = response.resources;
          ArrayList<SurveyResponseDomain> list = new ArrayList<>(m_2.k(resources, 10));
          for (SurveyResponseData data : resources) {
            list.add(new SurveyResponseDomain(data.id, data.isOpen));
          }
          surveyResponses = new SurveyResponsesDomain(list);
          SurveyResponsesRepository.this.cache.put(
              SurveyResponsesRepository.this.sessionId, surveyResponses);
        }
        return surveyResponses;
      }

      @Override
      public Object invoke(Object o) {
        d_2 continuation = (d_2) o;
        return new LoadSurveyResponsesTask(continuation).f(t_2.a);
      }
    }
    return worker.create(new LoadSurveyResponsesTask(null));
  }

  @Override
  public void resetState() {
    worker.execute(new ResetStateTask(null));
  }

  public final class ResetStateTask extends h_2 implements te.l_2 {

    public ResetStateTask(d_2 continuation) {
      super(1, continuation);
    }

    @Override
    public final Object f(Object o) {
      kotlin.c_2.b(o);
      t_2 unit = t_2.a;
      SurveyResponsesRepository.this.surveyResponsesInvalidatedObservable.postValue(unit);
      SurveyResponsesRepository.this.cache.clear();
      return unit;
    }

    @Override
    public Object invoke(Object o) {
      d_2 continuation = (d_2) o;
      return new ResetStateTask(continuation).f(t_2.a);
    }
  }
}

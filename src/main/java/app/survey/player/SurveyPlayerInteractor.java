/*
 * Implements the survey player on a background worker. getSurvey runs a task that first awaits a
 * survey token, then awaits the string repository's result for the given url together with that
 * token, and wraps that result in a SurveyUrl. The two waits happen in order because the second
 * request needs the token. clearResponses calls the responses repository directly instead of going
 * through the worker.
 */
package app.survey.player;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.deeplink.StringProvider;
import kotlin.ResultKt;
import survey.SurveyResponsesRepository;
import survey2.SurveyTokenDomain;
import survey2.SurveyTokenProvider;
import task.Deferred;
import task.Launcher;
import task.TranslatedException;

final public class SurveyPlayerInteractor implements SurveyPlayer {
    public final StringProvider surveyRepository;
    public final SurveyResponsesRepository surveyResponsesRepository;
    public final SurveyTokenProvider surveyTokenRepository;
    public final Launcher worker;

    public SurveyPlayerInteractor(Launcher worker, StringProvider surveyRepository, SurveyTokenProvider surveyTokenRepository, SurveyResponsesRepository surveyResponsesRepository) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(surveyRepository, "surveyRepository");
        Intrinsics.checkNotNullParameter(surveyTokenRepository, "surveyTokenRepository");
        Intrinsics.checkNotNullParameter(surveyResponsesRepository, "surveyResponsesRepository");
        this.worker = worker;
        this.surveyRepository = surveyRepository;
        this.surveyTokenRepository = surveyTokenRepository;
        this.surveyResponsesRepository = surveyResponsesRepository;
    }

    @Override
    public Deferred<SurveyUrl> getSurvey(String url) {
        class GetSurvey extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                try {
                // The token request must finish first, because its token field feeds the next
                // call. A TranslatedException from either wait is caught below.
                String token = ((SurveyTokenDomain)Deferred.DefaultImpls.awaitWithDefaults(SurveyPlayerInteractor.this.surveyTokenRepository.getToken(), null, 1, null)).token;
                // The repository's string result becomes the survey address as it is.
                String justUrl = (String)Deferred.DefaultImpls.awaitWithDefaults(SurveyPlayerInteractor.this.surveyRepository.getStringOrDefault(url, token), null, 1, null);
                return new SurveyUrl(justUrl);
                } catch (TranslatedException e) {
                    // The same TranslatedException object leaves the task, undeclared.
                    throw rethrow(e);
                }
            }

            // Passes the failure on unchanged, so the worker fails the Deferred with it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            @Override
            public Object invoke(Object completion) {
                // Builds a fresh task for the given completion and runs its body at once with
                // Unit, which passes throwOnFailure.
                return new GetSurvey(url, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
            }

            GetSurvey(String url, Continuation<? super GetSurvey> completion) {
                super(1, (Continuation)completion);
            }
        }

        // Each call builds a new task capturing its own url, so separate calls share no task
        // state.
        return this.worker.create(new GetSurvey(url, null));
    }

    @Override
    public void clearResponses() {
        // Runs on the caller's thread rather than through the worker, and returns nothing to
        // await.
        this.surveyResponsesRepository.resetState();
    }
}

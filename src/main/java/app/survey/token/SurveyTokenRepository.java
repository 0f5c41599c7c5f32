/*
 * Turns the survey token API call into a domain token on a given launcher. getToken builds a job
 * that, when the launcher runs it, waits for the API's Deferred, rejects an empty token with
 * SurveyTokenError and otherwise wraps the string in a SurveyTokenDomain. The caller gets back the
 * Deferred that the launcher creates for that job.
 */
package app.survey.token;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import survey2.SurveyTokenDomain;
import survey2.SurveyTokenError;
import survey2.SurveyTokenProvider;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyTokenRepository implements SurveyTokenProvider {
    public final SurveyTokenApi surveyTokenApi;
    public final Launcher worker;

    public SurveyTokenRepository(Launcher launcher, SurveyTokenApi surveyTokenApi) {
        Intrinsics.checkNotNullParameter(launcher, "worker");
        Intrinsics.checkNotNullParameter(surveyTokenApi, "surveyTokenAPIService");
        this.worker = launcher;
        this.surveyTokenApi = surveyTokenApi;
    }

    @Override
    public Deferred<SurveyTokenDomain> getToken() {
        // Declared as an inner class so the job reads the API through SurveyTokenRepository.this
        // instead of storing its own reference.
        @DebugMetadata(c = "com.jalvevel.data.survey.token.SurveyTokenRepository$generateSurveyToken$1", f = "SurveyTokenRepository.kt", l = {}, m = "invokeSuspend")
        final class GenerateSurveyTokenJob extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    ResultKt.throwOnFailure(obj);
                    // Waits for the API's result inside this job; anything thrown here passes
                    // unchanged through the catch below.
                    SurveyTokenData surveyTokenData = (SurveyTokenData) Deferred.DefaultImpls.awaitWithDefaults(SurveyTokenRepository.this.surveyTokenApi.fetchToken(), null, 1, null);
                    // Example: a token "" has length 0, so the job fails with SurveyTokenError
                    // instead of returning an empty domain token.
                    if (!(surveyTokenData.token.length() > 0)) {
                        throw new SurveyTokenError();
                    }
                    return new SurveyTokenDomain(surveyTokenData.token);
                } catch (Throwable thrown) {
                    // Throws the original throwable itself, keeping its exact type, checked or
                    // not.
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new GenerateSurveyTokenJob(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public GenerateSurveyTokenJob(Continuation<? super GenerateSurveyTokenJob> continuation) {
                super(1, (Continuation) continuation);
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // The job is built with no continuation; the launcher runs it and produces the Deferred
        // returned here.
        return this.worker.create(new GenerateSurveyTokenJob(null));
    }

}

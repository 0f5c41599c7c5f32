/*
 * Turns each BaseUrlService request into a task on worker. Every method builds a suspend lambda
 * that awaits the matching service Deferred and returns its string, then hands the lambda to
 * worker.create and returns the Deferred that produces. getDefaultLookup maps to getBaseUrl
 * through BaseUrlFetcher, getLookup to getTrainingUrl, getStringOrDefault to getSurveyUrl and
 * getString to getResponseSurveyUrl. The lambdas reach baseUrlService through the enclosing
 * repository and capture the method arguments, so calls share nothing else.
 */
package data.baseurl;

import contracts.LookupProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import task.Deferred;
import task.Launcher;

public final class BaseURLRepository implements LookupProvider {
    public final Launcher worker;
    public final BaseUrlService baseUrlService;

    /**
     * A null for either argument fails here with Kotlin's null-parameter exception, so worker and
     * baseUrlService are non-null for every later call.
     */
    public BaseURLRepository(final Launcher worker, final BaseUrlService baseURLService) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(baseURLService, "baseURLService");
        this.worker = worker;
        this.baseUrlService = baseURLService;
    }

    @Override
    public Deferred<String> getDefaultLookup() {
        // BaseUrlFetcher is a separate class, so the repository is passed in for it to reach
        // baseUrlService. Its invoke builds a fresh fetcher bound to whichever continuation it
        // receives.
        return worker.create(new BaseUrlFetcher(this, null));
    }

    @Override
    public Deferred<String> getLookup(final String courseId, final String lessonId) {
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        // Local class capturing courseId, lessonId and the repository. Each run issues a new
        // getTrainingUrl request rather than reusing an earlier result.
        @DebugMetadata(c = "com.jalvevel.data.baseURL.BaseURLRepository$training$1", f = "BaseURLRepository.kt", l = {}, m = "invokeSuspend")
        final class TrainingLambda extends SuspendLambda implements Function1<Object, Object> {
            TrainingLambda(Continuation<? super TrainingLambda> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    // Rethrows if obj is a failed Kotlin Result. invoke always passes Unit, so
                    // this step fails only when a caller resumes with a failure.
                    ResultKt.throwOnFailure(obj);
                    // Waits for the service Deferred and returns its string; a failure there
                    // propagates out of the task.
                    return Deferred.DefaultImpls.awaitWithDefaults(BaseURLRepository.this.baseUrlService.getTrainingUrl(courseId, lessonId), null, 1, null);
                } catch (Throwable thrown) {
                    // rethrow casts to an inferred unchecked type, so checked exceptions leave
                    // without wrapping. It never returns; its RuntimeException type only lets this
                    // line be written as a throw.
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object invoke(Object continuation) {
                // Each invocation runs a new lambda bound to the given continuation, starting with
                // Unit as the resume value.
                return new TrainingLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions unchanged
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return this.worker.create(new TrainingLambda(null));
    }

    @Override
    public Deferred<String> getStringOrDefault(final String surveyId, final String surveyToken) {
        Intrinsics.checkNotNullParameter(surveyId, "surveyId");
        Intrinsics.checkNotNullParameter(surveyToken, "surveyToken");
        // Same pattern as TrainingLambda, capturing surveyId and surveyToken for getSurveyUrl.
        @DebugMetadata(c = "com.jalvevel.data.baseURL.BaseURLRepository$getSurveyUrl$1", f = "BaseURLRepository.kt", l = {}, m = "invokeSuspend")
        final class SurveyUrlLambda extends SuspendLambda implements Function1<Object, Object> {
            SurveyUrlLambda(Continuation<? super SurveyUrlLambda> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    ResultKt.throwOnFailure(obj);
                    return Deferred.DefaultImpls.awaitWithDefaults(BaseURLRepository.this.baseUrlService.getSurveyUrl(surveyId, surveyToken), null, 1, null);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object invoke(Object continuation) {
                return new SurveyUrlLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions unchanged
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return this.worker.create(new SurveyUrlLambda(null));
    }

    @Override
    public Deferred<String> getString(final String responseId) {
        Intrinsics.checkNotNullParameter(responseId, "responseId");
        // Same pattern again, capturing responseId and calling getResponseSurveyUrl.
        @DebugMetadata(c = "com.jalvevel.data.baseURL.BaseURLRepository$getSurveyUrl$2", f = "BaseURLRepository.kt", l = {}, m = "invokeSuspend")
        final class ResponseSurveyUrlLambda extends SuspendLambda implements Function1<Object, Object> {
            ResponseSurveyUrlLambda(Continuation<? super ResponseSurveyUrlLambda> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    ResultKt.throwOnFailure(obj);
                    return Deferred.DefaultImpls.awaitWithDefaults(BaseURLRepository.this.baseUrlService.getResponseSurveyUrl(responseId), null, 1, null);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object invoke(Object continuation) {
                return new ResponseSurveyUrlLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions unchanged
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return this.worker.create(new ResponseSurveyUrlLambda(null));
    }
}

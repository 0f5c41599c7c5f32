/*
 * Builds network addresses from the currently selected environment, each as a Deferred string
 * produced by a task handed to the worker Launcher. Every task first awaits the environment data
 * from sessionProvider, turns it into an Environment through EnvironmentUtils, then appends a
 * fixed path made from the arguments. A failure of that environment lookup leaves the task through
 * await unchanged. The class keeps no state besides its two collaborators, so its methods can be
 * called in any order and any number of times.
 */
package app.baseurl;

import app.environment.Environment;
import app.environment.EnvironmentProvider;
import app.environment.EnvironmentUtils;
import app.environment.SelectedEnvironmentData;
import app.network.BaseURLProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import task.Launcher;
import task.Deferred;
import task.TranslatedException;

public final class BaseURLService implements BaseURLProvider {
    /**
     * Takes each task block through create and yields the Deferred that the method returns to its
     * caller.
     */
    public final Launcher worker;
    public final EnvironmentProvider sessionProvider;

    public BaseURLService(Launcher worker, EnvironmentProvider sessionProvider) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.worker = worker;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Deferred<String> getBaseUrl() {
        final class BaseUrlFetch extends SuspendLambda implements Function1<Object, Object> {
            BaseUrlFetch(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows at once if the task was resumed with a failure result, before any
                // lookup is made.
                ResultKt.throwOnFailure(result);
                // Suspends the task until the environment data is ready; the cast expects the
                // Deferred to yield SelectedEnvironmentData.
                SelectedEnvironmentData environmentData = (SelectedEnvironmentData) await(BaseURLService.this.sessionProvider.getEnvironmentData());
                // stringPlus only concatenates, so no slash is added or removed: an API url of
                // base gives base/v1.
                return Intrinsics.stringPlus(EnvironmentUtils.getApiUrl(EnvironmentUtils.toEnvironment(environmentData)), "/v1");
            }

            @Override
            public Object invoke(Object completion) {
                // Builds a fresh instance bound to the given continuation and starts it with Unit,
                // so each invocation runs from the top.
                return new BaseUrlFetch((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The null completion belongs only to this first instance; invoke creates the instance
        // that actually runs, with the continuation it receives.
        return this.worker.create(new BaseUrlFetch(null));
    }

    @Override
    public Deferred<String> training(final String courseId, final String lessonId) {
        // Both ids are checked at the call, so a null fails here and not later inside the task.
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        final class TrainingUrlFetch extends SuspendLambda implements Function1<Object, Object> {
            TrainingUrlFetch(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                Environment environment = EnvironmentUtils.toEnvironment((SelectedEnvironmentData) await(BaseURLService.this.sessionProvider.getEnvironmentData()));
                Intrinsics.checkNotNullParameter(environment, "<this>");
                // Unlike getBaseUrl, this builds the base from the scheme and trainingHost fields
                // directly instead of going through EnvironmentUtils.getApiUrl.
                String baseUrl = environment.protocol.scheme + "://" + environment.host.trainingHost;
                return baseUrl + "/course/" + courseId + "/lesson/" + lessonId;
            }

            @Override
            public Object invoke(Object completion) {
                return new TrainingUrlFetch((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new TrainingUrlFetch(null));
    }

    @Override
    public Deferred<String> buildSurveyUrl(final String surveyId, final String surveyToken) {
        Intrinsics.checkNotNullParameter(surveyId, "surveyId");
        Intrinsics.checkNotNullParameter(surveyToken, "surveyToken");
        final class SurveyUrlFetch extends SuspendLambda implements Function1<Object, Object> {
            SurveyUrlFetch(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Token comes before id in the path: a survey base of base, token t and id 5 give
                // base/employee/t/5.
                return EnvironmentUtils.getSurveyUrl(EnvironmentUtils.toEnvironment((SelectedEnvironmentData) await(BaseURLService.this.sessionProvider.getEnvironmentData()))) + "/employee/" + surveyToken + "/" + surveyId;
            }

            @Override
            public Object invoke(Object completion) {
                return new SurveyUrlFetch((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new SurveyUrlFetch(null));
    }

    @Override
    public Deferred<String> buildSurveyUrl(final String responseId) {
        Intrinsics.checkNotNullParameter(responseId, "responseId");
        final class ResponseSurveyUrlFetch extends SuspendLambda implements Function1<Object, Object> {
            ResponseSurveyUrlFetch(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // A survey base of base and response id r give base/answer/r.
                return EnvironmentUtils.getSurveyUrl(EnvironmentUtils.toEnvironment((SelectedEnvironmentData) await(BaseURLService.this.sessionProvider.getEnvironmentData()))) + "/answer/" + responseId;
            }

            @Override
            public Object invoke(Object completion) {
                return new ResponseSurveyUrlFetch((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new ResponseSurveyUrlFetch(null));
    }

    // Waits for the task the way the Kotlin original did, passing its failure on undeclared.
    static Object await(Deferred<?> deferred) {
        try {
            // The null and 1 leave await's optional argument at its default value.
            return Deferred.DefaultImpls.awaitWithDefaults(deferred, null, 1, null);
        } catch (TranslatedException e) {
            // The exception is rethrown as is, without wrapping, so it reaches the task even
            // though invokeSuspend declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable leave a method that declares none; the return
     * type only lets callers write throw sneakyThrow(e), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

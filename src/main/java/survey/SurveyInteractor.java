/*
 * Builds the SurveyInfo shown for the current employee: their first name plus the id of the first
 * open survey response, if there is one. get hands a local coroutine class to the worker's create.
 * That coroutine reads the interactor's repositories through its enclosing instance, awaits the
 * responses first and the session second, then scans the responses in list order.
 * surveyResponsesInvalidated returns the observable given at construction, and nothing in this
 * class fires it.
 */
package survey;

import app.observer.ObserverRegistry;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import session.Session;
import session.SessionSource;
import task.Deferred;
import task.Launcher;

public class SurveyInteractor implements SurveyInput {
    public final Launcher worker;
    public final SessionSource sessionRepository;
    /**
     * Supplied by the caller and returned unchanged by surveyResponsesInvalidated.
     */
    public final ObserverRegistry<Unit> surveyResponsesInvalidatedObservable;
    public final SurveyResponsesRepository surveyResponsesRepository;

    /**
     * All four arguments are checked for null before any field is set.
     */
    public SurveyInteractor(Launcher launcher, SurveyResponsesRepository surveyResponsesRepository2, SessionSource sessionSource, ObserverRegistry<Unit> observerRegistry) {
        Intrinsics.checkNotNullParameter(launcher, "worker");
        Intrinsics.checkNotNullParameter(surveyResponsesRepository2, "surveyResponsesRepository");
        Intrinsics.checkNotNullParameter(sessionSource, "sessionRepository");
        Intrinsics.checkNotNullParameter(observerRegistry, "surveyResponsesInvalidatedObservable");
        this.worker = launcher;
        this.surveyResponsesRepository = surveyResponsesRepository2;
        this.sessionRepository = sessionSource;
        this.surveyResponsesInvalidatedObservable = observerRegistry;
    }

    @Override
    public ObserverRegistry<Unit> surveyResponsesInvalidated() {
        return this.surveyResponsesInvalidatedObservable;
    }

    @Override
    public Deferred<SurveyInfo> get() {
        @DebugMetadata(c = "com.jalvevel.manager.domain.survey.SurveyInteractor$get$1", f = "SurveyInteractor.kt", l = {}, m = "invokeSuspend")
        final class GetSurveyCoroutine extends SuspendLambda implements Function1<Continuation<? super SurveyInfo>, Object> {

            // A local class, so it holds the enclosing SurveyInteractor and reads that instance's
            // fields when it runs.
            GetSurveyCoroutine(Continuation<? super GetSurveyCoroutine> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Continuation<? super SurveyInfo> continuation) {
                // Each invoke starts a fresh instance with Unit as the start value.
                return new GetSurveyCoroutine((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    // Rethrows if the resumed value is a failure.
                    ResultKt.throwOnFailure(obj);
                    SurveyInteractor surveyInteractor = SurveyInteractor.this;
                    SurveyResponseDomain surveyResponseDomain;
                    // Stays null unless an open response is found.
                    String str = null;
                    SurveyResponsesDomain surveyResponsesDomain = (SurveyResponsesDomain) Deferred.DefaultImpls.awaitWithDefaults(surveyInteractor.surveyResponsesRepository.getSurveyResponses(), null, 1, null);
                    // Only the employee's first name is taken from the session.
                    String firstName = ((Session) Deferred.DefaultImpls.awaitWithDefaults(surveyInteractor.sessionRepository.getSession(), null, 1, null)).employee.firstName;
                    Iterator<SurveyResponseDomain> it = surveyResponsesDomain.responses.iterator();
                    // First open response, or none
                    do {
                        // An empty list, or a list with no open entry, ends here with null.
                        // Example: with responses closed a, open b and open c, the loop stops at b
                        // and never looks at c.
                        if (!it.hasNext()) {
                            surveyResponseDomain = null;
                            break;
                        }
                        surveyResponseDomain = it.next();
                    } while (!surveyResponseDomain.isOpen);
                    SurveyResponseDomain surveyResponseDomain2 = surveyResponseDomain;
                    if (surveyResponseDomain2 != null) {
                        str = surveyResponseDomain2.id;
                    }
                    // firstName must be non-null, or the SurveyInfo constructor throws.
                    return new SurveyInfo(firstName, str);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows checked exceptions from the Kotlin layer without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // Builds a new coroutine on each call; nothing is cached between calls.
        return this.worker.create(new GetSurveyCoroutine(null));
    }
}

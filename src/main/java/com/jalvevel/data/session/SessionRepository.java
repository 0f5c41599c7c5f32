/*
 * Supplies the current Session through the worker Launcher, fetching it from the api once and
 * keeping it in cachedSession until resetState clears it. getSession runs GetSessionAction, which
 * returns the cached value if present. Otherwise it awaits the fetch, maps the response into a
 * Session (company via SessionMapper, employee, rights and Brasario ids), identifies analytics
 * with the Brasario ids and only then caches it. resetState runs ResetStateAction, which only sets
 * the cache back to null, so both actions share the one cachedSession field.
 */
package com.jalvevel.data.session;

import app.common.ContextId;
import app.conversation2.Employee;
import app.session.FetchResponse;
import app.session.BrasarioData;
import app.session.SessionData;
import app.session.SessionFetcher;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import rights.Right;
import session.Company;
import session.Brasario;
import session.Session;
import session.SessionSource;
import task.Deferred;
import task.TranslatedException;
import task.Launcher;
import kotlin.jvm.functions.Function1;
import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionRepository implements SessionSource {

    public final SessionFetcher api;
    public final Analytics analytics;
    public final Launcher worker;
    /**
     * Null means no session is held; only GetSessionAction sets it, after a fetch and mapping that
     * succeed, and only ResetStateAction clears it.
     */
    public Session cachedSession;

    public SessionRepository(Launcher worker, SessionFetcher api, Analytics analytics, Session cachedSession, int mask) {
        // Worker and analytics are checked for null here; api is stored without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(worker, "worker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.worker = worker;
        this.api = api;
        this.analytics = analytics;
        // the cache always starts empty, whatever was passed in
        this.cachedSession = null;
    }

    @Override
    public Deferred<Session> getSession() {
        // The Deferred from worker.create carries whatever GetSessionAction returns, either the
        // cached or a newly fetched Session.
        return worker.create(new GetSessionAction(null));
    }

    @DebugMetadata(c = "com.jalvevel.data.session.SessionRepository$getSession$1", f = "SessionRepository.kt", l = {}, m = "invokeSuspend")
    final class GetSessionAction extends SuspendLambda implements Function1<Object, Object> {
        GetSessionAction(Continuation<? super GetSessionAction> continuation) {
            super(1, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object obj) {
            // Each invocation builds a fresh action bound to the given continuation and runs its
            // body at once with Unit as input.
            return new GetSessionAction((Continuation) obj).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the resumed value is a failure result, so a failed resume never reaches
            // the cache check.
            ResultKt.throwOnFailure(obj);
            Session cachedSession = SessionRepository.this.cachedSession;
            // Only an empty cache leads to a fetch; a held session is returned without touching
            // the api or analytics.
            if (cachedSession == null) {
                // fetches the session, waiting with the default arguments
                FetchResponse fetchResponse = (FetchResponse) await(SessionRepository.this.api.fetch());
                // If the fetch fails, the TranslatedException leaves through await, so nothing is
                // cached and the next call fetches again.
                SessionData data = fetchResponse.sessionData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "<this>");

                String id = data.id;

                Company company = SessionMapper.toSession(data.company);
                // The employee's plain id string is wrapped in a ContextId; the names and avatar
                // are copied as they are.
                Employee employee = new Employee(new ContextId(data.employee.id), data.employee.firstName, data.employee.lastName, data.employee.name, data.employee.avatar);

                Iterable rightValues = data.rights;
                // The list is presized to the rights count when rights is a Collection and to 10
                // otherwise; each string becomes one Right, in the same order.
                ArrayList<Right> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rightValues, 10));
                Iterator iterator = rightValues.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(new Right((String) iterator.next()));
                }

                BrasarioData brasarioData = data.brasario;
                Brasario brasario = new Brasario(brasarioData.accountId, brasarioData.companyId);

                Session session = new Session(id, company, employee, arrayList, brasario);

                SessionRepository context = SessionRepository.this;
                Analytics analytics = context.analytics;
                Brasario sessionBrasario = session.brasario;
                // Analytics is identified with the Brasario ids once per fetched session, before
                // the session is cached.
                analytics.identify(sessionBrasario.accountId, sessionBrasario.companyId);

                // Caching comes last, so an exception from mapping or from identify leaves the
                // cache empty and the next call starts over.
                context.cachedSession = session;
                return session;
            }
            return cachedSession;
        }
    }

    @Override
    public void resetState() {
        // Nothing is handed back to the caller, so it cannot wait for the clear to happen.
        worker.execute(new ResetStateAction(this, null));
    }

    @DebugMetadata(c = "com.jalvevel.data.session.SessionRepository$resetState$1", f = "SessionRepository.kt", l = {}, m = "invokeSuspend")
    public static final class ResetStateAction extends SuspendLambda implements Function1<Object, Object> {
        public final SessionRepository repository;

        public ResetStateAction(SessionRepository repository, Continuation<? super ResetStateAction> continuation) {
            super(1, (Continuation) continuation);
            this.repository = repository;
        }

        @Override
        public Object invoke(Object obj) {
            return new ResetStateAction(repository, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // After this the next getSession fetches anew and identifies analytics again.
            repository.cachedSession = null;
            return Unit.INSTANCE;
        }
    }

    // Waits for the task the way the Kotlin original did, passing its failure on undeclared.
    static Object await(Deferred<?> deferred) {
        try {
            return Deferred.DefaultImpls.awaitWithDefaults(deferred, null, 1, null);
        } catch (TranslatedException e) {
            // The throw keyword is here only for the compiler; sneakyThrow throws by itself and
            // never returns.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same exception object is thrown unchanged,
        // whatever its type.
        throw (T) thrown;
    }
}

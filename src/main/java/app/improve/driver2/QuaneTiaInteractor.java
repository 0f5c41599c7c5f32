/*
 * Fetches drivers by handing a coroutine to the injected Launcher. The coroutine requests
 * engagement driver groups for the current session and waits for them. It then keeps only
 * top-level drivers other than the engagement driver itself, converts each one to a DriverInfo and
 * returns them sorted by name. The Launcher produces the Deferred that callers receive, and a
 * failed request's exception leaves the coroutine unchanged.
 */
package app.improve.driver2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import task.Deferred;
import task.TranslatedException;
import task.Launcher;

import app.comment2.SessionProvider;
import app.engagement.EngagementDataSource;
import app.engagement.EngagementDriverDomain;
import app.engagement.EngagementDriverGroupDomain;
import app.engagement.EngagementMapperKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class QuaneTiaInteractor implements ImproveDriverInteractor {
    public final Launcher worker;
    public final EngagementDataSource engagementDriversRepository;
    public final SessionProvider sessionProvider;

    /**
     * worker and the repository must be non-null; sessionProvider is stored unchecked and is read
     * only when the coroutine body runs.
     */
    public QuaneTiaInteractor(Launcher worker, EngagementDataSource engagementDriversRepository, SessionProvider sessionProvider) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(engagementDriversRepository, "engagementDriversRepository");
        this.worker = worker;
        this.engagementDriversRepository = engagementDriversRepository;
        this.sessionProvider = sessionProvider;
    }

    public Deferred<DriversResponse> get() {
        // Each call to get builds a fresh coroutine, so concurrent fetches share only the three
        // injected fields.
        final class GetAllDriversCoroutine extends SuspendLambda implements Function1<Object, Object> {
            public GetAllDriversCoroutine(Continuation<? super GetAllDriversCoroutine> completion) {
                super(1, (Continuation) completion);
            }

            public final Object invokeSuspend(Object obj) {
                // Throws first if the coroutine was resumed with a failure, before any request is
                // made.
                kotlin.ResultKt.throwOnFailure(obj);
                QuaneTiaInteractor quaneTiaInteractor = QuaneTiaInteractor.this;
                Object allDriverGroups;
                try {
                    // The session is read when the body runs, not when get was called.
                    allDriverGroups = Deferred.DefaultImpls.awaitWithDefaults(quaneTiaInteractor.engagementDriversRepository.getEngagementDrivers(quaneTiaInteractor.sessionProvider.getSession()), null, 1, null);
                } catch (TranslatedException e) {
                    // A failed request fails the returned promise with the same exception.
                    throw rethrow(e);
                }
                Intrinsics.checkNotNullParameter((List) allDriverGroups, "allDriverGroups");
                ArrayList<DriverInfo> drivers = new ArrayList<>();
                Iterator it = ((List) allDriverGroups).iterator();
                while (it.hasNext()) {
                    Object group = it.next();
                    List<EngagementDriverDomain> groupDrivers = ((EngagementDriverGroupDomain) group).drivers;
                    ArrayList<EngagementDriverDomain> selectedDrivers = new ArrayList<>();
                    for (EngagementDriverDomain engagementDriverDomain : groupDrivers) {
                        // only top-level drivers, without the engagement driver itself
                        int i = engagementDriverDomain.legacySubdriver != null || Intrinsics.areEqual(engagementDriverDomain.legacyDriver, "engagement") ? 0 : 1;
                        if (i != 0) {
                            selectedDrivers.add(engagementDriverDomain);
                        }
                    }
                    // Sized to the filtered count, because each selected driver yields exactly one
                    // DriverInfo.
                    ArrayList<DriverInfo> driverInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedDrivers, 10));
                    for (EngagementDriverDomain engagementDriverDomain2 : selectedDrivers) {
                        // Score and history are converted only when present; otherwise the
                        // DriverInfo gets null for them.
                        driverInfos.add(new DriverInfo(engagementDriverDomain2.id, engagementDriverDomain2.driverName, engagementDriverDomain2.legacyDriver, engagementDriverDomain2.score == null ? null : EngagementMapperKt.toScoreDomain(engagementDriverDomain2.score), engagementDriverDomain2.scoreOverTime != null ? EngagementMapperKt.toScoreOverTime(engagementDriverDomain2.scoreOverTime) : null));
                    }
                    // Groups are flattened into one list, so the response keeps no group
                    // boundaries.
                    drivers.addAll(driverInfos);
                }
                // Sorting zero or one element changes nothing. The sort is stable, so drivers with
                // equal names keep their group order.
                if (drivers.size() > 1) {
                    CollectionsKt.sortWith(drivers, new DriverComparator<>());
                }
                return new DriversResponse(drivers);
            }

            // Rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            public Object invoke(Object completion) {
                // Builds a new coroutine bound to the given completion and runs its body at once
                // with Unit, which passes the throwOnFailure check.
                return new GetAllDriversCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        // No completion is supplied here; when and where the body runs is left to the Launcher.
        return this.worker.create(new GetAllDriversCoroutine(null));
    }
}

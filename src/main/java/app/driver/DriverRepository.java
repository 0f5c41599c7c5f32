package app.driver;

import app.engagement.EngagementDriverDomain;
import app.observer.ObserverRegistry;

import data.Repository;

import kotlin.Unit;

import task.Deferred;

/**
 * This supplies engagement drivers per request, along with a change registry.
 */
public interface DriverRepository extends Repository {
    /**
     * DriverInteractor uses this registry when bit 0x40 of its last argument is set.
     */
    ObserverRegistry<Unit> getDriverChanged();

    Deferred<EngagementDriverDomain> getEngagementDriver(EngagementDriverGetRequest request);

    /**
     * Drops the cached drivers and signals getDriverChanged, so the next reads fetch anew.
     */
    void resetState();
}

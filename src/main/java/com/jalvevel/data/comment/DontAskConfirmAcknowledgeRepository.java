/*
 * Stores whether the user acknowledged the "don't ask again" confirmation, fetching it from the
 * API once and caching it in flags under a key unique to this instance. The public operations hand
 * task objects to the worker; these call isAcknowledged, clear the cache, or write through to the
 * API and the cache.
 */
package com.jalvevel.data.comment;

import app.comment2.Await;
import kotlin.Unit;

import java.util.UUID;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.internal.Intrinsics;

import domain.comment.DontAskRepository;

import cache.PageCache;

import app.domain.UXFlowRepository;

public final class DontAskConfirmAcknowledgeRepository implements DontAskRepository {
    public final Launcher worker;
    public final UXFlowRepository api;
    public final PageCache<String, Boolean> flags;
    /**
     * A random UUID per instance, so a new repository starts with no cached value under its own
     * key.
     */
    public final String sessionId;

    public DontAskConfirmAcknowledgeRepository(Launcher worker, UXFlowRepository api, PageCache<String, Boolean> flags) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.worker = worker;
        this.api = api;
        this.flags = flags;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        this.sessionId = uuid;
    }

    @Override // domain.comment.DontAskRepository
    public Deferred<Boolean> get() {
        // create yields a Deferred result, while resetState below uses execute and returns
        // nothing.
        return this.worker.create(new GetAcknowledgedState(this, null));
    }

    @Override // domain.comment.DontAskRepository
    public void resetState() {
        this.worker.execute(new ResetStateTask(this, null));
    }

    /**
     * On a cache miss this waits for the API's answer and stores it; later calls return the stored
     * value. Example: first call misses, fetches true and caches it; the second returns true
     * without the API; after resetState the next call fetches again.
     */
    public static final boolean isAcknowledged(DontAskConfirmAcknowledgeRepository repository) {
        boolean acknowledged;
        Boolean bool = repository.flags.get(repository.sessionId);
        if (bool == null) {
            acknowledged = (Boolean) Await.awaitWithDefaults(repository.api.getDontAskConfirmAcknowledge(), null, 1, null);
            repository.flags.put(repository.sessionId, acknowledged);
        } else {
            acknowledged = bool;
        }
        return acknowledged;
    }

    @Override // domain.comment.DontAskRepository
    public Deferred<Unit> setDontAskAgain(boolean value) {
        return this.worker.create(new SetDontAskAgainTask(value, this, null));
    }
}

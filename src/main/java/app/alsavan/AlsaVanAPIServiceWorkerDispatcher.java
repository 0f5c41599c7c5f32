/*
 * Implements UXFlowRepository by wrapping each call to the blocking AlsaVanApiService in a
 * continuation object and handing it to the Launcher, which returns a Deferred result. The two
 * continuation classes read the service back through this object's public service field.
 */
package app.alsavan;

import app.domain.UXFlowRepository;

import kotlin.Unit;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.internal.Intrinsics;

public final class AlsaVanAPIServiceWorkerDispatcher implements UXFlowRepository {
    public final Launcher worker;
    public final AlsaVanApiService service;

    public AlsaVanAPIServiceWorkerDispatcher(AlsaVanApiService alsaVanAPIService, Launcher worker) {
        Intrinsics.checkNotNullParameter(alsaVanAPIService, "alsaVanAPIService");
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.service = alsaVanAPIService;
        this.worker = worker;
    }

    @Override
    public Deferred<Unit> setDontAskConfirmAcknowledge() {
        // A null parent continuation is passed here because the continuation's invoke builds a
        // fresh instance bound to whatever continuation it is given.
        return this.worker.create(new SetDontAskConfirmAcknowledgeContinuation(this, null));
    }

    @Override
    public Deferred<Boolean> getDontAskConfirmAcknowledge() {
        return this.worker.create(new GetDontAskConfirmAcknowledgeContinuation(this, null));
    }
}

package app.alsavan;

import app.domain.UXFlowRepository;

import he.t_2;

import task.Deferred;
import task.Launcher;

import ue.l_2;

/**
 * Wraps the blocking service so callers get Deferred results from the launcher instead of waiting.
 */
public final class AlsaVanAPIServiceWorkerDispatcher implements UXFlowRepository {
    public final Launcher worker;
    public final AlsaVanApiService service;

    public AlsaVanAPIServiceWorkerDispatcher(AlsaVanApiService alsaVanAPIService, Launcher worker) {
        l_2.e(alsaVanAPIService, "alsaVanAPIService");
        l_2.e(worker, "worker");
        this.service = alsaVanAPIService;
        this.worker = worker;
    }

    @Override
    public Deferred<t_2> setDontAskConfirmAcknowledge() {
        // Starts with no continuation. invoke builds a bound instance when the task runs.
        return this.worker.create(new SetDontAskConfirmAcknowledgeContinuation(this, null));
    }

    @Override
    public Deferred<Boolean> getDontAskConfirmAcknowledge() {
        return this.worker.create(new GetDontAskConfirmAcknowledgeContinuation(this, null));
    }
}

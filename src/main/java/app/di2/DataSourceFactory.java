/*
 * Implements ThemeProvider by supplying a PushService. Each tokenRepository call creates a new
 * PushServiceInteractor from a launcher named "PushServiceInteractor" and the DeviceRepository
 * held in the graph's getAnalyticsTracker value.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import app.dialog.ThemeProvider;
import device.DeviceRepository;
import device.PushService;
import device.PushServiceInteractor;
import task.Launcher;

public final class DataSourceFactory implements ThemeProvider {
    public final AppComponent graph;

    public DataSourceFactory(AppComponent graph) {
        this.graph = graph;
    }

    @Override
    public PushService tokenRepository() {
        Launcher launcher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(PushServiceInteractor.class.getSimpleName());
        DeviceRepository deviceRepository = graph.getAnalyticsTracker.getValue();

        return new PushServiceInteractor(launcher, deviceRepository);
    }
}

/*
 * Supplies a BenefitsRepository as a no-argument Kotlin function. Every invoke builds a new
 * repository from a worker, which PromiseConfig.workerFactory creates under BenefitsRepository's
 * simple name, and from the BenefitsProvider of the component's appDependencies.
 */
package app.di2;

import d8.BenefitsProvider;
import d8.BenefitsRepository;

import task.Launcher;
import task.TaskFactory;

import kotlin.jvm.functions.Function0;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;

import kotlin.jvm.internal.Lambda;

public final class DeviceFeatureProvider extends Lambda implements Function0 {

    public final AppComponent component;

    public DeviceFeatureProvider(AppComponent appComponent) {
        super(0);
        this.component = appComponent;
    }

    @Override
    public Object invoke() {
        TaskFactory taskFactory = PromiseConfig.workerFactory;
        String simpleName = BenefitsRepository.class.getSimpleName();
        // The cast throws ClassCastException if workerFactory holds any other kind of TaskFactory.
        Launcher worker = ((PromiseWorkers) taskFactory).createWorker(simpleName);
        BenefitsProvider benefitsProvider = this.component.appDependencies.getBenefitsProvider();
        return new BenefitsRepository(worker, benefitsProvider);
    }
}

/*
 * Factory for ImproveDriverModule. Invoking it pulls each collaborator from the view model's app
 * component at that moment and pairs them with the two strings captured at construction. Each call
 * builds a new module.
 */
package app.improve.driver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImproveDriverProvider extends Lambda implements Function0 {
    public final String driver;
    public final ImproveDriverViewModel component;
    public final String legacyDriver;

    @Override
    public Object invoke() {
        // One view component object fills the dialog, display and intent presenter roles alike,
        // and the feedback repository serves as the interactor provider.
        return new ImproveDriverModule(this.driver, this.component.appComponent.getFeedbackRepository(), this.legacyDriver,
                this.component.appComponent.getStringResources(), this.component.appComponent.getViewComponent(), this.component.appComponent.getViewComponent(),
                this.component.appComponent.getViewComponent(), this.component.appComponent.getAnalytics(), this.component.appComponent.getDialogs());
    }

    public ImproveDriverProvider(String driver, ImproveDriverViewModel component, String legacyDriver) {
        super(0);
        this.driver = driver;
        this.component = component;
        this.legacyDriver = legacyDriver;
    }
}

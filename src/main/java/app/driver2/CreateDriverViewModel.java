/*
 * Lazy factory for the driver screen's DriverViewModel. When invoked, it pulls the interactor
 * providers and analytics from owner.appComponent, builds the model for legacyDriver and
 * categoryId, and attaches the back-press callbacks. Each call builds a new model, and that model
 * starts loading inside its constructor.
 */
package app.driver2;

import java.lang.ref.WeakReference;

import app.acknowledge.CommentInteractorProvider;

import app.dialog.ApplicationComponent;
import app.dialog.BackPressCallback;

import drivers.GarriRixInteractorProvider;

import driver.improve.ImproveDriverProvider;

import overview.RatingHelper;

public final class CreateDriverViewModel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final String driverId;
    public final String legacyDriver;
    public final String categoryId;
    public final BackPressCallback callbacks;
    public final DriverScreenViewModel owner;


    public CreateDriverViewModel(DriverScreenViewModel owner, String driverId, String legacyDriver, String categoryId, BackPressCallback callbacks) {
        super(0);
        this.owner = owner;
        this.driverId = driverId;
        this.legacyDriver = legacyDriver;
        this.categoryId = categoryId;
        this.callbacks = callbacks;
    }


    @Override
    public Object invoke() {
        DriverInteractorProvider driverInteractorProvider = this.owner.appComponent.getDriverInteractorProvider();
        GarriRixInteractorProvider insightsInteractorProvider = this.owner.appComponent.getGarriRixInteractorProvider();
        ImproveDriverProvider improveInteractorProvider = this.owner.appComponent.getImproveDriverInteractorProvider();
        ApplicationComponent appComponent = this.owner.appComponent;
        CommentInteractorProvider commentInteractorProvider = appComponent.getCommentInteractorProvider();
        // driverId decides the label TrackingAnalytics adds: null gives "driver" and any other
        // value gives "subdriver".
        TrackingAnalytics trackingAnalytics = new TrackingAnalytics(this.owner.appComponent.getAnalytics(), this.driverId);
        // RatingHelper receives the unwrapped analytics, not trackingAnalytics.
        RatingHelper ratingHelper = new RatingHelper(this.owner.appComponent.getAnalytics());
        DriverViewModel viewModel = new DriverViewModel(driverInteractorProvider,
                insightsInteractorProvider,
                improveInteractorProvider,
                this.legacyDriver, this.categoryId,
                commentInteractorProvider,
                appComponent,
                trackingAnalytics,
                ratingHelper);
        // Set after the constructor returns, so a dismiss before this point finds viewRef null.
        // The weak reference lets the callbacks be collected without the model holding them alive.
        viewModel.viewRef = new WeakReference<>(this.callbacks);
        return viewModel;
    }
}

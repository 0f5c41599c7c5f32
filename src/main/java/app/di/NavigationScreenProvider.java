/*
 * Builds a RootInteractor on each provideInteractor call from fifteen arguments. These are a
 * launcher named after that class, the navigation and display presenters (each wrapped in a
 * dispatcher bound to workerFactory.getDefault()), and a new PromiseFactory. The rest are the
 * authentication repository, access rights, device repository, app-state reset, selected context,
 * a FilterInteractor, settings state, three observer registries and the logger. The presenters,
 * the authentication repository, the invalidation registry and the logger are held directly; the
 * rest sit behind Lazy and are resolved only when an interactor is built.
 */
package app.di;

import app.comment2.CommentsFilterType;
import app.comment2.FilterInteractor;
import app.contexts.SelectedContextRepository;
import app.deeplink.AppStateReset;
import app.deeplink.RootInteractor;
import app.deeplink.RootNavigator;
import app.observer.ObserverRegistry;
import app.presenter.DisplayPresenter;
import app.presenter.DisplayPresenterMainThreadDispatcher;
import app.presenter.NavigationPresenter;
import app.presenter.NavigationPresenterMainThreadDispatcher;
import rights.AccessRights;
import app.root.RootInteractorProvider;
import app.settings.SettingsStateRepository;
import app.zaltenix.PromiseFactory;
import kotlin.Unit;
import kotlin.Lazy;
import device.DeviceRepository;
import logging.Logger;
import login.AuthenticationRepository;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

public final class NavigationScreenProvider implements RootInteractorProvider {
    public final AuthenticationRepository authenticationRepository;
    public final Lazy<ObserverRegistry<CommentsFilterType>> defaultCommentsTabChangedProvider;
    public final DisplayPresenter displayPresenter;
    /**
     * Holds the AccessRights lazy, passed as the interactor's fourth argument.
     */
    public final Lazy<AccessRights> surveyProvider;
    /**
     * Holds the FilterInteractor lazy, passed as the interactor's tenth argument.
     */
    public final Lazy<FilterInteractor> commentsProvider;
    public final Lazy<AppStateReset> appStateResetProvider;
    public final Lazy<ObserverRegistry<Unit>> onCommentsChangedProvider;
    /**
     * Held directly rather than through Lazy, so every RootInteractor built receives this same
     * instance.
     */
    public final ObserverRegistry<Unit> onCommentsDataInvalidatedObservable;
    public final NavigationPresenter navigationPresenter;
    public final Lazy<SelectedContextRepository> selectedContextProvider;
    /**
     * Holds the DeviceRepository lazy, passed as the interactor's sixth argument.
     */
    public final Lazy<DeviceRepository> surveyResponsesProvider;
    /**
     * Holds the SettingsStateRepository lazy, passed as the interactor's thirteenth argument.
     */
    public final Lazy<SettingsStateRepository> restartProvider;
    public final TaskFactory workerFactory;
    public final Logger logger;

    /**
     * Seven arguments are null-checked: the factory, both presenters, the authentication
     * repository, the held invalidation registry, the default-tab registry holder and the logger.
     * The other Lazy holders are stored as given.
     */
    public NavigationScreenProvider(TaskFactory workerFactory, NavigationPresenter navigationPresenter, DisplayPresenter displayPresenter, Lazy<? extends AccessRights> surveyProvider, AuthenticationRepository authenticationRepository, Lazy<? extends DeviceRepository> surveyResponsesProvider, Lazy<? extends AppStateReset> appStateResetProvider, Lazy<? extends SelectedContextRepository> selectedContextProvider, Lazy<? extends FilterInteractor> commentsProvider, ObserverRegistry<Unit> onCommentsDataInvalidatedObservable, Lazy<? extends ObserverRegistry<CommentsFilterType>> defaultCommentsTabChangedObservable, Lazy<? extends SettingsStateRepository> restartProvider, Lazy<? extends ObserverRegistry<Unit>> onCommentsChangedProvider, Logger logger) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(navigationPresenter, "navigationPresenter");
        Intrinsics.checkNotNull(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNull(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNull(onCommentsDataInvalidatedObservable, "onCommentsDataInvalidatedObservable");
        Intrinsics.checkNotNull(defaultCommentsTabChangedObservable, "defaultCommentsTabChangedObservable");
        Intrinsics.checkNotNull(logger, "logger");
        this.workerFactory = workerFactory;
        this.navigationPresenter = navigationPresenter;
        this.displayPresenter = displayPresenter;
        this.surveyProvider = (Lazy<AccessRights>) surveyProvider;
        this.authenticationRepository = authenticationRepository;
        this.surveyResponsesProvider = (Lazy<DeviceRepository>) surveyResponsesProvider;
        this.appStateResetProvider = (Lazy<AppStateReset>) appStateResetProvider;
        this.selectedContextProvider = (Lazy<SelectedContextRepository>) selectedContextProvider;
        this.commentsProvider = (Lazy<FilterInteractor>) commentsProvider;
        this.onCommentsDataInvalidatedObservable = onCommentsDataInvalidatedObservable;
        this.defaultCommentsTabChangedProvider = (Lazy<ObserverRegistry<CommentsFilterType>>) defaultCommentsTabChangedObservable;
        this.restartProvider = (Lazy<SettingsStateRepository>) restartProvider;
        this.onCommentsChangedProvider = (Lazy<ObserverRegistry<Unit>>) onCommentsChangedProvider;
        this.logger = logger;
    }

    /**
     * Each call creates new dispatcher wrappers and a new PromiseFactory, so every interactor gets
     * its own, while the presenters underneath are shared.
     */
    @Override
    public RootNavigator provideInteractor() {
        // Two ObserverRegistry<Unit> arguments sit in the 11th and 14th positions: the held
        // invalidation registry first, then the provided changed registry. The compiler will not
        // catch a swap between them.
        return new RootInteractor(this.workerFactory.getNamed(RootInteractor.class.getSimpleName()), new NavigationPresenterMainThreadDispatcher(this.navigationPresenter, this.workerFactory.getDefault()), new DisplayPresenterMainThreadDispatcher(this.displayPresenter, this.workerFactory.getDefault()), surveyProvider.getValue(), this.authenticationRepository, surveyResponsesProvider.getValue(), new PromiseFactory<>(), appStateResetProvider.getValue(), selectedContextProvider.getValue(), commentsProvider.getValue(), this.onCommentsDataInvalidatedObservable, defaultCommentsTabChangedProvider.getValue(), restartProvider.getValue(), onCommentsChangedProvider.getValue(), this.logger);
    }
}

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
import core.Empty;
import core.Provider;
import device.DeviceRepository;
import logging.Logger;
import login.AuthenticationRepository;
import runtime.ParameterChecks;
import task.TaskFactory;

/**
 * Builds the RootInteractor from two kinds of input. Objects held directly are shared by every
 * interactor built. Providers are resolved again on each call.
 */
public final class NavigationScreenProvider implements RootInteractorProvider {
    public final AuthenticationRepository authenticationRepository;
    public final Provider<ObserverRegistry<CommentsFilterType>> defaultCommentsTabChangedProvider;
    public final DisplayPresenter displayPresenter;
    public final Provider<AccessRights> surveyProvider;
    public final Provider<FilterInteractor> commentsProvider;
    public final Provider<AppStateReset> appStateResetProvider;
    public final Provider<ObserverRegistry<Empty>> onCommentsChangedProvider;
    public final ObserverRegistry<Empty> onCommentsDataInvalidatedObservable;
    public final NavigationPresenter navigationPresenter;
    public final Provider<SelectedContextRepository> selectedContextProvider;
    public final Provider<DeviceRepository> surveyResponsesProvider;
    public final Provider<SettingsStateRepository> restartProvider;
    public final TaskFactory workerFactory;
    public final Logger logger;

    /**
     * Seven arguments are checked. surveyProvider, surveyResponsesProvider, appStateResetProvider,
     * selectedContextProvider, commentsProvider, restartProvider and onCommentsChangedProvider are
     * not, and a null one throws only once provideInteractor runs.
     */
    public NavigationScreenProvider(TaskFactory workerFactory, NavigationPresenter navigationPresenter, DisplayPresenter displayPresenter, Provider<? extends AccessRights> surveyProvider, AuthenticationRepository authenticationRepository, Provider<? extends DeviceRepository> surveyResponsesProvider, Provider<? extends AppStateReset> appStateResetProvider, Provider<? extends SelectedContextRepository> selectedContextProvider, Provider<? extends FilterInteractor> commentsProvider, ObserverRegistry<Empty> onCommentsDataInvalidatedObservable, Provider<? extends ObserverRegistry<CommentsFilterType>> defaultCommentsTabChangedObservable, Provider<? extends SettingsStateRepository> restartProvider, Provider<? extends ObserverRegistry<Empty>> onCommentsChangedProvider, Logger logger) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        ParameterChecks.checkNotNull(navigationPresenter, "navigationPresenter");
        ParameterChecks.checkNotNull(displayPresenter, "displayPresenter");
        ParameterChecks.checkNotNull(authenticationRepository, "authenticationRepository");
        ParameterChecks.checkNotNull(onCommentsDataInvalidatedObservable, "onCommentsDataInvalidatedObservable");
        ParameterChecks.checkNotNull(defaultCommentsTabChangedObservable, "defaultCommentsTabChangedObservable");
        ParameterChecks.checkNotNull(logger, "logger");
        this.workerFactory = workerFactory;
        this.navigationPresenter = navigationPresenter;
        this.displayPresenter = displayPresenter;
        // Field names do not follow their types. surveyProvider supplies AccessRights, and
        // surveyResponsesProvider supplies the DeviceRepository.
        this.surveyProvider = (Provider<AccessRights>) surveyProvider;
        this.authenticationRepository = authenticationRepository;
        this.surveyResponsesProvider = (Provider<DeviceRepository>) surveyResponsesProvider;
        this.appStateResetProvider = (Provider<AppStateReset>) appStateResetProvider;
        this.selectedContextProvider = (Provider<SelectedContextRepository>) selectedContextProvider;
        this.commentsProvider = (Provider<FilterInteractor>) commentsProvider;
        this.onCommentsDataInvalidatedObservable = onCommentsDataInvalidatedObservable;
        this.defaultCommentsTabChangedProvider = (Provider<ObserverRegistry<CommentsFilterType>>) defaultCommentsTabChangedObservable;
        this.restartProvider = (Provider<SettingsStateRepository>) restartProvider;
        this.onCommentsChangedProvider = (Provider<ObserverRegistry<Empty>>) onCommentsChangedProvider;
        this.logger = logger;
    }

    /**
     * Both presenters are wrapped to run on the default worker, and a new PromiseFactory is made
     * per interactor.
     */
    @Override
    public RootNavigator provideInteractor() {
        // Two ObserverRegistry<Empty> arguments sit in the 11th and 14th positions: the held
        // invalidation registry first, then the provided changed registry. The compiler will not
        // catch a swap between them.
        return new RootInteractor(this.workerFactory.getNamed(RootInteractor.class.getSimpleName()), new NavigationPresenterMainThreadDispatcher(this.navigationPresenter, this.workerFactory.getDefault()), new DisplayPresenterMainThreadDispatcher(this.displayPresenter, this.workerFactory.getDefault()), surveyProvider.getValue(), this.authenticationRepository, surveyResponsesProvider.getValue(), new PromiseFactory<>(), appStateResetProvider.getValue(), selectedContextProvider.getValue(), commentsProvider.getValue(), this.onCommentsDataInvalidatedObservable, defaultCommentsTabChangedProvider.getValue(), restartProvider.getValue(), onCommentsChangedProvider.getValue(), this.logger);
    }
}

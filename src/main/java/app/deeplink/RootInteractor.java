/*
 * Holds the collaborators of the root navigation flow and exposes it through RootNavigator.
 * buildNavigationAndDisplay wraps a new NavigationBuildAction bound to this instance and gives it
 * to the worker launcher, returning that launcher's Deferred. The action reads and posts to the
 * public fields directly, so they form the state shared between the two classes. navigationEvents
 * is created here rather than injected and carries the unread comment counts the action posts.
 */
package app.deeplink;

import app.contexts.SelectedContextRepository;
import app.comment2.FilterInteractor;
import app.comment2.CommentsFilterType;
import logging.Logger;
import app.observer.Observable;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import app.presenter.DisplayDispatcher;
import app.presenter.NavigationDispatcher;
import rights.AccessRights;
import login.AuthenticationRepository;
import device.DeviceRepository;
import app.settings.SettingsStateRepository;
import kotlin.Unit;
import task.Deferred;
import task.DeferredProvider;
import task.Launcher;

public final class RootInteractor implements RootNavigator {
    public final NavigationDispatcher navigationState;
    public final DisplayDispatcher navigator;
    public final AccessRights accessRights;
    public final AuthenticationRepository authenticationRepository;
    public final DeviceRepository deviceRepository;
    public final DeferredProvider<Unit> sessionProvider;
    public final AppStateReset appStateReset;
    public final SelectedContextRepository selectedContextRepository;
    public final FilterInteractor unreadCommentsCountRepository;
    public final ObserverRegistry<Unit> onCommentsDataInvalidated;
    public final ObserverRegistry<CommentsFilterType> defaultCommentsTabChange;
    public final SettingsStateRepository settingsStateRepository;
    public final ObserverRegistry<Unit> buildNavigationAndDisplayComplete;
    public final Logger logger;
    /**
     * Runs the build action and also the selected-context, unread-count and invalidation callbacks
     * it registers.
     */
    public final Launcher worker;
    /**
     * Created once per interactor, so every build that grants Comments adds its invalidation
     * listener under this same key.
     */
    public final ObserverKey disposables;
    public final Observable<CommentsChangedData> navigationEvents;

    public RootInteractor(Launcher worker, NavigationDispatcher navigationState, DisplayDispatcher navigator, AccessRights accessRightsEntity, AuthenticationRepository authenticationRepository, DeviceRepository deviceRepository, DeferredProvider<Unit> sessionProvider, AppStateReset appStateReset, SelectedContextRepository selectedContextRepository, FilterInteractor unreadCommentsCountRepository, ObserverRegistry<Unit> onCommentsDataInvalidatedObservable, ObserverRegistry<CommentsFilterType> defaultCommentsTabChangeObservable, SettingsStateRepository settingsStateRepository, ObserverRegistry<Unit> buildNavigationAndDisplayCompleteObservable, Logger logger) {
        this.worker = worker;
        this.navigationState = navigationState;
        this.navigator = navigator;
        this.accessRights = accessRightsEntity;
        this.authenticationRepository = authenticationRepository;
        this.deviceRepository = deviceRepository;
        this.sessionProvider = sessionProvider;
        this.appStateReset = appStateReset;
        this.selectedContextRepository = selectedContextRepository;
        this.unreadCommentsCountRepository = unreadCommentsCountRepository;
        this.onCommentsDataInvalidated = onCommentsDataInvalidatedObservable;
        this.defaultCommentsTabChange = defaultCommentsTabChangeObservable;
        this.settingsStateRepository = settingsStateRepository;
        this.buildNavigationAndDisplayComplete = buildNavigationAndDisplayCompleteObservable;
        this.logger = logger;
        this.disposables = new ObserverKey(null, 1);
        this.navigationEvents = new Observable<>();
    }

    @Override
    public ObserverRegistry getNavigationEvents() {
        return this.navigationEvents;
    }

    @Override
    public Deferred<Unit> buildNavigationAndDisplay(boolean resetState) {
        // The flag becomes the action's resetState; true clears app state through appStateReset
        // before the sign-in check.
        return this.worker.create(new NavigationBuildAction(resetState, this, null));
    }
}

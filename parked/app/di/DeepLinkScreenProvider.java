package app.di;

import app.api.RestartAppPresenter;
import app.api.RestartAppPresenterMainThreadDispatcher;
import app.comment2.CommentsFilterType;
import app.contexts.SelectedContextRepository;
import app.deeplink.DeepLinkInteractor;
import app.deeplink.DeepLinkInteractorApi;
import app.deeplink.DeepLinkStateRepository;
import app.filter.CategoriesSource;
import app.filter.SelectedFilterRepository;
import app.launch.LaunchRepository;
import app.observer.ObserverRegistry;
import app.page.PageRepository;
import app.presenter.DeepLinkReceiverPresenter;
import app.presenter.DeepLinkReceiverPresenterMainThreadDispatcher;
import app.presenter.DialogPresenter;
import app.presenter.DialogPresenterMainThreadDispatcher;
import app.presenter.DisplayPresenter;
import app.presenter.DisplayPresenterMainThreadDispatcher;
import app.presenter.IntentPresenter;
import app.presenter.IntentPresenterMainThreadDispatcher;
import app.root.DeepLinkInteractorProvider;
import app.settings.SettingsStateRepository;
import core.Empty;
import core.Provider;
import runtime.ParameterChecks;
import task.Launcher;
import task.TaskFactory;

/**
 * Builds the DeepLinkInteractor with five presenters wrapped to run on the default worker, plus
 * repositories resolved from their providers on each call.
 */
public final class DeepLinkScreenProvider implements DeepLinkInteractorProvider {
    public final TaskFactory workerFactory;
    public final DisplayPresenter displayPresenter;
    public final DeepLinkReceiverPresenter deepLinkReceiverPresenter;
    public final IntentPresenter intentPresenter;
    public final Provider<PageRepository> pageRepositoryProvider;
    public final Provider<SelectedContextRepository> selectedContextProvider;
    public final Provider<SelectedFilterRepository> selectedFilterProvider;
    public final Provider<ObserverRegistry<CommentsFilterType>> defaultCommentsTabChangedProvider;
    public final Provider<CategoriesSource> categoriesRepositoryProvider;
    public final Provider<DeepLinkStateRepository> deepLinkStateProvider;
    public final DialogPresenter dialogPresenter;
    public final Provider<LaunchRepository> launchRepositoryProvider;
    public final Provider<SettingsStateRepository> settingsStateProvider;
    public final RestartAppPresenter restartAppPresenter;
    public final Provider<ObserverRegistry<Empty>> onDataChangedProvider;

    /**
     * workerFactory, the presenters and the default-tab observer provider are checked. The other
     * providers are not, and a null one throws NullPointerException once provideInteractor calls
     * getValue.
     */
    public DeepLinkScreenProvider(TaskFactory workerFactory, DisplayPresenter displayPresenter, DeepLinkReceiverPresenter deepLinkReceiverPresenter, IntentPresenter intentPresenter, Provider<? extends PageRepository> pageRepositoryProvider, Provider<? extends SelectedContextRepository> selectedContextProvider, Provider<? extends SelectedFilterRepository> selectedFilterProvider, Provider<? extends ObserverRegistry<CommentsFilterType>> defaultCommentsTabChangedObservable, Provider<? extends CategoriesSource> categoriesRepositoryProvider, Provider<? extends DeepLinkStateRepository> deepLinkStateProvider, DialogPresenter dialogPresenter, Provider<? extends LaunchRepository> launchRepositoryProvider, Provider<? extends SettingsStateRepository> settingsStateProvider, RestartAppPresenter restartAppPresenter, Provider<? extends ObserverRegistry<Empty>> onDataChangedProvider) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        ParameterChecks.checkNotNull(displayPresenter, "displayPresenter");
        ParameterChecks.checkNotNull(deepLinkReceiverPresenter, "deepLinkReceiverPresenter");
        ParameterChecks.checkNotNull(intentPresenter, "intentPresenter");
        ParameterChecks.checkNotNull(defaultCommentsTabChangedObservable, "defaultCommentsTabChangedObservable");
        ParameterChecks.checkNotNull(dialogPresenter, "dialogPresenter");
        ParameterChecks.checkNotNull(restartAppPresenter, "restartAppPresenter");
        this.workerFactory = workerFactory;
        this.displayPresenter = displayPresenter;
        this.deepLinkReceiverPresenter = deepLinkReceiverPresenter;
        this.intentPresenter = intentPresenter;
        this.pageRepositoryProvider = (Provider<PageRepository>) pageRepositoryProvider;
        this.selectedContextProvider = (Provider<SelectedContextRepository>) selectedContextProvider;
        this.selectedFilterProvider = (Provider<SelectedFilterRepository>) selectedFilterProvider;
        this.defaultCommentsTabChangedProvider = (Provider<ObserverRegistry<CommentsFilterType>>) defaultCommentsTabChangedObservable;
        this.categoriesRepositoryProvider = (Provider<CategoriesSource>) categoriesRepositoryProvider;
        this.deepLinkStateProvider = (Provider<DeepLinkStateRepository>) deepLinkStateProvider;
        this.dialogPresenter = dialogPresenter;
        this.launchRepositoryProvider = (Provider<LaunchRepository>) launchRepositoryProvider;
        this.settingsStateProvider = (Provider<SettingsStateRepository>) settingsStateProvider;
        this.restartAppPresenter = restartAppPresenter;
        this.onDataChangedProvider = (Provider<ObserverRegistry<Empty>>) onDataChangedProvider;
    }

    @Override
    public DeepLinkInteractorApi provideInteractor() {
        // Each presenter gets its own dispatcher and its own default-worker lookup. The interactor
        // itself runs on the named launcher below.
        DisplayPresenterMainThreadDispatcher displayDispatcher = new DisplayPresenterMainThreadDispatcher(displayPresenter, workerFactory.getDefault());
        DeepLinkReceiverPresenterMainThreadDispatcher deepLinkReceiverDispatcher = new DeepLinkReceiverPresenterMainThreadDispatcher(deepLinkReceiverPresenter, workerFactory.getDefault());
        IntentPresenterMainThreadDispatcher intentDispatcher = new IntentPresenterMainThreadDispatcher(intentPresenter, workerFactory.getDefault());
        // The worker key is DeepLinkInteractor's simple name, so renaming that class changes which
        // worker is used.
        Launcher launcher = workerFactory.getNamed(DeepLinkInteractor.class.getSimpleName());
        // All values are read before the constructor runs, so a provider that throws stops the
        // build before any interactor exists.
        PageRepository pageRepository = pageRepositoryProvider.getValue();
        SelectedContextRepository selectedContextRepository = selectedContextProvider.getValue();
        SelectedFilterRepository selectedFilterRepository = selectedFilterProvider.getValue();
        ObserverRegistry<CommentsFilterType> defaultCommentsTabChanged = defaultCommentsTabChangedProvider.getValue();
        CategoriesSource categoriesSource = categoriesRepositoryProvider.getValue();
        DeepLinkStateRepository deepLinkStateRepository = deepLinkStateProvider.getValue();
        DialogPresenterMainThreadDispatcher dialogDispatcher = new DialogPresenterMainThreadDispatcher(dialogPresenter, workerFactory.getDefault());
        LaunchRepository launchRepository = launchRepositoryProvider.getValue();
        SettingsStateRepository settingsStateRepository = settingsStateProvider.getValue();
        RestartAppPresenterMainThreadDispatcher restartDispatcher = new RestartAppPresenterMainThreadDispatcher(restartAppPresenter, workerFactory.getDefault());
        ObserverRegistry<Empty> onDataChanged = onDataChangedProvider.getValue();
        // The constructor order differs from the fetch order above. Deep-link and settings state
        // come right after the page repository, and the dialog dispatcher goes next to last, just
        // before launchRepository. The two observer arguments have different type parameters, so
        // the compiler catches a swap between them.
        return new DeepLinkInteractor(launcher, displayDispatcher, deepLinkReceiverDispatcher, intentDispatcher, pageRepository, deepLinkStateRepository, settingsStateRepository, restartDispatcher, onDataChanged, categoriesSource, selectedContextRepository, selectedFilterRepository, defaultCommentsTabChanged, dialogDispatcher, launchRepository);
    }
}

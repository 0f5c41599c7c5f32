/*
 * Builds a DeepLinkInteractor on each getDataSource call from fifteen arguments. These are a
 * launcher named after that class, the display, deep-link receiver, intent and dialog presenters
 * (each wrapped in a dispatcher bound to workerFactory.getDefault()), the restart presenter, and
 * the page, deep-link state, settings, categories, selected-context and selected-filter
 * repositories. Two observer registries and the deep-link resolver complete the list. Presenters
 * are held directly, while repositories and registries sit behind Lazy and are resolved only
 * inside getDataSource. Two held objects are cast to other interfaces there, so the injected
 * objects must implement those too.
 */
package app.di;

import app.api.RestartAppPresenter;
import app.filter.FilterPresenter2;
import progress.ProgressController;
import app.api.RestartAppPresenterMainThreadDispatcher;
import app.comment2.CommentsFilterType;
import app.contexts.SelectedContextRepository;
import app.deeplink.DeepLinkInteractor;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkStateRepository;
import app.filter.CategoriesSource;
import app.filter.SelectedFilterRepository;
import app.login.DeepLinkResolver;
import app.observer.ObserverRegistry;
import app.conversation2.ConversationRepository;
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
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import task.Launcher;
import task.TaskFactory;

public final class DeepLinkScreenProvider implements DeepLinkInteractorProvider {
    public final TaskFactory workerFactory;
    public final DisplayPresenter displayPresenter;
    public final DeepLinkReceiverPresenter deepLinkReceiverPresenter;
    public final IntentPresenter intentPresenter;
    /**
     * Resolves to the ConversationRepository passed to the interactor as its fifth argument.
     */
    public final Lazy<ConversationRepository> pageRepositoryProvider;
    public final Lazy<SelectedContextRepository> selectedContextProvider;
    public final Lazy<SelectedFilterRepository> selectedFilterProvider;
    public final Lazy<ObserverRegistry<CommentsFilterType>> defaultCommentsTabChangedProvider;
    public final Lazy<CategoriesSource> categoriesRepositoryProvider;
    public final Lazy<DeepLinkStateRepository> deepLinkStateProvider;
    public final DialogPresenter dialogPresenter;
    /**
     * Holds the DeepLinkResolver lazy, passed as the interactor's last argument.
     */
    public final Lazy<DeepLinkResolver> launchRepositoryProvider;
    public final Lazy<SettingsStateRepository> settingsStateProvider;
    /**
     * Held directly and handed to the interactor cast to ProgressController.
     */
    public final RestartAppPresenter restartAppPresenter;
    public final Lazy<ObserverRegistry<Unit>> onDataChangedProvider;

    /**
     * Seven arguments are null-checked: the factory, the five presenters and the default-tab
     * registry holder. The other Lazy holders are stored as given, so a null among them surfaces
     * only inside getDataSource.
     */
    public DeepLinkScreenProvider(TaskFactory workerFactory, DisplayPresenter displayPresenter, DeepLinkReceiverPresenter deepLinkReceiverPresenter, IntentPresenter intentPresenter, Lazy<? extends ConversationRepository> pageRepositoryProvider, Lazy<? extends SelectedContextRepository> selectedContextProvider, Lazy<? extends SelectedFilterRepository> selectedFilterProvider, Lazy<? extends ObserverRegistry<CommentsFilterType>> defaultCommentsTabChangedObservable, Lazy<? extends CategoriesSource> categoriesRepositoryProvider, Lazy<? extends DeepLinkStateRepository> deepLinkStateProvider, DialogPresenter dialogPresenter, Lazy<? extends DeepLinkResolver> launchRepositoryProvider, Lazy<? extends SettingsStateRepository> settingsStateProvider, RestartAppPresenter restartAppPresenter, Lazy<? extends ObserverRegistry<Unit>> onDataChangedProvider) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNull(deepLinkReceiverPresenter, "deepLinkReceiverPresenter");
        Intrinsics.checkNotNull(intentPresenter, "intentPresenter");
        Intrinsics.checkNotNull(defaultCommentsTabChangedObservable, "defaultCommentsTabChangedObservable");
        Intrinsics.checkNotNull(dialogPresenter, "dialogPresenter");
        Intrinsics.checkNotNull(restartAppPresenter, "restartAppPresenter");
        this.workerFactory = workerFactory;
        this.displayPresenter = displayPresenter;
        this.deepLinkReceiverPresenter = deepLinkReceiverPresenter;
        this.intentPresenter = intentPresenter;
        this.pageRepositoryProvider = (Lazy<ConversationRepository>) pageRepositoryProvider;
        this.selectedContextProvider = (Lazy<SelectedContextRepository>) selectedContextProvider;
        this.selectedFilterProvider = (Lazy<SelectedFilterRepository>) selectedFilterProvider;
        this.defaultCommentsTabChangedProvider = (Lazy<ObserverRegistry<CommentsFilterType>>) defaultCommentsTabChangedObservable;
        this.categoriesRepositoryProvider = (Lazy<CategoriesSource>) categoriesRepositoryProvider;
        this.deepLinkStateProvider = (Lazy<DeepLinkStateRepository>) deepLinkStateProvider;
        this.dialogPresenter = dialogPresenter;
        this.launchRepositoryProvider = (Lazy<DeepLinkResolver>) launchRepositoryProvider;
        this.settingsStateProvider = (Lazy<SettingsStateRepository>) settingsStateProvider;
        this.restartAppPresenter = restartAppPresenter;
        this.onDataChangedProvider = (Lazy<ObserverRegistry<Unit>>) onDataChangedProvider;
    }

    @Override
    public DeepLinkHandler getDataSource() {
        // Each wrapper pairs a presenter with a value from workerFactory.getDefault(), fetched
        // separately for each wrapper. New wrappers are created on every getDataSource call, while
        // the presenters themselves are shared.
        DisplayPresenterMainThreadDispatcher displayDispatcher = new DisplayPresenterMainThreadDispatcher(displayPresenter, workerFactory.getDefault());
        DeepLinkReceiverPresenterMainThreadDispatcher deepLinkReceiverDispatcher = new DeepLinkReceiverPresenterMainThreadDispatcher(deepLinkReceiverPresenter, workerFactory.getDefault());
        IntentPresenterMainThreadDispatcher intentDispatcher = new IntentPresenterMainThreadDispatcher(intentPresenter, workerFactory.getDefault());
        // The launcher key is "DeepLinkInteractor", the class's simple name.
        Launcher launcher = workerFactory.getNamed(DeepLinkInteractor.class.getSimpleName());
        ConversationRepository pageRepository = pageRepositoryProvider.getValue();
        SelectedContextRepository selectedContextRepository = selectedContextProvider.getValue();
        // This object is later cast to FilterPresenter2, so the SelectedFilterRepository
        // implementation supplied must also implement FilterPresenter2, or getDataSource throws
        // ClassCastException.
        SelectedFilterRepository selectedFilterRepository = selectedFilterProvider.getValue();
        ObserverRegistry<CommentsFilterType> defaultCommentsTabChanged = defaultCommentsTabChangedProvider.getValue();
        CategoriesSource categoriesSource = categoriesRepositoryProvider.getValue();
        DeepLinkStateRepository deepLinkStateRepository = deepLinkStateProvider.getValue();
        DialogPresenterMainThreadDispatcher dialogDispatcher = new DialogPresenterMainThreadDispatcher(dialogPresenter, workerFactory.getDefault());
        DeepLinkResolver launchRepository = launchRepositoryProvider.getValue();
        SettingsStateRepository settingsStateRepository = settingsStateProvider.getValue();
        RestartAppPresenterMainThreadDispatcher restartDispatcher = new RestartAppPresenterMainThreadDispatcher(restartAppPresenter, workerFactory.getDefault());
        ObserverRegistry<Unit> onDataChanged = onDataChangedProvider.getValue();
        // All Lazy values are resolved above before the constructor runs, so a failing dependency
        // surfaces in this method rather than inside DeepLinkInteractor. The restart presenter
        // cast throws ClassCastException if the injected presenter is not a ProgressController.
        return new DeepLinkInteractor(launcher, displayDispatcher, deepLinkReceiverDispatcher, intentDispatcher, pageRepository, deepLinkStateRepository, settingsStateRepository, (ProgressController) restartAppPresenter, onDataChanged, categoriesSource, selectedContextRepository, (FilterPresenter2) selectedFilterRepository, defaultCommentsTabChanged, dialogDispatcher, launchRepository);
    }
}

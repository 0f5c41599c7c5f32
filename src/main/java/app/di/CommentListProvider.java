/*
 * Assembles a CommentsTabsConfigInteractor on each getCommentsService call from the worker factory
 * and eight Lazy holders. The factory supplies a launcher named after the interactor class, and
 * every holder is resolved only inside that call. An AverageModeProvider is built first from the
 * selected-context repository and the session source and is handed over as the final argument. The
 * interactor therefore sees the selected context both directly and through that provider.
 */
package app.di;

import app.comments2.CommentsServiceProvider;
import app.comment2.CommentsFilterType;
import app.comment2.CommentsTabsConfigApi;
import app.comment2.CommentsTabsConfigInteractor;
import app.comment2.FilterInteractor;
import app.contexts.SelectedContextRepository;
import app.driver.source.AverageModeProvider;
import app.engagement.EngagementDataSource;
import app.filter.SelectedFilterRepository;
import app.observer.ObserverRegistry;
import rights.AccessRightsEntity;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import session.SessionSource;
import task.TaskFactory;

public final class CommentListProvider implements CommentsServiceProvider {
    /**
     * Holds the AccessRightsEntity lazy, passed as the interactor's second argument.
     */
    public final Lazy<AccessRightsEntity> commentsProvider;
    /**
     * Holds the FilterInteractor lazy, passed as the interactor's third argument.
     */
    public final Lazy<FilterInteractor> commentsRepositoryProvider;
    public final Lazy<ObserverRegistry<Unit>> onCommentDataChangedProvider;
    public final Lazy<ObserverRegistry<CommentsFilterType>> onDefaultTabChangedProvider;
    public final Lazy<SelectedContextRepository> selectedContextProvider;
    public final Lazy<SelectedFilterRepository> selectedFilterProvider;
    /**
     * Holds the EngagementDataSource lazy, passed just before the AverageModeProvider.
     */
    public final Lazy<EngagementDataSource> selectedItemProvider;
    public final Lazy<SessionSource> sessionProvider;
    public final TaskFactory workerFactory;

    /**
     * commentsProvider is taken as an exact Lazy<AccessRightsEntity>, so unlike the others it
     * needs no cast. Only workerFactory and the two observer providers are checked.
     */
    public CommentListProvider(TaskFactory workerFactory, Lazy<AccessRightsEntity> commentsProvider, Lazy<? extends FilterInteractor> commentsRepositoryProvider, Lazy<? extends SelectedContextRepository> selectedContextProvider, Lazy<? extends SessionSource> sessionProvider, Lazy<? extends ObserverRegistry<Unit>> onCommentDataChanged, Lazy<? extends ObserverRegistry<CommentsFilterType>> onDefaultTabChanged, Lazy<? extends SelectedFilterRepository> selectedFilterProvider, Lazy<? extends EngagementDataSource> selectedItemProvider) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(onCommentDataChanged, "onCommentDataChanged");
        Intrinsics.checkNotNull(onDefaultTabChanged, "onDefaultTabChanged");
        this.workerFactory = workerFactory;
        this.commentsProvider = commentsProvider;
        // Each cast from Lazy<? extends T> to Lazy<T> only widens the element type view; the
        // fields are read only through getValue, which still returns the subtype instance.
        this.commentsRepositoryProvider = (Lazy<FilterInteractor>) commentsRepositoryProvider;
        this.selectedContextProvider = (Lazy<SelectedContextRepository>) selectedContextProvider;
        this.sessionProvider = (Lazy<SessionSource>) sessionProvider;
        this.onCommentDataChangedProvider = (Lazy<ObserverRegistry<Unit>>) onCommentDataChanged;
        this.onDefaultTabChangedProvider = (Lazy<ObserverRegistry<CommentsFilterType>>) onDefaultTabChanged;
        this.selectedFilterProvider = (Lazy<SelectedFilterRepository>) selectedFilterProvider;
        this.selectedItemProvider = (Lazy<EngagementDataSource>) selectedItemProvider;
    }

    /**
     * The two observer arguments differ only in their type parameter, Unit versus
     * CommentsFilterType, so the compiler catches a swap between them.
     */
    @Override
    public CommentsTabsConfigApi getCommentsService() {
        // selectedContextProvider.getValue() is called again in the return statement; under the
        // Lazy contract both calls yield the same initialized value, so the AverageModeProvider
        // and the interactor share one repository. The session source is used only here and is not
        // passed to the interactor directly.
        AverageModeProvider averageModeProvider = new AverageModeProvider(this.selectedContextProvider.getValue(), this.sessionProvider.getValue());
        // The last argument marks which constructor parameters keep their default values.
        return new CommentsTabsConfigInteractor(this.workerFactory.getNamed(CommentsTabsConfigInteractor.class.getSimpleName()), this.commentsProvider.getValue(), this.commentsRepositoryProvider.getValue(), this.selectedContextProvider.getValue(), this.onCommentDataChangedProvider.getValue(), this.onDefaultTabChangedProvider.getValue(), this.selectedFilterProvider.getValue(), this.selectedItemProvider.getValue(), averageModeProvider);
    }
}

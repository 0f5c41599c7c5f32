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
import core.Empty;
import core.Provider;
import runtime.ParameterChecks;
import session.SessionSource;
import task.TaskFactory;

/**
 * Builds a CommentsTabsConfigInteractor per call, resolving every provider again each time.
 */
public final class CommentListProvider implements CommentsServiceProvider {
    public final Provider<AccessRightsEntity> commentsProvider;
    public final Provider<FilterInteractor> commentsRepositoryProvider;
    public final Provider<ObserverRegistry<Empty>> onCommentDataChangedProvider;
    public final Provider<ObserverRegistry<CommentsFilterType>> onDefaultTabChangedProvider;
    public final Provider<SelectedContextRepository> selectedContextProvider;
    public final Provider<SelectedFilterRepository> selectedFilterProvider;
    public final Provider<EngagementDataSource> selectedItemProvider;
    public final Provider<SessionSource> sessionProvider;
    public final TaskFactory workerFactory;

    /**
     * commentsProvider is taken as an exact Provider<AccessRightsEntity>, so unlike the others it
     * needs no cast. Only workerFactory and the two observer providers are checked.
     */
    public CommentListProvider(TaskFactory workerFactory, Provider<AccessRightsEntity> commentsProvider, Provider<? extends FilterInteractor> commentsRepositoryProvider, Provider<? extends SelectedContextRepository> selectedContextProvider, Provider<? extends SessionSource> sessionProvider, Provider<? extends ObserverRegistry<Empty>> onCommentDataChanged, Provider<? extends ObserverRegistry<CommentsFilterType>> onDefaultTabChanged, Provider<? extends SelectedFilterRepository> selectedFilterProvider, Provider<? extends EngagementDataSource> selectedItemProvider) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        ParameterChecks.checkNotNull(onCommentDataChanged, "onCommentDataChanged");
        ParameterChecks.checkNotNull(onDefaultTabChanged, "onDefaultTabChanged");
        this.workerFactory = workerFactory;
        this.commentsProvider = commentsProvider;
        this.commentsRepositoryProvider = (Provider<FilterInteractor>) commentsRepositoryProvider;
        this.selectedContextProvider = (Provider<SelectedContextRepository>) selectedContextProvider;
        this.sessionProvider = (Provider<SessionSource>) sessionProvider;
        this.onCommentDataChangedProvider = (Provider<ObserverRegistry<Empty>>) onCommentDataChanged;
        this.onDefaultTabChangedProvider = (Provider<ObserverRegistry<CommentsFilterType>>) onDefaultTabChanged;
        this.selectedFilterProvider = (Provider<SelectedFilterRepository>) selectedFilterProvider;
        this.selectedItemProvider = (Provider<EngagementDataSource>) selectedItemProvider;
    }

    /**
     * The two observer arguments differ only in their type parameter, Empty versus
     * CommentsFilterType, so the compiler catches a swap between them.
     */
    @Override
    public CommentsTabsConfigApi getCommentsService() {
        // selectedContextProvider is read here and again for the interactor. Both reads give the
        // same repository only if the provider returns one instance. The AverageModeProvider is
        // built fresh per call.
        AverageModeProvider averageModeProvider = new AverageModeProvider(this.selectedContextProvider.getValue(), this.sessionProvider.getValue());
        // The last argument marks which constructor parameters keep their default values.
        return new CommentsTabsConfigInteractor(this.workerFactory.getNamed(CommentsTabsConfigInteractor.class.getSimpleName()), this.commentsProvider.getValue(), this.commentsRepositoryProvider.getValue(), this.selectedContextProvider.getValue(), this.onCommentDataChangedProvider.getValue(), this.onDefaultTabChangedProvider.getValue(), this.selectedFilterProvider.getValue(), this.selectedItemProvider.getValue(), averageModeProvider, null, null, null, 3584);
    }
}

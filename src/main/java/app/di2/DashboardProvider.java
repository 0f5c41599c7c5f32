/*
 * Assembles a CommentsRepository from four API dispatchers, a store launcher and several shared
 * graph members. The comments, unread, mark-read and single-comment APIs each come from the
 * graph's app dependencies and are paired with a launcher named after their dispatcher class. The
 * repository then receives those dispatchers along with the preferences repository and the graph's
 * comments and activity caches. It also gets a new observable dispatcher for CommentDomain values
 * on the default scope and a fresh MemoryStorage.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import app.cache.MemoryStorage;
import kotlin.jvm.functions.Function0;
import app.comment.CommentApi;
import app.comment.CommentWorkerDispatcher;
import app.comment2.CommentDomain;
import app.comments.work.CommentsAPI;
import app.comments.work.CommentsAPIServiceWorkerDispatcher;
import app.comments.work.MarkReadAPI;
import app.comments.work.MarkReadAPIServiceWorkerDispatcher;
import app.comments.work.UnreadAPI;
import app.comments.work.UnreadAPIServiceWorkerDispatcher;
import app.comments3.CommentsRepository;
import kotlin.jvm.internal.Lambda;
import app.observer.ObservableWorkerDispatcher;
import task.Launcher;

public final class DashboardProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public DashboardProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        // Each API is wrapped in a dispatcher with its own launcher
        CommentsAPI commentsApi = graph.appDependencies.getCommentsAPI();
        // Launcher names come from getSimpleName, here "CommentsAPIServiceWorkerDispatcher", so
        // each dispatcher type resolves to its own named launcher.
        Launcher onlineCommentJobFactory = ((PromiseWorkers) PromiseConfig.instance.workerFactory)
               .getNamed(CommentsAPIServiceWorkerDispatcher.class.getSimpleName());
        CommentsAPIServiceWorkerDispatcher commentsDispatcher = new CommentsAPIServiceWorkerDispatcher(commentsApi, onlineCommentJobFactory);

        UnreadAPI unreadApi = graph.appDependencies.getUnreadAPI();
        Launcher onlineUnreadJobFactory = ((PromiseWorkers) PromiseConfig.instance.workerFactory)
               .getNamed(UnreadAPIServiceWorkerDispatcher.class.getSimpleName());
        UnreadAPIServiceWorkerDispatcher unreadDispatcher = new UnreadAPIServiceWorkerDispatcher(unreadApi, onlineUnreadJobFactory);


        MarkReadAPI  markReadAPI = graph.appDependencies.getMarkReadAPI();
        Launcher onlineMarkReadJobFactory = ((PromiseWorkers) PromiseConfig.instance.workerFactory)
               .getNamed(MarkReadAPIServiceWorkerDispatcher.class.getSimpleName());
        MarkReadAPIServiceWorkerDispatcher markReadDispatcher = new MarkReadAPIServiceWorkerDispatcher(markReadAPI, onlineMarkReadJobFactory);

        CommentApi  singleCommentsApi = graph.appDependencies.getCommentApi();
        Launcher onlineSingleCommentsJobFactory = ((PromiseWorkers) PromiseConfig.instance.workerFactory)
             .getNamed(CommentWorkerDispatcher.class.getSimpleName());

        CommentWorkerDispatcher singleCommentDispatcher = new CommentWorkerDispatcher(singleCommentsApi, onlineSingleCommentsJobFactory);

        Launcher storeLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(CommentsRepository.class.getSimpleName());
        // Built inside invoke, so each repository produced here gets its own observable for single
        // CommentDomain values instead of sharing one.
        ObservableWorkerDispatcher<CommentDomain> singleCommentObservable = new ObservableWorkerDispatcher<>(graph.defaultScope.getValue(), null, 2);

        // Arguments are positional: the single-comment dispatcher comes before the comments
        // dispatcher, and the mark-read dispatcher goes last, after the new MemoryStorage.
        return new CommentsRepository(storeLauncher, graph.getPreferencesRepository.getValue(),
                graph.commentsCache,
                singleCommentObservable,
                singleCommentDispatcher,
                commentsDispatcher,
                unreadDispatcher,
                graph.activityCache,
                null,
                new MemoryStorage<>(),
                markReadDispatcher);
    }
}

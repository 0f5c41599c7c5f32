/*
 * Builds a CommentInteractor on each getInteractor call, wiring the comment and don't-ask
 * repositories, the categories source and a promise-based dialog presenter. Unlike the sibling
 * providers, this one fetches its named launcher once in the constructor and reuses it for every
 * interactor it returns. The dialog presenter is wrapped in a DialogPresenterMainThreadDispatcher
 * bound to workerFactory.getDefault(). A second, Lazy-held launcher is wrapped in an
 * ObservableWorkerDispatcher for the interactor's last argument.
 */
package app.di;

import app.acknowledge.CommentInteractorProvider;
import app.filter.CategoriesSource;
import app.observer.ObservableWorkerDispatcher;
import app.presenter.DialogPresenter;
import app.presenter.DialogPresenterMainThreadDispatcher;
import app.zaltenix.PromiseFactory;
import app.zaltenix.PromiseWorkers;
import kotlin.Lazy;
import domain.comment.CommentInteractor;
import domain.comment.CommentRepository;
import domain.comment.CommentUseCases;
import domain.comment.DontAskRepository;
import promisedialog.PromiseDialogPresenter;
import kotlin.jvm.internal.Intrinsics;
import task.Launcher;
import task.TaskFactory;

public final class CommentsDialogProvider implements CommentInteractorProvider {
    public final DialogPresenter dialogPresenter;
    public final TaskFactory workerFactory;
    public final Lazy<CategoriesSource> categoriesRepositoryProvider;
    public final Lazy<CommentRepository> commentsProvider;
    public final Lazy<DontAskRepository> commentsRepositoryProvider;
    /**
     * A Lazy launcher resolved only in getInteractor and wrapped in an ObservableWorkerDispatcher;
     * it is separate from the eagerly fetched observableWorker field below.
     */
    public final Lazy<Launcher> observableWorkerProvider;
    /**
     * Fetched once at construction under the key "CommentInteractor" and shared by every
     * interactor this provider builds.
     */
    public final Launcher observableWorker;

    /**
     * Only four arguments are null-checked; commentsProvider and commentsRepositoryProvider are
     * stored as given.
     */
    public CommentsDialogProvider(TaskFactory workerFactory, Lazy<? extends CommentRepository> commentsProvider, DialogPresenter dialogPresenter, Lazy<? extends DontAskRepository> commentsRepositoryProvider, Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher, Lazy<? extends Launcher> observableWorker) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(dialogPresenter, "dialogPresenter");
        Intrinsics.checkNotNull(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNull(observableWorker, "observableWorker");
        this.workerFactory = workerFactory;
        this.commentsProvider = (Lazy<CommentRepository>) commentsProvider;
        this.dialogPresenter = dialogPresenter;
        this.commentsRepositoryProvider = (Lazy<DontAskRepository>) commentsRepositoryProvider;
        this.categoriesRepositoryProvider = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.observableWorkerProvider = (Lazy<Launcher>) observableWorker;
        String simpleName = CommentInteractor.class.getSimpleName();
        // The cast requires the injected TaskFactory to be a PromiseWorkers; any other
        // implementation throws ClassCastException here, at construction, before any interactor is
        // requested.
        this.observableWorker = ((PromiseWorkers) workerFactory).getNamed(simpleName);
    }

    @Override
    public CommentUseCases getInteractor() {
        Launcher launcher = this.observableWorker;
        CommentRepository commentRepository = commentsProvider.getValue();
        DontAskRepository dontAskRepository = commentsRepositoryProvider.getValue();
        // A new PromiseFactory and dispatcher are created on each call, while the DialogPresenter
        // underneath is the single instance held by the provider.
        PromiseDialogPresenter promiseDialogPresenter = new PromiseDialogPresenter(new PromiseFactory(), new DialogPresenterMainThreadDispatcher(dialogPresenter, this.workerFactory.getDefault()));
        CategoriesSource categoriesSource = categoriesRepositoryProvider.getValue();
        // The last argument marks which constructor parameters keep their default values.
        return new CommentInteractor(launcher, dontAskRepository, promiseDialogPresenter, commentRepository, categoriesSource, new ObservableWorkerDispatcher<>(observableWorkerProvider.getValue(), null, 2));
    }
}

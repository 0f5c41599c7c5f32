/*
 * Sets up deep-link handling. It keeps the selected-context repository, wraps the dialog
 * dispatcher and the resolver in a DeepLinkContext, and builds a fixed list of route handlers from
 * the given collaborators.
 */
package app.login;

import app.comment2.CommentsFilterType;
import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import app.filter.FilterPresenter2;
import app.observer.ObserverRegistry;
import app.presenter.DialogDispatcher;
import app.routing.AnswerRoute;
import app.routing.CommentsRoute;
import app.routing.CourseRoute;
import app.routing.DashboardRoute;
import app.routing.DriverDashboardRoute;
import app.routing.IgnoredRoute;
import app.routing.ImproveRoute;
import app.routing.Route;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class DeepLinkProcessor {

    public static final DeepLinkProcessor.Companion Companion = new DeepLinkProcessor.Companion((DefaultConstructorMarker) null);
    @NotNull
    public final SelectedContextRepository session;
    @NotNull
    public final DeepLinkContext context;
    @NotNull
    public final List<Route> handlers;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
    public DeepLinkProcessor(
            @NotNull SelectedContextRepository session,
            @NotNull FilterPresenter2 filterPresenter,
            @NotNull ObserverRegistry<CommentsFilterType> defaultTabChanged,
            @NotNull CategoriesSource categoriesSource,
            @NotNull DialogDispatcher configDispatcher,
            @NotNull DeepLinkResolver deepLinkResolver) {
        this.session = session;
        // A new context is created for each processor from the dispatcher and the resolver.
        this.context = new DeepLinkContext(configDispatcher, deepLinkResolver);
        // Seven routes in fixed order. The dashboard, course, answer and ignored routes are shared
        // instances. The comments, driver dashboard and improve routes are created per processor,
        // the first two from the filter presenter, the tab registry and the categories source.
        this.handlers = CollectionsKt.listOf(
                new Route[]{DashboardRoute.instance, new CommentsRoute(filterPresenter, defaultTabChanged),
                        new DriverDashboardRoute(categoriesSource), new ImproveRoute(),
                        CourseRoute.instance, AnswerRoute.instance, IgnoredRoute.instance});
    }

}

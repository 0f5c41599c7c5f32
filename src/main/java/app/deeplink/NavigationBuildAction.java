/*
 * Builds the signed-in user's navigation tabs from session rights and shows the screen for the
 * first tab. RootInteractor.buildNavigationAndDisplay hands this one-argument suspend lambda to
 * its worker. invokeSuspend runs in order: optional state reset, sign-in wait, one awaited rights
 * check per decision, filling an ordered tab set, passing it to the navigation dispatcher, pushing
 * the first tab's display element and posting completion. When the Comments tab is granted, it
 * also starts an unread-count load and an invalidation listener. All shared state lives on the
 * RootInteractor it receives.
 */
package app.deeplink;

import app.comment2.CommentsFilterType;
import app.comment2.UnreadCount;
import app.common.ContextId;
import app.contexts.ContextResponse;
import app.observer.ObserverImpl;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import app.presenter.DisplayDispatcher;
import app.presenter.DisplayElement;
import app.presenter.NavigationTab;
import app.presenter.SolbeTecElement;
import rights.EmployeeDashboardFeature;
import rights.Feature;
import rights.ManagerOverviewFeature;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import task.Deferred;
import task.TranslatedException;

@DebugMetadata(c = "com.jalvevel.manager.domain.root.RootInteractor$buildNavigationAndDisplay$1", f = "RootInteractor.kt", l = {}, m = "invokeSuspend")
public final class NavigationBuildAction extends SuspendLambda implements Function1<Object, Object> {
    // When true, appStateReset.reset() runs before the sign-in check and any rights lookup.
    public final boolean resetState;
    // Supplies every repository, dispatcher, observer registry and the worker that this action
    // reads or posts to.
    public final RootInteractor rootInteractor;

    public NavigationBuildAction(boolean resetState, RootInteractor rootInteractor, Continuation<? super NavigationBuildAction> continuation) {
        // Arity 1 matches Function1; RootInteractor passes a null continuation.
        super(1, (Continuation) continuation);
        this.resetState = resetState;
        this.rootInteractor = rootInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the resumed value is a failed Result; invoke passes Unit, so normally
            // nothing happens here.
            ResultKt.throwOnFailure(obj);
            if (this.resetState) {
                this.rootInteractor.appStateReset.reset();
            }
            boolean signedIn = ((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.authenticationRepository.isAuthenticated(), null, 1, null)).booleanValue();
            if (!signedIn) {
                // The same deferred handed to the login screen is awaited below, so nothing after
                // this block runs until it resolves.
                Deferred signInDeferred = (Deferred) this.rootInteractor.sessionProvider.getDeferred();
                this.rootInteractor.navigator.pushDisplay(new DisplayElement.LoginElement(signInDeferred));
                task.Deferred.DefaultImpls.awaitWithDefaults(signInDeferred, null, 1, null);
                // Device registration happens only on this sign-in path, after the login deferred
                // resolves, never for an already authenticated session.
                this.rootInteractor.deviceRepository.registerDevice(null);
            }
            // Insertion order decides which tab is first and therefore which screen is pushed; the
            // set also drops repeated tabs.
            LinkedHashSet tabs = new LinkedHashSet();
            boolean canEmployee = ((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.accessRights.hasSessionRights(EmployeeDashboardFeature.INSTANCE), null, 1, null)).booleanValue();
            boolean canManager = ((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.accessRights.hasSessionRights(ManagerOverviewFeature.INSTANCE), null, 1, null)).booleanValue();
            boolean dashboardSwitchingAllowed = ((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.settingsStateRepository.getCanSwitchDashboards(), null, 1, null)).booleanValue();
            // Employee-only users, and users with both rights when dashboard switching is allowed,
            // take this branch. With both rights and switching off, the else branch applies. With
            // neither right, no branch runs and tabs stay empty.
            if ((canEmployee && !canManager) || (canEmployee && dashboardSwitchingAllowed)) {
                // Even in the employee branch, the SolbeTec tab needs the separate
                // EmployeeDashboardAccess right.
                if (((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.accessRights.hasSessionRights(Feature.ScoreFeature.EmployeeDashboardAccess.INSTANCE), null, 1, null)).booleanValue()) {
                    tabs.add(NavigationTab.SolbeTec);
                }
            } else if ((canManager && !canEmployee) || (canManager && !dashboardSwitchingAllowed)) {
                if (((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.accessRights.hasSessionRights(Feature.ScoreFeature.ManagerScoreRead.INSTANCE), null, 1, null)).booleanValue()) {
                    tabs.add(NavigationTab.Overview);
                }
                if (((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.accessRights.hasSessionRights(Feature.ScoreFeature.CommentReadAll.INSTANCE), null, 1, null)).booleanValue()) {
                    tabs.add(NavigationTab.Comments);
                    final RootInteractor rootInteractor = this.rootInteractor;
                    // This chain is asynchronous: invokeSuspend does not wait for the selected
                    // context or the unread count before building navigation.
                    rootInteractor.selectedContextRepository.getSelectedContext().thenOn(rootInteractor.worker, new Function1<ContextResponse, Unit>() {
                        @Override
                        public Unit invoke(ContextResponse contextDomain) {
                            // The context id is captured once and reused by the first load and by
                            // every later invalidation refresh.
                            ContextId contextId = contextDomain.contextDomain.contextId;
                            Deferred<UnreadCount> unreadCountDeferred = rootInteractor.unreadCommentsCountRepository.loadUnreadCount(contextId);
                            RootInteractor rootInteractor2 = rootInteractor;
                            unreadCountDeferred.thenOn(rootInteractor2.worker, new Function1<UnreadCount, Unit>() {
                                @Override
                                public Unit invoke(UnreadCount unreadCount) {
                                    // A positive unread count switches the default comments filter
                                    // to NEW; with zero it is left unchanged, but the count is
                                    // still posted below.
                                    if (unreadCount.getUnread() > 0) {
                                        rootInteractor2.defaultCommentsTabChange.postValue(CommentsFilterType.NEW);
                                    }
                                    rootInteractor2.navigationEvents.postValue(new CommentsChangedData(unreadCount.getUnread()));
                                    return Unit.INSTANCE;
                                }
                            });
                            RootInteractor rootInteractor3 = rootInteractor;
                            ObserverRegistry observableRegistry = rootInteractor3.onCommentsDataInvalidated;
                            ObserverKey disposables = rootInteractor3.disposables;
                            final RootInteractor rootInteractor4 = rootInteractor3;
                            // Each build that grants Comments registers another listener under the
                            // shared disposables key. Every invalidation reloads the count for the
                            // captured context on the worker and posts it.
                            ObserverRegistry.Defaults.add(observableRegistry, disposables, false, false, new ObserverImpl(rootInteractor4.worker, new Function1<Unit, Unit>() {
                                @Override
                                public Unit invoke(Unit unit) {
                                    try {
                                        UnreadCount unreadCount = (UnreadCount) task.Deferred.DefaultImpls.awaitWithDefaults(rootInteractor4.unreadCommentsCountRepository.loadUnreadCount(contextId), null, 1, null);
                                        rootInteractor4.navigationEvents.postValue(new CommentsChangedData(unreadCount.getUnread()));
                                    } catch (TranslatedException exception) {
                                        // A failed refresh of the unread count is ignored.
                                    }
                                    return Unit.INSTANCE;
                                }
                            }), 6, null);
                            return Unit.INSTANCE;
                        }
                    });
                }
                if (((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.accessRights.hasSessionRights(Feature.ScoreFeature.DriverScoreRead.INSTANCE), null, 1, null)).booleanValue()) {
                    tabs.add(NavigationTab.Improve);
                }
            }
            // Survey is only a fallback: it is added only when no other tab was granted and the
            // OwnEmployeeRead right is present.
            if (tabs.isEmpty() && ((Boolean) task.Deferred.DefaultImpls.awaitWithDefaults(this.rootInteractor.accessRights.hasSessionRights(Feature.ScoreFeature.OwnEmployeeRead.INSTANCE), null, 1, null)).booleanValue()) {
                tabs.add(NavigationTab.Survey);
            }
            // With no tabs, the error is logged and thrown, so navigation is not built, no screen
            // is pushed and completion is never posted.
            if (!(!tabs.isEmpty())) {
                TranslatedException translatedException = new TranslatedException();
                this.rootInteractor.logger.error(translatedException, "No allowed navigation elements");
                throw translatedException;
            }
            this.rootInteractor.navigationState.buildNavigation(tabs);
            DisplayDispatcher displayDispatcher = this.rootInteractor.navigator;
            // For example, a manager granted only ManagerScoreRead and DriverScoreRead gets tabs
            // Overview and Improve, so OverviewElement is pushed.
            NavigationTab firstActiveNavigation = (NavigationTab) CollectionsKt.first(tabs);
            DisplayElement element;
            // Mapping is by ordinal, so these cases must follow NavigationTab's declaration order;
            // reordering that enum would push the wrong screen.
            switch (firstActiveNavigation.ordinal()) {
                case 0:
                    element = DisplayElement.OverviewElement.INSTANCE;
                    break;
                case 1:
                    element = DisplayElement.CommentsElement.INSTANCE;
                    break;
                case 2:
                    element = DisplayElement.ImproveElement.INSTANCE;
                    break;
                case 3:
                    element = DisplayElement.SurveyElement.INSTANCE;
                    break;
                case 4:
                    element = SolbeTecElement.INSTANCE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            displayDispatcher.pushDisplay(element);
            // Completion is posted only after the first screen has been pushed.
            this.rootInteractor.buildNavigationAndDisplayComplete.postValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Every throwable, including the TranslatedException above, leaves unchanged rather
            // than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Each call runs a fresh instance bound to the given continuation and invokes its body
        // directly. Unit is returned on success, and exceptions propagate to the caller.
        NavigationBuildAction action = new NavigationBuildAction(this.resetState, this.rootInteractor, (Continuation) obj);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as-is; the RuntimeException
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}

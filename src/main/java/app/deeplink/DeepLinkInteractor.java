/*
 * Routes an incoming deep link to a screen, a survey, an external browser or nothing.
 * routeDeepLink gives the worker launcher a one-shot lambda. For Uri2 links, that lambda first
 * uses the owned DeepLinkProcessor to unwrap "/CL0/" links, resolve mail links, apply a contextId
 * and pick the longest matching route, which turns the link into Present, None or a cleaned Uri2.
 * The resulting type is then dispatched. Present pushes a display element, either at once or,
 * through the shared observer registry and key, after first navigation is built. Uri2 goes to the
 * async link receiver, with an external browser as fallback, and Survey loads and plays a survey.
 */
package app.deeplink;

import app.comment2.CommentsFilterType;
import kotlin.coroutines.Continuation;
import app.contexts.SelectedContextRepository;
import app.conversation2.ConversationRepository;
import app.filter.CategoriesSource;
import app.filter.FilterPresenter2;
import app.login.DeepLinkContext;
import app.login.DeepLinkProcessor;
import app.login.DeepLinkResolver;
import app.login.DeepLinkResult;
import app.login.ParsedDeepLink;
import app.observer.ObserverImpl;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import app.presenter.AsyncDeepLinkReceiver;
import app.presenter.DialogCommand;
import app.presenter.DialogDispatcher;
import app.presenter.DisplayDispatcher;
import app.presenter.DisplayElement;
import app.presenter.IntentAction;
import app.presenter.IntentDispatcher;
import app.routing.Route;
import app.settings.SettingsStateRepository;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.common.ContextId;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import progress.ProgressController;


import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import task.Deferred;
import task.Launcher;


public final class DeepLinkInteractor implements DeepLinkInteractorApi {
    /**
     * Supplies survey content for Survey links through loadSurvey, which is awaited before the
     * survey player is pushed.
     */
    public final DeepLinkStateRepository surveyRepository;
    /**
     * Receives every pushDisplay on the routing path: resolved or passed-in Present elements and
     * the survey player. NavigationLambda pushes through it as well.
     */
    public final DisplayDispatcher navigator;
    /**
     * Wraps each routing lambda into the Deferred that routeDeepLink returns, and is also the
     * launcher the deferred navigation observer runs on.
     */
    public final Launcher worker;
    /**
     * Touched only on the deferred-navigation path, where loading is switched off right after the
     * observer is registered.
     */
    public final ProgressController progressController;
    /**
     * Built in the constructor and owned by this interactor; its context, session and handlers
     * fields are read directly while a Uri2 link is resolved.
     */
    public final DeepLinkProcessor deepLinkRouter;
    /**
     * Opens a link in an external browser when the async receiver declines it.
     */
    public final IntentDispatcher actionDispatcher;
    /**
     * Holds the first-navigation-pending flag that is read, and possibly cleared, each time a
     * Present link arrives.
     */
    public final SettingsStateRepository settingsStateRepository;
    /**
     * Gets first refusal on every Uri2 link that survives resolution; its awaited boolean decides
     * whether the browser fallback runs.
     */
    public final AsyncDeepLinkReceiver linkRepository;
    /**
     * Cleared before any ConversationElement is pushed or deferred.
     */
    public final ConversationRepository conversationRepository;
    /**
     * Fires when first navigation and display are built; a deferred Present registers its
     * NavigationLambda here.
     */
    public final ObserverRegistry<Unit> buildNavigationAndDisplayCompleteObservable;
    /**
     * Single key shared with NavigationLambda: the same key registers the deferred observer and
     * later removes it, so both sides must keep using this field.
     */
    public final ObserverKey unitValue;

    /**
     * Six of the arguments are not stored on the interactor but handed to the DeepLinkProcessor
     * built at the end of the constructor.
     */
    public DeepLinkInteractor(Launcher launcher, DisplayDispatcher displayDispatcher, AsyncDeepLinkReceiver asyncDeepLinkReceiver, IntentDispatcher intentDispatcher, ConversationRepository conversationRepository, DeepLinkStateRepository baseFormBinding, SettingsStateRepository settingsStateRepository, ProgressController progressController, ObserverRegistry<Unit> observerRegistry, CategoriesSource categoriesSource, SelectedContextRepository selectedContextRepository, FilterPresenter2 filterPresenter2, ObserverRegistry<CommentsFilterType> observerRegistry2, DialogDispatcher dialogDispatcher, DeepLinkResolver deepLinkResolver) {
        Intrinsics.checkParameter(launcher, "worker");
        Intrinsics.checkParameter(conversationRepository, "conversationRepository");
        Intrinsics.checkParameter(baseFormBinding, "surveyRepository");
        Intrinsics.checkParameter(settingsStateRepository, "settingsStateRepository");
        Intrinsics.checkParameter(observerRegistry, "buildNavigationAndDisplayCompleteObservable");
        Intrinsics.checkParameter(categoriesSource, "categoriesRepository");
        Intrinsics.checkParameter(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkParameter(filterPresenter2, "selectedFilterRepositoryWorkerDispatcher");
        Intrinsics.checkParameter(observerRegistry2, "defaultCommentsTabChangedObservable");
        Intrinsics.checkParameter(deepLinkResolver, "mailLinkActionRepository");
        this.worker = launcher;
        this.navigator = displayDispatcher;
        this.linkRepository = asyncDeepLinkReceiver;
        this.actionDispatcher = intentDispatcher;
        this.conversationRepository = conversationRepository;
        this.surveyRepository = baseFormBinding;
        this.settingsStateRepository = settingsStateRepository;
        this.progressController = progressController;
        this.buildNavigationAndDisplayCompleteObservable = observerRegistry;
        // The processor takes the selection, filter, tab-change, category, dialog and resolver
        // collaborators; routing reaches them only through this field.
        this.deepLinkRouter = new DeepLinkProcessor(selectedContextRepository, filterPresenter2, observerRegistry2, categoriesSource, dialogDispatcher, deepLinkResolver);
        // Created once per interactor, so every deferred navigation registration made by this
        // interactor uses one and the same key.
        this.unitValue = new ObserverKey(null, 1);
    }

    /**
     * Returns straight away with the worker's Deferred; resolution, dispatch and all of their
     * awaits happen inside the lambda body, not in this method.
     */
    @Override
    public Deferred<Unit> routeDeepLink(DeepLinkType deepLinkType) {
        // Single-argument lambda capturing deepLinkType and the outer interactor; the body never
        // suspends, and every Deferred it needs is awaited in place.
        @DebugMetadata(c = "com.jalvevel.manager.domain.root.DeepLinkInteractor$routeDeepLink$1", f = "DeepLinkInteractor.kt", l = {}, m = "invokeSuspend")
        final class RouteDeepLink extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    // A failed resume result is rethrown before any routing starts.
                    kotlin.ResultKt.throwOnFailure(result);
                    DeepLinkProcessor processor = DeepLinkInteractor.this.deepLinkRouter;
                    DeepLinkType type = deepLinkType;
                    Objects.requireNonNull(processor);
                    Intrinsics.checkParameter(type, "deepLinkType");
                    // Only Uri2 links go through resolution; Present, Survey and None fall
                    // straight through to dispatch below with the type unchanged.
                    if (type instanceof DeepLinkType.Uri2) {
                        DeepLinkContext linkContext = processor.context;
                        DeepLinkType.Uri2 uri = (DeepLinkType.Uri2) type;
                        String link = uri.value;
                        Objects.requireNonNull(linkContext);
                        Intrinsics.checkParameter(link, "potentialDeepLink");
                        // Mail-link resolution happens only for links containing "/CL0/"; any
                        // other link goes straight to the /ignore check and route matching.
                        boolean isWrapped = StringsKt.contains(link, "/CL0/", false, 2);
                        if (isWrapped) {
                            // Unwrap the link that follows the "/CL0/" marker.
                            link = StringsKt.substringAfter(link, "/CL0/", null, 2);
                            // Decoding runs only when a percent sign is present, so a link without
                            // one keeps any '+' literally instead of URLDecoder turning it into a
                            // space.
                            if (StringsKt.contains(link, "%", false, 2)) {
                                link = URLDecoder.decode(link, "UTF-8");
                                Intrinsics.checkNotNullValue(link, "decode(this, \"UTF-8\")");
                            }
                            if (StringsKt.contains(link, "mailLinkId", false, 2)) {
                                // Cuts the link at the first '/' after "mailLinkId", so
                                // "a.b/x?mailLinkId=7/more" becomes "a.b/x?mailLinkId=7". indexOf
                                // gives -1 when no slash follows, and end > 0 then leaves the link
                                // whole.
                                int end = StringsKt.indexOf(link, "/", StringsKt.indexOf(link, "mailLinkId", 0, false, 6), false, 4);
                                if (end > 0) {
                                    link = link.substring(0, end);
                                    Intrinsics.checkNotNullValue(link, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                }
                            }
                            String withoutScheme;
                            if (StringsKt.contains(link, "://", false, 2)) {
                                withoutScheme = (String) StringsKt.split(link, new String[]{"://"}, false, 0, 6).get(1);
                            } else {
                                withoutScheme = link;
                            }
                            StringsKt.substringBefore(StringsKt.contains(withoutScheme, "/", false, 2) ? Intrinsics.concat("/", StringsKt.substringAfter(withoutScheme, "/", null, 2)) : withoutScheme, "?",
                                    null, 2);
                            // The query text is the piece between the first and second '?'. With
                            // no '?' the split has one element, so parts becomes null and the map
                            // ends up empty.
                            List parts = StringsKt.split(link, new String[]{"?"}, false, 0, 6);
                            if (parts.size() < 2) {
                                parts = null;
                            }
                            String queryString;
                            Map queryMap;
                            if (parts != null && (queryString = (String) parts.get(1)) != null) {
                                // Each '&'-separated segment is split on its first '=' only,
                                // because of the limit of 2, so "a=b=c" yields key "a" and value
                                // "b=c".
                                Iterable pairs = StringsKt.split(queryString, new String[]{"&"}, false, 0, 6);
                                ArrayList entries = new ArrayList<>();
                                for (String pair : (Iterable<String>) pairs) {
                                    Iterable tokens = StringsKt.split(pair, new String[]{"="}, false, 2, 2);
                                    // Empty tokens are dropped, so "a=", "=b" or a bare "a" each
                                    // leave one token and add no entry.
                                    ArrayList nonEmpty = new ArrayList<>();
                                    for (Object token : tokens) {
                                        if (((String) token).length() != 0) {
                                            nonEmpty.add(token);
                                        }
                                    }
                                    ArrayList decoded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmpty, 10));
                                    for (String token : (ArrayList<String>) nonEmpty) {
                                        Intrinsics.checkParameter(token, "<this>");
                                        // Keys and values are percent-decoded one by one, and
                                        // again only when they contain '%'.
                                        if (StringsKt.contains(token, "%", false, 2)) {
                                            token = URLDecoder.decode(token, "UTF-8");
                                            Intrinsics.checkNotNullValue(token, "decode(this, \"UTF-8\")");
                                        }
                                        decoded.add(token);
                                    }
                                    // Pair each token with the one that follows it.
                                    Iterator tokenIterator = decoded.iterator();
                                    Iterable adjacent;
                                    // With a limit of 2 and empty tokens removed there are at most
                                    // two tokens, so each query segment yields zero or one
                                    // key/value pair.
                                    if (!tokenIterator.hasNext()) {
                                        adjacent = EmptyList.INSTANCE;
                                    } else {
                                        ArrayList adjacentPairs = new ArrayList<>();
                                        Object previous = tokenIterator.next();
                                        while (tokenIterator.hasNext()) {
                                            Object next = tokenIterator.next();
                                            adjacentPairs.add(new Pair(previous, next));
                                            previous = next;
                                        }
                                        adjacent = adjacentPairs;
                                    }
                                    CollectionsKt.addAll(entries, adjacent);
                                }
                                // toMap keeps the last value for a repeated key, so "id=1&id=2"
                                // maps id to "2".
                                queryMap = MapsKt.toMap(entries);
                            } else {
                                queryMap = null;
                            }
                            // Resolution happens only when a mailLinkId key survived parsing; a
                            // wrapped link without one is route-matched in its unwrapped form.
                            if ((queryMap == null ? EmptyMap.INSTANCE : queryMap).containsKey("mailLinkId")) {
                                // The resolver call is awaited here, so routing waits for its
                                // answer before a result branch is chosen.
                                DeepLinkResult linkResult = (DeepLinkResult) Deferred.DefaultImpls.awaitWithDefaults(linkContext.resolver.resolve(link), null, 1, null);
                                if (linkResult instanceof DeepLinkResult.Completed) {
                                    String message = ((DeepLinkResult.Completed) linkResult).message;
                                    if (message != null) {
                                        linkContext.config.showDialog(new DialogCommand.Message(message));
                                    }
                                    // Completed, Failed and the sign-in answers end routing: any
                                    // message is shown, and /ignore turns the link into None. A
                                    // redirect routes its path; any other result keeps the
                                    // unwrapped link for route matching.
                                    link = "/ignore";
                                } else if (linkResult instanceof DeepLinkResult.Failed) {
                                    String message = ((DeepLinkResult.Failed) linkResult).message;
                                    if (message != null) {
                                        linkContext.config.showDialog(new DialogCommand.Message(message));
                                    }
                                    link = "/ignore";
                                } else if (linkResult instanceof DeepLinkResult.Redirect && ((DeepLinkResult.Redirect) linkResult).path != null) {
                                    // The server names the page the link opens; its path is routed.
                                    link = ((DeepLinkResult.Redirect) linkResult).path;
                                } else {
                                    // A sign-in link asks to log out and sign in with the link's
                                    // address.
                                    String email = linkResult instanceof DeepLinkResult.LoginSso ? ((DeepLinkResult.LoginSso) linkResult).email
                                            : linkResult instanceof DeepLinkResult.LoginPassword ? ((DeepLinkResult.LoginPassword) linkResult).email
                                            : linkResult instanceof DeepLinkResult.Mail ? ((DeepLinkResult.Mail) linkResult).email : null;
                                    // A result type not listed here, or a sign-in answer without
                                    // an email, leaves the unwrapped link to be route-matched.
                                    if (email != null) {
                                        linkContext.config.showDialog(new DialogCommand.ShowOpenLinkConfirmation(email));
                                        link = "/ignore";
                                    }
                                }
                            }
                        }
                        // Matching the sentinel "/ignore" ends routing as None; an incoming link
                        // that is exactly "/ignore" is treated the same way.
                        if (Intrinsics.areEqual(link, "/ignore")) {
                            type = DeepLinkType.None.INSTANCE;
                        } else {
                            // ParsedDeepLink splits the final link into the path and the query
                            // parameters used for context selection and route matching.
                            ParsedDeepLink parsed = new ParsedDeepLink(link);
                            String contextId = parsed.queryParameters.get("contextId");
                            // A contextId parameter switches the selected context before any route
                            // resolves its element, even when no route matches in the end.
                            if (contextId != null) {
                                processor.session.select(new ContextId(contextId));
                            }
                            // Candidate routes are those whose path occurs anywhere inside the
                            // parsed path, not only as a prefix.
                            Iterable routes = processor.handlers;
                            ArrayList matching = new ArrayList<>();
                            for (Object candidate : routes) {
                                Route candidateRoute = (Route) candidate;
                                if (StringsKt.contains(parsed.path, candidateRoute.getPath(), false, 2)) {
                                    matching.add(candidate);
                                }
                            }
                            // Prefer the matching route with the longest path.
                            Iterator iterator = matching.iterator();
                            Object best;
                            if (!iterator.hasNext()) {
                                best = null;
                            } else {
                                best = iterator.next();
                                if (iterator.hasNext()) {
                                    int length = ((Route) best).getPath().length();
                                    do {
                                        Object next = iterator.next();
                                        int nextLength = ((Route) next).getPath().length();
                                        // Strict less-than keeps the earlier route when two
                                        // lengths are equal; for route paths "/a" and "/a/b"
                                        // against "/a/b/c", "/a/b" wins.
                                        if (length < nextLength) {
                                            best = next;
                                            length = nextLength;
                                        }
                                    } while (iterator.hasNext());
                                }
                            }
                            Route bestRoute = (Route) best;
                            DisplayElement element;
                            if (bestRoute == null) {
                                element = null;
                            } else {
                                // A matching route can still return null, which takes the same
                                // fallback as having no match at all.
                                element = bestRoute.resolve(parsed);
                            }
                            if (element == null) {
                                // Without an element, the link goes on as a Uri2 built from the
                                // original incoming value, not the unwrapped one, with
                                // percent-encoded CR LF pairs removed.
                                String cleaned = StringsKt.replace(uri.value, "%0D%0A", "", false, 4);
                                String cleanedWithoutScheme;
                                if (StringsKt.contains(cleaned, "://", false, 2)) {
                                    cleanedWithoutScheme = (String) StringsKt.split(cleaned, new String[]{"://"}, false, 0, 6).get(1);
                                } else {
                                    cleanedWithoutScheme = cleaned;
                                }
                                StringsKt.substringBefore(StringsKt.contains(cleanedWithoutScheme, "/", false, 2) ? Intrinsics.concat("/", StringsKt.substringAfter(cleanedWithoutScheme, "/", null, 2)) : cleanedWithoutScheme,
                                        "?", null, 2);
                                // The query map is rebuilt from the cleaned value with the same
                                // parsing rules as above.
                                List cleanedParts = StringsKt.split(cleaned, new String[]{"?"}, false, 0, 6);
                                if (cleanedParts.size() < 2) {
                                    cleanedParts = null;
                                }
                                String cleanedQuery;
                                Map cleanedMap;
                                if (cleanedParts != null && (cleanedQuery = (String) cleanedParts.get(1)) != null) {
                                    Iterable pairs = StringsKt.split(cleanedQuery, new String[]{"&"}, false, 0, 6);
                                    ArrayList entries = new ArrayList<>();
                                    for (String pair : (Iterable<String>) pairs) {
                                        Iterable tokens = StringsKt.split(pair, new String[]{"="}, false, 2, 2);
                                        ArrayList nonEmpty = new ArrayList<>();
                                        for (Object token : tokens) {
                                            if (((String) token).length() != 0) {
                                                nonEmpty.add(token);
                                            }
                                        }
                                        ArrayList decoded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmpty, 10));
                                        for (String token : (ArrayList<String>) nonEmpty) {
                                            Intrinsics.checkParameter(token, "<this>");
                                            if (StringsKt.contains(token, "%", false, 2)) {
                                                token = URLDecoder.decode(token, "UTF-8");
                                                Intrinsics.checkNotNullValue(token, "decode(this, \"UTF-8\")");
                                            }
                                            decoded.add(token);
                                        }
                                        Iterator tokenIterator = decoded.iterator();
                                        Iterable adjacent;
                                        if (!tokenIterator.hasNext()) {
                                            adjacent = EmptyList.INSTANCE;
                                        } else {
                                            ArrayList adjacentPairs = new ArrayList<>();
                                            Object previous = tokenIterator.next();
                                            while (tokenIterator.hasNext()) {
                                                Object next = tokenIterator.next();
                                                adjacentPairs.add(new Pair(previous, next));
                                                previous = next;
                                            }
                                            adjacent = adjacentPairs;
                                        }
                                        CollectionsKt.addAll(entries, adjacent);
                                    }
                                    cleanedMap = MapsKt.toMap(entries);
                                } else {
                                    cleanedMap = null;
                                }
                                // An absent query becomes an empty map, so this Uri2 never carries
                                // a null map.
                                Map queryMap = cleanedMap == null ? EmptyMap.INSTANCE : cleanedMap;
                                type = new DeepLinkType.Uri2(cleaned, queryMap);
                            } else {
                                // A resolved element becomes Present and is dispatched below just
                                // like a Present that was passed in.
                                type = new DeepLinkType.Present(element);
                            }
                        }
                    }
                    if (type instanceof DeepLinkType.Present) {
                        DisplayElement element = ((DeepLinkType.Present) type).displayElement;
                        // Any ConversationElement, passed in or resolved, empties the conversation
                        // repository before it is shown or deferred.
                        if (element instanceof DisplayElement.ConversationElement) {
                            DeepLinkInteractor.this.conversationRepository.clear();
                        }
                        DeepLinkInteractor interactor = DeepLinkInteractor.this;
                        // The pending flag is awaited before the choice between immediate and
                        // deferred display is made.
                        boolean navigationPending = (Boolean) Deferred.DefaultImpls.awaitWithDefaults(interactor.settingsStateRepository.isFirstNavigationPending(), null, 1, null);
                        Intrinsics.checkParameter(element, "<this>");
                        if (navigationPending) {
                            // Show the element once navigation has been built.
                            ObserverRegistry registry = interactor.buildNavigationAndDisplayCompleteObservable;
                            ObserverKey key = interactor.unitValue;
                            Launcher launcher = interactor.worker;
                            NavigationLambda navigation = new NavigationLambda(interactor, element);
                            // The observer runs NavigationLambda on the worker launcher, which
                            // pushes the element and then removes this key. It replays a
                            // completion posted before the link came (a link that started the app).
                            registry.add(key, true, true, new ObserverImpl<>(launcher, navigation));
                            // This branch runs only when the flag was true, so false is written
                            // and a later link pushes at once. Loading is then switched off before
                            // the element is actually shown.
                            interactor.settingsStateRepository.setFirstNavigationPending(!navigationPending);
                            interactor.progressController.setLoading(false);
                        } else {
                            // With no pending first navigation, the element is pushed immediately.
                            interactor.navigator.pushDisplay(element);
                        }
                    } else {
                        if (type instanceof DeepLinkType.Uri2) {
                            AsyncDeepLinkReceiver receiver = DeepLinkInteractor.this.linkRepository;
                            DeepLinkType.Uri2 uri = (DeepLinkType.Uri2) type;
                            // The receiver's awaited boolean is its answer; false sends the Uri2
                            // value to an external browser action.
                            if (!(Boolean) Deferred.DefaultImpls.awaitWithDefaults(receiver.handleDeepLinkAsync(uri.value, uri.queryMap), null, 1, null)) {
                                IntentDispatcher dispatcher = DeepLinkInteractor.this.actionDispatcher;
                                String value = uri.value;
                                dispatcher.present(new IntentAction.WebBrowserExternal(value, null, 2));
                            }
                            // Uri2 returns here and skips the Survey and None checks.
                            return Unit.INSTANCE;
                        }
                        if (type instanceof DeepLinkType.Survey) {
                            // The survey is loaded by response id and awaited, then pushed as a
                            // survey player element.
                            String survey = (String) Deferred.DefaultImpls.awaitWithDefaults(DeepLinkInteractor.this.surveyRepository.loadSurvey(((DeepLinkType.Survey) type).responseId), null, 1, null);
                            DeepLinkInteractor.this.navigator.pushDisplay(new DisplayElement.SurveyPlayerElement(null, survey, 1));
                        } else if (!(type instanceof DeepLinkType.None)) {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    // The catch lets checked exceptions, such as URLDecoder's
                    // UnsupportedEncodingException, leave invokeSuspend, which declares none,
                    // unchanged.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                // Each call builds a fresh instance and runs the whole body immediately with Unit
                // as the result, so the caller gets Unit or the rethrown failure.
                return new RouteDeepLink(deepLinkType, continuation).invokeSuspend(Unit.INSTANCE);
            }

            // The type argument is not stored; the body reads the captured deepLinkType instead.
            public RouteDeepLink(DeepLinkType type, Continuation<? super RouteDeepLink> continuation) {
                super(1, (Continuation) continuation);
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        Launcher launcher = this.worker;
        // The launcher decides when the created lambda runs; nothing is routed until it does.
        return launcher.create(new RouteDeepLink(deepLinkType, null));
    }
}

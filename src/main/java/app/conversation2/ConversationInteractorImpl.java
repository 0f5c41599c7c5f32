/*
 * Implements the conversation operations by wrapping each one in a suspend lambda and handing it
 * to the worker. The worker returns a Deferred where the caller needs a result, and execute is
 * used for refreshPages, which returns nothing. Each lambda awaits repository Deferreds one after
 * another and maps the domain results into the interactor's response types. The one mutable state
 * is mentionedEmployees: selectMentionable fills it, getMentionable reads its names for the
 * search, and postMessage uses it to rewrite the text before sending and then clears it.
 */
package app.conversation2;

import domain.comment.CommentCopyKt;
import domain.comment.CommentRepository;
import app.comment2.Comment;
import app.comment2.CommentDomain;
import app.contexts.ContextDomain;
import app.contexts.ContextException;
import app.contexts.ContextResponse;
import app.contexts.PaginatedContextsRepository;
import app.common.ContextId;
import app.common.Page;
import features.FeatureFlags;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.observer.ObserverRegistry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rights.Feature;
import rights.Right;

import session.ContentCategory;
import session.Session;
import session.SessionSource;

import app.comment2.Await;
import task.Deferred;
import task.Launcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/* compiled from: ConversationInteractor.kt */
public final class ConversationInteractorImpl implements ConversationInteractor {
    public final CategoriesSource categoriesRepository;
    public final CommentRepository commentRepository;
    public final PaginatedContextsRepository contextsRepository;
    /**
     * Maps the mention text from a successful selection to the chosen employee's id. The
     * LinkedHashMap keeps selection order, which is the order postMessage replaces in. Selecting
     * the same mention text again overwrites the earlier id.
     */
    public final Map<String, ContextId> mentionedEmployees;
    public final MentionableRepository mentionRepository;
    /**
     * Handles mention text inside the input: getEmployee resolves a chosen name into a replace
     * result, and searchEmployees finds the mention being typed. Both are called directly, not
     * awaited.
     */
    public final ConversationDataSource mentionableProvider;
    /**
     * Handed out unchanged by getIsPageDataInvalidObservable; nothing in this class notifies it.
     */
    public final ObserverRegistry<Unit> pageDataChangedObservable;
    public final ConversationRepository paginatedConversationRepository;
    public final SessionSource sessionRepository;
    /**
     * Used as the id for fetching and removing the stored comment, loading the first page, sending
     * messages, and as the comment id for mention lookups.
     */
    public final ContextId userId;
    public final Launcher worker;

    /**
     * Fails fast through checkNotNullParameter for each dependency it checks. Every instance
     * starts with an empty mention map.
     */
    public ConversationInteractorImpl(Launcher worker, ContextId userId, CommentRepository commentRepository, CategoriesSource categoriesRepository, ConversationRepository paginatedConversationRepository, SessionSource sessionRepository, PaginatedContextsRepository contextsRepository, MentionableRepository mentionRepository, ConversationDataSource mentionableProvider, ObserverRegistry<Unit> pageDataChangedObservable) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(commentRepository, "commentRepository");
        Intrinsics.checkNotNullParameter(categoriesRepository, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(paginatedConversationRepository, "paginatedConversationRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(contextsRepository, "contextsRepository");
        Intrinsics.checkNotNullParameter(mentionRepository, "mentionRepository");
        Intrinsics.checkNotNullParameter(pageDataChangedObservable, "onPageDataChangedObservable");
        this.worker = worker;
        this.userId = userId;
        this.commentRepository = commentRepository;
        this.categoriesRepository = categoriesRepository;
        this.paginatedConversationRepository = paginatedConversationRepository;
        this.sessionRepository = sessionRepository;
        this.contextsRepository = contextsRepository;
        this.mentionRepository = mentionRepository;
        this.mentionableProvider = mentionableProvider;
        this.pageDataChangedObservable = pageDataChangedObservable;
        this.mentionedEmployees = new LinkedHashMap<>();
    }

    @Override // app.conversation2.ConversationInteractor
    public void refreshPages() {
        // Returns no Deferred, so a caller cannot wait for the clear to finish before loading
        // pages again.
        this.worker.execute(new ConversationInteractorImpl$RefreshPages(this, null));
    }

    @Override
    public Deferred<MentionTracker.ReplaceResult> selectMentionable(ContextId employeeId, String employeeName) {
        Intrinsics.checkNotNullParameter(employeeId, "employeeId");
        Intrinsics.checkNotNullParameter(employeeName, "employeeName");

        @DebugMetadata(c = "com.example.manager.domain.conversation.ConversationInteractor$selectMentionable$1", f = "ConversationInteractor.kt", l = {}, m = "invokeSuspend")
        class SelectMentionable extends SuspendLambda implements Function1<Object, Object> {
            SelectMentionable(ConversationInteractorImpl conversationInteractorImpl, String string, ContextId contextId, Continuation<? super SelectMentionable> d) {
                super(1, (Continuation) d);
            }

            @Override
            public final Object invokeSuspend(final Object obj) {
                ResultKt.throwOnFailure(obj);

                // The name is resolved into mention text. Only a Succeeded result is remembered
                // under its mention text. Any other result leaves mentionedEmployees unchanged and
                // is still returned to the caller.
                final MentionTracker.ReplaceResult result = ConversationInteractorImpl.this.mentionableProvider.getEmployee(employeeName);
                ConversationInteractorImpl conversationInteractorImpl = ConversationInteractorImpl.this;
                final ContextId contextId = employeeId;
                if (result instanceof MentionTracker.ReplaceResult.Succeeded) {
                    conversationInteractorImpl.mentionedEmployees.put(((MentionTracker.ReplaceResult.Succeeded) result).getMention(), contextId);
                }
                return result;
            }

            @Override
            public Object invoke(Object obj) {
                // Each invoke builds a fresh instance and runs its body at once with Unit as the
                // prior result; the body reads the employeeName and employeeId captured from the
                // enclosing method.
                return new SelectMentionable(ConversationInteractorImpl.this, employeeName, employeeId, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
            }
        }

        // The Deferred completes with the provider's result, whether the replacement succeeded or
        // not.
        return this.worker.create(new SelectMentionable(this, employeeName, employeeId, null));
    }

    @Override
    public Deferred<ObserverRegistry<Unit>> getIsPageDataInvalidObservable() {
        // Reading the field through the worker lets the caller receive the observable as a
        // Deferred, like the other results.
        return this.worker.create(new ConversationInteractorImpl$IsPageDataInvalidObservable(this, null));
    }

    @Override
    public Deferred<ReplyUseCases> getAllowedUseCases() {
        @DebugMetadata(c = "com.example.manager.domain.conversation.ConversationInteractor$allowedUseCases$1", f = "ConversationInteractor.kt", l = {}, m = "invokeSuspend")
        class AllowedUseCases extends SuspendLambda implements Function1<Object, Object> {
            AllowedUseCases(ConversationInteractorImpl conversationInteractorImpl, Continuation<? super AllowedUseCases> d) {
                super(1, (Continuation) d);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Waits for the session and then derives four flags from it: the conversation read
                // right and write right from the session's rights, and whether the company has the
                // notes category and the mention category.
                Session session = (Session) Await.awaitWithDefaults(ConversationInteractorImpl.this.sessionRepository.getSession(), null, 1, null);
                return new ReplyUseCases(Feature.ConversationFeature.ConversationReadFeature.INSTANCE.hasRights(session.rights), Feature.ConversationFeature.ConversationWriteFeature.INSTANCE.hasRights(session.rights), FeatureFlags.hasCategory(session.company, ContentCategory.CollaborationNotes), FeatureFlags.hasCategory(session.company, ContentCategory.CollaborationMention));
            }

            @Override
            public Object invoke(Object obj) {
                return new AllowedUseCases(ConversationInteractorImpl.this, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
            }
        }

        return this.worker.create(new AllowedUseCases(this, null));
    }

    @Override
    public Deferred<InteractorGetPageResponse> loadPage(Page page) {
        @DebugMetadata(c = "com.example.manager.domain.conversation.ConversationInteractor$loadPage$1", f = "ConversationInteractor.kt", l = {}, m = "invokeSuspend")
        class LoadPage extends SuspendLambda implements Function1<Object, Object> {
            LoadPage(ConversationInteractorImpl conversationInteractorImpl, Page p, Continuation<? super LoadPage> d) {
                super(1, (Continuation) d);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Fetches the requested page and maps each domain message in order. The list is
                // pre-sized with collectionSizeOrDefault, which takes the size when messages is a
                // Collection and 10 otherwise.
                DataConversationGetResponse response = (DataConversationGetResponse) Await.awaitWithDefaults(ConversationInteractorImpl.this.paginatedConversationRepository.getPage(page), null, 1, null);
                // Throws if the awaited response is null, before any field is read.
                Intrinsics.checkNotNullParameter(response, "<this>");
                Iterable<ConversationMessageDomain> messages = response.messages;
                ArrayList<ConversationMessage> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
                for (ConversationMessageDomain it : messages) {
                    list.add(ConversationMessageMapperKt.toConversationMessage(it));
                }
                Page nextPage = response.nextPage;
                // The next page is rebuilt from its value, and a missing next page stays null in
                // the result.
                return new InteractorGetPageResponse(list, nextPage != null ? new Page(nextPage.value) : null);
            }

            @Override
            public Object invoke(Object obj) {
                return new LoadPage(ConversationInteractorImpl.this, page, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
            }
        }

        return this.worker.create(new LoadPage(this, page, null));
    }

    @Override
    public Deferred<InteractorGetFirstPageResponse> loadFirstPage(ContextId contextId) {
        @DebugMetadata(c = "com.example.manager.domain.conversation.ConversationInteractor$loadFirstPage$1", f = "ConversationInteractor.kt", l = {}, m = "invokeSuspend")
        class LoadFirstPage extends SuspendLambda implements Function1<Object, Object> {
            LoadFirstPage(ConversationInteractorImpl conversationInteractorImpl, ContextId id, Continuation<? super LoadFirstPage> d) {
                super(1, (Continuation) d);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);

                // The steps run in sequence, each await finishing before the next request:
                // categories, then the context (only when an id was given), then the stored
                // comment, then the first conversation page.
                final List<Category> categories = (List) Await.awaitWithDefaults(ConversationInteractorImpl.this.categoriesRepository.get(), null, 1, null);
                ConversationInteractorImpl conversationInteractorImpl = ConversationInteractorImpl.this;
                final ContextId id = contextId;
                Objects.requireNonNull(conversationInteractorImpl);

                // a context that cannot be loaded is treated as no context
                ContextDomain context;
                if (id != null) {
                    try {
                        context = ((ContextResponse) Await.awaitWithDefaults(conversationInteractorImpl.contextsRepository.getContext(id), null, 1, null)).contextDomain;
                    } catch (Exception error) {
                        // The await declares no checked exception, so the context's is told apart here.
                        if (!(error instanceof ContextException)) throw error;
                        context = null;
                    }
                } else {
                    context = null;
                }

                // The comment is fetched by userId, not by the context id.
                CommentDomain commentDomain = (CommentDomain) Await.awaitWithDefaults(ConversationInteractorImpl.this.commentRepository.fetchCommentById(ConversationInteractorImpl.this.userId), null, 1, null);
                String contextValue = contextId == null ? null : contextId.value;
                List<Right> rights;
                boolean canReadManagerComments;
                // The flag is true only when a context loaded and its rights pass
                // CommentManagersRead. No id, a ContextException, or null rights all give false.
                if (context != null && (rights = context.rights) != null) {
                    canReadManagerComments = Feature.CommentAcknowledgeFeature.CommentManagersRead.INSTANCE.hasRights(rights);
                } else {
                    canReadManagerComments = false;
                }
                // The fetched comment is copied with the context id's value (null when no id was
                // given), the read flag and the categories; the other arguments are fixed here.
                Comment comment = CommentCopyKt.copyCommentWithDefaults(commentDomain, contextValue, false, false, canReadManagerComments, categories, null, 32);
                // The first page is requested by userId, whatever contextId was passed.
                DataConversationGetResponse response = (DataConversationGetResponse) Await.awaitWithDefaults(ConversationInteractorImpl.this.paginatedConversationRepository.getFirstPage(ConversationInteractorImpl.this.userId), null, 1, null);
                Intrinsics.checkNotNullParameter(response, "<this>");
                Iterable<ConversationMessageDomain> messages = response.messages;
                ArrayList<ConversationMessage> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
                for (ConversationMessageDomain it : messages) {
                    list.add(ConversationMessageMapperKt.toConversationMessage(it));
                }
                Page nextPage = response.nextPage;
                // Unlike loadPage, this response also carries the copied comment.
                return new InteractorGetFirstPageResponse(list, comment, nextPage != null ? new Page(nextPage.value) : null);
            }

            @Override
            public Object invoke(Object obj) {
                return new LoadFirstPage(ConversationInteractorImpl.this, contextId, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
            }
        }

        return this.worker.create(new LoadFirstPage(this, contextId, null));
    }

    @Override
    public Deferred<List<Employee>> getMentionable(String inputText, int positionOfCurrentMention, ContextId contextId) {
        Intrinsics.checkNotNullParameter(inputText, "inputText");

        @DebugMetadata(c = "com.example.manager.domain.conversation.ConversationInteractor$getMentionable$1", f = "ConversationInteractor.kt", l = {}, m = "invokeSuspend")
        class GetMentionable extends SuspendLambda implements Function1<Object, Object> {
            GetMentionable(ConversationInteractorImpl conversationInteractorImpl, String string, int i, ContextId contextId, Continuation<? super GetMentionable> d) {
                super(1, (Continuation) d);
            }

            @Override
            public final Object invokeSuspend(final Object obj) {
                ResultKt.throwOnFailure(obj);

                // Collects the mention texts already selected, so the search receives them
                // together with the input text and the cursor position.
                Map<String, ContextId> mentioned = ConversationInteractorImpl.this.mentionedEmployees;
                ArrayList<String> mentionedNames = new ArrayList<>(mentioned.size());
                for (Map.Entry<String, ContextId> entry : mentioned.entrySet()) {
                    mentionedNames.add(entry.getKey());
                }
                MentionTracker.UpdateResult result = ConversationInteractorImpl.this.mentionableProvider.searchEmployees(inputText, positionOfCurrentMention, mentionedNames);
                MentionTracker.UpdateResult.Found found = null;
                if (result instanceof MentionTracker.UpdateResult.Found) {
                    found = (MentionTracker.UpdateResult.Found) result;
                }
                // Any result other than Found returns an empty list without calling the mention
                // repository.
                if (found == null) {
                    return EmptyList.INSTANCE;
                }
                // The Found value becomes the query, with userId as the comment id. When the
                // repository is MentionRepository, a single-character query is treated as no query
                // and results are cached per key.
                return ((DataGetMentionableResponse) Await.awaitWithDefaults(ConversationInteractorImpl.this.mentionRepository.fetchMentionables(ConversationInteractorImpl.this.userId, contextId, found.getValue()), null, 1, null)).employees;
            }

            @Override
            public Object invoke(Object obj) {
                return new GetMentionable(ConversationInteractorImpl.this, inputText, positionOfCurrentMention, contextId, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
            }
        }

        return this.worker.create(new GetMentionable(this, inputText, positionOfCurrentMention, contextId, null));
    }

    @Override
    public Deferred<Unit> postMessage(String message, MessageKind messageKind, ContextId contextId) {
        @DebugMetadata(c = "com.example.manager.domain.conversation.ConversationInteractor$postMessage$1", f = "ConversationInteractor.kt", l = {}, m = "invokeSuspend")
        class PostMessage extends SuspendLambda implements Function1<Object, Object> {
            PostMessage(ConversationInteractorImpl interactor, MessageKind kind, String text, ContextId id, Continuation<? super PostMessage> d) {
                super(1, (Continuation) d);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                ConversationRepository conversationRepository = ConversationInteractorImpl.this.paginatedConversationRepository;
                ContextId ownId = ConversationInteractorImpl.this.userId;
                ContextId targetContextId = contextId;
                MessageKind kind = messageKind;
                String text = message;
                // mentioned names are replaced by "<@E" + employee id + ">" tokens
                if (!ConversationInteractorImpl.this.mentionedEmployees.isEmpty()) {
                    // Every occurrence of each key is replaced, case-sensitively, in selection
                    // order. For example, a key whose employee id value is 42 becomes <@E42> in
                    // the sent text.
                    for (Map.Entry<String, ContextId> e : ConversationInteractorImpl.this.mentionedEmployees.entrySet()) {
                        String key = e.getKey();
                        ContextId value = e.getValue();
                        text = kotlin.text.StringsKt.replace(text, key, "<@E" + value.value + '>', false);
                    }
                }
                // The send is awaited first. Only then is the stored comment for userId removed
                // and the mention map cleared, so if sendMessage throws, both stay as they were.
                Await.awaitWithDefaults(conversationRepository.sendMessage(ownId, targetContextId, kind, text), null, 1, null);
                ConversationInteractorImpl.this.commentRepository.removeComment(ConversationInteractorImpl.this.userId);
                ConversationInteractorImpl.this.mentionedEmployees.clear();
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object obj) {
                // invoke discards the body's result and returns Unit, which matches the
                // Deferred<Unit> this method returns.
                new PostMessage(ConversationInteractorImpl.this, messageKind, message, contextId, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }

        return this.worker.create(new PostMessage(this, messageKind, message, contextId, null));
    }
}

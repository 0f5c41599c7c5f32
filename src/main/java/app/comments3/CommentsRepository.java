package app.comments3;

import app.comment2.Await;
import cache.PageCache;
import app.comment2.AcknowledgementType;
import app.comment2.CommentDomain;
import app.comment2.CommentGetResponse;
import app.comment2.CommentPagedGetRequest;
import app.comment2.CommentsInteractor2;
import app.comment2.CommentsRequest;
import app.comment2.FilterInteractor;
import app.comment2.UnreadCount;
import app.common.ContextId;
import app.conversation.EmployeeData;
import app.conversation2.Employee;
import app.observer.ObserverRegistry;
import app.model.AcknowledgeRequest;
import app.model.CommentResponse;
import app.commentdto.Comment;
import app.model.CommentService;
import domain.comment.CommentRepository;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CommentsRepository implements FilterInteractor, CommentsInteractor2, CommentRepository {

    public final Launcher worker;

    public final ObserverRegistry<Unit> dataInvalidatedObservable;

    public final PageCache<CommentsCacheKey, CommentGetResponse> commentsCache;

    public final CommentsApi api;

    public final UnreadCountApi unreadApi;

    public final PageCache<ContextId, UnreadCount> unreadCountCache;

    public final PageCache<ContextId, Unit> metaCache;

    public final ObserverRegistry<CommentDomain> commentObservable;

    public final SelectedFilters summaries;

    public final CommentService dataSource;

    public final CommentApi markReadApi;

    @Override
    public Deferred<CommentGetResponse> fetchComments(CommentsRequest request) {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$loadFirstPage$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class LoadFirstPageCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                PageCache<CommentsCacheKey, CommentGetResponse> commentsCache = CommentsRepository.this.commentsCache;
                CommentGetResponse cachedComments = commentsCache.get(new CommentsCacheKey.FirstPageKey(request));
                if (cachedComments == null) {
                    CommentsApi api = CommentsRepository.this.api;
                    cachedComments = CommentMappingKt.mapResponse((FetchResponse) Await.awaitWithDefaults(api.fetchFirstPage(FilterParamsKt.toFetchRequest(request)), null, 1, null));
                    CommentsRepository.this.commentsCache.put(new CommentsCacheKey.FirstPageKey(request), cachedComments);
                }
                return cachedComments;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new LoadFirstPageCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public LoadFirstPageCall(Continuation<? super LoadFirstPageCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        return worker.create(new LoadFirstPageCall(null));
    }

    @Override
    public Deferred<CommentDomain> fetchComment(ContextId id, AcknowledgementType type) {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$acknowledge$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class AcknowledgeCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                CommentDomain mappedComment = CommentMappingKt.mapComment(((CommentResponse) Await.awaitWithDefaults(CommentsRepository.this.dataSource.acknowledgeComment(new AcknowledgeRequest(id.value, type.name())), null, 1, null)).comment);
                CommentsRepository.this.commentsCache.clear();
                return mappedComment;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new AcknowledgeCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public AcknowledgeCall(Continuation<? super AcknowledgeCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        return worker.create(new AcknowledgeCall(null));
    }

    @Override
    public Deferred<CommentGetResponse> fetchPagedComments(CommentPagedGetRequest request) {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$loadPage$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class LoadPageCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                PageCache<CommentsCacheKey, CommentGetResponse> commentsCache = CommentsRepository.this.commentsCache;
                CommentGetResponse cachedComments = commentsCache.get(new CommentsCacheKey.PageKey(request));
                if (cachedComments == null) {
                    CommentsApi api = CommentsRepository.this.api;
                    Intrinsics.checkNotNullParameter(request, "<this>");
                    cachedComments = CommentMappingKt.mapResponse((FetchResponse) Await.awaitWithDefaults(api.fetchPage(new FetchPageRequest(request.page.value)), null, 1, null));
                    CommentsRepository.this.commentsCache.put(new CommentsCacheKey.PageKey(request), cachedComments);
                }
                return cachedComments;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new LoadPageCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public LoadPageCall(Continuation<? super LoadPageCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        return worker.create(new LoadPageCall(null));
    }

    @Override
    public Deferred<UnreadCount> loadUnreadCount(ContextId contextId) {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$unreadCount$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class UnreadCountCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                UnreadCount cachedUnreadCount = CommentsRepository.this.unreadCountCache.get(contextId);
                if (cachedUnreadCount == null) {
                    UnreadCountData body = (UnreadCountData) Await.awaitWithDefaults(CommentsRepository.this.unreadApi.fetchUnreadCount(contextId.value), null, 1, null);
                    Integer sensitive;
                    UnreadCount unreadCount = new UnreadCount(body.unread, (sensitive = body.sensitive) == null ? 0 : sensitive.intValue());
                    CommentsRepository.this.unreadCountCache.put(contextId, unreadCount);
                    return unreadCount;
                }
                return cachedUnreadCount;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new UnreadCountCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public UnreadCountCall(Continuation<? super UnreadCountCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        return worker.create(new UnreadCountCall(null));
    }

    @Override
    public void resetState() {
        commentsCache.clear();
        unreadCountCache.clear();
        metaCache.clear();
    }

    public CommentsRepository(Launcher worker, ObserverRegistry<Unit> dataInvalidatedObservable, PageCache<CommentsCacheKey, CommentGetResponse> commentsCache, ObserverRegistry<CommentDomain> commentObservable, CommentService dataSource, CommentsApi api, UnreadCountApi unreadApi, PageCache<ContextId, UnreadCount> unreadCountCache, SelectedFilters summaries, PageCache<ContextId, Unit> metaCache, CommentApi markReadApi) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(dataInvalidatedObservable, "dataInvalidatedObservable");
        Intrinsics.checkNotNullParameter(commentsCache, "commentsCache");
        Intrinsics.checkNotNullParameter(unreadCountCache, "unreadCountCache");
        this.worker = worker;
        this.dataInvalidatedObservable = dataInvalidatedObservable;
        this.commentsCache = commentsCache;
        this.commentObservable = commentObservable;
        this.dataSource = dataSource;
        this.api = api;
        this.unreadApi = unreadApi;
        this.unreadCountCache = unreadCountCache;
        this.summaries = summaries;
        this.metaCache = metaCache;
        this.markReadApi = markReadApi;
    }

    @Override
    public void refresh() {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$invalidatePages$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class InvalidatePagesCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                CommentsRepository.this.commentsCache.clear();
                CommentsRepository.this.unreadCountCache.clear();
                CommentsRepository.this.metaCache.clear();
                CommentsRepository.this.dataInvalidatedObservable.postValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new InvalidatePagesCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public InvalidatePagesCall(Continuation<? super InvalidatePagesCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        worker.execute(new InvalidatePagesCall(null));
    }

    @Override
    public void removeComment(ContextId id) {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$refreshComment$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class RefreshCommentCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                CommentDomain mappedComment = CommentMappingKt.mapComment((Comment) Await.awaitWithDefaults(CommentsRepository.this.dataSource.fetchComment(id.value), null, 1, null));
                CommentsRepository.this.commentsCache.clear();
                CommentsRepository.this.commentObservable.postValue(mappedComment);
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new RefreshCommentCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public RefreshCommentCall(Continuation<? super RefreshCommentCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        Intrinsics.checkNotNullParameter(id, "id");
        worker.execute(new RefreshCommentCall(null));
    }

    @Override
    public Deferred<CommentDomain> fetchCommentById(ContextId id) {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$comment$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class CommentCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                CommentsRepository repository = CommentsRepository.this;
                ContextId commentId = id;
                // Look through the cached pages first, fall back to the data source.
                Iterable entries = repository.commentsCache.entries();
                ArrayList cachedComments = new ArrayList<>();
                for (Pair entry : (Iterable<Pair>) entries) {
                    CollectionsKt.addAll(cachedComments, ((CommentGetResponse) entry.getSecond()).comments);
                }
                Iterator iterator = cachedComments.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Intrinsics.areEqual(((CommentDomain) candidate).commentId, commentId));
                CommentDomain comment = (CommentDomain) candidate;
                if (comment == null) {
                    return CommentMappingKt.mapComment((Comment) Await.awaitWithDefaults(CommentsRepository.this.dataSource.fetchComment(id.value), null, 1, null));
                }
                return comment;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new CommentCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public CommentCall(Continuation<? super CommentCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        Intrinsics.checkNotNullParameter(id, "id");
        return worker.create(new CommentCall(null));
    }

    @Override
    public Deferred<ObserverRegistry<CommentDomain>> observeComments() {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$getCommentObservable$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class CommentObservableSource extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                return CommentsRepository.this.commentObservable;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new CommentObservableSource(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public CommentObservableSource(Continuation<? super CommentObservableSource> completion) {
                super(1, (Continuation) completion);
            }
        }
        return worker.create(new CommentObservableSource(null));
    }

    @Override
    public Deferred<Unit> clearUnread(ContextId contextId) {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$markAsRead$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class MarkAsReadCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                Await.awaitWithDefaults(CommentsRepository.this.markReadApi.fetchComments(contextId.value), null, 1, null);
                CommentsRepository.this.commentsCache.clear();
                CommentsRepository.this.unreadCountCache.clear();
                CommentsRepository.this.dataInvalidatedObservable.postValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new MarkAsReadCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public MarkAsReadCall(Continuation<? super MarkAsReadCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        return worker.create(new MarkAsReadCall(null));
    }

    @Override
    public Deferred<List<Employee>> getManagers(ContextId commentId, ContextId contextId) {
        @DebugMetadata(c = "com.jalvevel.data.comments.CommentsRepository$getManagers$1", f = "CommentsRepository.kt", l = {}, m = "invokeSuspend")
        final class GetManagersCall extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                Iterable managers = (Iterable) Await.awaitWithDefaults(CommentsRepository.this.dataSource.fetchCommentManagers(commentId.value, contextId.value), null, 1, null);
                Collection employees = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(managers, 10));
                for (EmployeeData employeeData : (Iterable<EmployeeData>) managers) {
                    employees.add(CommentMappingKt.mapCommentRequest(employeeData));
                }
                return employees;
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                return new GetManagersCall(continuation).invokeSuspend(Unit.INSTANCE);
            }

            public GetManagersCall(Continuation<? super GetManagersCall> completion) {
                super(1, (Continuation) completion);
            }
        }
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        return worker.create(new GetManagersCall(null));
    }
}

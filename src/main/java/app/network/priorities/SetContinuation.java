/*
 * Created by PriorityApiService.setPriority and given to worker.create, which wraps it as a
 * Deferred<Unit>. invoke builds a new instance bound to the passed continuation and runs it
 * immediately. invokeSuspend has no suspension point, so the blocking set call runs on the
 * invoking thread.
 */
package app.network.priorities;

import app.request.PriorityRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Suspend body for set. It runs SetCall through dispatcher and returns Unit once the
 * response status has been checked (a failed status throws).
 */
@DebugMetadata(c = "com.jalvevel.network.priorities.PriorityAPIService$set$1", f = "PriorityAPIService.kt", l = {}, m = "invokeSuspend")
public final class SetContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final PriorityApiService service;
    public final PriorityRequest request;

    public SetContinuation(PriorityApiService priorityAPIService, PriorityRequest priority, Continuation<? super SetContinuation> continuation) {
        // Arity 1, because the only argument is the completion continuation.
        super(1, (Continuation) continuation);
        service = priorityAPIService;
        request = priority;
    }

    @Override
    public Object invoke(Object obj) {
        // A new instance per call keeps each run tied to its own completion; Unit is the first
        // value it resumes with.
        return new SetContinuation(service, request, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value it resumes with is a failure result.
        ResultKt.throwOnFailure(obj);

        PriorityApiService apiService = service;
        PriorityRequest priorityRequest = request;

        // dispatcher receives the SetCall and runs the blocking request.
        apiService.dispatcher.executeForSuccess(new app.network.priorities.SetCall(apiService, priorityRequest));
        return Unit.INSTANCE;

    }
}

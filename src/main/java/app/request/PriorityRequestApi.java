package app.request;

import kotlin.Unit;

import task.Deferred;

/**
 * The four priority actions, each taking the same request and completing with Unit.
 */
public interface PriorityRequestApi {
    Deferred<Unit> removePriority(PriorityRequest priorityRequest);

    Deferred<Unit> setPriority(PriorityRequest priorityRequest);

    Deferred<Unit> acceptPriority(PriorityRequest priorityRequest);

    Deferred<Unit> rejectPriority(PriorityRequest priorityRequest);
}

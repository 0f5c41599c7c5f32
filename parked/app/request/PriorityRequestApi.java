package app.request;

import kotlin.Unit;

import task.Deferred;

/**
 * Four fetch variants, each taking the same request and completing with Unit.
 */
public interface PriorityRequestApi {
    Deferred<Unit> fetchPriorityD(PriorityRequest priorityRequest);

    Deferred<Unit> fetchPriorityA(PriorityRequest priorityRequest);

    Deferred<Unit> fetchPriorityB(PriorityRequest priorityRequest);

    Deferred<Unit> fetchPriorityC(PriorityRequest priorityRequest);
}

package session;

import repository.Repository;

import task.Deferred;

public interface SessionSource extends Repository {
    /**
     * The session arrives through a Deferred, not as a direct return value.
     */
    Deferred<Session> getSession();
}

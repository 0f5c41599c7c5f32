/*
 * Repository that supplies a Session through a Deferred result.
 */
package session;

import data.Repository;

import task.Deferred;

public interface SessionSource extends Repository {
    Deferred<Session> getSession();
}

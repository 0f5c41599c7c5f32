/*
 * Stores the don't-ask-again flag that lets CommentInteractor skip the acknowledge confirmation
 * dialog.
 */
package domain.comment;

import data.Repository;

import kotlin.Unit;

import task.Deferred;

public interface DontAskRepository extends Repository {
    Deferred<Unit> setDontAskAgain(boolean dontAskAgain);
    Deferred<Boolean> get();

    void resetState();
}

/*
 * Asynchronously checks a feature against session or selected-context rights.
 */
package rights;

import task.Deferred;

public interface AccessRights {

    Deferred<Boolean> hasSessionRights(Feature feature);

    Deferred<Boolean> hasContextRights(Feature feature);
}

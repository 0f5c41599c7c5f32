/*
 * Declares asynchronous string lookups by key, one also taking a default.
 */
package app.deeplink;

import task.Deferred;

public interface StringProvider {
    Deferred<String> getString(String key);

    Deferred<String> getStringOrDefault(String key, String def);
}

/*
 * String provider that also yields deferred lookup strings, a default one or one keyed by two
 * strings.
 */
package contracts;

import app.deeplink.StringProvider;

import task.Deferred;

public interface LookupProvider extends StringProvider {

    Deferred<String> getDefaultLookup();

    Deferred<String> getLookup(String str, String str2);
}

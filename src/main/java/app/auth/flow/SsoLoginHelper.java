/*
 * Starts a browser-based SSO login at a URL and hands the resulting company id and SAML response
 * back to a callback.
 */
package app.auth.flow;

import app.common.ContextId;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import login.SamlResponse;

public interface SsoLoginHelper {
    void startSsoLogin(String ssoURL, Function1<? super Pair<ContextId, SamlResponse>, Unit> callback);
}

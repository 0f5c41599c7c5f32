/*
 * Runs the browser round trip of an SSO login. startSsoLogin first registers a deep-link handler
 * with uriDeepLinkObservable under the subscriptions key, then opens ssoURL in a web browser. When
 * a deep link arrives, the handler reads companyId and response from its query map. Once both are
 * present, it unregisters with the same key and passes the pair to the caller's callback.
 */
package app.auth.flow;

import app.observer.ObserverKey;
import app.presenter.IntentAction;
import app.presenter.IntentPresenter;
import app.root.ReportListener;
import app.common.ContextId;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import login.SamlResponse;

public final class SsoLoginHelperImpl implements SsoLoginHelper {
    /**
     * The same key is passed to sendReport when registering and to cancelReport when
     * unregistering.
     */
    public final ObserverKey subscriptions;
    public final IntentPresenter intentPresenter;
    public final ReportListener uriDeepLinkObservable;

    public SsoLoginHelperImpl(IntentPresenter intentPresenter, ReportListener uriDeepLinkObservable) {
        Intrinsics.checkNotNullParameter(intentPresenter, "intentPresenter");
        Intrinsics.checkNotNullParameter(uriDeepLinkObservable, "uriDeepLinkObservable");
        this.intentPresenter = intentPresenter;
        this.uriDeepLinkObservable = uriDeepLinkObservable;
        this.subscriptions = new ObserverKey(null, 1);
    }

    @Override
    public void startSsoLogin(String ssoURL, Function1<? super Pair<ContextId, SamlResponse>, Unit> callback) {
        Intrinsics.checkNotNullParameter(ssoURL, "ssoURL");

        // Consumes the deep link only when it carries both a company id and a response
        final class DeepLinkHandler extends Lambda implements Function2 {
            DeepLinkHandler() {
                super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                Object bool;
                String link = (String) o1;
                Map queryMap = (Map) o2;
                Intrinsics.checkNotNullParameter(link, "$noName_0");
                Intrinsics.checkNotNullParameter(queryMap, "queryMap");
                // A missing companyId leaves contextId null, so response is never read and the
                // handler returns false.
                String id = (String) queryMap.get("companyId");
                ContextId contextId = id == null?null:new ContextId(id);
                Pair<ContextId, SamlResponse> pair = null;
                if (contextId != null) {
                    String str = (String) queryMap.get("response");
                    SamlResponse samlResponse = str == null?null:new SamlResponse(str);
                    if (samlResponse != null) {
                        pair = new Pair<>(contextId, samlResponse);
                    }
                }
                // For example, a query with companyId but no response returns false without
                // cancelReport being called; a query with both keys returns true.
                if (pair == null) {
                    bool = Boolean.FALSE;
                } else {
                    SsoLoginHelperImpl ssoLoginHelperImpl = SsoLoginHelperImpl.this;
                    Function1<? super Pair<ContextId, SamlResponse>, Unit> onCredentials = callback;
                    // Unregistering happens before the callback runs, so the callback sees the
                    // handler already cancelled.
                    ssoLoginHelperImpl.uriDeepLinkObservable.cancelReport(ssoLoginHelperImpl.subscriptions);
                    onCredentials.invoke(pair);
                    bool = Boolean.TRUE;
                }
                return bool;
            }
        }
        // Registering before the browser opens puts the handler in place for the link the browser
        // sends back.
        uriDeepLinkObservable.sendReport(subscriptions, new DeepLinkHandler());

        intentPresenter.present(new IntentAction.WebBrowser(ssoURL, null, false, 6));
    }
}

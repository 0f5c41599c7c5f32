/*
 * A WebView client that, once a page finishes loading, calls window.ui.render with the render
 * JSON. It then marks the engagement as displayed and detaches and reattaches it, reaching these
 * through the listener cast to EngagementController. Load errors are logged and the engagement is
 * dismissed. Rendering needs both the data and the listener to be non-null, and a null listener
 * skips the error handling.
 */
package com.brasario.px.mobile;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class RenderWebViewClient extends WebViewClient {
    public final RenderListener listener;
    public final JSONObject renderData;

    public RenderWebViewClient(JSONObject renderData, RenderListener listener) {
        super();
        this.listener = listener;
        this.renderData = renderData;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        if (renderData != null && listener != null) {
            // The JSON text is embedded directly as the object-literal argument of the script
            // call.
            final String js = "window.ui.render(" + renderData.toString() + ");";
            EvaluateCallback callback = new EvaluateCallback();
            // evaluateJavascript is asynchronous, so the state changes below run without waiting
            // for the script's result.
            view.evaluateJavascript(js, callback);
            ((EngagementController) listener).stateProvider.setEngagementDisplayed(true);
            ((EngagementController) listener).logger.debug("OnViewReady - state provider set engagement display to true");
            ((EngagementController) listener).detachEngagement();
            ((EngagementController) listener).attachEngagement();
        }
    }
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The listener must be an EngagementController, or the cast throws ClassCastException.
        if (listener != null) {
            ((EngagementController) listener).logger.debug("OnReceivedError - received error from web-view");
            ((EngagementController) listener).dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The base call routes main-frame failures to the overload above, so handling only
        // subresource failures here keeps one error from dismissing twice.
        super.onReceivedError(view, request, error);
        // Main-frame errors are forwarded by the base class to the overload above.
        if (listener != null && !request.isForMainFrame()) {
            ((EngagementController) listener).logger.debug("OnReceivedError - received error from web-view");
            ((EngagementController) listener).dismiss();
        }
    }

    /**
     * A marker interface with no methods; this code uses it only as the type it casts from.
     */
    public interface RenderListener {

    }
}

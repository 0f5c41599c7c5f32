/*
 * Drives an in-app editor page shown in a web view. Configuration turns it on or off, an incoming
 * intent's link picks the editor page to load, and activity lifecycle events attach, detach or
 * reattach that web view inside the current activity's content hierarchy. Web view and overlay
 * state live on the EditorController2 coordinator, whose listener is this controller. Messages to
 * the page are JSON objects with action, status and params keys, posted through the coordinator's
 * handler. onStop tears the web view down and clears lastUrl so the same link can load again.
 */
package com.brasario.px.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorController extends Renderer implements EditorController2.EditorCallback, UIDelegate.Callback {

    /**
     * Editor switch read from config; initialize keeps the old value when the key is absent.
     */
    public boolean enabled = false;
    /**
     * Configured editor address; links are only accepted when their scheme and host match this
     * one.
     */
    public String editorUrl = null;

    public final Marker parentScreen;
    public final String productKey;
    public final String appVersion;
    public final float density;
    public final UIDelegate uiDelegate;
    public final EditorController2 coordinator;
    public final String bridgeType;

    public boolean started = false;
    /**
     * Final URL of the last load; an intent that yields the same URL is ignored until onStop
     * clears it.
     */
    public String lastUrl = null;
    /**
     * Set false when a new URL starts loading and true by onEditorReady.
     */
    public boolean loaded;

    /**
     * Cleared each time attachToActivity creates a new web view controller.
     */
    public List<Rect> touchAreas = new ArrayList<>();
    public boolean isRecording;
    public boolean hasHighlight;
    public BrasarioPX sdk;

    public EditorController(Logger logger,
                            SdkContext sdkContext,
                            String productKey,
                            Marker parentScreen,
                            String appVersion,
                            float density,
                            EditorController2.EditorOptions options,
                            UIDelegate uiDelegate,
                            String bridgeType) {
        super(logger.subLog("editor"), sdkContext);

        this.productKey = productKey;
        this.parentScreen = parentScreen;
        this.appVersion = appVersion;
        this.density = density;

        // attachToActivity later casts the coordinator's editorListener back to EditorController,
        // so it must stay this instance.
        coordinator = new EditorController2(this.logger.subLog("coordinator"), null);
        coordinator.editorListener = this;
        this.uiDelegate = uiDelegate;
        this.bridgeType = bridgeType;
    }

    @Override
    public void initialize(ConfigData options, final BrasarioPX sdk) {

        this.sdk = sdk;
        // A null config still records the SDK reference but leaves enabled and editorUrl
        // unchanged.
        if (options == null) {
            return;
        }

        // Missing "enabled" falls back to the current value: enabled true and a new config without
        // the key keeps it true and stops nothing.
        ValueMap values = ValueMap.getMap(options, "editor", true);
        boolean oldEnabled = enabled;
        enabled = values.getBoolean("enabled", oldEnabled);
        if (values.containsKey("editorUrl")) {
            editorUrl = values.getString("editorUrl");
        }
        // Only a true-to-false change stops the editor; a config that keeps it disabled does
        // nothing.
        if (oldEnabled && !enabled) {
            onStop();
        }
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && enabled;
    }

    @Override
    public boolean accepts(EventMessage event) {
        // Events pass while the editor is disabled or not in editing mode; an enabled editor in
        // editing mode refuses them.
        return !isEnabled() || !context.state.editingMode;
    }

    @Override
    public void onIntent(Intent intent) {

        if (!isEnabled()) {
            return;
        }

        String target = null;

        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // An editorurl query parameter in the link wins; when it is absent or empty, the
                // configured editorUrl is used.
                target = uri.getQueryParameter("editorurl");
                if (TextUtils.isEmpty(target)) {
                    target = editorUrl;
                }
                // Only a page on the configured editor's scheme and host is loaded into the bridged web view.
                Uri editorSite = editorUrl == null ? null : Uri.parse(Uri.decode(editorUrl));
                // Both addresses are decoded before parsing, so a percent-encoded editorurl still
                // compares by its real scheme and host.
                Uri linkedSite = TextUtils.isEmpty(target) ? null : Uri.parse(Uri.decode(target));
                if (linkedSite != null && editorSite != null
                        && TextUtils.equals(linkedSite.getScheme(), editorSite.getScheme())
                        && TextUtils.equals(linkedSite.getHost(), editorSite.getHost())) {
                    // All query parameters of the link except editorurl are copied onto the editor
                    // page URL, then sdkVer and productKey, and bridgeType and appVer when
                    // present. A link carrying editorurl=X and token=abc loads X with token=abc
                    // followed by those SDK parameters.
                    target = Uri.decode(target);
                    Uri editorUri = Uri.parse(target);
                    Uri.Builder builder = editorUri.buildUpon();
                    for (String key: uri.getQueryParameterNames()) {
                        if (!"editorurl".equals(key)) {
                            builder = builder.appendQueryParameter(key, uri.getQueryParameter(key));
                        }
                    }
                    builder.appendQueryParameter("sdkVer", "1.5.2")
                            .appendQueryParameter("productKey", this.productKey);
                    if (this.bridgeType != null) {
                        builder = builder.appendQueryParameter("bridgeType", this.bridgeType);
                    }
                    if (!TextUtils.isEmpty(this.appVersion)) {
                        builder.appendQueryParameter("appVer", this.appVersion);
                    }
                    target = builder.build().toString();
                } else {
                    target = null;
                }
            }
        }

        if (target != null) {
            // Re-delivering a link that builds the same URL does not reload the page.
            if (target.equals(this.lastUrl)) return;

            this.lastUrl = target;
            context.setActive(true);
            this.loaded = false;

            final Activity currentActivity = getActivity();

            if (currentActivity != null) {
                // Detach webview and clean up resources
                EditorWebViewController webController = this.coordinator.webController;
                // The existing web view is destroyed first so attachToActivity below builds a
                // fresh controller and overlay for the new URL.
                if (webController != null) {
                    webController.destroy2();
                    this.coordinator.webController = null;
                }
                if (this.coordinator.editorView != null) {
                    this.coordinator.editorView = null;
                }

                attachToActivity(currentActivity);
                EditorWebViewController attachedController = this.coordinator.webController;
                if (attachedController != null) {
                    // The client is installed before loadUrl2 so it is in place for the first page
                    // load of this target.
                    attachedController.setClient(this.coordinator.new ErrorWebViewClient(target));
                    this.coordinator.webController.loadUrl2(target);
                }
            }
        } else {
            // Reached when the intent or its data is null, the link's scheme or host differ from
            // editorUrl, or no address is known.
            coordinator.showToast(getActivity(), "Unable to load Editor. Please make sure you are using a valid and up-to-date QR code");
            onStop();
        }
    }

    @Override
    public void onScreenEvent(final ScreenEventData event) {

        if (!isEnabled()) {
            return;
        }

        if (context.state.editingMode) {
            // Send screen changed event to editor
            sendScopeChanged();
        }
    }

    @Override
    public void onActivityEvent(ActivityLifecycleEvent type, Activity activity, Bundle savedInstanceState) {
        // Only in editing mode: resume attaches the web view to the resumed activity, pause
        // removes it from its parent, and a creation whose intent carries the restart extra
        // re-sends the current screen.
        if (context.state.editingMode && activity != null) {
            if (type == ActivityLifecycleEvent.ActivityResumed) {
                attachToActivity(activity);
            } else if (type == ActivityLifecycleEvent.ActivityPaused) {
                EditorWebViewController webController = coordinator.webController;
                if (webController != null) {
                    webController.detachView();
                }
            } else if (type == ActivityLifecycleEvent.ActivityCreated && activity.getIntent().getExtras() != null
                    && activity.getIntent().getExtras().getBoolean("com.brasario.px.mobile.isEngagementFromRestart")) {
                sendScopeChanged();
            }
        }
    }

    public final void sendScopeChanged() {
        // Nothing is sent before a screen has been recorded.
        ScreenEventData activeScreenEventData = context.state.screenEventData;
        if (activeScreenEventData != null) {
            try {
                JSONObject message = new JSONObject();
                message.put("action", "scope_changed");
                message.put("status", true);
                JSONObject params = new JSONObject();
                params.put("screen_name", activeScreenEventData.screenName());
                params.put("screen_class", activeScreenEventData.screenClass());
                Activity activity = getActivity();
                if (activity != null) {
                    // Any orientation other than landscape, including an undefined one, is
                    // reported as portrait.
                    params.put("orientation", activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? "portrait" : "landscape");
                }
                message.put("params", params);

                sendMessage(message);
            } catch (JSONException ignored) {
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void attachToActivity(Activity currentActivity) {  // to start the webview
        EditorWebViewController webController = coordinator.webController;
        if (webController == null) {
            Logger coordinatorLogger = coordinator.logger;
            EditorWebViewController.EditorListener.EditorType editorType = EditorWebViewController.EditorListener.EditorType.EDITOR;
            ActivityWebView container = new ActivityWebView(currentActivity);
            LogLevel logLevel = coordinatorLogger.logLevel;
            boolean debugEnabled = logLevel == LogLevel.DEBUG || logLevel == LogLevel.VERBOSE;
            WebViewSettings webView = new WebViewSettings(currentActivity, debugEnabled);
            (coordinator.webController = new EditorWebViewController(container, webView, "gpxeditor",
                    coordinatorLogger.subLog("webViewController"), editorType)).listener = new WeakReference<>(coordinator);
            EditorView frameView = coordinator.editorView = new HighlightView(currentActivity);
            FrameLayout containerLayout = coordinator.webController.webViewContainer;
            if (containerLayout != null) {
                // Index 0 places the overlay before the web view in the container's child order.
                containerLayout.addView(frameView, 0);
            }
            ((EditorController) coordinator.editorListener).touchAreas.clear();
        } else {
            webController.detachView();
        }

        EditorWebViewController activeController = coordinator.webController;
        // The activity reference and touch listener registration are refreshed on every attach,
        // whether the controller is new or reused.
        activeController.activity = new WeakReference<>(currentActivity);
        com.brasario.px.mobile.tracker.ActivityListeners.register(currentActivity, activeController.listeners);

        ViewGroup root = (ViewGroup) currentActivity.getWindow().getDecorView();
        ViewGroup rootSubContent = (ViewGroup) currentActivity.findViewById(android.R.id.content);

        // Walks up from the content view's parent and uses the first FrameLayout found, stopping
        // at a group whose parent is null or the decor view; if none qualifies, the content view
        // itself is kept.
        if (rootSubContent != null && root != null && rootSubContent != root) {

            // iterate till we find a framelayout view, outside container
            ViewGroup viewGroup = (ViewGroup) rootSubContent.getParent();
            while (viewGroup != null) {
                if(viewGroup.getParent() == null || viewGroup.getParent() == root) {
                    break;
                }

                if (viewGroup instanceof FrameLayout) {
                    rootSubContent = viewGroup;
                    break;
                }

                viewGroup = (ViewGroup) viewGroup.getParent();
            }
        }

        // Without a content view the editor cannot be shown, so a toast is shown and the editor
        // stops.
        if (rootSubContent != null) {
            ActivityWebView container = coordinator.webController.webViewContainer;
            if (container != null) {
                rootSubContent.addView(container);
            }
        } else {
            EditorController editor = (EditorController) coordinator.editorListener;
            if (!TextUtils.isEmpty("Unable to show editor")) {
                editor.coordinator.showToast(editor.getActivity(), "Unable to show editor");
            }
            editor.onStop();
        }
    }

    @Override
    public void onStop() {

        // Outside editing mode onStop does nothing, so lastUrl is kept.
        if (context.state.editingMode) {

            context.setActive(false);
            this.lastUrl = null;

            BaseTask.SimpleTask destroyTask = new BaseTask.SimpleTask(logger) {
                @Override
                public void run() {
                    // Cleanup webview resources
                    EditorController2 coordinator = EditorController.this.coordinator;
                    EditorWebViewController webController = coordinator.webController;
                    if (webController != null) {
                        webController.destroy2();
                        coordinator.webController = null;
                    }
                    if (coordinator.editorView != null) {
                        coordinator.editorView = null;
                    }
                }

                @Override
                public String getTaskName() {
                    return "EditorManager - destroy view";
                }
            };
            Activity activity = getActivity();
            if (activity != null) {
                // Teardown runs on the UI thread when an activity is available, otherwise it is
                // posted to the coordinator's handler.
                activity.runOnUiThread(destroyTask);
            } else {
                coordinator.handler.post(destroyTask);
            }
        }
    }

    @Override
    public void onResponse(Object result) {
        // The result is forwarded unchanged as params of a create_native_dom message.
        JSONObject params = (JSONObject) result;
        try {
            JSONObject message = new JSONObject();
            message.put("action", "create_native_dom");
            message.put("status", true);
            message.put("params", params);

            sendMessage(message);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onFailure(int status, String uri) {

        // Only status 2 in editing mode is forwarded, sending the uri as engagement_id of a
        // preview_completed message; other statuses are ignored.
        if (context.state.editingMode && status == 2) {
            try {
                JSONObject viewsMessage = new JSONObject();
                viewsMessage.put("action", "preview_completed");
                viewsMessage.put("status", true);
                JSONObject params = new JSONObject();
                params.put("engagement_id", uri);
                viewsMessage.put("params", params);

                sendMessage(viewsMessage);
            } catch (JSONException e) {
                // ignore
            }
        }

    }

    /**
     * The editor page has loaded: it is told which screen is shown.
     */
    public void onEditorReady() {
        loaded = true;
        sendScopeChanged();
    }

    /**
     * Hands an engagement the editor wants to preview to the module that displays engagements.
     */
    public boolean previewEngagement(JSONObject engagement) {
        // Offers the engagement to every other enabled module in list order; the first whose
        // handleJson returns true ends the search, and false means none took it or no modules are
        // known.
        if (sdk != null && sdk.trackers != null) {
            for (SdkModule module : sdk.trackers) {
                if (module != this && module.isEnabled() && module.handleJson(engagement)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void sendMessage(JSONObject message) {

        if (message != null) {

            String payload = message.toString();
            logger.info("message: " + payload);

            // Messages are dropped when no web view controller exists; otherwise delivery happens
            // later on the coordinator's handler, not on the calling thread.
            if (coordinator.webController != null) {
                coordinator.handler.post(new PostMessageTask(coordinator, coordinator.logger, payload));
            }
        }

    }


}

/*
 * Runs one engagement shown in a web view laid over the current activity. The constructor
 * registers this controller as the presenter's listener and starts scroll tracking.
 * attachEngagement then puts the web view container into the activity's view tree, and render
 * builds a JSON render object from the payload and device metrics and loads a local index file.
 * Messages from the page arrive in onMessage and are routed to touch area updates, DOM builder
 * control, link opening, the host callback and tracking. Native data goes back to the page through
 * postCallback, and every failure path ends in dismiss, which stops the delegate listeners,
 * destroys the web view, reports the engagement id and clears the displayed flag in the shared
 * state.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.brasario.px.mobile.internal.AppUtils;
import com.brasario.px.mobile.tracker.ActivityListeners;

/**
 * Implements both the editor listener (touches, page messages, close) and the render listener, so
 * the same instance takes calls from the presenter and from the render client created in render.
 */
public class EngagementController implements EditorWebViewController.EditorListener,  RenderWebViewClient.RenderListener {
    public final BrasarioPX.EngagementCallback engagementCallback;
    public final EditorWebViewController webViewPresenter;
    public final SdkContext stateProvider;
    public final UIDelegate uiDelegate;
    public final JsMessageHandler trackListener;
    /**
     * Stays false until the page sends its first TOUCH_AREA message, and while it is false
     * onTouchAction blocks every touch on a displayed engagement; nothing in this class sets it
     * back to false.
     */
    public boolean hasTouchArea;
    public final Handler handler;
    /**
     * Pixels per density unit, passed to AppUtils.parseRects with each set of touch area
     * properties.
     */
    public final float density;
    /**
     * Screen rectangles checked by onTouchAction, replaced as a whole on each TOUCH_AREA message;
     * a rectangle with all four sides negative marks the whole screen as touchable.
     */
    public List<Rect> touchAreas = new ArrayList<>();
    public final Logger logger;
    /**
     * Engagement JSON as received; its engagementPayload object supplies the content to render,
     * the id and name for host callbacks, and the id reported on dismiss.
     */
    public final JSONObject engagement;
    public static boolean renderFilesReady;
    /**
     * Sent to the page as versions.render inside the render object.
     */
    public final String renderVersion;
    /**
     * Sent to the page as params.bridgeType inside the render object.
     */
    public final String bridgeType;

    public EngagementController(float density,
                         JsMessageHandler trackListener,
                         JSONObject payload,
                         Logger logger,
                         UIDelegate delegate,
                         Handler handler,
                         EditorWebViewController presenter,
                         SdkContext sdkContext,
                         String renderVersion,
                         String bridgeType,
                         BrasarioPX.EngagementCallback engagementCallback) {
        this.renderVersion = renderVersion;
        this.stateProvider = sdkContext;
        this.webViewPresenter = presenter;
        // The presenter holds this controller only through a weak reference, so the presenter
        // alone does not keep it reachable; something else must hold the controller for touch and
        // message events to keep arriving.
        presenter.listener = new WeakReference<EditorWebViewController.EditorListener>(this);
        this.logger = logger;
        this.engagement = payload;
        this.trackListener = trackListener;
        this.uiDelegate = delegate;
        this.handler = handler;
        this.density = density;
        this.bridgeType = bridgeType;
        this.engagementCallback = engagementCallback;
        // Built once here so attachEngagement and detachEngagement add and remove the identical
        // listener object; removal only matches that same instance.
        layoutListener =
                new GlobalLayoutListener(this);
        // Scroll tracking starts as soon as the controller exists, before attach or render, and
        // only dismiss (through setScrollListener(false)) stops it.
        setScrollListener(true);
        logger.debug("EngagementController initialised");
    }

    @Override
    public boolean onTouchAction(final int action, final float x, final float y) {
        // This fun returns true only if the touch event should not pass to the next layer.
        if (!stateProvider.state.engagementDisplayed) {
            //this refers to engagement that was dismissed so the user can click and view normal behaviour
            logger.debug("ShouldIntercept - there was touch on engagement container and engagement is not displaying");
            dismiss();
            return false;
        }
        if (!hasTouchArea) {
            //if there are no touch areas registered, then the user cannot click engagements and so, block UI and return true
            logger.debug("ShouldIntercept - render version not support touch area return true");
            return true;
        }
        boolean isTouchInside = false;
        // Once isTouchInside is true the condition keeps it true, so the result is true when any
        // rectangle holds the point or is the full-screen marker. Example: areas (0,0,100,100) and
        // (200,200,300,300) with a touch at (250.7, 250.2): the first leaves it false, the second
        // tests (250, 250) after truncation and sets it true.
        for (Rect rect : touchAreas) {
            if (rect.left < 0 && rect.top < 0 && rect.right < 0 && rect.bottom < 0) {
                logger.debug("ShouldIntercept - touch area is full screen return true");
                isTouchInside = true;
                continue;
            }
            if (isTouchInside || rect.contains((int) x, (int) y)) {
                isTouchInside = true;
            } else {
                isTouchInside = false;
            }
            logger.debug("ShouldIntercept - touch is " +  (isTouchInside ? "inside" : "outside") + "touch area");
        }
        // With touch areas enabled but an empty list this is false, so the touch passes to the app
        // beneath.
        return isTouchInside;
    }

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    /**
     * Checks the index file, the activity and the render object in that order and dismisses on the
     * first failure; only when all pass is the web view work posted to the decor view, which runs
     * it on the main thread's queue.
     */
    public final void render(final File indexFile) {
        logger.debug("Render - started");
        Activity activity = this.stateProvider.state.currentActivity();
        // exists() reads the disk, so the StrictMode thread policy is relaxed only around this
        // check and restored right after, keeping a main-thread call from tripping a disk-read
        // penalty.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();
        final boolean notExist = indexFile == null || !indexFile.exists();
        StrictMode.setThreadPolicy(old);
        if (notExist) {
            logger.debug("Render - failed because indexFile not exist");
            dismiss();
            return;
        }

        if (activity == null || activity.isFinishing()) {
            logger.debug("Render - failed because activity is not valid");
            dismiss();
            return;
        }
        final JSONObject renderObject = generateRenderObject();
        if (renderObject == null) {
            logger.debug("Render - failed because renderObject is null");
            dismiss();
            return;
        }
        logger.debug("Render - renderObject and activity is valid");
        activity.getWindow().getDecorView().post(new ResultTask.LoggedTask(logger) {
            @Override
            public void execute() {
                logger.debug("Render - root view is now displaying");
                webViewPresenter.setClient(new RenderWebViewClient(renderObject, EngagementController.this));
                webViewPresenter.loadUrl2("file:///" + indexFile);
                logger.debug("Render - web-view started to load url");
            }

            @Override
            public String getTaskName() {
                return "EngagementController - loading render";
            }
        });

    }

    /**
     * Returns null, with a log line, when the activity, engagement, engagementPayload or its
     * content is missing, or when a JSON put fails. Otherwise it returns {content, params}, where
     * params holds platform, both notch heights, initial orientation, the editing flag, bridge
     * type, optional screen info and versions.
     */
    private JSONObject generateRenderObject() {
        logger.debug("RenderObject - generate started");
        Activity activity = this.stateProvider.state.currentActivity();
        if (activity == null) {
            logger.debug("RenderObject - failed because activity is null");
            return null;
        }
        if (engagement == null) {
            logger.debug("RenderObject - failed because engagement is null");
            return null;
        }
        if (engagement.optJSONObject("engagementPayload") == null) {
            logger.debug("RenderObject - failed because engagementPayload is null");
            return null;
        }
        if (engagement.optJSONObject("engagementPayload").optJSONObject("content") == null) {
            logger.debug("RenderObject - failed because content is null");
            return null;
        }
        logger.debug("RenderObject - engagement content is valid");
        JSONObject renderContent;
        try {
            JSONObject content = engagement.optJSONObject("engagementPayload").optJSONObject("content");
            JSONObject render = new JSONObject();
            JSONObject params = new JSONObject();
            // Any orientation other than landscape, including undefined, counts as portrait.
            boolean isInitialOrientationPortrait = activity.getResources().getConfiguration().orientation !=
                    Configuration.ORIENTATION_LANDSCAPE;
            int portraitNotchHeight = 0;
            int landscapeNotchHeight = 0;
            // Below this API level both notch heights are sent as 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) { // Android 8.1 and above
                boolean fullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
                float displayDensity = activity.getResources().getDisplayMetrics().density;

                Rect displayFrame = new Rect();
                activity.getWindow()
                        .getDecorView()
                        .getWindowVisibleDisplayFrame(displayFrame);

                // Heights come from the visible display frame, divided by density and truncated.
                // Example in portrait at density 3.0 with frame top 72, bottom 2200 and left 0:
                // portrait is min(72, 2200) / 3 = 24 and landscape is min(0, right) / 3 = 0. In
                // landscape the axes swap.
                if (isInitialOrientationPortrait) {
                    portraitNotchHeight = (int) (Math.min(displayFrame.top, displayFrame.bottom) / displayDensity);
                    landscapeNotchHeight = (int) (Math.min(displayFrame.left, displayFrame.right) / displayDensity);
                } else {
                    landscapeNotchHeight = (int) (Math.min(displayFrame.top, displayFrame.bottom) / displayDensity);
                    portraitNotchHeight = (int) (Math.min(displayFrame.left, displayFrame.right) / displayDensity);
                }
                if (fullScreen) { // in fullscreen mode the landscape notch height is reported as zero
                    landscapeNotchHeight = 0;
                }
            }
            JSONObject versions = new JSONObject();

            params.put("platform", "ANDROID");
            params.put("portraitNotchHeight", portraitNotchHeight);
            params.put("landscapeNotchHeight", landscapeNotchHeight);
            params.put("isInitialOrientationPortrait", isInitialOrientationPortrait);
            params.put("isEditing", stateProvider.state.editingMode);
            params.put("bridgeType", bridgeType);
            ScreenEventData screenData = stateProvider.state.screenEventData;
            // screenInfo is added only when the shared state holds screen event data.
            if (screenData != null) {
                JSONObject screenInfo = new JSONObject();
                screenInfo.put("screenName", screenData.screenName());
                screenInfo.put("screenClass", screenData.screenClass());
                params.put("screenInfo", screenInfo);
            }

            // If the package lookup throws, none of the puts below it run, so versions is still
            // sent, as an empty object.
            try {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                versions.put("sdk", "1.5.2");
                versions.put("render", renderVersion);
                versions.put("app", packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                logger.debug("RenderObject - failed to get PackageName");
            }

            params.put("versions", versions);
            render.put("content", content);
            render.put("params", params);
            renderContent = render;
        } catch (JSONException e) {
            logger.debug("RenderObject - failed to generate RenderObject. %s", e);
            return null;
        }
        return renderContent;
    }

    /**
     * Needs both a presenter and a current activity. It gives the presenter a weak reference to
     * the activity and registers the presenter's activity listeners before it changes the view
     * tree.
     */
    public void attachEngagement() {
        logger.debug("AttachEngagement - started");
        Activity activity = this.stateProvider.state.currentActivity();
        if (webViewPresenter == null || activity == null) {
            logger.debug("AttachEngagement - failed to attach engagement");
            dismiss();
            return;
        }
        webViewPresenter.activity = new WeakReference<Activity>(activity);
        ActivityListeners.register(activity, webViewPresenter.listeners);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // Starting at the content view's parent, walks up and takes the first FrameLayout,
        // stopping at a view whose parent is null or is the decor view. If none is found the
        // content view is used. So the container never lands directly in the decor view or in a
        // direct child of it.
        if (rootView != null && decorView != null && rootView != decorView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            while (!(parent == null || parent.getParent() == null || parent.getParent() == decorView)) {
                if (parent instanceof FrameLayout) {
                    rootView = parent;
                    break;
                }
                parent = (ViewGroup) parent.getParent();
            }
        }
        if (rootView != null) {
            // A missing container still gets the layout listener and the attach is logged as
            // successful.
            if (webViewPresenter.webViewContainer != null) {
                rootView.addView(webViewPresenter.webViewContainer);
            }
            // detachEngagement removes this listener from the container's parent, which is this
            // same view when the container was added here.
            rootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(layoutListener);
            logger.debug("AttachEngagement - attached engagement successfully");
        } else {
            logger.debug("AttachEngagement - failed to attach engagement root view is null");
            dismiss();
        }
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onMessage(String message) {
        logger.debug("HandleJSMessage - started");
        try {
            // Each message is a JSON object with an action and optional properties. The action is
            // uppercased with Locale.US, so locale-specific case rules cannot alter it, and must
            // name a JsMessageType constant. Otherwise the rethrown IllegalArgumentException, like
            // malformed JSON, reaches the outer catch and dismisses.
            final JSONObject payloadJson = new JSONObject(message);
            final String action = payloadJson.optString("action");
            if (action == null) {
                throw new Exception("Could not find action on payload");
            }
            JsMessageHandler.JsMessageType jsMessageType;
            try {
                jsMessageType = JsMessageHandler.JsMessageType.valueOf(action.toUpperCase(Locale.US));
            } catch(IllegalArgumentException ex) {
                logger.debug("HandleJSMessage - action value is unknown: %s", action);
                throw ex;
            }
            final JSONObject properties = payloadJson.optJSONObject("properties");
            // CLOSEWEBVIEW is handled before the properties check, so it works without properties;
            // every other action is dropped when properties is absent.
            if (jsMessageType == JsMessageHandler.JsMessageType.CLOSEWEBVIEW) {
                logger.debug("HandleJSMessage - dismiss engagement from web-view command");
                dismiss();
                return;
            }

            if (properties == null) {
                return;
            }

            switch (jsMessageType) {
                case OPENEXTERNALLINK:
                    //Open external link
                    if (webViewPresenter != null && webViewPresenter.getContainer() != null) {
                        AppUtils.openLinkInCustomTab(properties, this.webViewPresenter.getContainer().getContext());
                    }
                    logger.debug("HandleJSMessage - OPEN_EXTERNAL_LINK event handled");
                    break;
                case TOUCH_AREA:
                    // Turns on hit testing in onTouchAction and replaces the rectangles with the
                    // ones in properties.
                    hasTouchArea = true;
                    onTouchAreasChange(properties);
                    logger.debug("HandleJSMessage - TOUCH_AREA event handled");
                    break;
                case START_DOM_PARSER:
                    setDomBuilder(true);
                    logger.debug("HandleJSMessage - START_DOM_PARSER event handled");
                    break;
                case STOP_DOM_PARSER:
                    setDomBuilder(false);
                    logger.debug("HandleJSMessage - STOP_DOM_PARSER event handled");
                    break;
                case ENGAGEMENTCALLBACK:
                    // Failures in the host callback are caught and dismissed inside
                    // sendEngagementCallback, so they do not reach this method's catch.
                    sendEngagementCallback(properties);
                default:
                    break;
            }

            // Runs after the switch for every action, the handled ones included, whenever
            // properties carries a non-empty trackingType; the tracker gets the whole engagement,
            // the message type and the properties.
            String trackingType = properties.optString("trackingType");

            if (trackingType != null && !trackingType.isEmpty()) {
                this.trackListener.dispatch(engagement, jsMessageType, properties);
                logger.debug("HandleJSMessage - trackListener notified on event");
            }
        } catch (Exception e) {
            // Fail silently but log
            logger.debug("HandleJSMessage - failed to handle message. %s", e);
            // Any exception while parsing or handling, including one from the tracker, ends the
            // engagement.
            dismiss();
        }
    }

    @Override
    public void onClose() {
        logger.debug("OnDismiss - engagement dismissed from back button");
        dismiss();
    }

    /**
     * Rectangles are parsed relative to the top of the presenter's visible rect and scaled by
     * density; without a presenter the previous areas stay in use.
     */
    public void onTouchAreasChange(JSONObject properties) {
        logger.debug("OnTouchAreasChange - started");
        if (this.webViewPresenter != null) {
            touchAreas.clear();
            this.touchAreas = AppUtils.parseRects(properties, webViewPresenter.getVisibleRect().top, density);
            logger.debug("OnTouchAreasChange - touch area created successfully");
        }
    }

    /**
     * callbackData is pasted unquoted into a call of window.ui.pxGuidePostCallback, so it must be
     * a JavaScript expression; callers here pass JSON object text. Evaluation happens on the
     * handler's thread, and with no presenter the engagement is dismissed instead.
     */
    public void postCallback(final String callbackData) {
        logger.debug("PostCallback - started");
        if (webViewPresenter != null) {
            this.handler.post(new ResultTask(logger) {
                @Override
                public Object produceResult() {
                    return callbackData;
                }

                @Override
                public void consumeResult(final Object result) {
                    // produceResult hands the string through unchanged; a null string is dropped
                    // without evaluating anything.
                    final String data = (String) result;
                    if (data != null && webViewPresenter != null) {
                        final String script = "window.ui.pxGuidePostCallback(" + data + ");";
                        webViewPresenter.evaluateScript(script);
                        logger.debug("PostCallback - callback post successfully");
                    }
                }

                @Override
                public String getTaskName() {
                    return "EngagementController - post Callback";
                }
            });
        } else {
            logger.debug("PostCallback - failed post callback webViewPresenter is null");
            dismiss();
        }
    }

    /**
     * Builds metadata from the payload's engagementId and engagementName plus the
     * engagementCallback object in properties (title, rawString, actionsType, screen name and
     * class, params). It then calls the host callback synchronously on the current thread. With no
     * handler or no callback object it returns without doing anything.
     */
    public void sendEngagementCallback(final JSONObject properties) {
        try {
            logger.debug("SendEngagementCallback - started");
            if (this.engagementCallback == null) {
                logger.debug("SendEngagementCallback - no engagement callback handler");
                return;
            }

            final JSONObject callback = properties.optJSONObject("engagementCallback");

            if (callback == null) {
                logger.debug("SendEngagementCallback - no engagementCallback in properties");
                return;
            }

            final String engagementId = engagement.optJSONObject("engagementPayload").optString("engagementId");
            final String engagementName = engagement.optJSONObject("engagementPayload").optString("engagementName");

            final String title = callback.optString("title");
            final String rawString = callback.optString("rawString");
            final String actionsType = callback.optString("actionsType");
            final String screenName = callback.optString("screenName");
            final String screenClass = callback.optString("screenClass");
            final ScreenEventData screenData = new ScreenEventData(screenName).putScreenClass(screenClass);

            JSONObject jsonParams = callback.optJSONObject("params");

            // Every params entry is copied with its raw JSON value; without a params object the
            // map stays empty.
            final ValueMap v = new ValueMap();
            if (jsonParams != null) {
                Iterator<String> iterator = jsonParams.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    v.put(key, jsonParams.opt(key));
                }
            }
            final EngagementMetaData engagementCallbackData = new EngagementMetaData(engagementName, engagementId, screenData, title, rawString, actionsType, v);
            // The host's return value only changes the log line, while a throw from the host
            // dismisses the engagement. The outer catch covers failures while building the data,
            // such as an absent engagementPayload making optString run on null.
            try {
                boolean isHandled = this.engagementCallback.onCallback(engagementCallbackData);
                if (isHandled) {
                    logger.debug("SendEngagementCallback - engagement callback handled.");
                } else {
                    logger.debug("SendEngagementCallback - engagement callback did not handled.");
                }
            } catch (Throwable exception) {
                logger.debug("SendEngagementCallback - engagement callback sent well but failed while handled. %s", exception);
                dismiss();
            }
            logger.debug("SendEngagementCallback - callback sent with. %s", engagementCallbackData.toString());
        } catch (Throwable exception) {
            logger.debug("SendEngagementCallback - failed to send engagement callback. %s", exception);
            dismiss();
        }
    }

    /**
     * Starting hands the delegate a callback that wraps each response as {action:
     * CREATE_NATIVE_DOM, params: response} and sends it to the page through postCallback; stopping
     * only tells the delegate to stop. Without a UI delegate neither happens.
     */
    public void setDomBuilder(boolean start) {
        if (uiDelegate != null) {
            if (start) {
                uiDelegate.startDomBuilder(new UIDelegate.Callback() {
                    @Override
                    public void onResponse(Object data) {
                        final JSONObject response = ((JSONObject) data);
                        logger.debug("OnDomBuilderResponse - started");
                        if (response != null)
                            try {
                                final JSONObject object = new JSONObject();
                                object.put("action", "CREATE_NATIVE_DOM");
                                object.put("params", response);
                                postCallback(object.toString());
                                logger.debug("OnDomBuilderResponse - object post successfully");
                            } catch (JSONException e) {
                                logger.debug("OnDomBuilderResponse - failed failed to generate object. %s", e);
                            }
                        else {
                            logger.debug("OnDomBuilderResponse - failed to post callback response is null");
                        }
                    }

                    @Override
                    public void onError(Exception error) {

                    }
                });
                logger.debug("SetDomBuilder - dom builder started");
            } else {
                uiDelegate.stopDomBuilder();
                logger.debug("SetDomBuilder - dom builder stopped");
            }
        }
    }

    /**
     * Each delegate report is a Boolean, sent to the page as {action:
     * NATIVE_SCROLL_CHANGE_LISTENER, params: {scrollState: STARTED or FINISHED}} through
     * postCallback. Without a UI delegate nothing is started or stopped.
     */
    public void setScrollListener(boolean shouldDetect) {
        if (uiDelegate != null) {
            if (shouldDetect) {
                uiDelegate.startScrollListener(new UIDelegate.Callback() {
                    @Override
                    public void onResponse(Object data) {
                        final boolean isScrolling = (Boolean) data;
                        try {
                            logger.debug("PostScrollChange - started");
                            final JSONObject scrollState = new JSONObject();
                            final JSONObject scrollChangeJSONObject = new JSONObject();
                            String state = isScrolling ? "STARTED" : "FINISHED";
                            scrollState.put("scrollState", state);
                            logger.debug("PostScrollChange - scroll state is - " + state);
                            scrollChangeJSONObject.put("action", "NATIVE_SCROLL_CHANGE_LISTENER");
                            scrollChangeJSONObject.put("params", scrollState);
                            postCallback(scrollChangeJSONObject.toString());
                            logger.debug("PostScrollChange - object post successfully");
                        } catch (JSONException e) {
                            logger.debug("PostScrollChange - failed to create object. %s", e);
                        }
                    }

                    @Override
                    public void onError(Exception error) {

                    }
                });
                logger.debug("SetScrollListener - scroll listener added");
            } else {
                uiDelegate.stopScrollListener();
                logger.debug("SetScrollListener - scroll listener removed");
            }
        }
    }

    /**
     * Removes the layout listener from whichever parent holds the container now, then has the
     * presenter detach the view; without a presenter or container it dismisses instead.
     */
    public void detachEngagement() {
        logger.debug("DetachEngagement - started");
        if (webViewPresenter != null && webViewPresenter.getContainer() != null) {
            ViewParent viewParent = webViewPresenter.getContainer().getParent();
            if (viewParent instanceof  ViewGroup) {
                ((ViewGroup) viewParent).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            webViewPresenter.detachView();
            logger.debug("DetachEngagement - detach engagement successfully");
        } else {
            logger.debug("DetachEngagement - failed to detach engagement");
            dismiss();
        }
    }

    /**
     * Stops the DOM builder and scroll listener at once on the calling thread, then posts the rest
     * to the handler: destroy the web view, report the engagement id to the tracker and clear the
     * displayed flag. Many failure paths call this, and each call posts its own task.
     */
    public void dismiss() {
        logger.debug("Dismiss - started");
        setDomBuilder(false);
        setScrollListener(false);
        handler.post(new ResultTask.LoggedTask(logger) {
            @Override
            public void execute() {
                if (webViewPresenter != null) {
                    webViewPresenter.destroy2();
                    logger.debug("Dismiss - web-view presenter destroyed");
                }
                if (trackListener != null) {
                    // The engagementId is read from the engagementPayload object, or from the top
                    // level of the engagement JSON when there is no payload. It is null when absent.
                    JSONObject engagementPayload = engagement.optJSONObject("engagementPayload");
                    trackListener.emit(engagementPayload != null
                            ? engagementPayload.optString("engagementId", null)
                            : engagement.optString("engagementId", null));
                    logger.debug("Dismiss - track listener notified on dismiss");
                }
                // Runs last in the task, after the web view is destroyed and the tracker notified.
                stateProvider.setEngagementDisplayed(false);
                logger.debug("Dismiss - state provider set engagement display to false");
            }

            @Override
            public String getTaskName() {
                return "EngagementController - Dismiss Engagement";
            }
        });
    }
}

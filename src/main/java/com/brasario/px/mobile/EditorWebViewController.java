/*
 * Wraps a bridged web view and its container for either the editor or an engagement. It registers
 * itself as a JavaScript interface under the bridge name, loads pages and scripts, and forwards
 * page messages, touches and back presses to a weakly held EditorListener. A static list records
 * the types of controllers created and not yet destroyed, in creation order, and the back key only
 * acts for the controller whose type is last in that list. destroy2 undoes the setup: it detaches
 * the view, drops the listener, unregisters from the window callback and destroys the web view.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.brasario.px.mobile.internal.AppUtils;
import com.brasario.px.mobile.tracker.TouchListener;
import com.brasario.px.mobile.tracker.WindowCallbackWrapper;

public class EditorWebViewController implements TouchEventListener {

    public WeakReference<Activity> activity;
    public ActivityWebView webViewContainer;
    public WeakReference<WebViewSettings> webView;
    public final List<TouchListener> listeners = new ArrayList<>();
    public final String bridgeName;
    public final Logger logger;
    public final Rect visibleRect = new Rect();

    public WeakReference<EditorListener> listener;
    public final EditorListener.EditorType type;
    /**
     * Shared by all instances; each constructor appends its type and destroy2 removes the first
     * equal entry, so two live controllers of one type leave one entry after one is destroyed.
     */
    public static List<EditorListener.EditorType> activeTypes;

    public EditorWebViewController(ActivityWebView webViewContainer, WebViewSettings webView, String bridgeName, Logger logger, EditorListener.EditorType editorType) {

        // With a null container or web view the controller still records its type but holds no
        // view, and the load, script and focus methods do nothing.
        if (webViewContainer != null && webView != null) {

            webViewContainer.touchListener = null;
            // The container holds this controller weakly, so it does not keep the controller
            // alive.
            webViewContainer.touchListener = new WeakReference<>(this);
            webView.addJavascriptInterface(this, bridgeName);
            webViewContainer.addView(webView);

            this.webViewContainer = webViewContainer;
            this.webView = new WeakReference<>(webView);
        }

        this.logger = logger;
        this.bridgeName = bridgeName;
        this.type = editorType;
        if(activeTypes == null) {
            activeTypes = new ArrayList<>();
        }
        activeTypes.add(this.type);
        // The controller is the first entry of its own touch listener list, which EditorController
        // registers with the activity.
        listeners.add(this);// register to touch listener
    }

    public void setClient(WebViewClient client) {
        if (webView != null && webView.get() != null) {
            webView.get().setWebViewClient(client);
        }
    }

    public void loadUrl2(String url) {
        if (webView != null && webView.get() != null) {
            webView.get().loadUrl(url);
        }
    }

    public void evaluateScript(String script) {
        // The script result is only written to the log.
        if (webView != null && webView.get() != null && script != null) {
            webView.get().evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    logger.info("onReceiveValue: " + s);
                }
            });
        }
    }

    public void detachView() {
        if (webViewContainer != null) {
            ViewParent parentView = webViewContainer.getParent();
            if (parentView instanceof ViewGroup) {
                ((ViewGroup) parentView).removeView(webViewContainer);
            }
        }
    }

    public void destroy2() {
        detachView();
        if(listener != null && listener.get() != null) {
            listener.clear();
        }
        activeTypes.remove(this.type);
        Window windowRef = null;
        if (activity != null && activity.get() != null) {
            windowRef = activity.get().getWindow();
        }
        if(windowRef != null) {
            Window.Callback callback = windowRef.getCallback();
            // Only a WindowCallbackWrapper has listeners to remove; any other window callback is
            // left as it is.
            if(callback instanceof WindowCallbackWrapper) {
                ((WindowCallbackWrapper) callback).removeListener(this);
            }
        }
        if (webView != null && webView.get() != null) {
            webView.get().removeJavascriptInterface(this.bridgeName);
            webView.get().destroy();
            webView.clear();
        }

        webViewContainer = null;
    }

    public Rect getVisibleRect() {
        // Returns the shared visibleRect instance when the web view is on screen, so its contents
        // change on later calls; otherwise a new empty Rect.
        if (webView != null && webView.get() != null && webView.get().getGlobalVisibleRect(visibleRect)) {
            return visibleRect;
        }
        return new Rect();
    }

    @JavascriptInterface
    public void postMessage(String message) {
        if (listener != null && listener.get() != null && message != null) {
            listener.get().onMessage(message);
        }
    }

    public ActivityWebView getContainer() {
        ActivityWebView container = this.webViewContainer;
        if (container != null) {
            return container;
        }
        return null;
    }

    @Override
    public void onMenuItemSelected(int itemId, MenuItem item) {
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        // The listener decides from the action and raw screen coordinates whether the web view
        // should take focus, and that answer is also returned to the caller.
        boolean doCloseOnTouch = false;
        View currentFocus = null;
        if (listener != null && listener.get() != null && motionEvent != null) {
            doCloseOnTouch = listener.get().onTouchAction(motionEvent.getActionMasked(), motionEvent.getRawX(), motionEvent.getRawY());
        }

        if (motionEvent != null && webView != null && webView.get() != null && activity != null && activity.get() != null) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                currentFocus = activity.get().getCurrentFocus();
                // On ACTION_DOWN, a true answer while another view has focus hides the keyboard
                // and focuses the web view; every other case clears its focus, and focusability
                // follows the answer until the next down event.
                if (doCloseOnTouch && currentFocus != webView.get()) {
                    AppUtils.hideKeyboard(activity.get());
                    webView.get().requestFocus();
                } else {
                    webView.get().clearFocus();
                }
                webView.get().setFocusable(doCloseOnTouch);
                webView.get().setFocusableInTouchMode(doCloseOnTouch);
            }
        }

        return doCloseOnTouch;
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        boolean handled = false;
        if (webView != null && webView.get() != null && keyEvent != null) {
            if(KeyEvent.KEYCODE_BACK == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction()) {
                // Only the type of the most recently created live controller answers back presses;
                // the page's own history is used first, and when it is empty the listener's
                // onClose runs.
                EditorListener.EditorType topType = activeTypes.get(activeTypes.size() - 1);
                if(topType == this.type) {
                    if (webView.get().canGoBack()) {
                        webView.get().goBack();
                        handled = true;
                    } else if (this.listener != null && this.listener.get() != null) {
                        this.listener.get().onClose();
                        handled = true;
                    }
                }
            }

        }

        return handled;
    }

    @Override
    public String getName() {
        return this.type.name();
    }

    public interface EditorListener {
        void onMessage(String message);

        void onClose();

        boolean onTouchAction(int action, float rawX, float rawY);


        enum EditorType {
            EDITOR,
            ENGAGEMENT
        }
    }
}

/*
 * Connects the editor web page to the native overlay and to EditorController state. onMessage
 * parses each JSON message from the page, dispatches on its "action" field, and turns highlight
 * data into frames on editorView. Drawing work is posted to a main-looper handler, so it runs in
 * call order on the UI thread. onTouchAction uses the touch areas and recording flags that those
 * messages set. ErrorWebViewClient stops the editor when a load error hits a URL whose query
 * parameters match the expected ones. editorListener must hold an EditorController before
 * messages, touches or errors arrive.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brasario.px.mobile.internal.AppUtils;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used for enabling the Editor.
 */
public class EditorController2 implements EditorWebViewController.EditorListener {
  /**
   * Bound to the main looper, so posted tasks run on the UI thread in the order they were posted,
   * whatever thread posts them.
   */
  public final Handler handler;
  public final Logger logger;
  /**
   * Must be set before clearFrames or addFrame run, since their tasks read it directly;
   * prepareCanvas posts nothing while it is null.
   */
  public EditorView editorView;
  public EditorWebViewController webController;
  /**
   * Cast to EditorController in onMessage, onTouchAction and ErrorWebViewClient.
   */
  public EditorCallback editorListener;

  public EditorController2(Logger logger, final EditorController parent) {
    this.logger = logger;
    this.handler = new Handler(Looper.getMainLooper());
  }

  public void clearFrames() {
    handler.post(new BaseTask.SimpleTask(logger) {
      @Override
      public void run() {
        editorView.clearFrames();
      }

      @Override
      public String getTaskName() {
        return "EditorUICoordinator - Clear Frames";
      }
    });
  }

  /**
   * Runs on the calling thread rather than through the handler; a null activity shows nothing.
   */
  public void showToast(final Activity activity, final String message) {
    if (activity != null) {
      Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
  }

  public void addFrame(final Rect rect,
                final String color, final int thickness, final boolean isDashed) {
    handler.post(new BaseTask.SimpleTask(logger) {
      @Override
      public void run() {
        EditorView view = editorView;
        // The posted task draws from its own copy, so later changes to the caller's Rect do not
        // move the queued frame.
        Rect frame = new Rect(rect);
        synchronized (view.frames) {
          // An empty or null color stores a frame with a null style; any other value builds a
          // style from color, thickness and the dash flag.
          if (TextUtils.isEmpty(color)) {
            view.frames.add(new EditorView.Frame(frame, null));
          } else {
            view.frames.add(new EditorView.Frame(frame, new EditorView.FrameStyle(color, thickness, isDashed)));
          }
        }
        view.invalidate();
      }

      @Override
      public String getTaskName() {
        return "EditorUICoordinator - Add frame";
      }
    });
  }

  /**
   * Clearing happens inside the posted task, so addFrame tasks posted after this call still run
   * after the clear.
   */
  public void prepareCanvas(final String color, final int thickness, final boolean isDashed) {
    if (editorView != null) {
      handler.post(new BaseTask.SimpleTask(logger) {
        @Override
        public void run() {
          editorView.clearFrames();
          editorView.setVisibility(View.VISIBLE);
          editorView.frameStyle = new EditorView.FrameStyle(color, thickness, isDashed);
        }

        @Override
        public String getTaskName() {
          return "EditorUICoordinator -  - prepare canvas";
        }
      });
    }
  }

  @Override
  public void onMessage(String message) {
    EditorCallback listener = editorListener;
    if (listener == null) {
      return;
    }
    // The cast throws ClassCastException if the listener is any other EditorCallback.
    EditorController controller = (EditorController) listener;
    // handle messages from the editor web view
    boolean handled = false;
    try {
      // parse the message
      JSONObject json = new JSONObject(message);
      json.optBoolean("status", true);
      // Each stays null when its key is absent from the message.
      String action = json.has("action") ? json.optString("action", null) : null;
      String editorPart = json.has("message") ? json.optString("message", null) : null;
      JSONObject payload = json.optJSONObject("params");
      // handle the action
      if (action != null) {
        controller.logger.debug("action: " + action);
        switch (action) {
          case "editor_ready":
            controller.onEditorReady();
            handled = true;
            break;
          case "touch_area": {
            // The new areas are offset by the top of the web view's visible rect (0 without a web
            // controller) and scaled by density.
            controller.touchAreas.clear();
            EditorWebViewController webView = controller.coordinator.webController;
            controller.touchAreas = AppUtils.parseRects(payload,
                (webView != null ? webView.getVisibleRect() : new Rect()).top, controller.density);
            handled = true;
            break;
          }
          case "preview_engagement":
            if (payload != null) {
              // Counts as handled only when the payload is present and previewEngagement returns
              // true.
              handled = controller.previewEngagement(payload);
            }
            break;
          case "editor_state_default":
            controller.isRecording = false;
            controller.hasHighlight = false;
            handled = true;
            break;
          case "editor_state_recording":
            // These flags steer onTouchAction: hit-testing only happens while recording, and hover
            // lookups only while hasHighlight is true.
            controller.isRecording = true;
            controller.hasHighlight = false;
            if (payload != null) {
              JSONObject highlight = payload.optJSONObject("highlight");
              if (highlight != null) {
                controller.coordinator.prepareCanvas(highlight.optString("color"), highlight.optInt("width"),
                    highlight.optBoolean("isDashed", false));
                controller.hasHighlight = true;
              }
            }
            handled = true;
            break;
          case "clear_mapper": {
            EditorController2 coordinator = controller.coordinator;
            if (coordinator.editorView != null) {
              // The clear task is queued only when an overlay view exists, but the action counts
              // as handled either way.
              coordinator.handler.post(new ClearMapperTask(coordinator, coordinator.logger));
            }
            handled = true;
            break;
          }
          case "preview_mapper": {
            JSONObject highlight = payload != null ? payload.optJSONObject("highlight") : null;
            if (highlight == null) {
              // Left unhandled, so a status false reply is sent below.
              break;
            }
            // The canvas is prepared before any frames are added, so the clear runs first on the
            // handler and the new frames survive.
            controller.coordinator.prepareCanvas(highlight.optString("color"), highlight.optInt("width"),
                highlight.optBoolean("isDashed", false));
            JSONArray rects = payload.optJSONArray("rect");
            JSONArray rules = payload.optJSONArray("rules");
            if (rules != null && rules.length() > 0) {
              for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.optJSONObject(i);
                // Each rule is resolved asynchronously; HighlightCallback receives the view
                // position for that rule.
                controller.uiDelegate.getViewPosition(rule, new HighlightCallback(controller, rule));
              }
            }
            if (rects != null && rects.length() > 0) {
              for (int i = 0; i < rects.length(); i++) {
                JSONObject item = rects.optJSONObject(i);
                // right and bottom hold the width and height until the frame is scaled
                Rect rect = new Rect(item.optInt("x"), item.optInt("y"), item.optInt("width"),
                    item.optInt("height"));
                // Top and left are scaled first, and bottom and right add them afterward. With
                // density 2, x=10, y=20, width=30, height=40, the result is left 20, top 40, right
                // 80, bottom 120.
                if (rect.left >= 0 || rect.top >= 0 || rect.width() >= 0 || rect.height() >= 0) {
                  float scale = controller.density;
                  rect.top = (int) (rect.top * scale);
                  rect.left = (int) (rect.left * scale);
                  rect.bottom = (int) (rect.bottom * scale) + rect.top;
                  rect.right = (int) (rect.right * scale) + rect.left;
                }
                JSONObject frameHighlight = item.optJSONObject("highlight");
                if (frameHighlight != null) {
                  controller.coordinator.addFrame(rect, frameHighlight.optString("color"),
                      frameHighlight.optInt("width"), frameHighlight.optBoolean("isDashed", false));
                } else {
                  // Without a per-rect highlight the color is null, so the frame gets no style.
                  controller.coordinator.addFrame(rect, null, 0, true);
                }
              }
            }
            handled = true;
            break;
          }
          case "exit":
            controller.onStop();
            handled = true;
            break;
          case "start_dom_parser":
            controller.uiDelegate.startDomBuilder(controller);
            handled = true;
            break;
          case "stop_dom_parser":
            controller.uiDelegate.stopDomBuilder();
            handled = true;
            break;
          // An unknown action leaves handled false, so a status false reply follows.
          default:
            break;
        }
      }
      // show the message that came with the action
      if (editorPart != null) {
        controller.coordinator.showToast(controller.getActivity(), editorPart);
        if (action == null) {
          handled = true;
        }
      }
    } catch (JSONException e) {
      // Malformed JSON leads to the status false reply below, which then fails to parse too, so
      // nothing is sent.
      handled = false;
    }
    // return false status for errors
    if (!handled) {
      try {
        // The reply echoes the whole original message with "status" set to false.
        JSONObject json = new JSONObject(message);
        json.put("status", false);
        controller.sendMessage(json);
      } catch (JSONException e) {
        // ignore
      }
    }
  }

  @Override
  public boolean onTouchAction(int action, float x, float y) {
    EditorController controller = (EditorController) editorListener;
    // a touch inside a touch area (or on an area without valid bounds) is consumed
    boolean consume = false;
    // An area with any non-negative edge is hit-tested at x shifted by the visible rect's left,
    // with y unshifted. An area whose four edges are all negative consumes the touch. Once consume
    // is true, later areas are not tested.
    for (Rect area : controller.touchAreas) {
      if ((area.left >= 0 || area.top >= 0 || area.right >= 0 || area.bottom >= 0) && !consume) {
        EditorWebViewController webView = controller.coordinator.webController;
        Rect visibleRect = webView != null ? webView.getVisibleRect() : new Rect();
        if (!area.contains(((int) x) - visibleRect.left, (int) y)) {
          continue;
        }
      }
      consume = true;
    }
    // find the view at the MotionEvent location and send to the editor
    if (!consume && controller.isRecording) {
      if (action == MotionEvent.ACTION_UP) {
        controller.uiDelegate.getViewAtPosition(new Point((int) x, (int) y), new ViewMappedCallback(controller));
      } else if (controller.hasHighlight && action != MotionEvent.ACTION_CANCEL) {
        controller.uiDelegate.getViewAtPosition(new Point((int) x, (int) y), new ViewHoverCallback(controller));
      }
      return true;
    }
    return consume;
  }

  @Override
  public void onClose() {
    if (this.webController != null) {
      this.webController.destroy2();
      // Cleared after destroy2, so a second onClose does nothing.
      this.webController = null;
    }
  }

  public interface EditorCallback {
  }

  public static class EditorOptions {
  }

  /**
   * An inner class, so it reads the enclosing instance's editorListener.
   */
  public class ErrorWebViewClient extends WebViewClient {
    public final String expectedUrl;

    public ErrorWebViewClient(String expectedUrl) {
      this.expectedUrl = expectedUrl;
    }
    @Override
    public void onReceivedError(WebView web_view, int code, String err, String failingUrl) {
      super.onReceivedError(web_view, code, err, failingUrl);
      boolean shouldHandleError = false;

      // The error is handled only when both URLs are present and the query parameters match by
      // count and value; path and host are not compared. For example, ?a=1&b=2 matches ?b=2&a=1
      // but not ?a=1.
      if (expectedUrl != null && failingUrl != null) {
        Uri expectedUri = Uri.parse(expectedUrl);
        Uri failingUri = Uri.parse(failingUrl);

        Set<String> expectedParams = expectedUri.getQueryParameterNames();
        Set<String> actualParams = failingUri.getQueryParameterNames();
        boolean matches = actualParams.size() == expectedParams.size();
        if (matches) {
          for (String param : expectedParams) {
            String expectedValue = expectedUri.getQueryParameter(param);
            String actualValue = failingUri.getQueryParameter(param);
            if (!expectedValue.equals(actualValue)) {
              matches = false;
              break;
            }
          }
          shouldHandleError = matches;
        }
      }
      if (shouldHandleError) {
        EditorController controller = (EditorController) editorListener;
        controller.coordinator.showToast(controller.getActivity(), "Error loading Editor");
        // The toast is shown before onStop, while getActivity is still queried on the controller.
        controller.onStop();
      }
    }
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }
  }
}

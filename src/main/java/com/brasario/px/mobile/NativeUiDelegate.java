/*
 * Gives the SDK access to the current Activity's native view hierarchy. It maps a touch point to a
 * view and describes that view as a list of ancestor steps (ViewTreeBuilder). It also maps such a
 * step list back to a view and reports that view's screen rectangle, starts and stops background
 * DOM-building and scroll-listening tasks, and attaches a tap tracker to an Activity. Description
 * and lookup share the step fields className, childN and itemIndex, all 1-based, so a change to
 * one side must be matched on the other.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

import com.brasario.px.mobile.internal.AppUtils;
import com.brasario.px.mobile.tracker.ActivityListeners;
import com.brasario.px.mobile.tracker.TouchListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object to provide access to the UI for the purpose of determining view positions
 * and to provide details about views that were interacted with by the user.
 */
public class NativeUiDelegate implements UIDelegate {
    /**
     * Source of the current Activity and of the list of context handlers that the started tasks
     * are registered in.
     */
    public final SdkContext activityHolder;

    /**
     * Set by the matching start method and set back to null by the matching stop method.
     */
    public DomBuilderTask domBuilder;
    public ScrollListenerTask scrollListener;

    public NativeUiDelegate(SdkContext activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void getViewAtPosition(Point position, final Callback<TreeBuilder> callback) {
        final TreeBuilder builder;
        final Activity activity = activityHolder.state.currentActivity();
        if (activity != null) {
            // Searches from the root of the window's decor view at the touch coordinates. The
            // callback gets null when there is no Activity or no view is found, and it is called
            // once, before this method returns.
            View view = AppUtils.findTouchedView(activity.getWindow().getDecorView().getRootView(), position.x, position.y, 100);
            if (view != null) {
                builder = new ViewTreeBuilder(view);
            } else {
                builder = null;
            }
        } else {
            builder = null;
        }
        callback.onResponse(builder);
    }

    /**
     * Walks a hierarchy description down from the decor view and reports the matched view's screen
     * rectangle, or null on any mismatch. Each element picks the next view: itemIndex > 0 selects
     * an adapter or RecyclerView item, otherwise childN selects a ViewGroup child. The result's
     * simple class name must then equal className, ignoring case.
     */
    @Override
    public void getViewPosition(JSONObject hierarchy, final Callback<Rect> callback) {
        final Activity activity = activityHolder.state.currentActivity();
        if (hierarchy != null && activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            View view = (ViewGroup) activity.getWindow().getDecorView();
            String type = null;
            try {
                type = hierarchy.getString("type");
            } catch (JSONException jsonException) {
            }

            if (type != null && type.equals("hierarchy")) {
                JSONArray viewArray = hierarchy.optJSONArray("viewElements");

                if (viewArray != null && view != null) {
                    JSONObject childView;
                    // Element 0 is never read: the loop reads elements 1 to length-1, starting
                    // from the decor view. Example: with 3 elements, x runs 0 and 1 and reads
                    // elements 1 and 2.
                    for (int x = 0; x < viewArray.length() - 1; x++) {
                        childView = viewArray.optJSONObject(x + 1);
                        int itemIndex = childView.optInt("itemIndex");
                        int childN = childView.optInt("childN");
                        String className = childView.optString("className");
                        // itemIndex is 1-based, matching the itemIndex + 1 that ViewTreeBuilder
                        // stores, hence the - 1 before each lookup.
                        if (itemIndex > 0) {
                            // RecyclerView path, done through reflection: findViewHolderMethod is
                            // called with position itemIndex - 1, and the holder's public itemView
                            // field becomes the next view. A non-holder result or any reflection
                            // exception ends the search with null.
                            if (AppUtils.findViewHolderMethod != null && AppUtils.recyclerViewClass.isInstance(view)) {
                                try {
                                    Object holder = AppUtils.findViewHolderMethod.invoke(view, itemIndex - 1);
                                    Class<?> clazz = AppUtils.viewHolderClass;
                                    if (clazz.isInstance(holder)) {
                                        view = (View) clazz.getField("itemView").get(holder);
                                    } else {
                                        view = null;
                                        break;
                                    }
                                } catch (Exception e) {
                                    view = null;
                                    break;
                                }
                            } else if (view instanceof AdapterView) {
                                view = ((AdapterView<?>) view).getChildAt(itemIndex - 1 - ((AdapterView<?>) view).getFirstVisiblePosition());
                                if (view == null) {
                                    break;
                                }
                            }
                        } else if (view instanceof ViewGroup) {
                            // childN is 1-based; 0, or a missing value, gives no child to select
                            // and ends the lookup.
                            if (childN > 0) {
                                view = ((ViewGroup) view).getChildAt(childN - 1);
                            } else {
                                view = null;
                                break;
                            }
                        } else {
                            // Reached when the current view is not a ViewGroup. Inside the loop,
                            // length - x is always at least 2, so this branch always ends the
                            // lookup.
                            if (viewArray.length() - x > 1) {
                                //Child views could not be found
                                view = null;
                                break;
                            }
                        }

                        // Only simple names are compared, matching what ViewTreeBuilder records,
                        // so a subclass with a different simple name does not match.
                        if (view == null || !view.getClass().getSimpleName().equalsIgnoreCase(className)) {
                            view = null;
                            break;
                        }
                    }
                }
                if (view != null) {
                    // screenLocation is one static buffer shared with ViewTreeBuilder.getFrame, so
                    // it is locked while it is filled and read. The measured width and height are
                    // added to the top-left corner.
                    synchronized (screenLocation) {
                        view.getLocationOnScreen(screenLocation);
                        callback.onResponse(new Rect(
                                screenLocation[0],
                                screenLocation[1],
                                screenLocation[0] + view.getMeasuredWidth(),
                                screenLocation[1] + view.getMeasuredHeight()));
                        return;
                    }
                }
            }
        }
        // Every path that does not return above reaches this line, so the callback is called once
        // per call.
        callback.onResponse(null);
    }

    @Override
    public void startDomBuilder(Callback<JSONObject> callback) {
        // Each start call creates and starts a new HandlerThread named "scroll-handler", the same
        // name the scroll listener uses. The task runs on that thread's looper and is registered
        // with the holder through a weak reference.
        HandlerThread handlerThread = new HandlerThread("scroll-handler");
        handlerThread.start();
        this.domBuilder = new DomBuilderTask(new Handler(handlerThread.getLooper()), callback, activityHolder.state.currentActivity(), getContainerViewClass());
        activityHolder.contextHandlers.add(new WeakReference<PlusContextHandler>(this.domBuilder));
    }

    @Override
    public void startScrollListener(Callback<Boolean> callback) {
        HandlerThread handlerThread = new HandlerThread("scroll-handler");
        handlerThread.start();
        this.scrollListener = new ScrollListenerTask(new Handler(handlerThread.getLooper()), callback, activityHolder.state.currentActivity());
        activityHolder.contextHandlers.add(new WeakReference<PlusContextHandler>(this.scrollListener));
    }

    /**
     * First removes the task from the holder and unregisters its listeners, then cancels any
     * pending runnable. handler and callback are cleared only when a runnable was pending, while
     * rootViewRef and the field are always cleared.
     */
    @Override
    public void stopDomBuilder() {
        if (this.domBuilder != null) {
            activityHolder.removeContextHandler(this.domBuilder);
            this.domBuilder.unregisterListeners();
            Handler handler = this.domBuilder.handler;
            if (handler != null) {
                Runnable pendingRunnable = this.domBuilder.pendingRunnable;
                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                    this.domBuilder.handler = null;
                    this.domBuilder.callback = null;
                }
            }
            this.domBuilder.rootViewRef = null;
            this.domBuilder = null;
        }
    }


    /**
     * Same order as stopDomBuilder, but it also clears the weak root-view reference before
     * dropping it, and it nulls activityRef and callback whatever the handler state.
     */
    @Override
    public void stopScrollListener() {
        if (this.scrollListener != null) {
            activityHolder.removeContextHandler(this.scrollListener);
            this.scrollListener.unregisterListeners();
            WeakReference<ViewGroup> rootViewRef = this.scrollListener.rootViewRef;
            if (rootViewRef != null) {
                rootViewRef.clear();
            }
            Handler handler = this.scrollListener.handler;
            if (handler != null) {
                Runnable pendingRunnable = this.scrollListener.pendingRunnable;
                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                    this.scrollListener.handler = null;
                    this.scrollListener.pendingRunnable = null;
                }
            }
            this.scrollListener.rootViewRef = null;
            this.scrollListener.activityRef = null;
            this.scrollListener.callback = null;
            this.scrollListener = null;
        }
    }

    /**
     * Shared scratch buffer for getLocationOnScreen, holding x then y. Every use synchronizes on
     * it.
     */
    public final static int[] screenLocation = new int[2];

    /**
     * Describes one view as a list of steps, ordered from the outermost recorded ancestor down to
     * the view itself. It also reports the view's screen frame and class name.
     */
    public static class ViewTreeBuilder implements TreeBuilder {
        public final View view;

        /**
         * Taken from the first view visited and used to turn view ids into resource names.
         */
        public Resources resources;

        public ViewTreeBuilder(View view) {
            this.view = view;
        }

        /**
         * Each call puts the view's step at the front of the list and then recurses to the parent
         * with remainingSteps - 1, so the list ends up ordered root-first. It stops at a parent
         * that is not a ViewGroup, at remainingSteps 0, or on any throwable, and the steps already
         * collected are kept.
         */
        public final void collectAncestors(List<ValueMap> values, View view, int remainingSteps) {
            if (view != null) {
                if (resources == null) {
                    resources = view.getResources();
                }
                if (remainingSteps <= 0) {
                    // if we reached the limit - just quit
                    return;
                }
                final ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    final ViewGroup parentView = (ViewGroup) parent;
                    final Class<? extends View> viewClass = view.getClass();
                    try {
                        int childCount = parentView.getChildCount();
                        ValueMap values1 = new ValueMap();
                        // Both counters start at 1 and grow by one for each earlier sibling;
                        // childClassN counts only siblings that are instances of this view's
                        // class. Example: siblings [TextView, Button, this TextView] give childN 3
                        // and childClassN 2.
                        int childN = 1, childClassN = 1;
                        // iterate all child views to count order
                        for (int i = 0; i < childCount; ++i) {
                            final View child = parentView.getChildAt(i);
                            if (child == view) {
                                break;
                            } else {
                                ++childN;
                                if (viewClass.isInstance(child)) {
                                    ++childClassN;
                                }
                            }
                        }
                        ValueMap attributes = new ValueMap();
                        final int viewId = view.getId();
                        // -1 is View.NO_ID. If getResourceName throws, the id attribute is left
                        // out.
                        if (viewId != -1) {
                            try {
                                attributes.putValue("id", resources.getResourceName(viewId));
                            } catch (Throwable ignored) {

                            }
                        }
                        int itemIndex = -1;
                        Method getChildAdapterPosition = AppUtils.childAdapterPositionMethod;

                        // RecyclerView parents report the adapter position through reflection, and
                        // AdapterView parents through getPositionForView. A negative or
                        // non-Integer result leaves itemIndex out, and a valid one is stored
                        // 1-based, so position 0 is written as 1.
                        if (getChildAdapterPosition != null && AppUtils.recyclerViewClass.isInstance(parent)) {
                            try {
                                Object itemIndexValue = getChildAdapterPosition.invoke(parent, view);
                                if (itemIndexValue instanceof Integer) {
                                    itemIndex = (Integer) itemIndexValue;
                                }
                            } catch (Exception e) {

                            }
                        } else if (parent instanceof AdapterView) { // legacy behavior of Android ListView / GridView / etc.
                            final AdapterView<?> listView = (AdapterView<?>) parent;
                            itemIndex = listView.getPositionForView(view);
                        }
                        if (itemIndex >= 0) {
                            values1.putValue("itemIndex", itemIndex + 1);
                        }
                        values1.putValue("className", viewClass.getSimpleName());
                        values1.putValue("childN", childN);
                        values1.putValue("childClassN", childClassN);
                        if (attributes.size() != 0) {
                            values1.putValue("attributes", attributes);
                        }
                        values.add(0, values1);
                        // and we go to the next level
                        collectAncestors(values, parentView, remainingSteps - 1);
                    } catch (Throwable ignored) {

                    }
                }
            }
        }

        @Override
        public List<ValueMap> build() {
            final List<ValueMap> values = new ArrayList<>();
            // Records at most 100 ancestor levels.
            collectAncestors(values, view, 100);
            return values;
        }

        /**
         * The frame is in screen coordinates and uses the measured size, which is 0 by 0 for a
         * view that has not yet been measured.
         */
        @Override
        public Rect getFrame() {
            synchronized (screenLocation) {
                view.getLocationOnScreen(screenLocation);
                Rect rect = new Rect(
                        screenLocation[0],
                        screenLocation[1],
                        screenLocation[0] + view.getMeasuredWidth(),
                        screenLocation[1] + view.getMeasuredHeight());
                return rect;
            }
        }

        /**
         * Returns the fully qualified class name, while the steps record simple names.
         */
        @Override
        public String getTopViewClass() {
            return view.getClass().getName();
        }
    }

    @Override
    public String getContainerViewClass() {
        return "native";
    }

    /**
     * Builds a TapGestureTracker for the Activity that forwards taps to listener through a
     * TapInteractionListener. It then registers a one-element listener list for that Activity
     * through ActivityListeners.
     */
    @Override
    public void startTrackingUserInteractions(InteractionReport listener, Activity activity) {
        final List<TouchListener> listeners = new ArrayList<>();
        final TapGestureTracker tapGestureTracker = new TapGestureTracker(new TapGestureTracker.ContextHolder(activity), new TapInteractionListener(listener));
        listeners.add(tapGestureTracker);
        ActivityListeners.register(activity, listeners);
    }

}

package com.brasario.px.mobile;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvevel.manager.R;

import java.lang.ref.WeakReference;

/**
 * Holds an engagement's or the editor's web view over the activity's content. Its touch listener
 * decides which touches it keeps; the others go on to the app's views beneath.
 */
public class ActivityWebView extends FrameLayout {
    public WeakReference<TouchEventListener> touchListener;

    public ActivityWebView(Context context) {
        super(context);
        setId(R.id.gpx_web_view_container);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TouchEventListener listener = touchListener == null ? null : touchListener.get();
        if (listener != null && !listener.onTouch(ev)) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}

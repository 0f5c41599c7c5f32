/*
 * Before each draw, compares impl.s's rotation with the value cached in impl.m. Only when they
 * differ does it store the new value and call impl.r(). It always returns true, so the draw pass
 * goes ahead.
 */
package ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final FloatingActionButtonImpl impl;

    public FabPreDrawListener(FloatingActionButtonImpl impl) {
        this.impl = impl;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl impl = this.impl;
        float rotation = impl.s.getRotation();
        if (impl.m != rotation) {
            impl.m = rotation;
            impl.r();
        }
        return true;
    }
}

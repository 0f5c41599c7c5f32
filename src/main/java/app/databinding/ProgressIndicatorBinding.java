/*
 * Abstract binding for an improve resource item, holding the item, a circular progress indicator
 * and an included ImageBaseBinding, all handed in by the generated subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import improve.ui.ImproveResourceItem;

public abstract class ProgressIndicatorBinding extends ViewDataBinding {
    public ImproveResourceItem item;

    public final CircularProgressIndicator progressIndicator;

    public final ImageBaseBinding includedOverlay;

    public ProgressIndicatorBinding(Object obj, View view, int i, CircularProgressIndicator circularProgressIndicator, ImageBaseBinding toolbarBinding) {
        super(obj, view, i);
        this.progressIndicator = circularProgressIndicator;
        this.includedOverlay = toolbarBinding;
    }
}

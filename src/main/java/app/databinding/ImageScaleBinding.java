/*
 * Abstract binding base for an image view: it holds a SegmentStyle model and an
 * ImageView.ScaleType, and leaves setImageModel and setScaleType to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.dialog.SegmentStyle;

public abstract class ImageScaleBinding extends ViewDataBinding {
    public SegmentStyle model;
    public ImageView.ScaleType scaleType;

    public ImageScaleBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setImageModel(SegmentStyle segmentStyle);

    public abstract void setScaleType(android.widget.ImageView.ScaleType scaleType);
}

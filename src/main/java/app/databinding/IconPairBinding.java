/*
 * Abstract binding base for a layout with two image views that exposes a HeaderItem as iconModel
 * for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.item.HeaderItem;

public abstract class IconPairBinding extends ViewDataBinding {
    public HeaderItem iconModel;

    public IconPairBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
    }
}

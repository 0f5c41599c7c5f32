/*
 * Abstract binding for a layout with a collapsing toolbar, a container and a toolbar, holding a
 * DriverViewModel header and two heights that subclasses store through the three abstract setters.
 * setStartOffset, setEndOffset and setViewModel only forward to those setters, so each alias
 * reaches the same value.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.dialog.DriverViewModel;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout container;

    public final Toolbar toolbar;

    public DriverViewModel header;

    public Integer expandedHeight;

    public Integer collapsedHeight;

    /**
     * localFieldCount goes to ViewDataBinding and sizes how many observables a subclass can
     * register.
     */
    public CollapsingToolbarBinding(Object bindingComponent, View root, int localFieldCount, CollapsingToolbarLayout collapsingToolbar, LinearLayout container, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setExpandedHeight(Integer expandedHeight);

    public abstract void setCollapsedHeight(Integer collapsedHeight);

    public abstract void setHeader(DriverViewModel header);

    // driver_comments_fragment sets the two heights and the header under these names.
    public void setStartOffset(int startOffset) {
        setExpandedHeight(startOffset);
    }

    public void setEndOffset(int endOffset) {
        setCollapsedHeight(endOffset);
    }

    public void setViewModel(DriverViewModel header) {
        setHeader(header);
    }
}

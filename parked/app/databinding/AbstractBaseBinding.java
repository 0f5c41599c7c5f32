package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose only addition is a public tag object, set and read by callers.
 */
public abstract class AbstractBaseBinding extends ViewDataBinding {

    public Object tag;

    // TitleTextBinding2 (dialog_improve_lesson_item_title) has no layout variant.
    public AbstractBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public AbstractBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                               final int variant) {
        // Every layout variant is set up the same way.
        super(_bindingComponent, _root, _localFieldCount);
    }

}

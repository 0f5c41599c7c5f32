/*
 * Abstract binding with no view fields, holding one ErrorDialogViewModel item; setting it is left
 * to subclasses through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.ErrorDialogViewModel;

public abstract class ModelBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public ErrorDialogViewModel item;

    static {
        DEFAULT_VALUE = 0;
    }

    public ModelBinding2(Object bindingComponent, View root, int localFieldCount
    ) { 
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ErrorDialogViewModel item);

}

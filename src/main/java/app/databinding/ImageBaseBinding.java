/*
 * Abstract base for a binding over a layout with one ImageView. It keeps that view and a
 * TypedField view model field, and leaves setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typed.TypedField;

public abstract class ImageBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView icon;
    // variables
    @Nullable
    public TypedField viewModel;

    public ImageBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView icon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setViewModel(@Nullable TypedField viewModel);

}

/*
 * Abstract data-binding base for a layout with an app bar and an included collapsing header. Both
 * views are exposed as final fields, and an ImproveDriverModule slot is filled by subclasses
 * through setViewModel. The static inflate method hands the improve_driver_fragment resource to
 * DataBindingUtil, which creates and returns the binding for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.improve.driver.ImproveDriverModule;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final AppBarLayout appBar;
    public final CollapsingToolbarBinding header;

    public ImproveDriverModule viewModel;

    /**
     * The first three arguments go straight to ViewDataBinding, and the two views are stored
     * exactly as passed.
     */
    public AppBarBinding(Object _bindingComponent, View _root,
                         int _localFieldCount, AppBarLayout appBar, CollapsingToolbarBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.header = header;
    }

    public abstract void setViewModel(ImproveDriverModule viewModel);

    /** Inflates improve_driver_fragment and binds it, as the data binding compiler generates for each layout. */
    public static AppBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.improve_driver_fragment, root, attachToRoot);
    }
}

/*
 * Abstract base that only stores the icon and progress-indicator views handed to it, leaving the
 * DortaRiaItem model to be assigned and bound by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import app.dortaria.DortaRiaItem;

/**
 * Holds an icon and a circular progress indicator, plus an DortaRiaItem in viewModel.
 */
public abstract class ImageProgressBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final CircularProgressIndicator progressIndicator;

    /**
     * The constructor does not set this model; it stays null until assigned.
     */
    public DortaRiaItem viewModel;

    public ImageProgressBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView iconView, CircularProgressIndicator progressIndicator) { 
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.progressIndicator = progressIndicator;
    }

}

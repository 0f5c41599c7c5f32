/*
 * Abstract binding that holds a SettingsPresenter in model; each subclass implements setModel to
 * supply it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import settings.SettingsPresenter;

public abstract class ModelBinding extends ViewDataBinding {

    public SettingsPresenter model;

    public ModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(SettingsPresenter model);
}

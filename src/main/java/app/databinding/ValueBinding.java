/*
 * Abstract binding that holds an EnvironmentSwitcherState, which generated subclasses set through
 * setValue.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.environment3.EnvironmentSwitcherState;

public abstract class ValueBinding extends ViewDataBinding {

    public EnvironmentSwitcherState value;

    public abstract void setValue(EnvironmentSwitcherState environmentSwitcherState);

    public ValueBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}

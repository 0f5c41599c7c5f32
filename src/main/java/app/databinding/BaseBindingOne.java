package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingOne extends ViewDataBinding {
        public Object model;

        // Every variant of fieldVersion ends up in the same base constructor.
        public BaseBindingOne(Object _bindingComponent, View _root, int _localFieldCount, int fieldVersion) {
            // The last argument is neither stored nor passed on, so model starts null.
            super(_bindingComponent, _root, _localFieldCount);
        }
    }

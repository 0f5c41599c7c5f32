package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingTwo extends ViewDataBinding {
        public Object data;

        // Every variant of _innerModel ends up in the same base constructor.
        public BaseBindingTwo(Object _bindingComponent, View _root, int _localFieldCount, int _innerModel) {
            // _innerModel is discarded, and data is not set here, so it starts null.
            super(_bindingComponent, _root, _localFieldCount);
        }
    }

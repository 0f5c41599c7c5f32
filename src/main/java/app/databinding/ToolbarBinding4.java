/*
 * Binding for a layout whose root LinearLayout holds a MaterialToolbar; the toolbar is found by
 * its id and handed to the superclass. A TemplateModel can be passed as variable 13, but no view
 * reads it, because executeBindings only clears the dirty flags. The inflate helper returns the
 * binding that DataBindingUtil creates for that layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvevel.manager.R;

import app.template.TemplateModel;

public class ToolbarBinding4 extends ToolbarBinding3  {

    /**
     * The toolbar carries no binding tag, so its id is mapped to slot 1 for mapBindings to fill.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    /** Inflates template_fragment (the template change screen) with this binding. */
    public static ToolbarBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.template_fragment, parent, attachToParent);
    }


    public ToolbarBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh; executeBindings clears it without touching any view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldId1) {
        return false;
    }

    @Override
    public void setToolbarModel(TemplateModel ToolbarModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 13 returns true even though nothing is stored; other ids return false.
        switch(variableId) {
    case 13 : {
        setToolbarModel((TemplateModel) variable);
        return true;
    }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

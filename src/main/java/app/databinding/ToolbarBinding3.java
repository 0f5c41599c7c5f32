/*
 * Abstract binding base holding the layout's MaterialToolbar as toolbarView; a concrete subclass
 * implements setToolbarModel to bind a TemplateModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.template.TemplateModel;

import com.google.android.material.appbar.MaterialToolbar;

abstract public class ToolbarBinding3 extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final MaterialToolbar toolbarView;

    static {
        // Because DEFAULT_ID is assigned in a static block, it is not a compile-time constant.
        DEFAULT_ID = 0;
    }

public ToolbarBinding3(Object rootComponent, View rootView
		, int localFieldCount, MaterialToolbar toolbar)
    {
        super(rootComponent, rootView, localFieldCount );
		
		this.toolbarView = toolbar;
		
    }

    public abstract void setToolbarModel(TemplateModel toolbarModel);

}

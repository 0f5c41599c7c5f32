/*
 * Abstract binding base that holds one RecyclerView, given by the subclass, and exposes a
 * TabsBuilder view model field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.improve3.TabsBuilder;

abstract public class RecyclerBinding3 extends ViewDataBinding {


	public TabsBuilder viewModel;

    public final RecyclerView recycler;


public RecyclerBinding3(Object rootComponent, View rootView
		, int localFieldCount, RecyclerView recycler)
    {
        super(rootComponent, rootView, localFieldCount );
		
		this.recycler = recycler;
		
    }

}

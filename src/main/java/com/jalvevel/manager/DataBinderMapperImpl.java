/*
 * Data binding mapper for the app module that owns no layouts of its own: it lists two dependency
 * mappers and supplies the table of binding variable names. bindingIds is created empty and
 * nothing here fills it, so both getDataBinder overloads find no layout, skip the tag check and
 * return null, and getLayoutId gives 0. Actual bindings are left to the mappers that
 * collectDependencies returns.
 */
package com.jalvevel.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray bindingIds = new SparseIntArray(0);
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added: the library's base adapters mapper and the
        // mapper of the ui package.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalvevel.manager.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so only a layout id stored with a
        // positive value would demand a tagged view.
        if (bindingIds.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }

        if (bindingIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This mapper holds no layouts of its own.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // SparseArray.get returns null for a key it lacks, so any id outside 0 to 13 maps to null.
        return BindingNames.names.get(localizedId);
    }

    public static class BindingNames {
        /**
         * Capacity 14 covers the ids 0 to 13 put below, _all first and then the variable names in
         * alphabetical order.
         */
        public static final SparseArray<String> names = new SparseArray<String>(14);

        static {
            names.put(0, "_all");
            names.put(1, "data");
            names.put(2, "dialogViewModel");
            names.put(3, "employeeName");
            names.put(4, "isInExpandedState");
            names.put(5, "logoImageScaleType");
            names.put(6, "marginEndValue");
            names.put(7, "paddingEndValue");
            names.put(8, "percentage");
            names.put(9, "smallVerticalPadding");
            names.put(10, "title");
            names.put(11, "valueColor");
            names.put(12, "valueIcon");
            names.put(13, "viewModel");
        }
    }
}

/*
 * Resolves data-binding classes for this module, but its own layout table is left empty, so it
 * binds no layout itself. collectDependencies gives the data-binding framework the base-adapter
 * and core UI mappers, and layouts they own are resolved through them. getLayoutId turns a layout
 * tag string into an id through the shared FormsLayoutIds table.
 */
package com.branelor.forms.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import forms.FormsLayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * No entry is added here, and a lookup of an absent id yields SparseIntArray's default of 0,
     * which both binder methods treat as a layout that is not theirs.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        layoutIds = sparseIntArray;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId;
        localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test comes first so views[0] is never read from an empty array. An unknown id
        // or a tagged first view gives null, and only an untagged first view of a known layout
        // throws.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        int tmpInt;
        // A null tag maps to 0, the no-layout value, before the map is touched. A tag missing from
        // the map also gives 0.
        if (tag == null) {
            return 0;
        }
        tmpVal = (Integer) FormsLayoutIds.layoutIds.get(tag);
        tmpInt = tmpVal != null ? tmpVal.intValue() : 0;
        return tmpInt;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}

package com.branelor.media.dining.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.dining.binding.DiningItemBinding;
import app.dining.binding.FragmentDiningBinding;
import app.dining.ui.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DININGFRAGMENT = 1;

    private static final int LAYOUT_DININGLISTITEM = 2;

    /**
     * Layout resource id to local index; 0, what SparseIntArray.get gives for an absent key,
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.dining_fragment, LAYOUT_DININGFRAGMENT);
        layoutIds.put(R.layout.dining_list_item, LAYOUT_DININGLISTITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DININGFRAGMENT:
                    if ("layout/dining_fragment_0".equals(tag)) {
                        return new FragmentDiningBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dining_fragment is invalid. Received: " + tag);
                case LAYOUT_DININGLISTITEM:
                    if ("layout/dining_list_item_0".equals(tag)) {
                        return new DiningItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dining_list_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) LayoutIdLookup.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

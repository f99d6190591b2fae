package com.branelor.media.sytalix.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.FormsV2ItemBindingImpl;
import binding.FormsV2ListBindingImpl;

import com.branelor.palmsc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.HashUtils;

/**
 * Maps the forms list layouts to their bindings, checking each root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;
    public static final HashMap<String, Integer> tagIds;

    static {
        // Local ids start at 1, since 0 is what SparseIntArray.get returns for an absent key.
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.forms_v2_list_fragment, 1);
        layoutIds.put(R.layout.forms_v2_list_item, 2);
        tagIds = new HashMap<>(2);
        tagIds.put("layout/forms_v2_list_fragment_0", R.layout.forms_v2_list_fragment);
        tagIds.put("layout/forms_v2_list_item_0", R.layout.forms_v2_list_item);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId == 1) {
            if ("layout/forms_v2_list_fragment_0".equals(tag)) {
                return new FormsV2ListBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for forms_v2_list_fragment is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 2) {
            if ("layout/forms_v2_list_item_0".equals(tag)) {
                return new FormsV2ItemBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for forms_v2_list_item is invalid. Received: ", tag));
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views.length != 0) {
            if (layoutIds.get(layoutId) <= 0) {
                return null;
            }
            if (views[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer value = tagIds.get(tag);
        return value != null ? value.intValue() : 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}

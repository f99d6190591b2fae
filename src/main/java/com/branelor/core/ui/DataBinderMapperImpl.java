package com.branelor.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.LayoutFileMap;
import app.databinding3.WebViewFragmentBinding;

import com.branelor.palmsc.R;

import java.util.ArrayList;
import java.util.List;

import utils.HashUtils;

/**
 * Maps the shared UI layouts to their bindings, checking each root view's tag; the tags come from
 * LayoutFileMap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Local ids start at 1, since 0 is what SparseIntArray.get returns for an absent key.
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.webview_fragment, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
            if ("layout/webview_fragment_0".equals(tag)) {
                return new WebViewFragmentBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for webview_fragment is invalid. Received: ", tag));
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
        Integer value = (Integer) LayoutFileMap.layoutIds.get(tag);
        return value != null ? value.intValue() : 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}

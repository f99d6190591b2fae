/*
 * Turns an inflated view and a layout resource id into the binding object for the one layout this
 * module knows, pages_fragment. The static layoutIds table maps R.layout.pages_fragment to the
 * local constant 1. getDataBinder looks up that constant, checks the root view's tag and builds a
 * PagesFragmentBinding, while getLayoutId maps a tag string back to a layout id through
 * PagesLayoutMap. collectDependencies hands the data-binding library the base adapters mapper as a
 * further mapper.
 */
package com.branelor.media.pages.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.pages.web.PagesLayoutMap;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

import pagesbinding.PagesFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_PAGESFRAGMENT = 1;
    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means "not one of this module's
     * layouts" and the local constants start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.pages_fragment, LAYOUT_PAGESFRAGMENT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.pages_fragment gives 1 and enters the switch; any other id gives 0
        // and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_PAGESFRAGMENT: {
                    // Only this exact tag string binds; a tag from any other layout file is
                    // rejected with IllegalArgumentException, which names the tag it received.
                    if ("layout/pages_fragment_0".equals(tag)) {
                        return new PagesFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for pages_fragment is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the table is read; for a known id only the first
        // view's tag is checked, and the method still returns null.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) PagesLayoutMap.layoutIds.get(tag);
        // A tag missing from PagesLayoutMap gives 0, the same answer as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No layout of this module declares variables by BR id.
        return null;
    }
}

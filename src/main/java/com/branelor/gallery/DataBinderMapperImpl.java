/*
 * Maps the gallery module's two layouts to their binding classes. The static table turns a layout
 * resource id into a case number, and getDataBinder checks the root view's tag for that case and
 * constructs the matching binding. getLayoutId goes the other way, from a tag string through
 * GalleryLayoutIds. Layouts of the base-adapter and core UI modules are left to the mappers that
 * collectDependencies returns.
 */
package com.branelor.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import gallery.GalleryLayoutIds;

import gallery2.GalleryActivityBinding;
import gallery2.ZoomImageBinding;

import java.util.ArrayList;
import java.util.List;

import utils.HashUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for an unknown id, and the
     * binder methods read 0 as not belonging to this module.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.gallery_activity, 1);
        layoutIds.put(R.layout.gallery_item, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View root, int localizedLayoutId) {
        int i;
        Object obj;
        i = layoutIds.get(localizedLayoutId);
        if (i <= 0) {
            return null;
        }
        // The tag is what proves the view came from the expected layout. A missing tag is an
        // error, not a null result.
        obj = root.getTag();
        if (obj == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only the exact generated tag passes. For example, a root tagged
        // "layout/gallery_activity_0" and passed with R.layout.gallery_activity gets case 1 and a
        // GalleryActivityBinding. The same id with any other tag throws IllegalArgumentException,
        // and the message names the layout and the received tag.
        if (i == 1) {
            if (!"layout/gallery_activity_0".equals(obj)) {
                throw new IllegalArgumentException(HashUtils.concat("The tag for gallery_activity is invalid. Received: ", obj));
            }
            return new GalleryActivityBinding(root);
        }
        if (i == 2) {
            if (!"layout/gallery_item_0".equals(obj)) {
                throw new IllegalArgumentException(HashUtils.concat("The tag for gallery_item is invalid. Received: ", obj));
            }
            // Case 2, the gallery_item layout, is bound by ZoomImageBinding.
            return new ZoomImageBinding(root);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int localizedLayoutId) {
        // A known layout split across several root views is never bound here. If the first view
        // has a tag the result is null, and an untagged first view throws.
        if (views.length != 0) {
            if (layoutIds.get(localizedLayoutId) <= 0) {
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
        Integer tmpVal;
        if (tag == null) {
            return 0;
        }
        // A tag missing from GalleryLayoutIds gives 0, the same value as a null tag.
        tmpVal = (Integer) GalleryLayoutIds.layoutIds.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No binding variables are looked up by name in this module.
        return null;
    }
}

/*
 * Maps the image editor module's four layouts to their binding classes. The static table turns a
 * layout resource id into a case number 1 to 4. getDataBinder then insists that the root view
 * carries that layout's generated tag before it builds the binding. getLayoutId reverses the
 * lookup for a tag string through ImageEditorLayoutIds, and other modules' layouts are left to the
 * mappers from collectDependencies.
 */
package com.branelor.imageeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import editor.ImageEditorLayoutIds;

import editorbinding.EmptyPositionItemBinding;
import editorbinding.FragmentChooseInputPhotoBinding;
import editorbinding.ImageEditorActivityBinding;
import editorbinding.ImageItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

import utils.HashUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once at class load. For example, R.layout.image_item maps to 4. An id not listed gets
     * 0, which the binder methods read as not ours.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_image_editor, 1);
        layoutIds.put(R.layout.empty_position_item, 2);
        layoutIds.put(R.layout.fragment_choose_input_photo, 3);
        layoutIds.put(R.layout.image_item, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId;
        Object tag;
        // An unknown id returns null before the tag is read, so a view from another module is
        // never checked or rejected here.
        localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own layout's exact tag. A view inflated from
        // fragment_choose_input_photo, tagged "layout/fragment_choose_input_photo_0" and passed
        // with that layout's id, gets case 3 and a FragmentChooseInputPhotoBinding. The same view
        // passed with R.layout.image_item reaches case 4, fails its tag test and throws
        // IllegalArgumentException.
        if (localizedLayoutId == 1) {
            if ("layout/activity_image_editor_0".equals(tag)) {
                return new ImageEditorActivityBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for activity_image_editor is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 2) {
            if ("layout/empty_position_item_0".equals(tag)) {
                return new EmptyPositionItemBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for empty_position_item is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 3) {
            if ("layout/fragment_choose_input_photo_0".equals(tag)) {
                return new FragmentChooseInputPhotoBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_choose_input_photo is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 4) {
            if ("layout/image_item_0".equals(tag)) {
                return new ImageItemBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for image_item is invalid. Received: ", tag));
        }
        // Reached only by a case number outside 1 to 4, which none of the entries added here
        // produce.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A known layout given as several root views is not bound by this mapper. It gives null
        // when the first view is tagged and throws when it is not. An empty array gives null
        // without touching views[0].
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
        Integer tmpVal;
        if (tag == null) {
            return 0;
        }
        // A null tag or a tag missing from ImageEditorLayoutIds gives 0.
        tmpVal = (Integer) ImageEditorLayoutIds.layoutIds.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No binding variables are looked up by name in this module.
        return null;
    }
}

package com.branelor.selectionbottomdialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.databinding.views.ListSearchBindingImpl;
import app.databinding.views.SelectionBarBindingImpl;
import app.databinding.views.SelectionRadioListItemBindingImpl;
import com.branelor.palmsc.R;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to local index; 0, what SparseIntArray.get gives for an absent key,
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);
    static {
        layoutIds.put(R.layout.selection_dialog, 1);
        layoutIds.put(R.layout.selection_dialog_done_button, 2);
        layoutIds.put(R.layout.selection_dialog_radio_list_item, 3);
        layoutIds.put(R.layout.selection_dialog_list_item, 4);
        layoutIds.put(R.layout.selection_dialog_list_header, 5);
    }

    /**
     * Layout tag ("layout/name_0") to layout resource id.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(5);
    static {
        tagLayoutIds.put("layout/selection_dialog_0", R.layout.selection_dialog);
        tagLayoutIds.put("layout/selection_dialog_done_button_0", R.layout.selection_dialog_done_button);
        tagLayoutIds.put("layout/selection_dialog_radio_list_item_0", R.layout.selection_dialog_radio_list_item);
        tagLayoutIds.put("layout/selection_dialog_list_item_0", R.layout.selection_dialog_list_item);
        tagLayoutIds.put("layout/selection_dialog_list_header_0", R.layout.selection_dialog_list_header);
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
            if (localizedLayoutId == 1) {
                if ("layout/selection_dialog_0".equals(tag)) {
                    return new ListSearchBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for selection_dialog is invalid. Received: " + tag);
            }
            if (localizedLayoutId == 2) {
                if ("layout/selection_dialog_done_button_0".equals(tag)) {
                    return new SelectionBarBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for selection_dialog_done_button is invalid. Received: " + tag);
            }
            if (localizedLayoutId == 3) {
                if ("layout/selection_dialog_radio_list_item_0".equals(tag)) {
                    return new SelectionRadioListItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for selection_dialog_radio_list_item is invalid. Received: " + tag);
            }
            if (localizedLayoutId == 4) {
                if ("layout/selection_dialog_list_item_0".equals(tag)) {
                    return new app.databinding.views.CheckableItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for selection_dialog_list_item is invalid. Received: " + tag);
            }
            if (localizedLayoutId == 5) {
                if ("layout/selection_dialog_list_header_0".equals(tag)) {
                    return new app.databinding.views.TextItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for selection_dialog_list_header is invalid. Received: " + tag);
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
        Integer layoutId = tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

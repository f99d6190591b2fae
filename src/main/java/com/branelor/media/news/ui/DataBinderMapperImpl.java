package com.branelor.media.news.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.NewsListItemBinding;
import com.branelor.media.news.databinding.NewsDetailDialogFragmentBinding;
import com.branelor.palmsc.R;
import databinding.NewsFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to local index; 0, what SparseIntArray.get gives for an absent key,
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);
    static {
        layoutIds.put(R.layout.news_list_item, 1);
        layoutIds.put(R.layout.news_detail_dialog_fragment, 2);
        layoutIds.put(R.layout.news_fragment, 3);
    }

    /**
     * Layout tag ("layout/name_0") to layout resource id.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(3);
    static {
        tagLayoutIds.put("layout/news_list_item_0", R.layout.news_list_item);
        tagLayoutIds.put("layout/news_detail_dialog_fragment_0", R.layout.news_detail_dialog_fragment);
        tagLayoutIds.put("layout/news_fragment_0", R.layout.news_fragment);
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
                if ("layout/news_list_item_0".equals(tag)) {
                    return new NewsListItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
            }
            if (localizedLayoutId == 2) {
                if ("layout/news_detail_dialog_fragment_0".equals(tag)) {
                    return new NewsDetailDialogFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for news_detail_dialog_fragment is invalid. Received: " + tag);
            }
            if (localizedLayoutId == 3) {
                if ("layout/news_fragment_0".equals(tag)) {
                    return new NewsFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for news_fragment is invalid. Received: " + tag);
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

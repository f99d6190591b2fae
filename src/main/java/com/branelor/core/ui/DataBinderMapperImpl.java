package com.branelor.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.LayoutFileMap;
import app.databinding3.AddDocumentBindingImpl;
import app.databinding3.AddLinkBindingImpl;
import app.databinding3.ConfirmDialogBindingImpl;
import app.databinding3.DownloadProgressBindingImpl;
import app.databinding3.LinkUrlBindingImpl;
import app.databinding3.TextPairBindingImpl;
import app.databinding3.WaitProgressBindingImpl;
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
        layoutIds = new SparseIntArray(8);
        layoutIds.put(R.layout.webview_fragment, 1);
        layoutIds.put(R.layout.branelor_switch, 2);
        layoutIds.put(R.layout.download_progress_button, 3);
        layoutIds.put(R.layout.fragment_add_document_dialog, 4);
        layoutIds.put(R.layout.fragment_insert_link_dialog, 5);
        layoutIds.put(R.layout.fragment_insert_url_dialog, 6);
        layoutIds.put(R.layout.have_question_view, 7);
        layoutIds.put(R.layout.instructions_dialog, 8);
        layoutIds.put(R.layout.progress_indicator_dialog, 9);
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
        switch (localizedLayoutId) {
            case 3:
                if ("layout/download_progress_button_0".equals(tag)) {
                    return new DownloadProgressBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for download_progress_button is invalid. Received: ", tag));
            case 4:
                if ("layout/fragment_add_document_dialog_0".equals(tag)) {
                    return new AddDocumentBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_add_document_dialog is invalid. Received: ", tag));
            case 5:
                if ("layout/fragment_insert_link_dialog_0".equals(tag)) {
                    return new AddLinkBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_insert_link_dialog is invalid. Received: ", tag));
            case 6:
                if ("layout/fragment_insert_url_dialog_0".equals(tag)) {
                    return new LinkUrlBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_insert_url_dialog is invalid. Received: ", tag));
            case 7:
                if ("layout/have_question_view_0".equals(tag)) {
                    return new app.databinding3.CharCounterInputBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for have_question_view is invalid. Received: ", tag));
            case 8:
                if ("layout/instructions_dialog_0".equals(tag)) {
                    return new ConfirmDialogBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for instructions_dialog is invalid. Received: ", tag));
            case 9:
                if ("layout/progress_indicator_dialog_0".equals(tag)) {
                    return new WaitProgressBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for progress_indicator_dialog is invalid. Received: ", tag));
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views.length != 0) {
            if (layoutIds.get(layoutId) <= 0) {
                return null;
            }
            Object tag = views[0].getTag();
            if (tag != null) {
                // branelor_switch is a merge layout: its three roots come here together.
                if (layoutIds.get(layoutId) == 2 && "layout/branelor_switch_0".equals(tag)) {
                    return new TextPairBindingImpl(views);
                }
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

/*
 * Maps the documents module's seven layouts to their binding classes. The static table turns a
 * layout resource id into a case number 1 to 7. getDataBinder checks that the root view's tag is
 * exactly that layout's generated tag and then constructs the binding. getLayoutId reverses this
 * for a tag string through DocumentsLayoutIds, and any layout not in the table is left to the
 * dependency mappers that collectDependencies returns.
 */
package com.branelor.materials.documents.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.documents.binding.DocumentDetailBinding;
import documentbinding.DocumentFolderItemBinding;
import app.documents.binding.DocumentItemBinding;
import app.documents.binding.DocumentPreviewBinding;
import documentbinding.DocumentsDownloadDialogBinding;
import documentbinding.DocumentsFragmentBinding;
import documentbinding.DocumentsInteractionDialogBinding;

import app.documents.binding2.DocumentsLayoutIds;

import java.util.ArrayList;
import java.util.List;

import utils.HashUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers follow the put order: details 1, preview 2, download dialog 3, file item 4,
     * folder item 5, documents list 6, interaction dialog 7. They start at 1 because
     * SparseIntArray.get answers 0 for an id it does not hold.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.document_details_fragment, 1);
        layoutIds.put(R.layout.document_preview_fragment, 2);
        layoutIds.put(R.layout.documents_download_dialog_fragment, 3);
        layoutIds.put(R.layout.documents_file_item, 4);
        layoutIds.put(R.layout.documents_folder_item, 5);
        layoutIds.put(R.layout.documents_fragment, 6);
        layoutIds.put(R.layout.documents_interaction_dialog, 7);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Dependencies are listed so that layouts from the core, rooms and base-adapter modules can
        // be resolved too (the forms v2 details mapper comes through the app's mapper).
        ArrayList result = new ArrayList(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId;
        Object tag;
        // A result of 0 means the layout belongs to another module, so null is returned and the
        // root view's tag is never read.
        localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        tag = view.getTag();
        // Every layout this mapper knows carries a generated tag, so an untagged root is treated
        // as an error, not as an unknown layout.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A worked case: a view inflated from documents_folder_item carries the tag
        // "layout/documents_folder_item_0". Passed with that layout's id it gets case 5 and a
        // DocumentFolderItemBinding. Passed with the documents_file_item id it reaches case 4,
        // fails the tag test there and throws IllegalArgumentException, and the message names the
        // layout and the received tag.
        if (localizedLayoutId == 1) {
            if ("layout/document_details_fragment_0".equals(tag)) {
                return new DocumentDetailBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for document_details_fragment is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 2) {
            if ("layout/document_preview_fragment_0".equals(tag)) {
                return new DocumentPreviewBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for document_preview_fragment is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 3) {
            if ("layout/documents_download_dialog_fragment_0".equals(tag)) {
                return new DocumentsDownloadDialogBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for documents_download_dialog_fragment is invalid. Received: ", tag));
        }
        // The file item layout is bound by DocumentItemBinding, and the details fragment layout
        // above by DocumentDetailBinding.
        if (localizedLayoutId == 4) {
            if ("layout/documents_file_item_0".equals(tag)) {
                return new DocumentItemBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for documents_file_item is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 5) {
            if ("layout/documents_folder_item_0".equals(tag)) {
                return new DocumentFolderItemBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for documents_folder_item is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 6) {
            if ("layout/documents_fragment_0".equals(tag)) {
                return new DocumentsFragmentBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for documents_fragment is invalid. Received: ", tag));
        }
        if (localizedLayoutId == 7) {
            if ("layout/documents_interaction_dialog_0".equals(tag)) {
                return new DocumentsInteractionDialogBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for documents_interaction_dialog is invalid. Received: ", tag));
        }
        // Reached only by a case number outside 1 to 7, which none of the entries put in the table
        // produce.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] leaves, int layoutId) {
        // Multi-root layouts are never bound by this mapper. An empty array or an unknown id gives
        // null, a tagged first view gives null, and only an untagged first view of a known layout
        // throws.
        if (leaves.length != 0) {
            if (layoutIds.get(layoutId) <= 0) {
                return null;
            }
            if (leaves[0].getTag() != null) {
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
        // A null tag and a tag absent from DocumentsLayoutIds both come out as 0, the no-layout
        // value.
        tmpVal = (Integer) DocumentsLayoutIds.layoutIds.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No binding variables are looked up by name in this module.
        return null;
    }
}

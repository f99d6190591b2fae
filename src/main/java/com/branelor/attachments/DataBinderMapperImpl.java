/*
 * Maps this module's data-binding layout resource ids to their generated binding classes. A static
 * table turns each of six layout ids into a local index from 1 to 6. Both getDataBinder overloads
 * switch on that index, require the root view's tag to equal the expected "layout/<name>_0"
 * string, and build the matching binding, throwing when the tag is absent or different.
 * getLayoutId works the other way, from a tag string to a layout id through LayoutPathMap.
 * collectDependencies lists three further mappers from the base adapters, core UI and image editor
 * packages.
 */
package com.branelor.attachments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.attachments.AttachmentViewBindingImpl;
import app.ui.attachments.AttachmentsDialogBindingImpl;
import app.ui.attachments.GoogleDriveLinkFormBindingImpl;
import app.ui.attachments.ImageTextItemBindingImpl;
import app.ui.attachments.LinkFormBindingImpl;
import app.ui.attachments.RecyclerTextBindingImpl;

import com.branelor.palmsc.R;

import app.attachments.dialog.LayoutPathMap;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not a layout of this mapper".
     */
    private static final int LAYOUT_ATTACHMENTDIALOGFRAGMENT = 1;
    private static final int LAYOUT_ATTACHMENTVIEWERFRAGMENT = 2;
    private static final int LAYOUT_EXPANDABLEATTACHMENTLIST = 3;
    private static final int LAYOUT_EXPANDABLEATTACHMENTLISTITEM = 4;
    private static final int LAYOUT_GOOGLEDRIVELINKDIALOGFRAGMENT = 5;
    private static final int LAYOUT_INSERTLINKDIALOGFRAGMENT = 6;

    public static final SparseIntArray layoutIdToIndex;
    static {
        // The capacity of 6 matches the six layouts put below.
        SparseIntArray saparseintarray = new SparseIntArray(6);
        layoutIdToIndex = saparseintarray;
        saparseintarray.put(R.layout.attachment_dialog_fragment, LAYOUT_ATTACHMENTDIALOGFRAGMENT);
        saparseintarray.put(R.layout.attachment_viewer_fragment, LAYOUT_ATTACHMENTVIEWERFRAGMENT);
        saparseintarray.put(R.layout.expandable_attachment_list, LAYOUT_EXPANDABLEATTACHMENTLIST);
        saparseintarray.put(R.layout.expandable_attachment_list_item, LAYOUT_EXPANDABLEATTACHMENTLISTITEM);
        saparseintarray.put(R.layout.google_drive_link_dialog_fragment, LAYOUT_GOOGLEDRIVELINKDIALOGFRAGMENT);
        saparseintarray.put(R.layout.insert_link_dialog_fragment, LAYOUT_INSERTLINKDIALOGFRAGMENT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // This is only an initial capacity; the list holds the three mappers added next, in this
        // order.
        int size = 3;
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(size);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.imageeditor.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id absent from the table, for example one belonging to another module, reads
        // back as 0 and falls through to the final return null.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked before the switch, so a known layout with an untagged root fails
            // with RuntimeException rather than IllegalArgumentException.
            if(tag == null) throw new RuntimeException("view must have a tag");
            switch(localizedLayoutId) {
                case  LAYOUT_ATTACHMENTDIALOGFRAGMENT: {
                    // The tag must match exactly; any other string, even another layout's tag, is
                    // rejected with the IllegalArgumentException below.
                    if("layout/attachment_dialog_fragment_0".equals(tag)) {
                        return new AttachmentsDialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for attachment_dialog_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_ATTACHMENTVIEWERFRAGMENT: {
                    if("layout/attachment_viewer_fragment_0".equals(tag)) {
                        return new AttachmentViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for attachment_viewer_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_EXPANDABLEATTACHMENTLIST: {
                    if("layout/expandable_attachment_list_0".equals(tag)) {
                        // This binding is constructed from a view array, so the single root is
                        // wrapped in a one-element array, the same shape the multi-view overload
                        // passes.
                        return new RecyclerTextBindingImpl(new View[]{view});
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for expandable_attachment_list is invalid. Received: ", tag));
                }
                case  LAYOUT_EXPANDABLEATTACHMENTLISTITEM: {
                    if("layout/expandable_attachment_list_item_0".equals(tag)) {
                        return new ImageTextItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for expandable_attachment_list_item is invalid. Received: ", tag));
                }
                case  LAYOUT_GOOGLEDRIVELINKDIALOGFRAGMENT: {
                    if("layout/google_drive_link_dialog_fragment_0".equals(tag)) {
                        return new GoogleDriveLinkFormBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for google_drive_link_dialog_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_INSERTLINKDIALOGFRAGMENT: {
                    if("layout/insert_link_dialog_fragment_0".equals(tag)) {
                        return new LinkFormBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for insert_link_dialog_fragment is invalid. Received: ", tag));
                }
                default:
                    break;
            }
            return null;
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which avoids an index error.
        if(views.length == 0) return null;
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) throw new RuntimeException("view must have a tag");
            // Only expandable_attachment_list is built from several root views; the other five
            // known layouts have no case here and return null.
            switch(localizedLayoutId) {
                case  LAYOUT_EXPANDABLEATTACHMENTLIST: {
                    if("layout/expandable_attachment_list_0".equals(tag)) {
                        return new RecyclerTextBindingImpl(views);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for expandable_attachment_list is invalid. Received: ", tag));
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unmatched tag gets.
        if (tag == null) return 0;
        // The value stored under the tag is cast to Integer, and a missing key gives null and so
        // 0.
        Integer tmpVal = (Integer) LayoutPathMap.layoutPaths.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No binding variables are looked up by name in this module.
        return null;
    }
}

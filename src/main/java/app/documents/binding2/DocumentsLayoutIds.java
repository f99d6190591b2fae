/*
 * Fills, once when the class loads, a static map from layout tag keys of the form
 * "layout/<name>_0" to the documents screens' layout resource ids.
 */
package app.documents.binding2;

import com.branelor.palmsc.R;

import java.util.HashMap;

import app.html.HtmlBuilder;

public abstract class DocumentsLayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
        HashMap<String, Integer> hashMap = new HashMap<>(7);
        layoutIds = hashMap;
        // The helper's arguments run id, map, key, then alternating id and key for three more
        // layouts; the last three layouts are put directly below.
        HtmlBuilder.putAll(R.layout.document_details_fragment, (HashMap) hashMap, "layout/document_details_fragment_0",
                R.layout.document_preview_fragment, "layout/document_preview_fragment_0",
                R.layout.documents_download_dialog_fragment, "layout/documents_download_dialog_fragment_0",
                R.layout.documents_file_item, "layout/documents_file_item_0");
        layoutIds.put("layout/documents_folder_item_0", Integer.valueOf((int) R.layout.documents_folder_item));
        layoutIds.put("layout/documents_fragment_0", Integer.valueOf((int) R.layout.documents_fragment));
        layoutIds.put("layout/documents_interaction_dialog_0", Integer.valueOf((int) R.layout.documents_interaction_dialog));
    }
}

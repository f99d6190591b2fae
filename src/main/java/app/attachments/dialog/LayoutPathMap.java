/*
 * Static lookup table from layout tag strings to R.layout ids, filled once when the class is
 * initialised.
 */
package app.attachments.dialog;

import com.branelor.palmsc.R;

import app.html.HtmlBuilder;

import java.util.HashMap;

public abstract class LayoutPathMap {
    public static final HashMap layoutPaths;

    static {
        // The initial capacity of 6 equals the number of layouts named in this block.
        HashMap hashMap = new HashMap(6);
        layoutPaths = hashMap;
        // Arguments alternate between layout id and key for four layouts. The last two entries
        // below are put directly, key first and boxed id as value.
        HtmlBuilder.putAll(R.layout.attachment_dialog_fragment, hashMap, "layout/attachment_dialog_fragment_0", R.layout.attachment_viewer_fragment, "layout/attachment_viewer_fragment_0", R.layout.expandable_attachment_list, "layout/expandable_attachment_list_0", R.layout.expandable_attachment_list_item, "layout/expandable_attachment_list_item_0");
        HashMap hashMap2 = layoutPaths;
        hashMap2.put("layout/google_drive_link_dialog_fragment_0", Integer.valueOf((int) R.layout.google_drive_link_dialog_fragment));
        hashMap2.put("layout/insert_link_dialog_fragment_0", Integer.valueOf((int) R.layout.insert_link_dialog_fragment));
    }
}

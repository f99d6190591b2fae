/*
 * Builds at class load a static map from "layout/<name>_0" keys to the selection dialog's five
 * layout resource ids.
 */
package app.selection.binding;

import com.branelor.palmsc.R;

import java.util.HashMap;

import pf.HtmlBuilder;

public abstract class SelectionDialogLayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
        HashMap<String, Integer> hashMap = new HashMap<>(5);
        layoutIds = hashMap;
        // Arguments run id, map, key, then three more id and key pairs; the radio list item is put
        // directly below.
        HtmlBuilder.putFourEntries(R.layout.selection_dialog, hashMap, "layout/selection_dialog_0",
                R.layout.selection_dialog_done_button, "layout/selection_dialog_done_button_0",
                R.layout.selection_dialog_list_header, "layout/selection_dialog_list_header_0",
                R.layout.selection_dialog_list_item, "layout/selection_dialog_list_item_0");
        layoutIds.put("layout/selection_dialog_radio_list_item_0", Integer.valueOf((int) R.layout.selection_dialog_radio_list_item));
    }
}

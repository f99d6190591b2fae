/*
 * Static lookup from data binding layout tags of the form layout/<name>_0 to layout resource ids,
 * filled once in the static initializer.
 */
package app.core.common;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutFileMap {
    public static final HashMap layoutIds;

    static {
        // Capacity 10 matches the ten entries added below; a lookup with a tag that is not listed
        // returns null, so each new layout needs its own line here.
        layoutIds = new HashMap(10);
        layoutIds.put("layout/branelor_switch_0", R.layout.branelor_switch);
        layoutIds.put("layout/download_progress_button_0", R.layout.download_progress_button);
        layoutIds.put("layout/fragment_add_document_dialog_0", R.layout.fragment_add_document_dialog);
        layoutIds.put("layout/fragment_insert_link_dialog_0", R.layout.fragment_insert_link_dialog);
        layoutIds.put("layout/fragment_insert_url_dialog_0", R.layout.fragment_insert_url_dialog);
        layoutIds.put("layout/have_question_view_0", R.layout.have_question_view);
        layoutIds.put("layout/instructions_dialog_0", R.layout.instructions_dialog);
        layoutIds.put("layout/item_bread_crumb_0", R.layout.item_bread_crumb);
        layoutIds.put("layout/progress_indicator_dialog_0", R.layout.progress_indicator_dialog);
        layoutIds.put("layout/webview_fragment_0", R.layout.webview_fragment);
    }
}

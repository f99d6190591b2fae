/*
 * Maps the three filter dialog layout tag keys to their layout resource ids in one HashMap, which
 * both static fields refer to.
 */
package app.ui.dialogs;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    public static final HashMap LAYOUTS;

    /** The name the binding mappers read the map by. */
    public static final HashMap tagToLayoutId;

    static {
        // Sized for the three entries put below.
        LAYOUTS = new HashMap(3);
        LAYOUTS.put("layout/filters_dialog_0", R.layout.filters_dialog);
        LAYOUTS.put("layout/filters_dialog_done_button_0",
                R.layout.filters_dialog_done_button);
        LAYOUTS.put("layout/filters_dialog_item_0", R.layout.filters_dialog_item);
        tagToLayoutId = LAYOUTS;
    }
}

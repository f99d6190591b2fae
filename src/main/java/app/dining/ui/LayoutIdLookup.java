/*
 * Maps two dining layout tag names to their resource ids. The map is filled once, when the class
 * loads.
 */
package app.dining.ui;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutIdLookup {
    public static final HashMap layoutIds = new HashMap(2);

    static {
        layoutIds.put("layout/dining_fragment_0", Integer.valueOf(R.layout.dining_fragment));
        layoutIds.put("layout/dining_list_item_0", Integer.valueOf(R.layout.dining_list_item));
    }
}

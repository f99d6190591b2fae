/*
 * Maps the two data-binding layout keys of the notifications screen to their layout resource ids.
 * The capacity of 2 matches the two entries added below.
 */
package app.databinding.layouts2;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    public static final HashMap LAYOUTS_BY_KEY_ = new HashMap(2);

    static {
        LAYOUTS_BY_KEY_.put("layout/notifications_fragment_0", R.layout.notifications_fragment);
        LAYOUTS_BY_KEY_.put("layout/notifications_list_item_0", R.layout.notifications_list_item);
    }

}

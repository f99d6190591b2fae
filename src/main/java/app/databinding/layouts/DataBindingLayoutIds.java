/*
 * Maps data-binding layout tag keys to layout resource ids for the two event layouts; the map's
 * capacity matches its two entries.
 */
package app.databinding.layouts;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class DataBindingLayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
        layoutIds.put("layout/events_fragment_0", R.layout.events_fragment);
        layoutIds.put("layout/events_list_item_0", R.layout.events_list_item);
    }
}

/*
 * Maps keys of the form layout/<name>_0 to the matching R.layout resource id for six settings
 * layouts. The map is built once when the class loads, and a lookup with any other key finds
 * nothing.
 */
package app.settings;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutIdMapper {
    public static final HashMap layoutIdMap;

    static {
        // A capacity of 6 rounds up to a table of 8 with threshold 6, so all six puts fit without
        // a resize.
        HashMap<String, Integer> map = new HashMap<>(6);
        layoutIdMap = map;
        map.put("layout/announcements_notifications_fragment_0", Integer.valueOf(R.layout.announcements_notifications_fragment));
        map.put("layout/messages_notifications_fragment_0", Integer.valueOf(R.layout.messages_notifications_fragment));
        map.put("layout/notifications_settings_fragment_0", Integer.valueOf(R.layout.notifications_settings_fragment));
        map.put("layout/settings_fragment_0", Integer.valueOf(R.layout.settings_fragment));
        map.put("layout/timezone_list_fragment_0", Integer.valueOf(R.layout.timezone_list_fragment));
        map.put("layout/timezone_list_item_0", Integer.valueOf(R.layout.timezone_list_item));
    }
}

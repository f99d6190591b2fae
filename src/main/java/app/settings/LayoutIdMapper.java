package app.settings;

import com.branelor.palmsc.R;

import java.util.HashMap;

import app.html.HtmlBuilder;

/**
 * Maps layout tag strings to layout resource ids, filled once when the class loads.
 */
public abstract class LayoutIdMapper {
    public static final HashMap layoutIdMap;

    static {
        // Capacity 6 matches the six layouts registered below.
        HashMap<String, Integer> map = new HashMap<>(6);
        layoutIdMap = map;
        // Registers the first four layout tags in one call.
        HtmlBuilder.putLayoutIds(R.layout.announcements_notifications_fragment, map, "layout/announcements_notifications_fragment_0",
                R.layout.messages_notifications_fragment, "layout/messages_notifications_fragment_0",
                R.layout.notifications_settings_fragment, "layout/notifications_settings_fragment_0",
                R.layout.settings_fragment, "layout/settings_fragment_0");
        // Keys end in "_0"; a lookup with another suffix finds nothing.
        map.put("layout/timezone_list_fragment_0", Integer.valueOf(R.layout.timezone_list_fragment));
        map.put("layout/timezone_list_item_0", Integer.valueOf(R.layout.timezone_list_item));
    }
}

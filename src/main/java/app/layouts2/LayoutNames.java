/*
 * Two static lookup tables between layout resource ids and their data binding tags, filled once
 * when the class loads. The first lists 16 layouts. The second is built by inverting the first, so
 * its static block must come after the first's. Java runs static initializers in textual order,
 * and an earlier block would find layoutNames still empty.
 */
package app.layouts2;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutNames {
    // Layout resource id -> data binding layout tag
    public static final HashMap layoutNames = new HashMap<>(16);

    static {
        // Each value is layout/, then the layout's resource name, then _0. For
        // combined_feed_fragment that gives layout/combined_feed_fragment_0.
        int i = R.layout.combined_feed_fragment;
        HashMap hashMap = layoutNames;
        hashMap.put(Integer.valueOf(i), "layout/combined_feed_fragment_0");
        hashMap.put(Integer.valueOf(R.layout.empty_fragment), "layout/empty_fragment_0");
        hashMap.put(Integer.valueOf(R.layout.events_home_feed_list_item), "layout/events_home_feed_list_item_0");
        hashMap.put(Integer.valueOf(R.layout.events_home_feed_see_all_item), "layout/events_home_feed_see_all_item_0");
        hashMap.put(Integer.valueOf(R.layout.home_feed_list_live_feed_item), "layout/home_feed_list_live_feed_item_0");
        hashMap.put(Integer.valueOf(R.layout.home_feed_list_news_item), "layout/home_feed_list_news_item_0");
        hashMap.put(Integer.valueOf(R.layout.home_fragment), "layout/home_fragment_0");
        hashMap.put(Integer.valueOf(R.layout.live_feed_fragment), "layout/live_feed_fragment_0");
        hashMap.put(Integer.valueOf(R.layout.live_feed_list_item), "layout/live_feed_list_item_0");
        hashMap.put(Integer.valueOf(R.layout.main_activity), "layout/main_activity_0");
        hashMap.put(Integer.valueOf(R.layout.my_organizations_menu_item), "layout/my_organizations_menu_item_0");
        hashMap.put(Integer.valueOf(R.layout.schools_menu_bottom_sheet_dialog), "layout/schools_menu_bottom_sheet_dialog_0");
        hashMap.put(Integer.valueOf(R.layout.schools_menu_fragment), "layout/schools_menu_fragment_0");
        hashMap.put(Integer.valueOf(R.layout.schools_menu_item), "layout/schools_menu_item_0");
        hashMap.put(Integer.valueOf(R.layout.schools_menu_subscribe_item), "layout/schools_menu_subscribe_item_0");
        hashMap.put(Integer.valueOf(R.layout.sections_menu_fragment), "layout/sections_menu_fragment_0");
    }

    // Data binding layout tag -> layout resource id: the same table turned round, the lookup
    // DataBinderMapperImpl.getLayoutId(tag) reads
    public static final HashMap tagToLayoutId = new HashMap<>(16);

    static {
        // All 16 tags differ, so the inverted map also ends with 16 entries. If two layouts shared
        // a tag, only the one iterated last in HashMap order would remain.
        for (Object entry : layoutNames.entrySet()) {
            tagToLayoutId.put(((java.util.Map.Entry) entry).getValue(), ((java.util.Map.Entry) entry).getKey());
        }
    }
}

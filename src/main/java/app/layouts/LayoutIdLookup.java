/*
 * Maps three layout key strings, each with a "_0" suffix, to generated layout resource ids; the
 * map is filled once when the class is initialized.
 */
package app.layouts;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(3);

    static {
        layoutIds.put("layout/news_detail_dialog_fragment_0", R.layout.news_detail_dialog_fragment);
        layoutIds.put("layout/news_fragment_0", R.layout.news_fragment);
        layoutIds.put("layout/news_list_item_0", R.layout.news_list_item);
    }
}

/*
 * Builds, once at class load, a static map from layout tag strings such as
 * "layout/streams_fragment_0" to layout resource ids.
 */
package app.streams;

import app.html.HtmlBuilder;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutMapper {

    public static final HashMap layoutIdMap = new HashMap<>(5);

    static {

        HashMap hm = LayoutMapper.layoutIdMap;
        // Four more layouts go through HtmlBuilder.putAll, each id passed with its tag string; the
        // map is created with capacity 5.
        HtmlBuilder.putAll(R.layout.announcement_detail_fragment, hm, "layout/announcement_detail_fragment_0",
                R.layout.announcement_stream_list_item, "layout/announcement_stream_list_item_0",
                R.layout.assessment_stream_list_item, "layout/assessment_stream_list_item_0",
                R.layout.assignment_stream_list_item, "layout/assignment_stream_list_item_0");
        hm.put("layout/streams_fragment_0", R.layout.streams_fragment);

    }

}

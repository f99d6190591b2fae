/*
 * Maps layout key strings, each ending in a _0 suffix, to their R.layout resource ids. The static
 * table is filled once, when the class loads.
 */
package app.classwork.list;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * Sized for the three entries put below. A lookup of any other key returns null.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(3);

    static {
        layoutIds.put("layout/assessment_list_item_0", Integer.valueOf(R.layout.assessment_list_item));
        layoutIds.put("layout/assignment_list_item_0", Integer.valueOf(R.layout.assignment_list_item));
        layoutIds.put("layout/classwork_list_fragment_0", Integer.valueOf(R.layout.classwork_list_fragment));
    }
}

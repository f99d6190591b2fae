/*
 * Static map from this package's single binding layout tag to its layout resource id.
 */
package app.pages.web;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class PagesLayoutMap {
    public static final HashMap layoutIds;

    static {
        layoutIds = new HashMap(1);
        layoutIds.put("layout/pages_fragment_0", R.layout.pages_fragment);
    }
}

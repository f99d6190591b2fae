/*
 * Holds a one-entry map, built when the class loads, from the key "layout/forms_fragment_0" to the
 * forms_fragment layout resource id.
 */
package app.forms.observers;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class FormLayoutMap {
    public static final HashMap layoutMap;
    
    static {
        layoutMap = new HashMap(1);
        layoutMap.put("layout/forms_fragment_0", Integer.valueOf(R.layout.forms_fragment));
    }
}

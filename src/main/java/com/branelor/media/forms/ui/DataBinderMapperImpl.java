/*
 * Turns the forms_fragment layout into its generated binding, and returns the other mappers that
 * the data binding runtime can also search. A layout resource id is first turned into a small
 * local index through layoutIds. The single-view getDataBinder then checks the root view's tag
 * before it builds FormsFragmentBindingImpl. The view-array variant never builds a binding here.
 * getLayoutId resolves a layout name through FormLayoutMap instead of the local table.
 */
package com.branelor.media.forms.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.forms.databinding.FormsFragmentBindingImpl;

import app.forms.observers.FormLayoutMap;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local indexes starting at 1.
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong to
     * this mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.forms_fragment, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The filters mapper (com.branelor.app.filters) is left out until its bindings compile.
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // For example, R.layout.forms_fragment gives 1 and any other resource id gives 0, which
        // falls through to the final null.
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // The table holds only index 1, so this early null is reached only if another
                // positive index is added to layoutIds without a matching branch here.
                if (i2 != 1) {
                    return null;
                }
                // The tag must match the layout name with the _0 suffix exactly. Any other tag,
                // such as one from a different layout, throws instead of building the wrong
                // binding.
                if ("layout/forms_fragment_0".equals(tag)) {
                    return new FormsFragmentBindingImpl(view);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for forms_fragment is invalid. Received: ", tag));
            }
            // A view whose layout is known to this mapper but carries no tag is treated as an
            // error, not as a miss.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        // The length check runs first so viewArr[0] is never read on an empty array. A known
        // layout whose first view is tagged still gives null, because no multi-root binding exists
        // here.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name, or a name missing from FormLayoutMap, gives 0.
        if (str == null || (num = (Integer) FormLayoutMap.layoutMap.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}

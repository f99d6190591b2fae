// ViewDataBinding under the scrambled name the generated bindings use, with the first commit's argument order.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.lifecycle.LiveData;

public abstract class r_2 extends ViewDataBinding {

    protected static final int Q = getBuildSdkInt();

    protected r_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    protected static Object[] r(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    protected static boolean H(Boolean value) {
        return safeUnbox(value);
    }

    protected void n() {
        invalidateAll();
    }

    protected void D() {
        requestRebind();
    }

    protected boolean J(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }
}

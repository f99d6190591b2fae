/*
 * Binding for a layout with a single ZoomageView and no variables; its slot array has one entry,
 * the root view itself, and pendingFlags tracks dirtiness under the instance lock as in the
 * gallery binding.
 */
package gallery2;

import android.view.View;

import androidx.databinding.r_2;

import com.branelor.palmsc.R;
import com.jsibbold.zoomage.ZoomageView;

public final class ZoomImageBinding extends ZoomBindingBase {

    /**
     * Starts at -1 so bindings stay pending until executeBindings sets it to 0.
     */
    public long pendingFlags = -1;

    public ZoomImageBinding(View view) {
        // No id index map is given, so slot 0, the root, is the ZoomageView.
        super(null, view, (ZoomageView) r_2.r(view, 1, null, null)[0]);

        super.zoomageView.setTag(((Object) null));
        view.setTag(R.id.dataBinding, ((Object) this));
        this.n();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 1;
        }
        this.D();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}

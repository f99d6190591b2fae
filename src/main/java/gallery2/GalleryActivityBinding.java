/*
 * View binding for the gallery screen layout, with no data variables. The constructor resolves the
 * views into slots, hands four of them to GalleryBindingBase, tags the root with this binding and
 * calls n(). pendingFlags tracks dirtiness: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it, each under the instance lock.
 */
package gallery2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.r_2;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.palmsc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class GalleryActivityBinding extends GalleryBindingBase {

    /**
     * Maps each layout id to its slot in the five-element array; slot 0 is not listed and is cast
     * to the root CoordinatorLayout.
     */
    public static final SparseIntArray viewIdIndexes;
    /**
     * Starts at -1 so a new binding reports pending bindings until executeBindings sets it to 0.
     */
    public long pendingFlags = -1;

    static {
        SparseIntArray indexes = new SparseIntArray();
        viewIdIndexes = indexes;
        indexes.put(R.id.constraintLayout, 1);
        indexes.put(R.id.tv_gallery_counter, 2);
        indexes.put(R.id.vp_gallery_activity, 3);
        indexes.put(R.id.fab_gallery_activity_close, 4);
    }

    public GalleryActivityBinding(View view) {
        // Five slots: the root plus the four ids in viewIdIndexes.
        this(view, r_2.r(view, 5, null, viewIdIndexes));
    }

    // Receives the views mapped once from the layout
    private GalleryActivityBinding(View view, Object[] bindings) {
        super(null, view, (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[4], (TextView) bindings[2], (ViewPager2) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        super.coordinatorLayout.setTag((Object) null);
        // Stores this binding on the root view, so getTag(R.id.dataBinding) on that view returns
        // it.
        view.setTag(R.id.dataBinding, (Object) this);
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
        // No observable fields are bound, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}

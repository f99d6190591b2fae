/*
 * Binds the forms list screen by showing the name of the view model's current school as the
 * toolbar subtitle. invalidateAll sets bit 4 and a LiveData change sets bit 1; executeBindings
 * takes and clears the bits under the lock and, when any is set, re-registers the LiveData
 * observer and updates the subtitle.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.sytalix.ui.FormsV2ListViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import domain.School;

public final class FormsV2ListBindingImpl extends FormsV2ListBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.srl_pagination_fragment, 3);
        viewIdMap.put(R.id.forms_no_posts, 4);
        viewIdMap.put(R.id.rv_forms_list, 5);
    }

    public FormsV2ListBindingImpl(View root) {
        this(root, bindings(root));
    }

    private FormsV2ListBindingImpl(View root, Object[] objArr) {
        super(
                root,
                ((Toolbar)(objArr[1])),
                ((RecyclerView)(objArr[5])),
                ((SwipeRefreshLayout)(objArr[3])),
                ((MaterialTextView)(objArr[4])),
                null
        );
        AppBarLayout appBarLayout = (AppBarLayout) objArr[2];
        toolbar.setTag(null);
        ((CoordinatorLayout)objArr[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        // Six slots for the layout's views; views found by id through viewIdMap land in slots 2 to
        // 5.
        return ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap);
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String subtitle = null;
        FormsV2ListViewModel viewModel = this.viewModel;
        LiveData currentSchool = null;
        // Mask 7 covers bit 1 from a school change and bit 4 from invalidateAll; after a LiveData
        // update, flags is 1, dirty is 1 and the subtitle is recomputed.
        long dirty = flags & 7;
        if (dirty != 0) {
            if (viewModel != null) {
                currentSchool = viewModel.getCurrentSchool();
            }
            // Observes the LiveData as observable slot 0 and drops any earlier one; with a null
            // view model, nothing is observed.
            updateLiveDataRegistration(0, currentSchool);
            School school = null;
            if (currentSchool != null) {
                school = (School) currentSchool.getValue();
            }
            // A missing view model, LiveData or value leaves subtitle null, which clears the
            // toolbar subtitle.
            if (school != null) {
                subtitle = school.getName();
            }
        }
        if (dirty != 0) {
            Toolbar toolbar = this.toolbar;
            toolbar.setSubtitle(subtitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int nextValue, Object obj, int flags) {
        // Only slot 0, the current school LiveData, is watched.
        if (nextValue != 0) {
            return false;
        }
        return onChangeViewModelCurrentSchool(((LiveData) obj), flags);
    }

    private boolean onChangeViewModelCurrentSchool(LiveData liveData, int fieldId) {
        synchronized(this) {
            // LiveData reports a change with field id 0; other ids are not handled.
            if (fieldId != 0)
                return false;
            dirtyFlags |= 1;
        }
        // Returning true lets the binding schedule a rebind for the bit set above.
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}

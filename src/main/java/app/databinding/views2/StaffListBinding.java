/*
 * Binding for the staff list screen. It shows the view model's current school name as the toolbar
 * subtitle and the current section name as the toolbar title. It observes the two LiveData values
 * in slots 0 and 1, and a change to either sets bit 1 or 2 in pendingFlags_. A new view model
 * reaches this class through the base setViewModel, whose invalidateAll sets bit 8.
 * executeBindings consumes the bits and redoes only the affected parts, and all reads and writes
 * of the flags are synchronized on the binding.
 */
package app.databinding.views2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import domain.AthleticsFilterEvent;
import domain.School;

import com.branelor.media.staff.ui.StaffViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class StaffListBinding extends StaffListBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags_;

    public StaffListBinding(View view) {
        // Uses 7 slots: the root is at 0, the toolbar at 1, and the views with ids at 2 to 6, as
        // placed by sViewsWithIds.
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private StaffListBinding(View view, Object[] bindings) {
        // Slot 2, the app bar, and slot 4, the container, are mapped but not kept in fields.
        super(null, view, (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[3], (MaterialToolbar) bindings[1], (MaterialTextView) bindings[5]);
        this.pendingFlags_ = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str = null;
        String str2 = null;
        synchronized (this) {
            j = this.pendingFlags_;
            this.pendingFlags_ = 0L;
        }
        StaffViewModel staffViewModel = this.mViewModel;
        // Bits: 1 = school changed, 2 = section changed, 4 = view model set, 8 = full rebind
        if ((15 & j) != 0) {
            // 13 is 1|4|8, so the subtitle is recomputed on a school change or a full rebind. 14
            // is 2|4|8 and does the same for the section title. With pending flags of 1, only the
            // subtitle changes.
            if ((13 & j) != 0) {
                LiveData<School> liveDataCurrentSchool = staffViewModel != null ? staffViewModel.getCurrentSchool() : null;
                // Re-points slot 0 to the current LiveData, so that later changes arrive in
                // onFieldChange with local id 0. A null LiveData clears the slot.
                updateLiveDataRegistration(0, liveDataCurrentSchool);
                School value = liveDataCurrentSchool != null ? liveDataCurrentSchool.getValue() : null;
                // A null view model, LiveData or value leaves the subtitle null. The title follows
                // the same rule below.
                str2 = value != null ? value.getName() : null;
            }
            if ((14 & j) != 0) {
                LiveData<AthleticsFilterEvent> liveDataCurrentSection = staffViewModel != null ? staffViewModel.getCurrentSection() : null;
                updateLiveDataRegistration(1, liveDataCurrentSection);
                AthleticsFilterEvent section = liveDataCurrentSection != null ? liveDataCurrentSection.getValue() : null;
                str = section != null ? section.getName() : null;
            }
        }
        if ((13 & j) != 0) {
            this.toolbar.setSubtitle(str2);
        }
        if ((j & 14) != 0) {
            this.toolbar.setTitle(str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags_ != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags_ = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local slot and i2 is the field id. Only field id 0 marks a rebind bit, and
        // returning true asks the framework to rebind.
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.pendingFlags_ |= 1;
                }
                return true;
            case 1:
                return onCurrentSectionChanged(i2);
            default:
                return false;
        }
    }

    public final boolean onCurrentSectionChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags_ |= 2;
        }
        return true;
    }

    static {
        // Slot indices that mapBindings uses for views found by id. The root and the toolbar have
        // no entry here.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.srl_pagination_fragment, 3);
        sViewsWithIds.put(R.id.cl_staff_container, 4);
        sViewsWithIds.put(R.id.txt_empty_results, 5);
        sViewsWithIds.put(R.id.rv_staff_list, 6);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through the fields and setters, not by BR id.
        return false;
    }
}

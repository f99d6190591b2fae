/*
 * Puts the view model's current school name into the toolbar subtitle and its current section name
 * into the title, and follows both LiveData values. A change in either LiveData lands in
 * onFieldChange, which sets bit 1 for the school or bit 2 for the section; invalidateAll sets bit
 * 8. executeBindings takes and clears those bits under the lock and updates only the toolbar text
 * whose mask matches.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import domain.AthleticsFilterEvent;
import domain.School;

import com.branelor.media.notifications.ui.NotificationsViewModel;
import com.google.android.material.textview.MaterialTextView;

public final class NotificationsBindingImpl extends NotificationsBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public NotificationsBindingImpl(View view) {
        // There are six slots: the table below places the refresh layout, container, empty text
        // and list at 2 to 5, while the root and toolbar fill 0 and 1 from their binding tags.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }
    private NotificationsBindingImpl(View rootView, Object[] objArr) {

        super(null, rootView, (Toolbar) objArr[1], (RecyclerView) objArr[5], (SwipeRefreshLayout) objArr[2], (MaterialTextView) objArr[4]);
        ConstraintLayout notificationsContainer = (ConstraintLayout) objArr[3];
        this.mDirtyFlags = -1L;

        CoordinatorLayout cl = (CoordinatorLayout) objArr[0];
        cl.setTag(null);
        ((Toolbar) objArr[1]).setTag(null);
        setRootTag(rootView);
        this.invalidateAll();

    }
    @Override
    protected final void executeBindings() {

        long flag;
        synchronized (this) {

            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        NotificationsViewModel notificationsViewModel = this.viewModel;
        String _item2 = null;
        String _item = null;

        if ((flag & 0xf) != 0) {

            // Mask 13 is bits 8, 4 and 1. Example: a school change gives flag 1, so 1 & 13 updates
            // the subtitle, while 1 & 14 is 0 and the title stays.
            if (((flag & 13) != 0)) {

                LiveData currentSchool = null;

                if (notificationsViewModel != null) {

                    currentSchool = notificationsViewModel.currentSchool;

                }
                // Re-registers slot 0 against the current LiveData on each pass, so a replaced
                // LiveData is followed and a null one ends observation of that slot.
                updateLiveDataRegistration(0, currentSchool);
                School school = null;

                if (currentSchool != null) {

                    school = (School) currentSchool.getValue();

                }
                if (school != null) {

                    _item2 = school.getName();

                } else {

                    _item2 = null;

                }

            }
            // Mask 14 is bits 8, 4 and 2, so a section change (bit 2) reaches here. A missing view
            // model, LiveData or value leaves the title null.
            if ((flag & 14) != 0) {

                LiveData currentSection = null;

                if (notificationsViewModel != null) {

                    currentSection = notificationsViewModel.currentSection;

                }
                updateLiveDataRegistration(1, currentSection);
                AthleticsFilterEvent athleticsFilterEventItem = null;
                if (currentSection != null) {

                    athleticsFilterEventItem = (AthleticsFilterEvent) currentSection.getValue();

                }
                if (athleticsFilterEventItem != null) {

                    _item = athleticsFilterEventItem.getName();

                }

            }

        }

        if ((flag & 13) != 0) {

            this.toolbar.setSubtitle(_item2);

        }
        if ((flag & 14) != 0) {

            this.toolbar.setTitle(_item);

        }

    }

    /**
     * Used for the section slot: only field id 0, the whole-value change a LiveData reports, sets
     * bit 2 and counts as handled.
     */
    public final boolean markDirtyFlag(int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                this.mDirtyFlags |= 2;

            }
            return true;

        }
        return false;

    }
    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return mDirtyFlags != 0;

        }

    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the observer slot from updateLiveDataRegistration: 0 is the school and 1
        // the section.
        switch (localFieldId) {

            case 0:

                LiveData liveData = (LiveData) object;
                boolean changed = false;
                if (fieldId == 0) {

                    synchronized (this) {

                        this.mDirtyFlags |= 1;
                        changed = true;

                    }

                }
                return changed;

            case 1:

                liveData = (LiveData) object;
                return this.markDirtyFlag(fieldId);

        }

        return false;

    }
    @Override
    public final void invalidateAll() {

        synchronized (this) {

            // Bit 8 is in both masks, so a full rebind updates both title and subtitle.
            this.mDirtyFlags = 8;

        }
        requestRebind();

    }

    static {

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(com.branelor.palmsc.R.id.srl_pagination_fragment, 2);
        sparseIntArray.put(com.branelor.palmsc.R.id.cl_notifications_container, 3);
        sparseIntArray.put(com.branelor.palmsc.R.id.tv_empty_results, 4);
        sparseIntArray.put(com.branelor.palmsc.R.id.rv_notifications, 5);

    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through the fields and setters, not by BR id.
        return false;
    }
}

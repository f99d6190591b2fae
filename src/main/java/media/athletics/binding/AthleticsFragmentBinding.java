/*
 * Data binding for the athletics fragment layout that shows the current school name as the title
 * and the current section name as the subtitle, and shows or hides the refresh button from the
 * section's filter list. Pending work is kept as bits in dirtyFlags: 1 for a school change, 2 for
 * a section change, 8 for a full invalidation. onFieldChange and invalidateAll set bits, and
 * executeBindings takes and clears them under the object lock, registers both LiveData sources and
 * updates only the views whose masks overlap the set bits.
 */
package media.athletics.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.branelor.calendar.ui.CalendarView;
import com.branelor.media.athletics.ui.AthleticsViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.ViewBindings;

import java.util.List;

import domain.AthleticsFilterEvent;
import domain.School;
public final class AthleticsFragmentBinding extends AthleticsBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, so the first pass updates all views, and hasPendingBindings
     * reports true while any bit remains set.
     */
    public long dirtyFlags = -1L;
    public final TextView subtitleText;
    public final TextView titleText;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags with 8 rather than adding to them; 8 lies in masks 12, 13 and 14, so the
     * next pass refreshes the calendar, the button, the subtitle and the title.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Field 0 is the school LiveData and field 1 the section LiveData, matching the slots
     * registered in executeBindings; a localFieldId of 0 marks a value change, and true asks for a
     * rebind.
     */
    @Override
    protected final boolean onFieldChange(int fieldId, Object variableId, int localFieldId) {
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            } else {
                LiveData currentSection = (LiveData)variableId;
                return this.invalidateFlagForField(localFieldId);
            }
        } else {
            LiveData currentSchool = (LiveData)variableId;
            if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            }
            return false;
        }
    }

    public AthleticsFragmentBinding(View rootView) {
        // Maps 12 view slots from the root, with viewIdMap placing views found by id at slots 5 to
        // 11, then hands the array to the private constructor.
        this(rootView, mapBindings(null, rootView, 12, null, viewIdMap));
    }

    // Receives the views mapped once from the root so the base binding and this class share them.
    private AthleticsFragmentBinding(View rootView, Object[] bindings) {
        super(null, rootView, (AppBarLayout)bindings[5], (CoordinatorLayout)bindings[0], (MaterialToolbar)bindings[7], (CalendarView)bindings[3], (ExtendedFloatingActionButton)bindings[4], (RecyclerView)bindings[11], (SwipeRefreshLayout)bindings[8], (MaterialTextView)bindings[10]);
        this.coordinatorLayout.setTag(null);
        this.calendarView.setTag(null);
        this.refreshFab.setTag(null);
        this.subtitleText = (TextView)bindings[1];
        this.subtitleText.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        // Stores the binding on the root view under the dataBinding id, so it can be looked up
        // from that view.
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Section counterpart of the school branch in onFieldChange: sets bit 2 only for localFieldId
     * 0 and reports whether it did.
     */
    public final boolean invalidateFlagForField(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so bits set during this pass stay set for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AthleticsViewModel athleticsViewModel = this.athleticsViewModel;
        boolean canRefresh = false;
        List results = null;
        String sectionName = null;
        String schoolName;
        if ((15L & dirtyFlags) != 0L) {
            // Mask 13 is bits 1, 4 and 8; slot 0 is registered again each time, so it follows
            // whatever currentSchool LiveData the model now returns, and a null model or value
            // gives a null title.
            if ((dirtyFlags & 13L) != 0L) {
                LiveData currentSchool = athleticsViewModel != null ? athleticsViewModel.getCurrentSchool() : null;
                updateLiveDataRegistration(0, currentSchool);
                School school = currentSchool != null ? (School)currentSchool.getValue() : null;
                if (school != null) {
                    schoolName = school.getName();
                } else {
                    schoolName = null;
                }
            } else {
                schoolName = null;
            }

            if ((14L & dirtyFlags) != 0L) {
                LiveData currentSection = athleticsViewModel != null ? athleticsViewModel.getCurrentSection() : null;
                updateLiveDataRegistration(1, currentSection);
                AthleticsFilterEvent event;
                if (currentSection != null) {
                    event = (AthleticsFilterEvent)currentSection.getValue();
                } else {
                    event = null;
                }

                if (event != null) {
                    results = event.getFilters();
                    sectionName = event.getName();
                }

                // Example: a null event leaves false and the flip gives true; an empty list gives
                // true, then false; a non-empty list gives false, then true, so the button hides
                // only for an empty list.
                if (results != null) {
                    canRefresh = results.isEmpty();
                }
                canRefresh ^= true;
            }
        } else {
            schoolName = null;
        }

        // Mask 12 leaves out bits 1 and 2, so the calendar view gets the model only on
        // invalidation, not on school or section changes.
        if ((12L & dirtyFlags) != 0L) {
            this.calendarView.setViewModel(athleticsViewModel);
        }

        // Mask 14 matches section changes and invalidation, while the title uses 13, so a school
        // change leaves the button and subtitle alone.
        if ((14L & dirtyFlags) != 0L) {
            ViewBindings.setVisible(this.refreshFab, canRefresh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, sectionName);
        }

        if ((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, schoolName);
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is set through its field, not by BR id.
        return false;
    }

    static {
        viewIdMap.put(R.id.app_bar_layout, 5);
        viewIdMap.put(R.id.athletics_toolbar_container, 6);
        viewIdMap.put(R.id.athletics_toolbar, 7);
        viewIdMap.put(R.id.srl_athletics_scores, 8);
        viewIdMap.put(R.id.cl_athletics_container, 9);
        viewIdMap.put(R.id.txt_empty_results, 10);
        viewIdMap.put(R.id.rv_athletics, 11);
    }
}

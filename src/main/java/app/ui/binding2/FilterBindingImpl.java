/*
 * Binding for a filter sheet with a NestedScrollView root, a MaterialButton, a TextView and the
 * ChipGroup handed to the parent. e registers the view model's first LiveData at local field 0. It
 * shows the button only while that LiveData holds a non-null Long. y sets bit 1 when that LiveData
 * reports a change, which makes e re-evaluate visibility. n sets bit 4, so the first pass both
 * attaches the click listener and computes visibility. The click listener is a
 * BindingClickListener built with this as its ProgressListener. onProgress posts a new Object to
 * the view model's clickEvent.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import app.progress.BindingClickListener;
import app.progress.ProgressListener;
import app.ui.dialogs.FilterViewModel;

import com.branelor.palmsc.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class FilterBindingImpl extends ChipGroupBinding implements ProgressListener {
    /**
     * Places textView3 in slot 2 and cg_filters in slot 3 of the four-slot view array. Slot 0 is
     * the root and slot 1 the button, as cast in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final MaterialButton button;
    public final BindingClickListener clickListener;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.textView3, 2);
        VIEW_IDS.put(R.id.cg_filters, 3);
    }

    public FilterBindingImpl(View view) {
        this(view, r(view, 4, null, VIEW_IDS));
    }

    private FilterBindingImpl(View view, Object[] toViewIds) {
        super(null, view, (ChipGroup) toViewIds[3]);
        TextView textView3 = (TextView) toViewIds[2];
        ((NestedScrollView) toViewIds[0]).setTag(null);
        this.button = (MaterialButton) toViewIds[1];
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built before n is called, because the pass triggered by n attaches this listener to the
        // button.
        this.clickListener = new BindingClickListener(1, 0, this);
        n();
    }

    @Override // app.progress.ProgressListener
    public final void onProgress(int i) {
        FilterViewModel filterState = this.viewModel;
        // Without a view model the callback does nothing.
        if ((filterState != null ? 1 : 0) != 0) {
            // A fresh Object is posted each time, so consecutive values never compare equal.
            filterState.clickEvent.setValue(new Object());
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        int visibility;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterViewModel filterState = this.viewModel;
        // Mask 7 covers bit 1, set by y on a LiveData change, and bit 4, set by n.
        long liveDataFlags = 7 & dirtyFlags;
        if (liveDataFlags != 0) {
            LiveData liveData = filterState != null ? filterState.first : null;
            // Observes the LiveData at local field 0, the only index y accepts. Passing null when
            // there is no view model drops any earlier registration.
            updateLiveDataRegistration(0, liveData);
            Long value = liveData != null ? (Long) liveData.getValue() : null;
            boolean hasValue = value != null;
            if (liveDataFlags != 0) {
                dirtyFlags |= hasValue ? 16 : 8;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. A value of 5L shows the button, while a null
            // value or no view model hides it.
            visibility = hasValue ? 0 : 8;
        } else {
            // This default is never applied, because the visibility update below checks the same
            // mask.
            visibility = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            // Bit 4 comes only from n, so the listener is set again only after invalidateAll.
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            this.button.setVisibility(visibility);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean y(int index, int i, Object obj) {
        boolean changed = false;
        // Only local field 0, the observed LiveData, is handled. Other indices report no change.
        if (index != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        // A change is recorded only when fieldId is 0. Any other field id leaves the flags
        // untouched.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}

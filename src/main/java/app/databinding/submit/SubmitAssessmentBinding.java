/*
 * Binds the assessment-submission screen. The toolbar title, the submit button and the wait
 * progress follow three view-model LiveData values (answers, save state, unsaved changes) and the
 * sending outcome from getLoadingState. Each LiveData change reaches onFieldChange by its slot and
 * sets one dirty bit. The next executeBindings applies it after reading and clearing the bits
 * under the lock. Bit 32 comes from invalidateAll, which setLoadingState also calls, and it
 * selects every block, including the one that installs both click listeners.
 */
package app.databinding.submit;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.progress.BindingClickListener;
import app.prefs.UiState;
import app.prefs.Event;
import app.prefs.SuccessState;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.palmsc.R;
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.launchdarkly.sdk.android.i0_2;

import java.util.List;

import events.SubmitEventsListener;

public final class SubmitAssessmentBinding extends AbstractSubmitAssessmentBinding implements SubmitEventsListener {

    public final BindingClickListener navigationClickListener;

    public final MaterialButton submitButton;

    public final BindingClickListener submitClickListener;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The app bar, scroll view and question list fill slots 4 to 6. Slots 0 to 3 are the root,
        // toolbar, submit button and wait progress, hence 7 slots.
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 4);
        VIEWS_WITH_IDS.put(R.id.nestedScrollView, 5);
        VIEWS_WITH_IDS.put(R.id.rv_questions, 6);
    }

    public SubmitAssessmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEWS_WITH_IDS));
    }

    private SubmitAssessmentBinding(View view, Object[] objArr) {
        super(null, view, (NestedScrollView) objArr[5], (WaitProgress) objArr[3], (RecyclerView) objArr[6], (MaterialToolbar) objArr[1]);
        AppBarLayout appBarLayout = (AppBarLayout) objArr[4];
        ((FrameLayout) objArr[0]).setTag(null);
        this.submitButton = (MaterialButton) objArr[2];
        this.submitButton.setTag(null);
        this.waitProgress.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener receives this binding and its own id, 1 for navigation and 2 for submit,
        // so the two clicks differ by id.
        this.navigationClickListener = new BindingClickListener(1, 16, this);
        this.submitClickListener = new BindingClickListener(2, 16, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i9) {
        // Field 0 is answersLiveData, 1 is saveStateLiveData and 2 is hasUnsavedChanges, matching
        // the slots given to updateLiveDataRegistration. Only property id 0 marks a bit (1, 2 or 4
        // respectively).
        if (i == 0) {
            if (i9 != 0) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        if (i == 1) {
            return onResultChanged(i9);
        }
        if (i != 2) {
            return false;
        }
        return onEnabledChanged(i9);
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z = false;
        boolean z2;
        Boolean bool = null;
        Boolean bool2;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        String str = title;
        SubmitAssessmentViewModel submitAssessmentViewModel = viewModel;
        // Bit 8 or 32 redraws the title. In the masks below, bits 16 and 32 join each LiveData
        // bit: 49 = 1|16|32, 50 = 2|16|32 and 52 = 4|16|32.
        long j7 = j & 40;
        if ((j & 55) != 0) {
            if ((j & 49) != 0) {
                LiveData liveDataHolder = submitAssessmentViewModel != null ? submitAssessmentViewModel.answersLiveData : null;
                // Registering on each pass keeps slot 0 on the current view model's LiveData. With
                // no view model, a null holder is registered.
                updateLiveDataRegistration(0, liveDataHolder);
                List list = liveDataHolder != null ? (List) liveDataHolder.getValue() : null;
                // The submit button is hidden only when the answers list is present and empty
                z2 = !(list != null ? list.isEmpty() : false);
            } else {
                z2 = false;
            }
            if ((j & 50) != 0) {
                LiveData liveDataHolder2 = submitAssessmentViewModel != null ? submitAssessmentViewModel.saveStateLiveData : null;
                updateLiveDataRegistration(1, liveDataHolder2);
                Event uiState = liveDataHolder2 != null ? (Event) liveDataHolder2.getValue() : null;
                bool2 = uiState != null ? (Boolean) uiState.value : null;
            } else {
                bool2 = null;
            }
            if ((j & 52) != 0) {
                LiveData liveDataHolder3 = submitAssessmentViewModel != null ? submitAssessmentViewModel.hasUnsavedChanges : null;
                updateLiveDataRegistration(2, liveDataHolder3);
                // safeUnbox turns a missing value into false, so the button stays disabled until
                // hasUnsavedChanges holds true.
                z = ViewDataBinding.safeUnbox(liveDataHolder3 != null ? (Boolean) liveDataHolder3.getValue() : bool);
            }
        } else {
            z2 = false;
            bool2 = null;
        }
        if ((52 & j) != 0) {
            this.submitButton.setEnabled(z);
        }
        if ((j & 49) != 0) {
            i0_2.k(this.submitButton, z2);
        }
        // The answers were taken (a sending's outcome is a success): nothing is left to submit.
        if (getLoadingState() instanceof SuccessState) {
            // This check sits outside every dirty-bit test and after the call above, so it
            // overrides z2 on any pass after a success. For example, 3 answers give z2 = true, and
            // this then passes false.
            i0_2.k(this.submitButton, false);
        }
        if ((32 & j) != 0) {
            // Runs only on a full pass (bit 32), since the two listeners are final and never
            // change.
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
        if ((j & 50) != 0) {
            i0_2.k(this.waitProgress, bool2);
        }
        if (j7 != 0) {
            this.toolbar.setTitle(str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone selects every block, because each mask above includes it.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Handles field 2 by marking bit 4, so the next pass rereads hasUnsavedChanges and the
     * button's enabled state.
     */
    public final boolean onEnabledChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles field 1 by marking bit 2, so the next pass rereads the save state for the wait
     * progress.
     */
    public final boolean onResultChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }
}

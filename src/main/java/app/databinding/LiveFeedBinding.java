/*
 * Binds the live feed screen to a LiveFeedViewModel. The current school becomes the toolbar
 * subtitle, the current section's title becomes the toolbar title, and whether the feed list has
 * items decides the empty-text view. The three LiveData sources use local ids 0, 1 and 2, with
 * dirty bits 1, 2 and 4. invalidateAll sets bit 16, the only bit that also hands the refresh
 * listener to the swipe layout. Changes reach y, which sets bits, and executeBindings takes and
 * clears them under the lock and updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.app.livefeed.ui.LiveFeedViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

import callback.LiveFeedListener;
import domain.AthleticsFilterEvent;
import domain.School;
import refresh.RefreshCallback;

public final class LiveFeedBinding extends LiveFeedBindingBase implements LiveFeedListener {
    /**
     * Views without binding expressions and their slots in the bindings array: the toolbar at 4
     * and the live feed list at 5.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit set of the bindings that still have to be evaluated.
    public long mDirtyFlags = -1L;
    /**
     * Created once per binding, from 0 and this binding as the LiveFeedListener; executeBindings
     * hands this same instance over on every full refresh.
     */
    public final RefreshCallback mRefreshListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.rv_live_feed_list, 5);
    }

    public LiveFeedBinding(View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private LiveFeedBinding(View root, Object[] objArr) {
        // The trailing null is the binding component passed on to ViewDataBinding.
        super(root, (Toolbar) objArr[1], (RecyclerView) objArr[5], (SwipeRefreshLayout) objArr[2], (MaterialTextView) objArr[3], null);
        this.toolbar.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the first executeBindings, which runs with bit 16,
        // already has a listener to hand over.
        this.mRefreshListener = new RefreshCallback(0, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask used in executeBindings, so a full invalidate re-reads all
            // three sources and hands over the refresh listener again.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Plays the part of onFieldChange with fieldId and object swapped: local id 0 (school) sets
     * bit 1, 1 (feed list) sets bit 2, 2 (section) sets bit 4, and any other id returns false.
     */
    @Override
    public final boolean y(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelCurrentSection(fieldId);
            }
            return onChangeViewModelEmpty(fieldId);
        }
        // Only fieldId 0 marks a source dirty; any other value returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeViewModelCurrentSection(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles registration 1, the feed paged list, whose size decides the empty text; it sets bit
     * 2.
     */
    public final boolean onChangeViewModelEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so changes made during evaluation
            // queue a new pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveFeedViewModel viewModel = this.viewModel;
        String str = null;
        String str2 = null;
        boolean z;
        // 0x1f covers bits 1, 2, 4, 8 and 16; with none of them set, z stays false, the strings
        // stay null and no view is touched.
        if ((j & 0x1fL) != 0L) {
            if ((j & 0x19L) != 0L) {
                // A null view model leaves the holder null, which drops slot 0's observer, and the
                // subtitle becomes null.
                LiveData liveDataHolder = viewModel != null ? viewModel.currentSchool : null;
                updateLiveDataRegistration(0, liveDataHolder);
                School school = liveDataHolder != null ? (School) liveDataHolder.getValue() : null;
                if (school != null) {
                    str = school.getName();
                }
            }
            if ((j & 0x1aL) != 0L) {
                LiveData liveDataHolder2 = viewModel != null ? viewModel.feedPagedList : null;
                updateLiveDataRegistration(1, liveDataHolder2);
                java.util.List feedItemList = liveDataHolder2 != null ? (java.util.List) liveDataHolder2.getValue() : null;
                // z is true only for a non-null list with at least one item; a null list or a size
                // of 0 gives false.
                z = (feedItemList != null ? feedItemList.size() : 0) > 0;
            } else {
                z = false;
            }
            if ((j & 0x1cL) != 0L) {
                LiveData liveDataHolder3 = viewModel != null ? viewModel.currentSection : null;
                updateLiveDataRegistration(2, liveDataHolder3);
                AthleticsFilterEvent athleticsFilterEvent = liveDataHolder3 != null ? (AthleticsFilterEvent) liveDataHolder3.getValue() : null;
                if (athleticsFilterEvent != null) {
                    // The toolbar title is the section's title, or null when the view model,
                    // holder or section is missing.
                    str2 = athleticsFilterEvent.title;
                }
            }
        } else {
            z = false;
        }
        if ((j & 0x19L) != 0L) {
            this.toolbar.setSubtitle(str);
        }
        if ((j & 0x1cL) != 0L) {
            this.toolbar.setTitle(str2);
        }
        // Only invalidateAll sets bit 16, so the listener is handed over once per full invalidate,
        // not on each data change.
        if ((j & 0x10L) != 0L) {
            i0_2.s(this.swipeRefreshLayout, this.mRefreshListener);
        }
        if ((j & 0x1aL) != 0L) {
            i0_2.i(this.emptyText, z);
        }
    }
}

/*
 * Binds the classwork assignments screen to a ClassworkListViewModel by turning five of its
 * LiveData fields (listState, assignments, toolbarTitle, unreadCount, filterTabState) into the
 * flags and text that executeBindings pushes to the filter chip, teacher view, content layout,
 * progress view and emptyView. A change in an observed LiveData reaches y through the base class's
 * onFieldChange, and y sets one bit in dirtyFlags. Returning true lets the data binding library
 * schedule executeBindings, which takes and clears those bits and recomputes only the blocks whose
 * masks they hit. Both listeners are built with this binding as handler, and onClick asks the view
 * model's refresher to refresh.
 */
package app.classwork.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.prefs.LoadingState;
import app.prefs.Resource;
import app.prefs.SuccessState;
import app.prefs.UiState;
import app.progress.BindingClickListener;

import badges.BadgeRecord;

import app.classes.ClassItemUI;

import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.PlaceHolderView;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

import listeners.ClickHandler;
import listeners.ListBindingOwner;

import androidx.paging.PagedList;

import refresh.RefreshCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Live data binding row for the classwork assignments fragment.
 */
public final class ClassworkAssignmentsFragmentBinding extends ClassworkListBinding implements ClickHandler, ListBindingOwner {

    /**
     * Maps layout view ids to slots 7 to 16 of the array that mapBindings fills; slots 0 to 6 are
     * not in this map and come from the layout's binding tags instead.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Click listener that executeBindings puts on filterChip during a full invalidation.
     */
    public final BindingClickListener itemClickListener;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark a change of filterTabState, listState, assignments,
     * toolbarTitle and unreadCount (local field ids 0 to 4), and 0x40 marks a full invalidation;
     * executeBindings adds branch bits 0x80/0x100 (not loading/loading), 0x200/0x400 (no
     * unread/unread) and 0x800/0x1000 (not success/success) to its local copy only.
     */
    public long dirtyFlags;
    /**
     * Refresh listener that is installed on refreshLayout together with itemClickListener.
     */
    public final RefreshCallback titleClickListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.branelor.palmsc.R.id.toolbar, 7);
        viewIdMap.put(com.branelor.palmsc.R.id.tv_title, 8);
        viewIdMap.put(com.branelor.palmsc.R.id.tabLayout_assignments, 9);
        viewIdMap.put(com.branelor.palmsc.R.id.rv_assignments, 10);
        viewIdMap.put(com.branelor.palmsc.R.id.iv_avatar, 11);
        viewIdMap.put(com.branelor.palmsc.R.id.tv_teacher, 12);
        viewIdMap.put(com.branelor.palmsc.R.id.tv_date, 13);
        viewIdMap.put(com.branelor.palmsc.R.id.tv_title_placeholder, 14);
        viewIdMap.put(com.branelor.palmsc.R.id.tv_instructions, 15);
        viewIdMap.put(com.branelor.palmsc.R.id.ivTranslatedByGoogle, 16);
    }

    public ClassworkAssignmentsFragmentBinding(final View root) {
        // Seventeen slots, indices 0 to 16, one for each view that the constructor reads.
        this(root, mapBindings(null, root, 17, null, viewIdMap));
    }

    private ClassworkAssignmentsFragmentBinding(final View root, final Object[] bindings) {
        super(null, root, (Chip) bindings[3], (ImageView) bindings[16], (MaterialTextView) bindings[4], (ConstraintLayout) bindings[6], (RecyclerView) bindings[10], (SwipeRefreshLayout) bindings[2], (TabLayout) bindings[9], (MaterialTextView) bindings[1], (WaitListProgress) bindings[5]);
        dirtyFlags = -1;
        // Views that are only mapped by id; the casts check their types.
        final PlaceHolderView avatarPlaceholder = (PlaceHolderView) bindings[11];
        final AppBarLayout toolbar = (AppBarLayout) bindings[7];
        final PlaceHolderView datePlaceholder = (PlaceHolderView) bindings[13];
        final PlaceHolderView instructionsPlaceholder = (PlaceHolderView) bindings[15];
        final PlaceHolderView teacherPlaceholder = (PlaceHolderView) bindings[12];
        final MaterialTextView titleText = (MaterialTextView) bindings[8];
        final PlaceHolderView titlePlaceholder = (PlaceHolderView) bindings[14];
        // The views in slots 0 to 6 were found through their binding tags, so those tags are
        // cleared now that the views are held.
        filterChip.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        teacherView.setTag(null);
        contentLayout.setTag(null);
        refreshLayout.setTag(null);
        emptyView.setTag(null);
        progressView.setTag(null);
        // Lets this binding be found again from its root view.
        root.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        titleClickListener = new RefreshCallback(1, this);
        itemClickListener = new BindingClickListener(2, 5, this);
        // Overwrites the -1 set above with 64, so the first executeBindings runs as a full
        // invalidation and installs both listeners.
        invalidateAll();
    }

    /**
     * Handles assignments (local field 2): fieldId 0 sets 0x4, which is inside mask 0x66 and so
     * also re-reads listState; any other fieldId returns false and requests no rebind.
     */
    public final boolean onChangeField2(final int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles listState (local field 1) and sets 0x2.
     */
    public final boolean onChangeField1(final int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles unreadCount (local field 4) and sets 0x10, which is inside mask 0x71 where the
     * chip's flag is recomputed.
     */
    public final boolean onChangeField4(final int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles toolbarTitle (local field 3) and sets 0x8, which is inside mask 0x68 where
     * emptyView's text is reset.
     */
    public final boolean onChangeField3(final int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int view_id) {
        // The view model is read once, so the null check and the call use the same object; view_id
        // is never consulted, and a null view model makes the click a no-op.
        final ClassworkListViewModel viewModel = this.viewModel;
        final boolean isSafe = viewModel != null;
        if (isSafe) {
            viewModel.refresher.refresh.invoke();
        }
    }

    @Override
    public final void executeBindings() {
        long executeBindingsWithValue;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            executeBindingsWithValue = dirtyFlags;
            dirtyFlags = 0;
        }
        final ClassworkListViewModel viewModel = this.viewModel;
        boolean isListEmpty = false;
        boolean isLoading = false;
        boolean isSuccess = false;
        String title = null;
        boolean showProgress = false;
        boolean hasUnread = false;
        boolean showFilterChip = false;
        // 0x7f covers the five field bits plus 0x20 and 0x40; when none of them is set, no branch
        // bit is added and nothing below touches a view.
        if ((executeBindingsWithValue & 0x7fL) != 0x0L) {
            if ((executeBindingsWithValue & 0x66L) != 0x0L) {
                final LiveData loading = viewModel != null ? viewModel.listState : null;
                // Registers listState as local field 1, so its later changes come back through y
                // case 1.
                updateLiveDataRegistration(1, loading);
                final Resource resourceState = (loading != null ? ((Resource) loading.getValue()) : null);
                // A null view model, null LiveData or null value leaves both isLoading and
                // isSuccess false.
                isLoading = (resourceState instanceof LoadingState);
                isSuccess = (resourceState instanceof SuccessState);
                if ((executeBindingsWithValue & 0x66L) != 0x0L) {
                    // For example, a LoadingState value adds 0x100 and 0x800, and the 0x100 makes
                    // the assignments block run; a value of neither type adds 0x80 and 0x800, so
                    // isListEmpty stays false.
                    executeBindingsWithValue |= (isLoading ? 0x100L : 0x80L);
                }
                if ((executeBindingsWithValue & 0x66L) != 0x0L) {
                    executeBindingsWithValue |= (isSuccess ? 0x1000L : 0x800L);
                }
            }
            if ((executeBindingsWithValue & 0x68L) != 0x0L) {
                final LiveData toolbarTitle = viewModel != null ? viewModel.toolbarTitle : null;
                updateLiveDataRegistration(3, toolbarTitle);
                // If any link from the view model to the ClassItemUI is null, title stays null and
                // emptyView receives null.
                final UiState state = (toolbarTitle != null ? ((UiState) toolbarTitle.getValue()) : null);
                ClassItemUI classItem = null;
                if (state != null) {
                    classItem = (ClassItemUI) state.getData();
                }
                if (classItem != null) {
                    title = classItem.title;
                }
            }
            if ((executeBindingsWithValue & 0x71L) != 0x0L) {
                final LiveData unreadCount = viewModel != null ? viewModel.unreadCount : null;
                updateLiveDataRegistration(4, unreadCount);
                final BadgeRecord badgeRecord = (unreadCount != null ? ((BadgeRecord) unreadCount.getValue()) : null);
                // A missing record counts as 0, so hasUnread needs at least one unread item.
                final int count = (badgeRecord != null ? badgeRecord.count : 0);
                hasUnread = count > 0;
                if ((executeBindingsWithValue & 0x71L) != 0x0L) {
                    executeBindingsWithValue |= (hasUnread ? 0x400L : 0x200L);
                }
            }
        }
        // filterTabState is read only when there are unread items, because otherwise the chip's
        // flag is forced false further down.
        if ((executeBindingsWithValue & 0x400L) != 0x0L) {
            final LiveData filterTabstate = viewModel != null ? viewModel.filterTabState : null;
            updateLiveDataRegistration(0, filterTabstate);
            final Resource resource = (filterTabstate != null ? ((Resource) filterTabstate.getValue()) : null);
            showFilterChip = (resource instanceof SuccessState);
        }
        // Runs while loading (0x100) or after success (0x1000); isListEmpty stays false when the
        // paged list value is null.
        if ((executeBindingsWithValue & 0x1100L) != 0x0L) {
            final LiveData isAssignmentListEmpty = viewModel != null ? viewModel.assignments : null;
            updateLiveDataRegistration(2, isAssignmentListEmpty);
            final PagedList value = (isAssignmentListEmpty != null ? ((PagedList) isAssignmentListEmpty.getValue()) : null);
            if (value != null) {
                isListEmpty = value.isEmpty();
            }
        }
        // For example, loading with an empty list gives showProgress true and isListEmpty false,
        // and success with an empty list gives isListEmpty true and showProgress false.
        if ((executeBindingsWithValue & 0x66L) != 0x0L) {
            if (isLoading) {
                showProgress = isListEmpty;
            }
            if (!isSuccess) {
                isListEmpty = false;
            }
        }
        else {
            // The views fed by these flags are only updated under the same 0x66 mask, so these
            // values are never pushed.
            isListEmpty = false;
            showProgress = false;
        }
        // The chip's flag is true only when there are unread items and filterTabState holds a
        // SuccessState.
        if ((executeBindingsWithValue & 0x71L) == 0x0L || !hasUnread) {
            showFilterChip = false;
        }
        if ((executeBindingsWithValue & 0x71L) != 0x0L) {
            // Hands the chip and its flag to i0_2.k, as the views below are handed theirs.
            i0_2.k(filterChip, showFilterChip);
        }
        if ((executeBindingsWithValue & 0x40L) != 0x0L) {
            // Listeners are installed only on a full invalidation (bit 0x40), which happens after
            // the constructor and after each setViewModel, and not on ordinary LiveData changes.
            filterChip.setOnClickListener(itemClickListener);
            refreshLayout.setOnRefreshListener(titleClickListener);
        }
        if ((executeBindingsWithValue & 0x66L) != 0x0L) {
            // teacherView and contentLayout both receive isListEmpty, so they always get the same
            // flag.
            i0_2.k(teacherView, isListEmpty);
            i0_2.k(contentLayout, isListEmpty);
            i0_2.k(progressView, showProgress);
        }
        if ((executeBindingsWithValue & 0x68L) != 0x0L) {
            // emptyView shows the class title taken from toolbarTitle.
            TextViewBindingAdapter.setText(emptyView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops pending field bits; 0x40 is inside masks
            // 0x66, 0x68 and 0x71, so every block re-reads its LiveData anyway.
            dirtyFlags = 64;
        }
        // Asks the data binding library to run executeBindings.
        requestRebind();
    }

    @Override
    public final boolean y(final int localFieldId, final int fieldId, final Object value) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0
        // filterTabState, 1 listState, 2 assignments, 3 toolbarTitle, 4 unreadCount; any other id
        // returns false and requests no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final LiveData liveData = (LiveData) value;
                boolean changed = false;
                // Inline counterpart of the onChangeField methods for filterTabState: only fieldId
                // 0 sets 0x1.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final LiveData liveData = (LiveData) value;
                return onChangeField1(fieldId);
            }
            case 2: {
                final LiveData liveData = (LiveData) value;
                return onChangeField2(fieldId);
            }
            case 3: {
                final LiveData liveData = (LiveData) value;
                return onChangeField3(fieldId);
            }
            case 4: {
                final LiveData liveData = (LiveData) value;
                return onChangeField4(fieldId);
            }
        }
    }
}

/*
 * Binds the main screen layout to a MainActivityViewModel: three LiveData values drive the
 * visibility of a switch, a root layout and a content frame, and a label tap sends an action back
 * to the view model. A long of dirty bits records what changed, with 0x1, 0x2 and 0x4 for the
 * three LiveData, 0x8 for a new view model and 0x10 for a full invalidation. onFieldChange and
 * setViewModel set bits, and executeBindings consumes them to push values into the views,
 * re-registering the LiveData observers as it goes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import callback.BindableComponent;
import actions.MainActivityAction;
import app.prefs.CommonExtensionsKt;
import app.progress.BindingClickListener;

import com.branelor.app.main.activity.MainActivityViewModel;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.core.ui.customviews.BadgeView;
import com.google.android.material.button.MaterialButton;
import com.launchdarkly.sdk.android.ViewBindings;

import androidx.appcompat.content.res.AppCompatResources;

public final class MainActivityBinding extends MainActivityBindingBase implements BindableComponent {
    /**
     * Maps the ids of views located by id to slots 6 to 8 of the array mapBindings fills; slots 0
     * to 5 are the views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;

    public long mDirtyFlags;
    public final BindingClickListener mCallback;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.branelor.palmsc.R.id.roomsMenuBadgeView, 6);
        VIEW_IDS.put(com.branelor.palmsc.R.id.iv_splash_bg, 7);
        VIEW_IDS.put(com.branelor.palmsc.R.id.iv_logo_and_text, 8);

    }

    public MainActivityBinding(View view) {
        this(view, mapBindings(null, view, 9, null, VIEW_IDS));
    }

    private MainActivityBinding(View view, Object[] views) {
        super(null, view, (BranelorSwitch) views[4], (ConstraintLayout) views[2], (FrameLayout) views[5], (ImageView) views[8], (ImageView) views[7], (MaterialButton) views[1], (BadgeView) views[6], (AppCompatTextView) views[3]);

        // -1 sets every bit until invalidateAll below replaces it with 0x10, so the first
        // executeBindings runs every branch.
        this.mDirtyFlags = -1L;

        this.toggleSwitch.setTag(null);
        this.rootLayout.setTag(null);
        this.contentFrame.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.actionButton.setTag(null);
        this.labelView.setTag(null);
        setRootTag(view);
        mCallback = new BindingClickListener(1, 1, this);
        invalidateAll();
    }

    /**
     * Handles the wardContent registration: only fieldId 0 counts, and it marks bit 0x2 so the
     * next pass re-reads wardContent and updates rootLayout.
     */
    public final boolean onChangeFieldBit2(int bit) {
        if (bit != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }

    /**
     * Same as onChangeFieldBit2 but for searchQuery, marking bit 0x4 so contentFrame's visibility
     * is recomputed.
     */
    public final boolean onChangeFieldBit4(int bit) {
        if (bit != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
            return true;
        }
    }

    /**
     * variableId is not checked: any MainActivityViewModel instance is accepted, and anything else
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has one variable, the view model.
        if (variable instanceof MainActivityViewModel) {
            setViewModel((MainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in every mask in executeBindings, so a new view model makes the next pass re-read
     * and re-register all three LiveData and update all four visibility bindings.
     */
    public void setViewModel(MainActivityViewModel viewModel) {
        ((MainActivityBindingBase) this).viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    /**
     * Runs for a labelView tap through mCallback; with no view model bound it does nothing,
     * otherwise orFalse returning true selects OpenSections and anything else selects OpenRooms.
     */
    @Override
    public final void onClick(int bindingCallbackId) {
        MainActivityViewModel mainActivityViewModel;
        if ((((MainActivityBindingBase)this).viewModel != null)) {
            mainActivityViewModel = ((MainActivityBindingBase)this).viewModel;

            if (CommonExtensionsKt.orFalse(((Boolean)mainActivityViewModel.getMutableButtonsEnabled().getValue()))) {
                mainActivityViewModel.onAction(MainActivityAction.OpenSections.INSTANCE);
            } else {
                mainActivityViewModel.onAction(MainActivityAction.OpenRooms.INSTANCE);
            }
        }
    }

    @Override
    protected final void executeBindings() {
        final long mDirtyFlags;
        Boolean mBoxing;
        boolean mBoxing3;
        boolean singleLineText;
        boolean actionButtonVisible;

        // Flags are copied and cleared under the lock, so bits set by a LiveData change during
        // this pass are kept for the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainActivityViewModel mainActivityViewModel = ((MainActivityBindingBase)this).viewModel;

        if ((mDirtyFlags & 0x1fL) != 0L) {
            // The action button's visibility follows the 0x18 dirty bits themselves
            actionButtonVisible = (mDirtyFlags & 0x18L) != 0L;

            // 0x19 is the subscriptionsState bit plus the view-model and invalidate bits;
            // registering in slot 0 routes its later changes to case 0 of onFieldChange, which
            // sets 0x1.
            if ((mDirtyFlags & 0x19L) != 0L) {
                LiveData subscriptionsState = null;
                if ((mainActivityViewModel != null)) { subscriptionsState = mainActivityViewModel.getSubscriptionsState(); }
                updateLiveDataRegistration(0, subscriptionsState);
                mBoxing = null;
                if (subscriptionsState != null) { mBoxing = (Boolean) subscriptionsState.getValue(); }
            } else {
                mBoxing = null;
            }

            if ((mDirtyFlags & 0x1aL) != 0L) {
                LiveData wardContent = null;
                if ((mainActivityViewModel != null)) { wardContent = mainActivityViewModel.getWardContent(); }
                updateLiveDataRegistration(1, wardContent);
                // safeUnbox turns a missing LiveData or a null value into false, so rootLayout
                // gets true in that case, while a true wardContent gives false.
                mBoxing3 = !safeUnbox(wardContent != null ? (Boolean) wardContent.getValue() : null);
            } else {
                mBoxing3 = false;
            }

            if ((mDirtyFlags & 0x1cL) != 0L) {
                LiveData searchQuery = null;
                if ((mainActivityViewModel != null)) { searchQuery = mainActivityViewModel.getSearchQuery(); }
                updateLiveDataRegistration(2, searchQuery);
                // True only when the query LiveData exists and holds a non-null string, an empty
                // string included.
                singleLineText = (searchQuery != null ? (String) searchQuery.getValue() : null) != null;
            } else {
                singleLineText = false;
            }
        } else {
            actionButtonVisible = false;
            mBoxing = null;
            mBoxing3 = false;
            singleLineText = false;
        }

        if ((mDirtyFlags & 0x19L) != 0L) {
            ViewBindings.setGone(this.toggleSwitch, mBoxing);
        }
        if ((mDirtyFlags & 0x1aL) != 0L) {
            ViewBindings.setGone(this.rootLayout, mBoxing3);
        }
        if ((mDirtyFlags & 0x1cL) != 0L) {
            ViewBindings.setVisible(this.contentFrame, singleLineText);
        }
        if ((mDirtyFlags & 0x18L) != 0L) {
            ViewBindings.setGone(this.actionButton, actionButtonVisible);
        }
        // Bit 0x10 comes from invalidateAll, so the drawable and click listener are set on the
        // first pass and after each full invalidation, not on data changes.
        if ((mDirtyFlags & 0x10L) != 0L) {
            AppCompatTextView labelView = this.labelView;
            labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, AppCompatResources.getDrawable(labelView.getContext(), com.branelor.palmsc.R.drawable.ic_menu), null, null);
            this.labelView.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x10; other pending bits are dropped, but 0x10 is in every mask, so
     * all bindings still run.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for subscriptionsState, 1
     * for wardContent, 2 for searchQuery; any other slot returns false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                LiveData subscriptionsState = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData wardContent = (LiveData) object;
                return onChangeFieldBit2(fieldId);
            case 2:
                LiveData searchQuery = (LiveData) object;
                return onChangeFieldBit4(fieldId);
        }
        return false;
    }
}

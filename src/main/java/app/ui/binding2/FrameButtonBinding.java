/*
 * Binding for a FrameLayout holding one MaterialButton. Its click listener is a
 * BindingClickListener built with this as its ProgressListener. onProgress copies the current
 * value of the view model's first LiveData into secondMutable. The binding observes no fields and
 * accepts no variables by id, so the only dirty bit is 2, set by invalidateAll, which leads
 * executeBindings to attach the listener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import app.progress.BindingClickListener;
import app.progress.ProgressListener;
import app.ui.dialogs.FilterViewModel;

import com.branelor.palmsc.R;

import com.google.android.material.button.MaterialButton;

public final class FrameButtonBinding extends MaterialButtonBinding implements ProgressListener {
    public final BindingClickListener clickListener;
    public long dirtyFlags = -1;

    public FrameButtonBinding(View view) {
        // mapBindings returns two views: slot 0 is the FrameLayout root and slot 1 the button.
        this(view, mapBindings(null, view, 2, null, null));
    }

    private FrameButtonBinding(View view, Object[] toViewIds) {
        super(null, view, (MaterialButton) toViewIds[1]);
        // button is read from the field the parent constructor assigned from slot 1.
        this.button.setTag(null);
        ((FrameLayout) toViewIds[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(1, 0, this);
        // Called last, after clickListener exists, because the pass it requests attaches that
        // listener.
        invalidateAll();
    }

    @Override // app.progress.ProgressListener
    public final void onProgress(int i) {
        FilterViewModel filterState = this.viewModel;
        boolean hasLiveData = false;
        // With no view model the callback does nothing.
        if ((filterState != null ? 1 : 0) != 0) {
            LiveData liveData = filterState.first;
            // If first is null, nothing is copied.
            if (liveData != null) {
                hasLiveData = true;
            }
            if (hasLiveData) {
                Long value = (Long) liveData.getValue();
                // The value is copied as read, even when the LiveData currently holds null.
                filterState.secondMutable.setValue(value);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached once per invalidation.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int i) {
        // No field is observed, so changes never mark this binding dirty.
        return false;
    }

    /** Public so the show listener that sets the view model by hand can schedule the rebind. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is set through its field; none is set by id.
        return false;
    }
}

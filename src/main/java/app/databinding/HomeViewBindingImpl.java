/*
 * Binds the see-all item of the events feed, whose only view binding is the click listener on its
 * root layout. The view model is read at tap time in onClick, which launches
 * FetchEventsContinuation in its viewModelScope; executeBindings never reads it. invalidateAll
 * sets bit 2, the only bit executeBindings acts on, while setViewModel sets bit 1, which counts as
 * pending but changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;

import app.home.feed.FetchEventsContinuation;

import app.progress.BindingClickListener;
import com.branelor.palmsc.R;
import coroutines.CoroutineLauncher;
import callback.BindableComponent;

public final class HomeViewBindingImpl extends HomeViewBinding implements BindableComponent {
    public final BindingClickListener clickListener;
    public long dirtyFlags;

    public HomeViewBindingImpl(View view) {
        // One binding slot is mapped, the root ConstraintLayout at slot 0.
        super(null, view, (ConstraintLayout) mapBindings(null, view, 1, null, null)[0]);
        // invalidateAll below overwrites this at once, leaving only bit 2.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(1, 1, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof HomeViewModel) {
            // Any other type, or null, returns false and keeps the current model.
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int viewModelId) {
        HomeViewModel viewModel = this.viewModel;
        // With no view model the tap is ignored.
        if ((viewModel != null ? 1 : 0) != 0) {
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new FetchEventsContinuation(viewModel, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After setViewModel alone the flags are 1, so this pass attaches nothing; after
        // invalidateAll they are 2 and the listener is set.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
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
    protected final boolean onFieldChange(int localFieldId, Object obj, int field) {
        return false;
    }
}

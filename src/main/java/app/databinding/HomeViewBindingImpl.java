package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.palmsc.R.ViewIds;

import app.home.feed.FetchEventsContinuation;

import app.progress.BindingClickListener;
import callback.BindableComponent;

public final class HomeViewBindingImpl extends HomeViewBinding implements BindableComponent {
    public final BindingClickListener clickListener;
    public long dirtyFlags;

    public HomeViewBindingImpl(View view) {
        // A single slot: index 0 is the root layout, with no id map.
        super(null, view, (ConstraintLayout) r(view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        this.clickListener = new BindingClickListener(1, 1, this);
        n();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed; e() does not read it, since the view shows no
            // model data.
            this.dirtyFlags |= 1L;
        }
        // 46 is passed to d to notify observers that the view model property changed.
        d(46);
        requestRebind();
    }

    @Override
    public final void onClick(int viewModelId) {
        HomeViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            // Loads events in the view model's scope; a click with no view model does nothing.
            ys.c_2.v(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new FetchEventsContinuation(viewModel, null), 3);
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean y(int localFieldId, int field, Object obj) {
        return false;
    }
}

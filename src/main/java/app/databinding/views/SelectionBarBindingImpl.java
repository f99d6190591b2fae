package app.databinding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.progress.BindingClickListener;

import app.selection.binding.NoNotificationsCoroutine;
import app.selection.binding.SelectionViewModel;

import bindings.BindingProvider;

import com.branelor.palmsc.R;

import com.google.android.material.button.MaterialButton;

import java.util.Collection;
import java.util.List;

import kq.v_2;

public final class SelectionBarBindingImpl extends SelectionBarBinding implements BindingProvider {
    public long dirtyFlags;
    public final BindingClickListener clickListener;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cancel_selection_button, 2);
    }

    public SelectionBarBindingImpl(View view) {
        this(view, r(view, 3, null, viewIdMap));
    }

    private SelectionBarBindingImpl(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[1], (LinearLayout) objArr[0]);
        dirtyFlags = -1;

        cancelButton.setTag(null);
        container.setTag(null);

        view.setTag(R.id.dataBinding, this);

        clickListener = new BindingClickListener(1, 18, this);
        n();
    }

    @Override
    public void onClickCallback(int i) {
        SelectionViewModel model = this.viewModel;
        boolean hasModel = model != null;
        if (hasModel) {
            boolean active = (Boolean) model.selectionActive.getValue();
            LiveData selectedItems = model.selectedItems;
            if (active) {
                Collection collection = (Collection) selectedItems.d();
                if (collection == null || collection.isEmpty()) {
                    ys.c_2.v(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, 0, new NoNotificationsCoroutine(model, null), 3);
                    return;
                }
            }
            List list = (List) selectedItems.d();
            model.setItems(list == null ? v_2.C : list);
        }
    }

    @Override
    public void e() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is the rebind bit set by n, so the listener is attached once per full rebind.
        if (!((flags & 2) == 0)) {
            cancelButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean y(int i, int i1, Object obj) {
        return false;
    }

    /** Public so the show listener that sets the view model by hand can schedule the rebind. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}

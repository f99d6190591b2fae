/*
 * Binds the selection bar's button. The only binding work is attaching the click listener on a
 * full refresh. A click either launches NoNotificationsCoroutine or hands the selected items to
 * the view model. No fields are observed, so a rebind comes only through invalidateAll.
 */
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

public final class SelectionBarBindingImpl extends SelectionBarBinding implements BindingProvider {
    public long dirtyFlags;
    public final BindingClickListener clickListener;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cancel_selection_button, 2);
    }

    public SelectionBarBindingImpl(View view) {
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private SelectionBarBindingImpl(View view, Object[] objArr) {
        // Three slots: 0 is the container and 1 the button; slot 2, the cancel_selection_button id
        // from viewIdMap, is not kept.
        super(null, view, (MaterialButton) objArr[1], (LinearLayout) objArr[0]);
        dirtyFlags = -1;

        cancelButton.setTag(null);
        container.setTag(null);

        view.setTag(R.id.dataBinding, this);

        clickListener = new BindingClickListener(1, 18, this);
        invalidateAll();
    }

    @Override
    public void onClickCallback(int i) {
        SelectionViewModel model = this.viewModel;
        boolean hasModel = model != null;
        if (hasModel) {
            // When selection is active and nothing is selected, it launches
            // NoNotificationsCoroutine in the view model's scope and returns. Otherwise, including
            // when selection is inactive, it passes the selected list to setItems, or an empty
            // list when that is null.
            boolean active = (Boolean) model.selectionActive.getValue();
            LiveData selectedItems = model.selectedItems;
            if (active) {
                Collection collection = (Collection) selectedItems.getValue();
                if (collection == null || collection.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoNotificationsCoroutine(model));
                    return;
                }
            }
            List list = (List) selectedItems.getValue();
            model.setItems(list == null ? kotlin.collections.CollectionsKt.emptyList() : list);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Takes and clears the bits under the lock so a later invalidate schedules its own pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (!((flags & 2) == 0)) {
            cancelButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i1) {
        // Nothing is observed, so field changes never mark anything dirty.
        return false;
    }

    /** Public so the show listener that sets the view model by hand can schedule the rebind. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is set through its field; none is set by id.
        return false;
    }
}

package app.databinding.views;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.selection.binding.SelectionViewModel;

import items.SchoolItem;

/**
 * Binds a row of the selection list (its root a checkable text view): the item's name, checked
 * while it is among the picked items of the shared selection model; a tap hands the picked items
 * to {@link #pick}.
 */
public abstract class SelectionRowBinding extends ViewDataBinding {
    public SchoolItem item;
    public SelectionViewModel viewModel;
    private boolean dirty = true;

    public SelectionRowBinding(Object obj, View view) {
        super(obj, view, 1);
        view.setTag(null);
        view.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        view.setOnClickListener(v -> {
            if (viewModel != null && item != null) {
                viewModel.selectedItems.setValue(pick(viewModel.selectedItems.getValue()));
            }
        });
        invalidateAll();
    }

    /** The picked items after a tap on this row's item, given those picked before (null for none). */
    protected abstract List<SchoolItem> pick(List<SchoolItem> old);

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        MutableLiveData<List<SchoolItem>> selected = viewModel != null ? (MutableLiveData) viewModel.selectedItems : null;
        updateLiveDataRegistration(0, selected);
        List<SchoolItem> picked = selected != null ? selected.getValue() : null;
        TextView row = (TextView) getRoot();
        row.setText(item != null ? item.getName() : null);
        ((Checkable) row).setChecked(item != null && picked != null && picked.contains(item));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

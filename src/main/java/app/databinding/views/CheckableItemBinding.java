package app.databinding.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.selection.binding.SelectionViewModel;

import items.SchoolItem;

/**
 * Binding for a checkable row that tracks one observed source, together with its item and the
 * shared selection model.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {
    public static final int UNSET = 0;
    public final AppCompatCheckedTextView checkedTextView;
    public SchoolItem item;
    public SelectionViewModel viewModel;

    public CheckableItemBinding(Object obj, View view, AppCompatCheckedTextView appCompatCheckedTextView) {
        super(1, view, obj);
        this.checkedTextView = appCompatCheckedTextView;
    }
}

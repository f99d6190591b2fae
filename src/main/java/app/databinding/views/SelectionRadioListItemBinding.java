package app.databinding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.selection.binding.SelectionViewModel;

import com.branelor.palmsc.R;

import items.SchoolItem;

/**
 * Binding for a radio row of the selection list (single choice), with its item and the shared
 * selection model.
 */
public abstract class SelectionRadioListItemBinding extends ViewDataBinding {
    public SchoolItem item;
    public SelectionViewModel viewModel;

    public SelectionRadioListItemBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public static SelectionRadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.selection_dialog_radio_list_item, root, attachToRoot);
    }
}

package app.databinding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.branelor.palmsc.R;

/**
 * Binding for a radio row of the selection list (single choice), with its item and the shared
 * selection model.
 */
public abstract class SelectionRadioListItemBinding extends SelectionRowBinding {
    public SelectionRadioListItemBinding(Object obj, View view) {
        super(obj, view);
    }

    public static SelectionRadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.selection_dialog_radio_list_item, root, attachToRoot);
    }
}

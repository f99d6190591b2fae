/*
 * Base data binding for one forms list row, holding the row's FormV2Item and the list view model;
 * inflate builds it from forms_v2_list_item through DataBindingUtil.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.sytalix.ui.FormsV2ListViewModel;

import model.FormV2Item;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.branelor.palmsc.R;

public abstract class FormsV2ItemBindingBase extends ViewDataBinding {
    public static final int NO_VIEW = 0;
    public FormV2Item item;
    public FormsV2ListViewModel viewModel;

    public static FormsV2ItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.forms_v2_list_item, root, attachToRoot);
    }

    public FormsV2ItemBindingBase(Object component, View view) {
        // Zero observable fields, so nothing in a row is watched for changes.
        super((Object) component, view, 0);
    }

}

package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.sytalix.ui.FormsV2ListViewModel;

import items.ItemViewModel;

/**
 * Base binding for one form row; it holds the item and the shared list view model.
 */
public abstract class FormsV2ItemBindingBase extends ViewDataBinding {
    public static final int NO_VIEW = 0;
    public ItemViewModel item;
    public FormsV2ListViewModel viewModel;

    public FormsV2ItemBindingBase(Object component, View view) {
        // 0 observable slots, so no LiveData is watched for rows.
        super(0, view, (Object)component);
    }

}

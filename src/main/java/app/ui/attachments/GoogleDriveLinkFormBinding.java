/*
 * Abstract data-binding holder for a link form layout that exposes its add button and its
 * required-field link input. The 0 passed to ViewDataBinding means it registers no observable
 * sources.
 */
package app.ui.attachments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

import com.branelor.palmsc.R;

public abstract class GoogleDriveLinkFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialButton addButton;
    public final RequiredFieldTextInputEditText linkInput;

    static {
        DEFAULT_VALUE = 0;
    }

    public GoogleDriveLinkFormBinding(
            Object _bindingComponent,
            View _root,
            MaterialButton addButton,
            RequiredFieldTextInputEditText linkInput
    ) {
        super(_bindingComponent, _root, 0);
        this.addButton = addButton;
        this.linkInput = linkInput;
    }

    public static GoogleDriveLinkFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil. With attachToRoot true the root is added to the given
        // parent; otherwise the parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.google_drive_link_dialog_fragment, root, attachToRoot);
    }
}

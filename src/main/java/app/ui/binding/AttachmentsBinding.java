/*
 * Declares the view fields of the attachments screen: the attachment RecyclerView and the toolbar.
 * The super call passes 0 observable fields, so no LiveData or observable is tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AttachmentsBinding extends ViewDataBinding {

    public final RecyclerView attachmentsList;
    public final MaterialToolbar toolbar;

    public AttachmentsBinding(Object view, View view2, RecyclerView attachmentsList, MaterialToolbar toolbar) {
        super(view, view2, 0);
        this.attachmentsList = attachmentsList;
        this.toolbar = toolbar;
    }
}

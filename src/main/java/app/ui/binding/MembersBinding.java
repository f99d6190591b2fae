/*
 * Holds the members screen views for a subclass to fill: a RecyclerView kept under the name
 * attachmentsList, and a toolbar. The super call registers no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class MembersBinding extends ViewDataBinding {

    public final RecyclerView attachmentsList;
    public final MaterialToolbar toolbar;

    public MembersBinding(Object component, View root, RecyclerView attachmentsList, MaterialToolbar toolbar) {
        super(component, root, 0);
        this.attachmentsList = attachmentsList;
        this.toolbar = toolbar;
    }
}

package app.ui.attachments;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding base class for a list with an empty-state text.
 */
public abstract class RecyclerTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialTextView emptyText;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerTextBinding(
            Object _bindingComponent,
            View _root,
            RecyclerView recyclerView,
            MaterialTextView emptyText
    ) {
        // Zero observed sources, so no change notification can mark this binding dirty.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}

package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.app.main.menu.sections.SectionsMenuViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SectionsMenuBinding extends ViewDataBinding {
    public final View dividerBottom;
    public final AppCompatTextView secondaryText;
    public final RecyclerView secondaryList;
    public final LinearLayoutCompat contentLayout;
    public final RecyclerView primaryList;
    public final FloatingActionButton fabSecondary;
    public final MaterialTextView emptyText;
    public final AppCompatTextView primaryText;
    public final View dividerTop;
    public final AppCompatCheckedTextView checkedLabel;
    public final FloatingActionButton fabPrimary;

    /**
     * Callers set this directly, and nothing in this class schedules a rebind when it changes.
     */
    public SectionsMenuViewModel viewModel;
    /** Whether the current school is one of the listed (non-organization) schools. */
    public boolean hasLoaded;

    /**
     * Parameter order differs from field order. Both buttons and both lists share a type, so a
     * swapped argument would still compile, and an implementation must pass views in exactly this
     * constructor order.
     */
    public SectionsMenuBinding(Object _bindingComponent, View _root, FloatingActionButton fabPrimary,
                               FloatingActionButton fabSecondary, AppCompatCheckedTextView checkedLabel,
                               LinearLayoutCompat contentLayout, RecyclerView primaryList, RecyclerView secondaryList,
                               AppCompatTextView primaryText, AppCompatTextView secondaryText,
                               MaterialTextView emptyText, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, 0);
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;
        this.checkedLabel = checkedLabel;
        this.contentLayout = contentLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.emptyText = emptyText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}

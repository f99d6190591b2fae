/*
 * Binds the sections menu layout, whose only data binding is a click listener on the primary
 * floating action button. The constructor maps fourteen layout ids into a sixteen-slot array,
 * hands eleven views to the superclass and calls invalidateAll, so the first pass attaches the
 * listener. A tap posts a new object to the view model's backing state; nothing else in this class
 * reads the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.app.main.menu.sections.SectionsMenuViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.progress.BindingClickListener;
import callback.BindableComponent;

public final class SectionsMenuBindingImpl extends SectionsMenuBinding implements BindableComponent {
    /**
     * Slots 0 and 1 are not listed here, and slots 2, 3, 10 and 13 are mapped but not passed to
     * the superclass.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.cb_media_menu_organization_dropdown_icon, 5);
        VIEW_IDS.put(R.id.cl_select_class_wrapper, 3);
        VIEW_IDS.put(R.id.ll_unsubscribe_organizations, 9);
        VIEW_IDS.put(R.id.iv_selected_org, 10);
        VIEW_IDS.put(R.id.rv_media_menu_organization_selector, 7);
        VIEW_IDS.put(R.id.rv_sections_menu_fragment, 14);
        VIEW_IDS.put(R.id.tv_media_menu_organization_title, 4);
        VIEW_IDS.put(R.id.tv_all_organizations, 12);
        VIEW_IDS.put(R.id.tv_media_menu_menu_title, 13);
        VIEW_IDS.put(R.id.tv_unsubscribe_organization, 11);
        VIEW_IDS.put(R.id.tv_my_organizations_title, 2);
        VIEW_IDS.put(R.id.v_divider, 6);
        VIEW_IDS.put(R.id.v_divider_2, 8);

        VIEW_IDS.put(R.id.b_settings, 15);

    }

    public final BindingClickListener clickListener;
    public long dirtyFlags;

    public SectionsMenuBindingImpl(View view) {
        // Sixteen slots cover indices 0 to 15, the highest being 15 for the b_settings id.
        this(view, mapBindings(null, view, 16, null, VIEW_IDS));
    }

    // The views are mapped once and handed to the superclass
    private SectionsMenuBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (FloatingActionButton) bindings[1],
                (FloatingActionButton) bindings[15],
                (AppCompatCheckedTextView) bindings[5],
                (LinearLayoutCompat) bindings[9],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[14],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[4],
                (MaterialTextView) bindings[11],
                (View) bindings[6],
                (View) bindings[8]);
        // All bits set so the first executeBindings() pass treats every binding as dirty.
        this.dirtyFlags = -1L;
        this.fabPrimary.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        this.clickListener = new BindingClickListener(1, 1, this);
        // Replaces the -1 above with bit 2 and requests a rebind, so the pending pass only
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has one variable, the view model.
        if (variable instanceof SectionsMenuViewModel) {
            this.viewModel = (SectionsMenuViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int viewModelId) {
        SectionsMenuViewModel viewModel = this.viewModel;
        // With no view model the tap is dropped.
        if ((viewModel != null ? 1 : 0) != 0) {
            // A new Object each time, so two taps post two distinct values, not one value
            // repeated.
            viewModel.getBackingState().postValue(new Object());
        }
    }

    @Override
    protected final void executeBindings() {
        long _lFlagsLocal;
        synchronized (this) {
            _lFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll(), so the listener is attached once per full rebind.
        if ((_lFlagsLocal & 2) != 0) {
            this.fabPrimary.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the flags; setVariable
        // never sets a bit here.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}

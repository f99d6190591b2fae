/*
 * Binding implementation for the link form, with no bound expressions. It locates six views, hands
 * the add button and link input to the superclass, and keeps only the dirty-flag bookkeeping that
 * ViewDataBinding requires. executeBindings just clears that flag, and no observable changes are
 * tracked.
 */
package app.ui.attachments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class GoogleDriveLinkFormBindingImpl extends GoogleDriveLinkFormBinding {
    /**
     * Slots 1 to 5 are found by view id; slot 0, the root ConstraintLayout, is found through its
     * binding tag.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray tempViewIdMap = new SparseIntArray();
        tempViewIdMap.put(R.id.tv_title, 1);
        tempViewIdMap.put(R.id.google_drive_link_subtitle, 2);
        tempViewIdMap.put(R.id.til_google_drive_link_text, 3);
        tempViewIdMap.put(R.id.tie_google_drive_link, 4);
        tempViewIdMap.put(R.id.b_add_link, 5);
        viewIdMap = tempViewIdMap;
    }

    public GoogleDriveLinkFormBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }
    private GoogleDriveLinkFormBindingImpl(View _root, Object[] bindings) {
        // Slot 5 is the add button and slot 4 the link input, matching the id map above.
        super(null, _root, (MaterialButton) bindings[5], (RequiredFieldTextInputEditText) bindings[4]);
        this.mDirtyFlags = -1;
        MaterialTextView googleDriveLinkSubtitle = (MaterialTextView) bindings[2];
        TextInputLayout tilGoogleDriveLinkText = (TextInputLayout) bindings[3];
        MaterialTextView tvTitle = (MaterialTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up later from its root view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending flag set by invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it keeps hasPendingBindings true until the next pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables in this layout.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int i3, Object obj, int i4) {
        // No source is ever registered, so no change is reported.
        return false;
    }
}

/*
 * Binds a form header row from the FieldItem held in the inherited state field: the description
 * goes into firstLabel and the title into secondLabel. Views are found through
 * ViewDataBinding.mapBindings over six slots. A single dirty bit, set by invalidateAll, drives the
 * one bind block.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.FieldItem;
import com.branelor.palmsc.R;

public final class FormV2HeaderBindingImpl extends LabelPairBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Indices 3 to 5 come from ids, and 6 slots cover the highest index, 5.
        sparseIntArray.put(R.id.sectionIndicatorView, 3);
        viewIdMap.put(R.id.content, 4);
        viewIdMap.put(R.id.questionsCounter, 5);
    }

    public FormV2HeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }

    // The layout's views are mapped once and then handed to the superclass.
    private FormV2HeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This overwrites the -1 above with 2, which still passes mask 3, so the labels are set on
        // the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change flagged during binding is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FieldItem fieldItem = this.state;
        String text2 = null;
        String text1 = null;
        // Mask 3 covers bits 1 and 2. invalidateAll's 2 gives 2 & 3 = 2, so both labels are
        // rebound.
        long dirtyFlagValues = dirtyFlags & 3;
        if (dirtyFlagValues != 0) {
            // With no item, both texts are null, which clears the labels.
            if (fieldItem != null) {
                text2 = fieldItem.title;
                text1 = fieldItem.description;
            } else {
                text2 = null;
                text1 = null;
            }
        }
        if (dirtyFlagValues != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, text2);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}

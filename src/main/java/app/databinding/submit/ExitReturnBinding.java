/*
 * Maps the exit-or-return layout onto ExitReturnBaseBinding. The root FrameLayout sits in slot 0,
 * and the title, description, exit and return views sit in slots 1 to 4 by their ids. It binds no
 * variables and observes nothing, so a rebind only clears dirtyFlags.
 */
package app.databinding.submit;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ExitReturnBinding extends ExitReturnBaseBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // These are view ids mapped to slot indexes for mapBindings. Slot 0 is left for the root,
        // which is why the constructor asks for 5 slots.
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.tv_description, 2);
        VIEWS_WITH_IDS.put(R.id.b_exit, 3);
        VIEWS_WITH_IDS.put(R.id.b_return_to_assessment, 4);
    }

    public ExitReturnBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEWS_WITH_IDS));
    }

    private ExitReturnBinding(View view, Object[] objArr) {
        // Slots 3 and 4 become exitButton and returnButton, while the two text views are only cast
        // from slots 1 and 2.
        super(null, view, (MaterialButton) objArr[3], (MaterialButton) objArr[4]);
        MaterialTextView tvTitle = (MaterialTextView) objArr[1];
        MaterialTextView tvDescription = (MaterialTextView) objArr[2];
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No bound variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i9) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the only bit this binding sets. Any nonzero value keeps hasPendingBindings true
            // until executeBindings clears it.
            dirtyFlags = 4;
        }
        requestRebind();
    }

}

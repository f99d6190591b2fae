/*
 * Binds a LinearLayout of message actions (translate, report, disabled report, remove flag) and
 * its title and details texts to ReportMessageBinding2. Construction maps seven slots, stores this
 * binding on the root view and schedules a rebind. With no variables, executeBindings only resets
 * the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

public final class MessageActionsBinding extends ReportMessageBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_translate_message, 2);
        sViewsWithIds.put(R.id.tv_details, 3);
        sViewsWithIds.put(R.id.btn_report_message, 4);
        sViewsWithIds.put(R.id.btn_report_message_disabled, 5);
        sViewsWithIds.put(R.id.btn_remove_flag, 6);
    }

    public MessageActionsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private MessageActionsBinding(View view, Object[] mapBindings) {
        // Each slot index must agree with sViewsWithIds; if a slot holds a view that is not a
        // TextView, the cast fails during construction.
        super(null, view, (TextView) mapBindings[6], (TextView) mapBindings[4], (TextView) mapBindings[5], (TextView) mapBindings[2], (TextView) mapBindings[3]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and asks the library for a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

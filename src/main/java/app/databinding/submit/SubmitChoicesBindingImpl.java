/*
 * Concrete binding for the choices layout. Its slots are 0 for the root LinearLayout, 1 for the
 * included submit_question_header, and 2 and 3 for the RecyclerView and spinner, which are found
 * by id. The constructor maps the views once, links the header and starts fully invalid. After
 * that, only header changes and invalidateAll set bits, and executeBindings binds none of its own
 * views but flushes the header.
 */
package app.databinding.submit;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.palmsc.R;

import app.core.x_2;

public final class SubmitChoicesBindingImpl extends SubmitChoicesBinding {
    public static final x_2 includes;
    public static final SparseIntArray viewsById;
    /**
     * Bit 1 marks a header change and 8 a full invalidation. It is guarded by this binding's
     * monitor.
     */
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the header runs, so a bit set during
            // that run stays for the next pass.
            this.mDirtyFlags = 0L;
        }
        this.header.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The header is invalidated too, because its views are bound by its own binding.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts as pending here, because executeBindings flushes it.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeHeader((AssessmentResultBinding) obj, i2);
    }

    private boolean onChangeHeader(AssessmentResultBinding assessmentResultBinding, int i) {
        // Only change id 0 marks bit 1. Any other id returns false and leaves the flags as they
        // are.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        x_2 holder = new x_2(4);
        includes = holder;
        holder.w(
            new int[]{1},
            new int[]{R.layout.submit_question_header},
            new String[]{"submit_question_header"}
        );
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsById = sparseIntArray;
        sparseIntArray.put(R.id.rv_choices, 2);
        sparseIntArray.put(R.id.spinner, 3);
    }

    public SubmitChoicesBindingImpl(View view) {
        // 4 is the slot count: the root, the header and the two id-mapped views.
        this(view, mapBindings(null, view, 4, includes, viewsById));
    }

    // Receives the views mapped once by r so they can be handed to the super constructor.
    private SubmitChoicesBindingImpl(View view, Object[] bindings) {
        super(null, view, (AssessmentResultBinding) bindings[1], (RecyclerView) bindings[2], (AppCompatSpinner) bindings[3]);
        // All bits are set at first. invalidateAll below replaces this with 8.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        AssessmentResultBinding assessmentResultBinding = this.header;
        if (assessmentResultBinding != null) {
            assessmentResultBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

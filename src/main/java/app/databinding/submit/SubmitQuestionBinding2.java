/*
 * Binds a question row whose layout includes submit_question_header as a nested
 * AssessmentResultBinding (header), next to a choices list and a spinner. The row binds no
 * expressions itself. Invalidation, pending checks, the binding pass and the lifecycle owner are
 * all passed on to the header, and a header change marks this row's bit 1.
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

import app.core.Holder;

public final class SubmitQuestionBinding2 extends SubmitChoicesListBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        // Uses four slots: the include goes from root slot 0 into slot 1, and rv_choices and
        // spinner take slots 2 and 3 by id.
        INCLUDES = new IncludedLayouts(4);
        String[] strArr = {"submit_question_header"};
        INCLUDES.setIncludes(0, strArr,
                new int[]{1},
                new int[]{R.layout.submit_question_header}
        );
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_choices, 2);
        VIEWS_WITH_IDS.put(R.id.spinner, 3);
    }

    public SubmitQuestionBinding2(View view) {
        this(view, mapBindings(null, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private SubmitQuestionBinding2(View view, Object[] objArr) {
        super(null, view, (AssessmentResultBinding) objArr[1], (RecyclerView) objArr[2], (AppCompatSpinner) objArr[3]);
        ((LinearLayout) objArr[0]).setTag(null);
        AssessmentResultBinding assessmentResultBinding = header;
        if (assessmentResultBinding != null) {
            // Registers the header as a contained binding, so its rebind requests run through this
            // binding.
            setContainedBinding(assessmentResultBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i9) {
        if (i != 0) {
            return false;
        }
        // Field 0 is the header; every other field is ignored.
        return onFieldChange((AssessmentResultBinding) obj, i9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The header's pending bindings run inside this pass instead of being scheduled on their
        // own.
        header.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // Invalidating the header as well makes both redraw fully on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    protected final boolean onFieldChange(AssessmentResultBinding assessmentResultBinding, int i9) {
        if (i9 != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it observes follows this row's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
}

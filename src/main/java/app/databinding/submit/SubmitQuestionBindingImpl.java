/*
 * Concrete binding for the question layout. Slot 0 is the root LinearLayout, 1 the answer layout,
 * 2 the answer input, 3 the header text and 4 the included submit_question_header. It tracks bit 1
 * for header changes, 2 the question, 4 the view model and 8 a full invalidation, though no method
 * here sets bits 2 or 4. executeBindings fills the answer and header text from the question,
 * passes the view model to the answer layout, and flushes the header each pass.
 */
package app.databinding.submit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AssessmentBindingAdapter;


import com.branelor.palmsc.R;
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

import ui.questions.QuestionTextUI;

import app.core.x_2;

public final class SubmitQuestionBindingImpl extends SubmitQuestionBinding {
    public static final x_2 includes;
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        long j;
        String str = null;
        boolean z = false;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionTextUI questionTextUI = this.item;
        SubmitAssessmentViewModel submitAssessmentViewModel = this.viewModel;
        // The inner test decides: j & 10. A null charLimit leaves z false until the xor, so it
        // ends true. An empty charLimit ends false.
        if ((j & 14) != 0 && (j & 10) != 0) {
            String str2;
            if (questionTextUI != null) {
                str = questionTextUI.charLimit;
                str2 = questionTextUI.textAnswer;
            } else {
                str2 = null;
            }
            if (str != null) {
                z = str.isEmpty();
            }
            z ^= true;
            str = str2;
        }
        if ((j & 10) != 0) {
            // Example: a full pass (j = 8) reaches this block and the bindAnswerLayout call below,
            // with str holding the question's textAnswer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, str);
            i0_2.k(this.headerText, z);
            AssessmentBindingAdapter.bindHeaderText(this.headerText, questionTextUI, this.answerLayout);
        }
        if ((j & 14) != 0) {
            AssessmentBindingAdapter.bindAnswerLayout(submitAssessmentViewModel, questionTextUI, this.answerLayout);
        }
        // This is called unconditionally and after this binding's own views, so header work runs
        // in the same pass.
        this.header.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.header.invalidateAll();
        // Requests a pass even when the flags were already 8.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Field 0 is the header include, the one local field the super constructor declares.
        if (i != 0) {
            return false;
        }
        return onChangeHeader((AssessmentResultBinding) obj, i2);
    }

    private boolean onChangeHeader(AssessmentResultBinding assessmentResultBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        x_2 holder = new x_2(5);
        includes = holder;
        holder.w(
            new int[]{4},
            new int[]{R.layout.submit_question_header},
            new String[]{"submit_question_header"}
        );
    }

    public SubmitQuestionBindingImpl(View view) {
        this(view, mapBindings(null, view, 5, includes, null));
    }

    // Receives the views mapped once by r so they can be handed to the super constructor.
    private SubmitQuestionBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[2], (AssessmentResultBinding) bindings[4], (TextInputLayout) bindings[1], (MaterialTextView) bindings[3]);
        // Starts with all bits set until invalidateAll narrows it to 8.
        this.mDirtyFlags = -1L;
        this.answerInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        AssessmentResultBinding assessmentResultBinding = this.header;
        if (assessmentResultBinding != null) {
            // Links the header to this binding as its container.
            assessmentResultBinding.mContainingBinding = this;
        }
        this.answerLayout.setTag(null);
        this.headerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

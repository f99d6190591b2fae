/*
 * Concrete binding for the text-answer question layout. Its slots are 0 for the root LinearLayout,
 * 1 the answer layout, 2 the answer input, 3 the header text and 4 the included
 * submit_question_header. No views are looked up by id. The dirty bits are 1 for a header change,
 * 2 the question, 4 the view model and 8 a full invalidation. executeBindings binds the question's
 * text when bit 2 or 8 is set, binds the answer layout when the view model also changed, and
 * always flushes the header last.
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

public final class SubmitQuestionAnswerBindingImpl extends SubmitQuestionAnswerBinding {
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
        // Mask 10 lies inside 14, so this amounts to (j & 10) != 0. Example: a charLimit of "200"
        // gives z true and "" gives false. A null charLimit or null question also gives true,
        // because z stays false until the flip.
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
            // From here on, str holds textAnswer instead of charLimit.
            str = str2;
        }
        if ((j & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, str);
            i0_2.k(this.headerText, z);
            AssessmentBindingAdapter.bindHeaderText(this.headerText, questionTextUI, this.answerLayout);
        }
        // Example: after setViewModel alone, j is 4, so only this call and the header flush run.
        if ((j & 14) != 0) {
            AssessmentBindingAdapter.bindAnswerLayout(submitAssessmentViewModel, questionTextUI, this.answerLayout);
        }
        // This runs on every pass, even with no bits of its own set, so pending header work is
        // flushed each time.
        this.header.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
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
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SubmitAssessmentViewModel submitAssessmentViewModel) {
        this.viewModel = submitAssessmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 46 is the view model's property id, the same id setVariable accepts.
        notifyPropertyChanged(46);
        requestRebind();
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

    public SubmitQuestionAnswerBindingImpl(View view) {
        // There are five slots, and the null id map means no view is found by id.
        this(view, mapBindings(null, view, 5, includes, null));
    }

    // Receives the views mapped once by r so they can be handed to the super constructor.
    private SubmitQuestionAnswerBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[2], (AssessmentResultBinding) bindings[4], (TextInputLayout) bindings[1], (MaterialTextView) bindings[3]);
        // All bits are set. invalidateAll at the end narrows this to 8.
        this.mDirtyFlags = -1L;
        this.answerInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        AssessmentResultBinding assessmentResultBinding = this.header;
        if (assessmentResultBinding != null) {
            assessmentResultBinding.mContainingBinding = this;
        }
        this.answerLayout.setTag(null);
        this.headerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

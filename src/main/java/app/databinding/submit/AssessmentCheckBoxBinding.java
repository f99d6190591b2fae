/*
 * Binds one answer choice to a checkbox row. setChoice marks dirty bit 1 and setViewModel marks
 * bit 2; each requests a rebind. executeBindings then reads and clears the bits under the lock and
 * writes only the parts those bits select. The label, checked state and content description follow
 * the choice, and AssessmentBindingAdapter.bindChoice receives both values whenever either of them
 * changed. Bit 4 comes from invalidateAll and selects every block.
 */
package app.databinding.submit;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import ui.questions.AnswerChoiceUI;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.palmsc.R;
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

import app.views.BindingUtils;

import app.binding.AssessmentBindingAdapter;

public final class AssessmentCheckBoxBinding extends AssessmentItemBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 4, which still
     * selects every block of executeBindings.
     */
    public long dirtyFlags = -1L;

    public final AppCompatCheckBox checkBox;

    public AssessmentCheckBoxBinding(View view) {
        // Asks for a single slot, which holds the checkbox.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private AssessmentCheckBoxBinding(View view, Object[] objArr) {
        super(view, null);

        this.checkBox = (AppCompatCheckBox) objArr[0];
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i9) {
        return false;
    }

    @Override
    public final void setChoice(AnswerChoiceUI answerChoiceUI) {
        this.choice = answerChoiceUI;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 19 and 46 are the same ids that AssessmentItemBinding.setVariable routes to setChoice
        // and setViewModel.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setViewModel(SubmitAssessmentViewModel submitAssessmentViewModel) {
        this.viewModel = submitAssessmentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnswerChoiceUI answerChoiceUI = this.choice;
        SubmitAssessmentViewModel submitAssessmentViewModel = this.viewModel;
        // The title and selected flag are read only for bit 1 or 4. For a view-model-only change
        // (j = 2) they stay null and false, but they are never written, because the next block
        // also needs bit 1 or 4.
        if ((j & 7) != 0 && (j & 5) != 0 && answerChoiceUI != null) {
            String str3 = answerChoiceUI.title;
            z = answerChoiceUI.selected;
            str = str3;
        } else {
            z = false;
            str = null;
        }
        if ((j & 5) != 0) {
            BindingUtils.setChecked(this.checkBox, z);
            TextViewBindingAdapter.setText(this.checkBox, str);
            if (getBuildSdkInt() >= 4) {
                this.checkBox.setContentDescription(str);
            }
        }
        // For example, calling setViewModel alone gives j = 2, so only this call runs, with the
        // current choice and the new view model.
        if ((j & 7) != 0) {
            AssessmentBindingAdapter.bindChoice(this.checkBox, answerChoiceUI, submitAssessmentViewModel, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

}

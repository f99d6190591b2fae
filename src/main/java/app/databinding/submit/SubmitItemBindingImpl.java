/*
 * Binds one answer choice to a single checkbox that is also the layout's root. setItem marks bit 1
 * and requests a rebind. executeBindings then copies the choice's title and selected flag onto the
 * checkbox and passes the checkbox, choice and view model to
 * AssessmentBindingAdapter.bindAnswerChoice. getChoice, setChoice and the dirty-flag accessors let
 * a caller swap the item and set the mask directly.
 */
package app.databinding.submit;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.binding.AssessmentBindingAdapter;
import app.views.BindingUtils;


import com.branelor.palmsc.R;
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

import ui.questions.AnswerChoiceUI;

public final class SubmitItemBindingImpl extends SubmitItemBinding {
    /**
     * Bit 1 is the item and 4 is a full invalidation. Bit 2 appears only in the tests against mask
     * 7.
     */
    public long mDirtyFlags;
    public final AppCompatCheckBox checkBox;

    public SubmitItemBindingImpl(View view) {
        super(view, null);
        // There is one slot: index 0, the root view, which is the checkbox itself.
        Object[] bindings = mapBindings(null, view, 1, null, null);
        this.mDirtyFlags = -1L;
        this.checkBox = (AppCompatCheckBox) bindings[0];
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setItem(AnswerChoiceUI answerChoiceUI) {
        this.item = answerChoiceUI;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z2;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnswerChoiceUI answerChoiceUI = this.item;
        SubmitAssessmentViewModel submitAssessmentViewModel = this.viewModel;
        // Example: after setItem alone, j is 1, so the title and selected flag are read. With a
        // null item they fall back to null and false, which clears the text and unchecks the box.
        if ((7 & j) != 0 && (j & 5) != 0 && answerChoiceUI != null) {
            str = answerChoiceUI.title;
            z2 = answerChoiceUI.selected;
        } else {
            str = null;
            z2 = false;
        }
        if ((j & 5) != 0) {
            BindingUtils.setChecked(this.checkBox, z2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, str);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.checkBox.setContentDescription(str);
            }
        }
        if ((j & 7) != 0) {
            // The last argument is the literal false on every pass.
            AssessmentBindingAdapter.bindAnswerChoice(this.checkBox, answerChoiceUI, submitAssessmentViewModel, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Item and view model are set through their setters; none is set by id.
        return false;
    }

    /** The item and the dirty bits, as the multi-choice callback sets them before it rebinds. */
    public AnswerChoiceUI getChoice() {
        return this.item;
    }

    public void setChoice(AnswerChoiceUI choice) {
        // Unlike setItem, this sets no dirty bit, sends no notification and requests no rebind.
        // The caller must set the flags, for example with setDirtyFlags(1), before a pass picks up
        // the new item.
        this.item = choice;
    }

    public long getDirtyFlags() {
        return this.mDirtyFlags;
    }

    public void setDirtyFlags(long dirtyFlags) {
        // Replaces the whole mask instead of or-ing into it, and takes no lock, unlike the
        // setters.
        this.mDirtyFlags = dirtyFlags;
    }
}

/*
 * Binds an answer choice and a separate checked flag to a material checkbox that is the layout's
 * root. Each setter ors its bit into mDirtyFlags, notifies its property id and requests a rebind.
 * executeBindings takes and clears the mask, then updates only what the set bits reach.
 */
package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.AssessmentBindingAdapter;
import app.views.BindingUtils;


import com.branelor.palmsc.R;
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

import ui.questions.AnswerChoiceUI;

public final class SubmitItemCheckBindingImpl extends SubmitItemCheckBinding {
    /**
     * Bit 1 is the item, 4 is checked and 8 is a full invalidation. Bit 2 is only tested, inside
     * mask 15.
     */
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public SubmitItemCheckBindingImpl(View view) {
        // The views are mapped inside the super call, so slot 0, the checkbox, can become the
        // final field.
        super(null, view, (MaterialCheckBox) mapBindings(null, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        requestRebind();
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
        boolean z;
        boolean z2 = false;
        String str = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnswerChoiceUI answerChoiceUI = this.item;
        SubmitAssessmentViewModel submitAssessmentViewModel = this.viewModel;
        Boolean bool = this.checked;
        if ((15 & j) != 0) {
            if ((j & 9) != 0 && answerChoiceUI != null) {
                str = answerChoiceUI.title;
                z2 = answerChoiceUI.selected;
            }
            // safeUnbox turns a null checked flag into false.
            z = ViewDataBinding.safeUnbox(bool);
        } else {
            z = false;
        }
        // Mask 9 covers the item or a full pass. A change to checked alone (j = 4) leaves the text
        // and selected state untouched, but the call below still runs with the new flag.
        if ((9 & j) != 0) {
            BindingUtils.bindSelected(this.checkBox, z2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, str);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.checkBox.setContentDescription(str);
            }
        }
        if ((15 & j) != 0) {
            AssessmentBindingAdapter.bindAnswerChoice(this.checkBox, answerChoiceUI, submitAssessmentViewModel, z);
        }
    }
}

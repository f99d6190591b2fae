package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.OptionQuestion;
import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/form_question_single_option_item: shows the question's title.
 */
public final class DropdownQuestionBindingImpl extends DropdownQuestionBinding {

    public DropdownQuestionBindingImpl(View root) {
        super(null, root, (ConstraintLayout) root.findViewById(R.id.content), (TextView) root.findViewById(R.id.title_text),
                (TextInputLayout) root.findViewById(R.id.end_icon), (TextView) root.findViewById(R.id.input_edit),
                (RadioGroup) root.findViewById(R.id.radio_group), (TextView) root.findViewById(R.id.required_label));
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        OptionQuestion question = this.question;
        if (question != null) {
            titleText.setText(question.title);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

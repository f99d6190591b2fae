package app.binding;

import formbindings.TextAnswerQuestionBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.DateQuestion2;
import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/form_question_phone_item: shows the question's title and its answer.
 */
public final class PhoneInputBinding extends TextAnswerQuestionBinding {

    public PhoneInputBinding(View root) {
        super(null, root, (ConstraintLayout) root.findViewById(R.id.cl_question_container),
                (TextView) root.findViewById(R.id.tv_question), (TextInputLayout) root.findViewById(R.id.til_answer_response),
                (TextInputEditText) root.findViewById(R.id.et_answer_response), (TextView) root.findViewById(R.id.tv_error));
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        DateQuestion2 question = this.question;
        if (question != null) {
            tvQuestion.setText(question.title);
            if (!question.answerValue.contentEquals(etAnswerResponse.getText() == null ? "" : etAnswerResponse.getText())) {
                etAnswerResponse.setText(question.answerValue);
            }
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

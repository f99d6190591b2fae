package app.binding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes an answer field's text back to the question its binding shows: kind 14 the e-mail
 * question (TextInputQuestionBinding), any other kind the e-signature question (ButtonFormBinding).
 */
public final class BindingListener implements TextWatcher {
    public final int kind;
    public final Object binding;

    public BindingListener(int kind, Object binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable == null ? "" : editable.toString();
        if (kind == 14) {
            TextInputQuestionBinding questionBinding = (TextInputQuestionBinding) binding;
            if (questionBinding.viewModel != null) {
                questionBinding.viewModel.answerValue = text;
            }
        } else {
            ButtonFormBinding questionBinding = (ButtonFormBinding) binding;
            if (questionBinding.item != null) {
                questionBinding.item.answerText = text;
            }
        }
    }
}

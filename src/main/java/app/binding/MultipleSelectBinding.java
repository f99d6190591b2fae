package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SelectableQuestion;
import com.branelor.palmsc.R;

/**
 * Binding of layout/form_question_multiple_select_item: the question's title and description above
 * its options list.
 */
public final class MultipleSelectBinding extends RecyclerRowBinding {

    public MultipleSelectBinding(View root) {
        super(null, root, (ConstraintLayout) root.findViewById(R.id.content), (RecyclerView) root.findViewById(R.id.rv_options),
                (AppCompatTextView) root.findViewById(R.id.questionsCounter), root.findViewById(R.id.required_field_label),
                (TextView) root.findViewWithTag("binding_2"), (TextView) root.findViewWithTag("binding_3"));
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        SelectableQuestion question = this.item;
        if (question != null) {
            primaryText.setText(question.title);
            secondaryText.setText(question.description);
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

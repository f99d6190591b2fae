package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ScaleQuestion;
import com.branelor.palmsc.R;
import com.google.android.material.slider.Slider;

/**
 * Binding of layout/form_question_scale_option_item: shows the question's title.
 */
public final class ScaleOptionBinding extends QuestionSliderBinding {

    /** A rebind is asked for and not yet run. */
    private boolean pending;

    public ScaleOptionBinding(View root) {
        super(null, root, (LinearLayout) root.findViewById(R.id.container), (TextView) root.findViewById(R.id.label_view),
                (TextView) root.findViewById(R.id.required_marker), (TextView) root.findViewById(R.id.value_bubble),
                (Slider) root.findViewById(R.id.slider), (TextView) root.findViewById(R.id.value_from),
                (TextView) root.findViewById(R.id.value_to), (TextView) root.findViewById(R.id.min_label_view),
                (TextView) root.findViewById(R.id.max_label_view));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        pending = false;
        ScaleQuestion question = this.question;
        if (question != null) {
            labelView.setText(question.title);
        }
    }

    @Override
    public void invalidateAll() {
        pending = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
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

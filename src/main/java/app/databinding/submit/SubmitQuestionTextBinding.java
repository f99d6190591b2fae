package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

/**
 * Binding for a question text row; it reserves one observable slot and exposes a text setter.
 */
public abstract class SubmitQuestionTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubmitAssessmentViewModel viewModel;
    public String text;

    public SubmitQuestionTextBinding(View view, Object obj) {
        super(obj, view, 1);
    }

    public abstract void setText(String str);

    static {
        DEFAULT_VALUE = 0;
    }
}

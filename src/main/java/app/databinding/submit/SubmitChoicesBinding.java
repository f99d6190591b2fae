package app.databinding.submit;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitChoicesBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubmitAssessmentViewModel viewModel;
    public final AssessmentResultBinding header;
    public final RecyclerView choicesList;
    public final AppCompatSpinner spinner;

    public SubmitChoicesBinding(Object obj, View view, AssessmentResultBinding assessmentResultBinding, RecyclerView recyclerView, AppCompatSpinner appCompatSpinner) {
        super(obj, view, 1);
        this.header = assessmentResultBinding;
        this.choicesList = recyclerView;
        this.spinner = appCompatSpinner;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}

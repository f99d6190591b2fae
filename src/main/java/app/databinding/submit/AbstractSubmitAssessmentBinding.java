package app.databinding.submit;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base for the submit screen with the question list, toolbar and wait indicator.
 */
public abstract class AbstractSubmitAssessmentBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;

    public final WaitProgress waitProgress;

    public final RecyclerView questionList;

    public final MaterialToolbar toolbar;

    /**
     * The title and view model start null until set.
     */
    public String title;

    public SubmitAssessmentViewModel viewModel;

    /** The screen's load error, as the fragment sets it from the view model's load error event. */
    public Object errorState;

    /** The outcome of the last sending of the answers (a request state), as the fragment sets it. */
    private Object sendingState;

    public Object getLoadingState() {
        return sendingState;
    }

    /** A new outcome rebinds the screen (SubmitAssessmentBinding reads it). */
    public void setLoadingState(Object loadingState) {
        this.sendingState = loadingState;
        invalidateAll();
    }

    public AbstractSubmitAssessmentBinding(Object obj, View view, NestedScrollView nestedScrollView, WaitProgress waitProgress2, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        // Three observed fields are reserved, matching the three LiveData registrations in the
        // subclass.
        super(obj, view, 3);
        this.scrollView = nestedScrollView;
        this.waitProgress = waitProgress2;
        this.questionList = recyclerView;
        this.toolbar = materialToolbar;
    }

    /** The screen's title and view model are fields the fragment sets; no variable is set by id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

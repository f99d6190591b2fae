package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.home.ui.HomeViewModel;

import app.events.EventItem;

/**
 * Base holder for a feed item layout with five text views; subclasses fill the views from the
 * event and forward clicks to the view model.
 */
public abstract class HomeFeedBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;
    public EventItem event;
    public HomeViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * The first argument to the superclass is 0, so this binding observes no local fields.
     */
    public HomeFeedBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}

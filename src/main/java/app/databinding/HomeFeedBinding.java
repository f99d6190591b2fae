/*
 * Declares the views and the two variables, an event and a home view model, of the event feed row,
 * and inflates the events_home_feed_list_item layout through DataBindingUtil, which supplies the
 * concrete binding. setItem hands the event to setVariable, so the subclass decides how it is
 * stored and when the row is rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.r_2;

import com.branelor.app.home.ui.HomeViewModel;

import app.events.EventItem;
import com.branelor.palmsc.R;

public abstract class HomeFeedBinding extends r_2 {
    public static final int INCLUDE_INDEX = 0;
    public EventItem event;
    public HomeViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    public HomeFeedBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public static HomeFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.events_home_feed_list_item, root, attachToRoot);
    }

    public EventItem getItem() {
        return event;
    }

    /** Sets the row's event and schedules a rebind. */
    public void setItem(EventItem item) {
        // EventFeedItemBindingImpl ignores the id 0 and dispatches by type, so setItem(null) there
        // leaves the previous event in place.
        setVariable(0, item);
    }
}

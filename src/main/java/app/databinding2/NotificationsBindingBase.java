/*
 * Base binding for the notifications screen, holding its toolbar, list, pull-to-refresh layout and
 * empty-results text, along with the NotificationsViewModel that the subclass reads.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.notifications.ui.NotificationsViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class NotificationsBindingBase extends
ViewDataBinding {

    public final Toolbar toolbar;
    public final RecyclerView notificationList;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView emptyResultsText;
    public NotificationsViewModel viewModel;
    public NotificationsBindingBase(Object obj, View view, Toolbar toolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView materialTextView) {

        // Two observer slots: the subclass registers the view model's currentSchool LiveData in
        // slot 0 and currentSection in slot 1.
        super(obj, view, 2);
        this.toolbar = toolbar;
        this.notificationList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyResultsText = materialTextView;

    }

}

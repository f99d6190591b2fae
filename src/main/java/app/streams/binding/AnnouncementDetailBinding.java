/*
 * Abstract data binding for an announcement detail screen. It holds the screen's views plus an
 * AnnouncementStreamUi, a subtitle string and an AnnouncementDetailViewModel. A subclass supplies
 * setAnnouncement and the view updates. setVariable routes a variable to its setter by runtime
 * type, while setViewModel stores the model and invalidates the whole binding.
 */
package app.streams.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.streams.model.AnnouncementStreamUi;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AnnouncementDetailBinding extends ViewDataBinding {
    public AnnouncementStreamUi announcement;
    public final NestedScrollView scrollView;
    public final ImageView avatarImage;
    public final TextView countText;
    public final TextView dateText;
    public final WaitProgress progress;
    public final RecyclerView recyclerView;
    public final ImageView statusIcon;
    public final TextView statusText;
    /**
     * Read by the subclass when it sets the toolbar subtitle.
     */
    public String subtitle;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
    public AnnouncementDetailViewModel viewModel;

    public AnnouncementDetailBinding(Object obj, View view, NestedScrollView nestedScrollView, RecyclerView recyclerView, ImageView imageView, WaitProgress waitProgress, MaterialToolbar materialToolbar, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Local field count 0: no observable fields are watched, so changes arrive only through
        // the setters.
        super(obj, view, 0);
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.avatarImage = imageView;
        this.progress = waitProgress;
        this.toolbar = materialToolbar;
        this.statusIcon = imageView2;
        // The first TextView parameter becomes statusText, not titleText.
        this.statusText = textView;
        this.titleText = textView2;
        this.dateText = textView3;
        this.countText = textView4;
    }

    public abstract void setAnnouncement(AnnouncementStreamUi announcementStreamUi);

    /**
     * Invalidates every binding rather than marking just the view model.
     */
    public void setViewModel(AnnouncementDetailViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /**
     * variableId is ignored. Null matches neither type, so it returns false. Example: an
     * AnnouncementDetailViewModel calls setViewModel and returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof AnnouncementStreamUi) {
            setAnnouncement((AnnouncementStreamUi) variable);
            return true;
        }
        if (variable instanceof AnnouncementDetailViewModel) {
            setViewModel((AnnouncementDetailViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Binds one event to a feed row of five text views and turns a tap on the row into a coroutine on
 * the home view model. setVariable stores the event or the view model and sets bit 1 of
 * dirtyFlags, and invalidateAll sets bit 4. executeBindings takes and clears the flags under the
 * lock, refreshes texts, visibilities and content descriptions when either bit is set, and
 * attaches the click listener only for bit 4. onClick reads the event and view model at tap time,
 * so a launch uses the latest values set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.palmsc.R;

import app.events.EventItem;
import app.home.feed.FetchFeedByIdContinuation;

import app.progress.BindingClickListener;
import coroutines.CoroutineLauncher;
import callback.BindableComponent;

public final class EventFeedItemBindingImpl extends HomeFeedBinding implements BindableComponent {
    /**
     * Maps the R.id.view id to slot 6 of the seven-slot bindings array the constructor builds; the
     * constructor casts only slots 0 to 5.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.view, 6);
    }

    public final BindingClickListener clickListener;
    public long dirtyFlags;

    public EventFeedItemBindingImpl(View view) {
        this(view, r(view, 7, null, VIEW_IDS));
    }

    // The views are mapped once and handed to the superclass
    private EventFeedItemBindingImpl(View view, Object[] bindings) {
        // Slot order is not field order: slot 2 feeds firstText, 1 secondText, 3 thirdText, 5
        // fourthText and 4 fifthText, so a change to the layout's slot numbering must be mirrored
        // here.
        super(null, view, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        // -1 has every bit set, bits 1 and 4 included.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get back to its binding.
        view.setTag(R.id.dataBinding, this);
        // The listener is given this binding as its BindableComponent.
        this.clickListener = new BindingClickListener(1, 1, this);
        n();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof EventItem) {
            this.event = (EventItem) variable;
        } else if (variable instanceof HomeViewModel) {
            this.viewModel = (HomeViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls inside the mask 5 that executeBindings checks, so the next pass rebuilds
            // every text but does not re-attach the click listener.
            this.dirtyFlags |= 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int viewModelId) {
        EventItem event = this.event;
        HomeViewModel viewModel = this.viewModel;
        // Both the view model and the event must be set; a tap before either arrives does nothing.
        if ((viewModel != null ? 1 : 0) != 0 && (event == null ? 0 : 1) != 0) {
            long id = event.id;
            Long feedId = event.feedId;
            // The event's id and its feedId, a Long that may be null, go to
            // FetchFeedByIdContinuation, launched in the view model's viewModelScope so the work
            // is cancelled when that view model is cleared.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new FetchFeedByIdContinuation(viewModel, id, feedId, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setVariable during this pass sets a fresh
        // bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventItem event = this.event;

        // Mask 5 covers bit 1 (a variable was set) and bit 4 (full invalidation); flags 1 give 1
        // and flags 4 give 4, both nonzero, so either one refreshes the texts.
        long lFlagsLocal = dirtyFlags & 5L;
        String dateRange = null;
        int visibilityDateRange = 0;
        String title;
        String time;
        String startDate;
        int visibilityTime;
        int visibilityDescription;
        String description;
        if (lFlagsLocal != 0L) {
            boolean isAllDay;
            String endDate;
            // With no event every string is null and isAllDay is false, so the texts are cleared
            // and the time line stays visible.
            if (event != null) {
                description = event.description;
                title = event.title;
                isAllDay = event.allDay;
                endDate = event.endDate;
                time = event.time;
                startDate = event.startDate;
            } else {
                description = null;
                startDate = null;
                title = null;
                endDate = null;
                time = null;
                isAllDay = false;
            }

            if (lFlagsLocal != 0) {
                if (isAllDay) {
                    dirtyFlags = dirtyFlags | 256L;
                } else {
                    dirtyFlags = dirtyFlags | 128L;
                }
            }

            boolean descriptionIsEmpty;
            // A null description counts as not empty, so fourthText stays visible with null text;
            // only an empty string hides it.
            if (description != null) {
                descriptionIsEmpty = description.isEmpty();
            } else {
                descriptionIsEmpty = false;
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (descriptionIsEmpty) {
                    dirtyFlags = dirtyFlags | 16L;
                } else {
                    dirtyFlags = dirtyFlags | 8L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE, so an all-day event hides the time line.
            visibilityTime = (isAllDay) ? 8 : 0;
            // The date text comes from the events_home_feed_date string resource with endDate as
            // its format argument, read through firstText's resources.
            dateRange = this.firstText.getResources().getString(R.string.events_home_feed_date, endDate);
            boolean sameDate;
            // A null start date makes sameDate false and keeps the date line shown; a start equal
            // to the end by equals hides it.
            if (startDate != null) {
                sameDate = startDate.equals(endDate);
            } else {
                sameDate = false;
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (sameDate) {
                    dirtyFlags = dirtyFlags | 64L;
                } else {
                    dirtyFlags = dirtyFlags | 32L;
                }
            }

            visibilityDescription = (descriptionIsEmpty) ? 8 : 0;
            // The date range is hidden when start and end are the same
            if (sameDate) {
                visibilityDateRange = 8;
            }
        } else {
            startDate = null;
            description = null;
            title = null;
            time = null;
            visibilityDescription = 0;
            visibilityTime = 0;
        }

        // Bit 4 is set by invalidateAll or the constructor's -1, so the listener is attached on a
        // full rebind and not on each variable change.
        if ((4L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        // The writes below run only under mask 5, so the null defaults of the else branch above
        // never reach the views.
        if ((dirtyFlags & 5L) != 0L) {

            if (r_2.Q >= 4) {
                this.firstText.setContentDescription(dateRange);
                this.secondText.setContentDescription(startDate);
                this.thirdText.setContentDescription(time);
                this.fourthText.setContentDescription(description);
                this.fifthText.setContentDescription(title);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, dateRange);
            this.firstText.setVisibility(visibilityDateRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, startDate);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, time);

            this.thirdText.setVisibility(visibilityTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, description);
            this.fourthText.setVisibility(visibilityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the constructor's -1 included, means a pass is still due.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces a pending bit 1; since 4 lies in mask 5 the texts are still
            // refreshed, and the listener is attached as well.
            this.dirtyFlags = 4;
        }
        D();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}

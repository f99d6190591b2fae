/*
 * Concrete binding that turns an AnnouncementStreamUi and a subtitle into view state on the
 * announcement detail screen. Setters and invalidateAll record pending work as bits in mDirtyFlags
 * under the object lock. executeBindings takes and clears those bits, derives text, image URL and
 * visibility values from the announcement and its postedBy, and writes them to the views. It then
 * sets the subtitle, and on a full bind it also attaches the toolbar navigation listener. Clicks
 * on that listener come back through onCallbackClick, which asks the view model to navigate back.
 */
package app.streams.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BindingListener;
import app.core.common.NavigationViewModel;
import app.progress.BindingClickListener;
import app.streams.model.AnnouncementStreamUi;
import app.streams.model.PostedByUi;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.launchdarkly.sdk.android.i0_2;

import java.util.List;

public final class AnnouncementDetailBindingImpl extends AnnouncementDetailBinding implements BindingListener {
    /**
     * Maps IDs of views that have no bound expression to their slots, 8 to 11, in the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sSparseIntArray;
    /**
     * Pending-work bits, read through masks in executeBindings: 0x2 for the announcement, 0x4 for
     * the subtitle and 0x10 for a full bind. The constructor replaces the initial value with 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once, with this binding as its callback target, and attached to the toolbar only when
     * the 0x10 bit is set.
     */
    public final BindingClickListener mNavigationOnClickListenerAndroidxDatabindingViewDataBindingBindingListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sSparseIntArray = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 8);
        sSparseIntArray.put(R.id.announcement_container, 9);
        sSparseIntArray.put(R.id.tv_announcement_status, 10);
        sSparseIntArray.put(R.id.progress_container, 11);
    }

    /**
     * Twelve slots: 0 to 7 come from bound views and 8 to 11 from sSparseIntArray.
     */
    public AnnouncementDetailBindingImpl(View view) {
        this(view, mapBindings(null, view, 12, null, sSparseIntArray));
    }

    private AnnouncementDetailBindingImpl(View view, Object[] mapViewIds) {
        // Slot order: 0 root, 1 toolbar, 2 title, 3 avatar, 4 date, 5 status icon, 6 count, 7
        // list, 9 scroll view, 10 status text, 11 progress. Slot 8, the app bar, gets no field.
        super(null, view, (NestedScrollView) mapViewIds[9], (RecyclerView) mapViewIds[7], (ImageView) mapViewIds[3], (WaitProgress) mapViewIds[11], (MaterialToolbar) mapViewIds[1], (ImageView) mapViewIds[5], (TextView) mapViewIds[10], (TextView) mapViewIds[2], (TextView) mapViewIds[4], (TextView) mapViewIds[6]);
        ((AnnouncementDetailBinding)this).recyclerView.setTag(null);
        ((AnnouncementDetailBinding)this).avatarImage.setTag(null);
        ((ConstraintLayout) mapViewIds[0]).setTag(null);
        ((AnnouncementDetailBinding)this).toolbar.setTag(null);
        ((AnnouncementDetailBinding)this).statusIcon.setTag(null);
        ((AnnouncementDetailBinding)this).titleText.setTag(null);
        ((AnnouncementDetailBinding)this).dateText.setTag(null);
        ((AnnouncementDetailBinding)this).countText.setTag(null);
        // Links the root view back to this binding object.
        view.setTag(R.id.dataBinding, this);
        this.mNavigationOnClickListenerAndroidxDatabindingViewDataBindingBindingListener = new BindingClickListener(1, 17, this);
        // Sets the full-bind bit, so the first pass fills every view and attaches the listener
        // created just above.
        invalidateAll();
    }

    /**
     * Reads and zeroes the flags under the lock, so a setter that runs during the pass re-marks
     * its bit for the next pass and the change is not lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnnouncementStreamUi announcement = ((AnnouncementDetailBinding)this).announcement;
        String subtitle = ((AnnouncementDetailBinding)this).subtitle;
        // 0x2: announcement changed, 0x10: first full bind
        long announcementDirty = dirtyFlags & 0x12L;
        String name = null;
        String date;
        String avatarUrl;
        int statusVisibility;
        boolean countVisible;
        boolean attachmentsVisible;
        // With both bits clear, the derived values stay null, 0 or false, and the view writes
        // below are skipped under the same mask.
        if (announcementDirty != 0L) {
            PostedByUi postedBy;
            List attachments;
            boolean hasStatus;
            String countValue;
            if (announcement != null) {
                postedBy = announcement.postedBy;
                attachments = announcement.attachments;
                hasStatus = announcement.hasStatus;
                date = announcement.date;
                countValue = announcement.countText;
            } else {
                countValue = null;
                postedBy = null;
                attachments = null;
                date = null;
                hasStatus = false;
            }
            if (postedBy != null) {
                avatarUrl = postedBy.avatarUrl;
                name = postedBy.name;
            } else {
                avatarUrl = null;
            }
            // A null list counts as not empty. Example: attachments null gives attachmentsEmpty
            // false, so attachmentsVisible is true; an empty list makes it false.
            boolean attachmentsEmpty = attachments != null ? attachments.isEmpty() : false;
            int statusFlag;
            if (hasStatus) {
                statusFlag = 1;
            } else {
                statusFlag = 0;
            }
            if (announcementDirty != 0L) {
                dirtyFlags |= statusFlag != 0 ? 64L : 32L;
            }
            // The count follows the same rule: null text makes countVisible true, and "" makes it
            // false.
            boolean countEmpty = countValue != null ? countValue.isEmpty() : false;
            // 0 and 8 are View.VISIBLE and View.GONE, so hasStatus false hides the status icon.
            statusVisibility = statusFlag != 0 ? 0 : 8;
            countVisible = !countEmpty;
            attachmentsVisible = !attachmentsEmpty;
        } else {
            date = null;
            avatarUrl = null;
            statusVisibility = 0;
            attachmentsVisible = false;
            countVisible = false;
        }
        // The subtitle is rebound when its own bit 0x4 or the full-bind bit is set.
        long subtitleDirty = 0x14L & dirtyFlags;
        if ((0x12L & dirtyFlags) != 0L) {
            i0_2.k(((AnnouncementDetailBinding)this).recyclerView, attachmentsVisible);
            // Loads the avatar from avatarUrl together with the poster name; both are null when
            // postedBy is null.
            i0_2.n(((AnnouncementDetailBinding)this).avatarImage, avatarUrl, name, null, null, null);
            ((AnnouncementDetailBinding)this).statusIcon.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(((AnnouncementDetailBinding)this).titleText, name);
            TextViewBindingAdapter.setText(((AnnouncementDetailBinding)this).dateText, date);
            i0_2.k(((AnnouncementDetailBinding)this).countText, countVisible);
            // This gate passes on API level 4 or later, so content descriptions follow the texts
            // on every announcement pass.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                ((AnnouncementDetailBinding)this).avatarImage.setContentDescription(name);
                ((AnnouncementDetailBinding)this).titleText.setContentDescription(name);
                ((AnnouncementDetailBinding)this).dateText.setContentDescription(date);
            }
        }
        if (subtitleDirty != 0L) {
            ((AnnouncementDetailBinding)this).toolbar.setSubtitle(subtitle);
        }
        // Only a full bind attaches the navigation listener; later announcement or subtitle
        // updates leave it in place.
        if ((dirtyFlags & 0x10L) != 0L) {
            ((AnnouncementDetailBinding)this).toolbar.setNavigationOnClickListener(this.mNavigationOnClickListenerAndroidxDatabindingViewDataBindingBindingListener);
        }
    }

    /**
     * True while any bit is pending, e.g. after setAnnouncement until the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites instead of ORing: pending bits are replaced by 0x10, which every mask in
     * executeBindings includes, so no section is skipped.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * The incoming id is not used. With no view model set, the click does nothing; otherwise
     * navigateBack runs.
     */
    @Override // app.callback.BindingListener
    public final void onCallbackClick(int i) {
        NavigationViewModel navigationViewModel = ((AnnouncementDetailBinding)this).viewModel;
        i = navigationViewModel != null ? 1 : 0;
        if (i != 0) {
            navigationViewModel.navigateBack();
        }
    }

    /**
     * No observable fields are registered, so no field change needs a rebind.
     */
    @Override
    protected final boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    /**
     * Marks only the announcement bit 0x2, so the next pass refreshes the announcement views but
     * does not attach the listener again.
     */
    @Override
    public final void setAnnouncement(AnnouncementStreamUi announcementStreamUi) {
        ((AnnouncementDetailBinding)this).announcement = announcementStreamUi;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies property-change listeners before the rebind is scheduled.
        notifyPropertyChanged(19);
        requestRebind();
    }
}

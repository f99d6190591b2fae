/*
 * Drives the notifications overview from its view model and routes card taps to navigation. Four
 * dirty bits in mDirtyFlags record what changed. Bit 1 is the showRoomsCard LiveData, 2 the
 * timezone StateFlow, 4 a new view model and 8 a full invalidate. executeBindings clears them
 * under the lock, re-reads only the sources whose bits are set, and re-registers them as observed
 * slots 0 and 1. Click listeners are installed once on the full-invalidate pass, and onClick maps
 * source id 1 to the messages screen and 2 to the announcements screen through the view model's
 * navigate.
 */
package app.settings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.common.NavigationViewModel;
import androidx.navigation.ActionOnlyNavDirections;
import app.progress.BindingClickListener;
import app.callback.OnClickListener;


import com.branelor.media.settings.ui.NotificationsViewModel;
import com.branelor.palmsc.R;
import androidx.databinding.ViewDataBindingKtx;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NotificationsBindingImpl extends NotificationsBindingBase implements OnClickListener {
  /**
   * Fills indexes 5 to 25 of the 26-slot bindings array. Index 0 is the root, 1 timezoneTitle, 2
   * messagesCard, 3 announcementsCard and 4 roomsCard, and these are not listed here.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.appBarLayout, 5);
    viewIds.put(R.id.toolbar, 6);
    viewIds.put(R.id.switchList, 7);
    viewIds.put(R.id.tv_timezone_title, 8);
    viewIds.put(R.id.cv_timezone, 9);
    viewIds.put(R.id.iv_language_dropdown, 10);
    viewIds.put(R.id.tv_notification_scheduled, 11);
    viewIds.put(R.id.tv_rooms_notification, 12);
    viewIds.put(R.id.iv_my_organizations_icon, 13);
    viewIds.put(R.id.tv_my_organizations_title, 14);
    viewIds.put(R.id.tv_messages_status, 15);
    viewIds.put(R.id.iv_messages_btn, 16);
    viewIds.put(R.id.iv_announcements_icon, 17);
    viewIds.put(R.id.tv_announcements_title, 18);
    viewIds.put(R.id.tv_announcements_status, 19);
    viewIds.put(R.id.iv_announcements_btn, 20);
    viewIds.put(R.id.tv_other_notifications, 21);
    viewIds.put(R.id.iv_push_groups_icon, 22);
    viewIds.put(R.id.tv_push_groups_title, 23);
    viewIds.put(R.id.tv_push_groups_count, 24);
    viewIds.put(R.id.iv_push_groups_dropdown, 25);
  }

  // variables
  public long mDirtyFlags = -1L;

  /**
   * Built with source id 2 and this binding as listener, matching the announcements branch of
   * onClick. It is created before invalidateAll, so it exists for the pass that attaches it.
   */
  public final BindingClickListener mCallback2;

  /**
   * Built with source id 1, the messages branch of onClick, and attached to messagesCard.
   */
  public final BindingClickListener mCallback1;

  public NotificationsBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 26, null, viewIds));
  }

  private NotificationsBindingImpl(View root, Object[] bindings) {
    super(null, root, (MaterialCardView) bindings[3], (MaterialCardView) bindings[2],
        (MaterialCardView) bindings[4], (MaterialCardView) bindings[9],
        (MaterialToolbar) bindings[6], (MaterialTextView) bindings[19],
        (MaterialTextView) bindings[15], (MaterialTextView) bindings[11],
        (MaterialTextView) bindings[24], (MaterialTextView) bindings[12],
        (MaterialTextView) bindings[1], (MaterialTextView) bindings[8]);
    announcementsCard.setTag(null);
    messagesCard.setTag(null);
    roomsCard.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    timezoneTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback2 = new BindingClickListener(2, 13, this);
    mCallback1 = new BindingClickListener(1, 13, this);
    invalidateAll();
  }

  /**
   * Handles changes on observed slot 1. Only a fieldId 0 change marks bit 2 and reports true,
   * which schedules a rebind.
   */
  public final boolean onChangeTimezoneName(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    // Ids other than 1 and 2 are ignored. A null view model also makes a tap do nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        NavigationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.navigate(new ActionOnlyNavDirections(R.id.action_notificationsFragment_to_announcementsNotificationsFragment));
        }
      }
    } else {
      NavigationViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.navigate(new ActionOnlyNavDirections(R.id.action_notificationsFragment_to_messagesNotificationsFragment));
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    NotificationsViewModel viewModel = mViewModel;
    String timezoneName = null;
    Boolean showRooms = null;
    // 0xf covers all four bits. When none is set, both values stay null and every apply step below
    // is skipped.
    if ((0xfL & dirtyFlags) != 0L) {
      // 0xd = 1|4|8: the rooms value is re-read on its own change, a new view model or a full
      // invalidate, but not on a timezone emission.
      if ((dirtyFlags & 0xdL) != 0L) {
        LiveData<?> showRoomsData;
        if (viewModel != null) {
          showRoomsData = viewModel.getShowRoomsCard();
        } else {
          showRoomsData = null;
        }
        updateLiveDataRegistration(0, showRoomsData);
        if (showRoomsData != null) {
          showRooms = (Boolean) showRoomsData.getValue();
        } else {
          showRooms = null;
        }
      } else {
        showRooms = null;
      }
      // 0xe = 2|4|8. Example: a LiveData change alone gives flags 1, and 1 & 0xe = 0, so the
      // timezone flow is neither re-read nor re-applied.
      if ((dirtyFlags & 0xeL) != 0L) {
        MutableStateFlow timezoneFlow;
        if (viewModel != null) {
          timezoneFlow = viewModel.getTimezoneName();
        } else {
          timezoneFlow = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, timezoneFlow);
        if (timezoneFlow != null) {
          timezoneName = (String) timezoneFlow.getValue();
        }
      }
    } else {
      timezoneName = null;
    }
    // Bit 8 is only set by invalidateAll, so the listeners are attached on the first pass and not
    // on later view model swaps.
    if ((8L & dirtyFlags) != 0L) {
      announcementsCard.setOnClickListener(mCallback2);
      messagesCard.setOnClickListener(mCallback1);
    }
    // Uses the same mask as the read above, so a showRooms left null by a skipped read is never
    // applied.
    if ((0xdL & dirtyFlags) != 0L) {
      i0_2.k(roomsCard, showRooms);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      // A null timezoneName, from a missing view model or flow, is passed on as the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(timezoneTitle, timezoneName);
    }
  }

  @Override
  public void setViewModel(NotificationsViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Returns false for every id, so the view model must be set through setViewModel.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with 8. Since 8 is inside 0xd, 0xe and 0xf, every read and apply
      // step reruns.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the rooms LiveData and slot 1 the timezone flow. Any other id is not observed and
    // reports no change.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeTimezoneName(fieldId);
    }
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
}

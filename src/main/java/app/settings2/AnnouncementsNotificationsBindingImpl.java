/*
 * Keeps the announcements notification switch in step with the view model's email-enabled
 * StateFlow. Setting the view model, a full invalidate or a flow emission each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, re-registers the flow as observed slot 0 and copies its value into the switch. Flow
 * emissions arrive through onFieldChange, which marks bit 1 so that the next pass refreshes the
 * checked state.
 */
package app.settings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel;
import com.branelor.palmsc.R;
import androidx.databinding.ViewDataBindingKtx;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AnnouncementsNotificationsBindingImpl extends AnnouncementsNotificationsBindingBase {
  /**
   * Maps layout ids to indexes in the bindings array built by mapBindings. Indexes 0 and 1 are not
   * listed here and are read as the root layout and the switch.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.appBarLayout, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.switchList, 4);
    viewIds.put(R.id.tv_rooms_notification, 5);
    viewIds.put(R.id.cv_email_notification, 6);
    viewIds.put(R.id.tv_announcements_notification_title, 7);
    viewIds.put(R.id.tv_announcements_notification_desc, 8);
  }

  // variables
  public long mDirtyFlags = -1L;

  public AnnouncementsNotificationsBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
  }

  private AnnouncementsNotificationsBindingImpl(View root, Object[] bindings) {
    super(null, root, (SwitchMaterial) bindings[1], (MaterialToolbar) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    switchView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AnnouncementsNotificationsViewModel viewModel = mViewModel;
    // Example: setViewModel right after construction leaves 4|2 = 6, and 6 & 7 is nonzero, so the
    // flow is re-read.
    long changedFlags = dirtyFlags & 7L;
    boolean checked = false;
    if (changedFlags != 0L) {
      MutableStateFlow enabledFlow;
      if (viewModel != null) {
        enabledFlow = viewModel.getEmailEnabled();
      } else {
        enabledFlow = null;
      }
      // Registering again on every pass moves observation to the current view model's flow, so a
      // replaced view model's flow no longer triggers rebinds.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, enabledFlow);
      // A null view model, a null flow or a null value all unbox to false, which leaves the switch
      // unchecked.
      checked = ViewDataBinding.safeUnbox(enabledFlow != null ? (Boolean) enabledFlow.getValue() : null);
    }
    if (changedFlags != 0L) {
      CompoundButtonBindingAdapter.setChecked(switchView, checked);
    }
  }

  @Override
  public void setViewModel(AnnouncementsNotificationsViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // No variable is accepted by id, so the view model can only be supplied through setViewModel.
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
      // Assigns instead of ORing, and bit 4 alone passes the mask in executeBindings, so the whole
      // view rebinds.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only slot 0, the email flow, is observed. A change reported with fieldId 0 marks bit 1, and
    // returning true asks for a rebind.
    if (localFieldId != 0) {
      return false;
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

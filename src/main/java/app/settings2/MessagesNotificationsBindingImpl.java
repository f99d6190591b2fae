/*
 * Keeps the messages notification switch checked according to the view model's chat email
 * StateFlow. Each input sets its own bit in mDirtyFlags and requests a rebind: bit 1 for a flow
 * emission through onFieldChange, 2 for setViewModel and 4 for invalidateAll. executeBindings
 * swaps the bits out under the lock, re-registers the flow as slot 0, unboxes its value and
 * applies it to the switch. The constructor's invalidateAll sets bit 4, so the first pass always
 * runs.
 */
package app.settings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.branelor.media.settings.ui.MessagesNotificationsViewModel;
import com.branelor.palmsc.R;
import androidx.databinding.ViewDataBindingKtx;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MessagesNotificationsBindingImpl extends MessagesNotificationsBindingBase {
  /**
   * Indexes 2 to 8 of the bindings array come from this table. Index 0, the root layout, and index
   * 1, the switch, are not listed here.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.appBarLayout, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.switchList, 4);
    viewIds.put(R.id.tv_rooms_notification, 5);
    viewIds.put(R.id.cv_email_notification, 6);
    viewIds.put(R.id.tv_email_notification_title, 7);
    viewIds.put(R.id.tv_email_desc, 8);
  }

  // variables
  public long mDirtyFlags = -1L;

  public MessagesNotificationsBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
  }

  private MessagesNotificationsBindingImpl(View root, Object[] bindings) {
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
    MessagesNotificationsViewModel viewModel = mViewModel;
    // Any of bits 1, 2 or 4 re-reads the flow. For example, an emission alone gives 1 & 7 = 1.
    long changedFlags = dirtyFlags & 7L;
    boolean checked = false;
    if (changedFlags != 0L) {
      MutableStateFlow enabledFlow;
      if (viewModel != null) {
        enabledFlow = viewModel.getChatEmailEnabledState();
      } else {
        enabledFlow = null;
      }
      // Registering against the current flow means a later setViewModel stops updates coming from
      // the old view model's flow.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, enabledFlow);
      // A missing view model, flow or value yields false, so the switch is shown off.
      checked = ViewDataBinding.safeUnbox(enabledFlow != null ? (Boolean) enabledFlow.getValue() : null);
    }
    if (changedFlags != 0L) {
      CompoundButtonBindingAdapter.setChecked(switchView, checked);
    }
  }

  @Override
  public void setViewModel(MessagesNotificationsViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Always declines binding variables by id; setViewModel is the only way in.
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
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only the single observed slot counts. fieldId 0 sets bit 1 and reports the change so that a
    // rebind is scheduled.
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

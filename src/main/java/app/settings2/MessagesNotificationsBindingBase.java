/*
 * Holds the switch and toolbar views of a notification settings screen and the view model that a
 * concrete subclass binds. The subclass supplies setViewModel and the binding logic.
 */
package app.settings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.MessagesNotificationsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class MessagesNotificationsBindingBase extends ViewDataBinding {
  public final SwitchMaterial switchView;

  public final MaterialToolbar toolbar;

  public MessagesNotificationsViewModel mViewModel;

  public MessagesNotificationsBindingBase(Object _bindingComponent, View _root,
      SwitchMaterial switchView, MaterialToolbar toolbar) {
    // Declares one observable local-field slot, which the subclass registers as id 0.
    super(_bindingComponent, _root, 1);
    this.switchView = switchView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MessagesNotificationsViewModel viewModel);
}

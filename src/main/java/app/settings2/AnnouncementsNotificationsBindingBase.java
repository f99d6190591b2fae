/*
 * Holds the switch and toolbar views of a notification settings screen and the view model that a
 * concrete subclass reads when it binds. The subclass supplies setViewModel and the binding pass.
 */
package app.settings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class AnnouncementsNotificationsBindingBase extends ViewDataBinding {
  public final SwitchMaterial switchView;

  public final MaterialToolbar toolbar;

  public AnnouncementsNotificationsViewModel mViewModel;

  public AnnouncementsNotificationsBindingBase(Object _bindingComponent, View _root,
      SwitchMaterial switchView, MaterialToolbar toolbar) {
    // Declares one observable local-field slot, which the subclass uses as id 0.
    super(_bindingComponent, _root, 1);
    this.switchView = switchView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AnnouncementsNotificationsViewModel viewModel);
}

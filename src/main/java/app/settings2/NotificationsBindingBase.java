/*
 * Holds the views of the notifications overview screen, together with the view model that a
 * concrete subclass binds. Four cards and the status, label and timezone text views are exposed as
 * final fields. The constructor only stores them, and setViewModel and the binding pass live in
 * the subclass.
 */
package app.settings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.NotificationsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class NotificationsBindingBase extends ViewDataBinding {
  /**
   * The subclass attaches click listeners to this card and to messagesCard, and those clicks lead
   * to navigation.
   */
  public final MaterialCardView announcementsCard;

  public final MaterialCardView messagesCard;

  /**
   * The subclass updates this card from the view model's showRoomsCard value.
   */
  public final MaterialCardView roomsCard;

  public final MaterialCardView timezoneCard;

  public final MaterialTextView announcementsStatus;

  public final MaterialTextView messagesStatus;

  public final MaterialTextView scheduledLabel;

  public final MaterialTextView pushGroupsCount;

  public final MaterialTextView roomsLabel;

  /**
   * The subclass writes the view model's timezone name into this view.
   */
  public final MaterialTextView timezoneTitle;

  public final MaterialTextView timezoneValue;

  public final MaterialToolbar toolbar;

  public NotificationsViewModel mViewModel;

  /**
   * Argument order differs from field order. The eight text views all share one type, so swapped
   * arguments would still compile and bind the wrong view.
   */
  public NotificationsBindingBase(Object _bindingComponent, View _root,
      MaterialCardView announcementsCard, MaterialCardView messagesCard,
      MaterialCardView roomsCard, MaterialCardView timezoneCard, MaterialToolbar toolbar,
      MaterialTextView announcementsStatus, MaterialTextView messagesStatus,
      MaterialTextView scheduledLabel, MaterialTextView pushGroupsCount,
      MaterialTextView roomsLabel, MaterialTextView timezoneTitle,
      MaterialTextView timezoneValue) {
    // Declares two observable local-field slots: the subclass registers a LiveData as 0 and a
    // StateFlow as 1.
    super(_bindingComponent, _root, 2);
    this.announcementsCard = announcementsCard;
    this.messagesCard = messagesCard;
    this.roomsCard = roomsCard;
    this.timezoneCard = timezoneCard;
    this.toolbar = toolbar;
    this.announcementsStatus = announcementsStatus;
    this.messagesStatus = messagesStatus;
    this.scheduledLabel = scheduledLabel;
    this.pushGroupsCount = pushGroupsCount;
    this.roomsLabel = roomsLabel;
    this.timezoneTitle = timezoneTitle;
    this.timezoneValue = timezoneValue;
  }

  public abstract void setViewModel(NotificationsViewModel viewModel);
}

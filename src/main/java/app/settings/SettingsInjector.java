package app.settings;

import com.branelor.media.settings.ui.NotificationsSettingsFragment;

/** The fragment component's injection of NotificationsSettingsFragment. */
public interface SettingsInjector {
    void injectNotificationsSettingsFragment(NotificationsSettingsFragment fragment);
}

package app.settings;

import com.branelor.media.settings.ui.SettingsFragment;

/** The fragment component's injection of SettingsFragment: its versionName. */
public interface NotificationStateMarker {
    void injectSettingsFragment(SettingsFragment fragment);
}

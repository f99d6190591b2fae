package app.settings;

/**
 * What the fragment component injects into MessagesNotificationsFragment: nothing but the
 * component itself.
 */
public interface SettingsEvents {
}

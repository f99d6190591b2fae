package app.settings;

/**
 * What the fragment component injects into AnnouncementsNotificationsFragment: nothing but the
 * component itself.
 */
public interface SettingsRouter {
}

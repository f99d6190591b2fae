package announcements.detail;

/**
 * Injector of AnnouncementDetailFragment; the fragment component implements it.
 */
public interface AnnouncementDetailInjector {
}

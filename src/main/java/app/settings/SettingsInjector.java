package app.settings;

/**
 * Injector of one of the settings screens; the fragment component implements it.
 */
public interface SettingsInjector {
}

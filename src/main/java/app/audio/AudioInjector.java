package app.audio;

/**
 * Injector of the thread attachments screen; the fragment component implements it.
 */
public interface AudioInjector {
}

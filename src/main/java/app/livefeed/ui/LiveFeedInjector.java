package app.livefeed.ui;

/**
 * Injector of a fragment; the fragment component implements it. It declares no members.
 */
public interface LiveFeedInjector {
}

package app.streams;

/**
 * Injector of StreamsFragment; the fragment component implements it.
 */
public interface StreamsInjector {
}

package app.behavior.ui;

/**
 * Injector of StudentOverviewFragment; the fragment component implements it.
 */
public interface BehaviorRouter {
}

package app.behavior.ui;

/**
 * Injector of BehaviorFragment; the fragment component implements it.
 */
public interface BehaviorInjector {
}

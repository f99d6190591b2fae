package app.behavior.ui;

/**
 * Injector of BehaviorActivityLogFragment; the fragment component implements it.
 */
public interface BehaviorComponent {
}

package app.behavior.ui;

/**
 * Injector of StudentNotesFragment; the fragment component implements it.
 */
public interface BehaviorEvents {
}

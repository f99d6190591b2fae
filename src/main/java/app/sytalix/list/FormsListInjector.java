package app.sytalix.list;

/**
 * Injector marker of FormsV2ListFragment; the fragment component implements it.
 */
public interface FormsListInjector {
}

package forms;

/**
 * Injector of RoomsFormsFragment; the fragment component implements it.
 */
public interface RoomsFormsFragment_GeneratedInjector {
}

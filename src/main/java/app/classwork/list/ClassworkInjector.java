package app.classwork.list;

/**
 * Injector of ClassworkListFragment; the fragment component implements it.
 */
public interface ClassworkInjector {
}

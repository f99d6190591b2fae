package app.classinfo.teachers;

/**
 * Injector of ClassInfoFragment; the fragment component implements it.
 */
public interface TeachersInjector {
}

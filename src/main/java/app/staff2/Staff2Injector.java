package app.staff2;

/**
 * Injector of a fragment; the fragment component implements it. It declares no members.
 */
public interface Staff2Injector {
}

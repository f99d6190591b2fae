package app.databinding.layouts2;

/**
 * Injector of a fragment; the fragment component implements it. It declares no members.
 */
public interface Layouts2Injector {
}

package app.pages.web;

/**
 * Injector of a fragment; the fragment component implements it. It declares no members.
 */
public interface WebInjector {
}

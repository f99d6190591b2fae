package x7;

/**
 * Marker of what listens to the crumbs of a breadcrumb view; the crumb click reads the screen it
 * holds.
 */
public interface Listener {
}

package app.documents.binding2;

/**
 * Injector marker of DocumentsFragment; the fragment component implements it.
 */
public interface DocumentsInjectorD {
}

package app.documents.binding2;

/**
 * Injector marker of DocumentDetailsFragment; the fragment component implements it.
 */
public interface DocumentsInjectorA {
}

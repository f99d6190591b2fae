package app.documents.binding2;

/**
 * Injector marker of DocumentPreviewFragment; the fragment component implements it.
 */
public interface DocumentsInjectorB {
}

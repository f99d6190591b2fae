package app.documents.binding2;

/**
 * Injector marker of DocumentsBottomSheetDialog; the fragment component implements it.
 */
public interface DocumentsInjectorC {
}

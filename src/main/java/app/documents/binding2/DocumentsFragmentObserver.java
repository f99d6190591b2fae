/*
 * Listener implementation that only holds the DocumentsFragment passed at construction and
 * declares no methods of its own.
 */
package app.documents.binding2;

import com.branelor.materials.documents.ui.DocumentsFragment;

import x7.Listener;

public final class DocumentsFragmentObserver implements Listener {
    public final DocumentsFragment fragment;

    public DocumentsFragmentObserver(DocumentsFragment documentsFragment) {
        this.fragment = documentsFragment;
    }
}

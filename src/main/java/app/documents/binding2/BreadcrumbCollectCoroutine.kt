/*
 * Logs every breadcrumb value the list view model emits, for as long as collection runs.
 */
package app.documents.binding2

import com.branelor.materials.documents.ui.DocumentsFragment

suspend fun BreadcrumbCollectCoroutine(fragment: DocumentsFragment) {
    fragment.listViewModel.breadcrumbFlow.collect {
        BreadcrumbLogCoroutine(it)

    }
}

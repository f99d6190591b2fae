/*
 * Debug-logs a breadcrumb value and has no other effect.
 */
package app.documents.binding2

import timber.log.Timber

suspend fun BreadcrumbLogCoroutine(selected: Long) {
    Timber.tag("BREADCRUMB").d("$selected")
}

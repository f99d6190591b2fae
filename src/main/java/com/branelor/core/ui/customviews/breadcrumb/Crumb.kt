package com.branelor.core.ui.customviews.breadcrumb

/**
 * One step of a breadcrumb trail: the name shown and the id of what it leads to.
 */
interface Crumb {
    val name: String
    val id: Any?
}

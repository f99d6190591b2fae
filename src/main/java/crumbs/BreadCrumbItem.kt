package crumbs

import com.branelor.core.ui.customviews.breadcrumb.Crumb

/** A breadcrumb step: a folder name and the folder's id. */
data class BreadCrumbItem(override val name: String, override val id: Any?) : Crumb

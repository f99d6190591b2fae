package app.ui.adapter

/** The list adapter whose rows follow their own attach/detach lifecycle, as the behaviour lists name it. */
typealias BaseListAdapter<T, VH> = LifecycleAwareAdapter<T, VH>

/** The row holder of [BaseListAdapter]. */
typealias BaseViewHolder = LifecycleViewHolder

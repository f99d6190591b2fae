package app.adapters

import androidx.paging.PagingDataAdapter

/** The shrunk name of the paging list adapter the news list extends. */
typealias MessagesThreadAdapter<T, VH> = PagingDataAdapter<T, VH>

/*
 * Exposes the thread's attachments as LiveData of a PagedList built from the injected factory,
 * loading pages of 20 items.
 */
package com.branelor.chat.ui.attachments

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.core.common.NavigationViewModel
import datasource.AttachmentDataSourceFactory

class MessagesThreadAttachmentsViewModel(
    val datasourceFactory: AttachmentDataSourceFactory
) : NavigationViewModel() {

    /**
     * With placeholders off, the list grows only as pages arrive.
     */
    val pagedList = LivePagedListBuilder(
        datasourceFactory,
        PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .build()
    ).build()
}

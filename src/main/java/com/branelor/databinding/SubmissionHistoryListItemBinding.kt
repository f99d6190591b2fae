package com.branelor.databinding

/** The submission history row's binding under the name the history adapter imports. */
typealias SubmissionHistoryListItemBinding = app.attachments.history.AttachmentItemBinding
